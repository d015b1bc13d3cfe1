package com.prinonix.supervr.di.module;

import a.a.b_2;

import com.prinonix.supervr.view.activities.main.MainActivity;

public abstract class MainBindings {

    /**
     * Binds b_2 to MainActivity; declares no members of its own.
     */
    public interface MainSubcomponent extends b_2<MainActivity> {

        abstract class MainSubcomponentBuilder extends b_2.a_2<MainActivity> {

        }
    }

}
