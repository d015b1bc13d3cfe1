package com.prinonix.supervr.di.module;

import dagger.android.AndroidInjector;

import com.prinonix.supervr.view.activities.apps.AppsActivity;

public abstract class AppsBindings {

    /**
     * Binds AndroidInjector to AppsActivity; declares no members of its own.
     */
    public interface AppsSubcomponent extends AndroidInjector<AppsActivity> {

        abstract class AppsSubcomponentBuilder extends AndroidInjector.Builder<AppsActivity> {

        }
    }
}
