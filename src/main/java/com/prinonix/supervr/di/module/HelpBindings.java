package com.prinonix.supervr.di.module;

import dagger.android.AndroidInjector;

import com.prinonix.supervr.view.activities.help.HelpActivity;

public abstract class HelpBindings {

    /**
     * Binds AndroidInjector to HelpActivity; declares no members of its own.
     */
    public interface HelpSubcomponent extends AndroidInjector<HelpActivity> {

        abstract class HelpSubcomponentBuilder extends AndroidInjector.Builder<HelpActivity> {

        }
    }
}
