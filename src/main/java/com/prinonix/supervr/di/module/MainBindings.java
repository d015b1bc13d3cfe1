package com.prinonix.supervr.di.module;

import dagger.android.AndroidInjector;

import com.prinonix.supervr.view.activities.main.MainActivity;

public abstract class MainBindings {

    /**
     * Binds AndroidInjector to MainActivity; declares no members of its own.
     */
    public interface MainSubcomponent extends AndroidInjector<MainActivity> {

        abstract class MainSubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {

        }
    }

}
