package com.prinonix.supervr.di.module;

import a.a.b_2;

import com.prinonix.supervr.view.activities.splash.SplashActivity;

public abstract class SplashBindings {

    /**
     * Binds b_2 to SplashActivity; declares no members of its own.
     */
    public interface SplashSubcomponent extends b_2<SplashActivity> {

        abstract class SplashSubcomponentBuilder extends b_2.a_2<SplashActivity> {

        }
    }
}
