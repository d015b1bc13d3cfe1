package com.prinonix.supervr.di.module;

import dagger.android.AndroidInjector;

import com.prinonix.supervr.view.activities.splash.SplashActivity;

public abstract class SplashBindings {

    /**
     * Binds AndroidInjector to SplashActivity; declares no members of its own.
     */
    public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {

        abstract class SplashSubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {

        }
    }
}
