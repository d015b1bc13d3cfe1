package com.prinonix.supervr.di.module;

import a.a.b_2;

import com.prinonix.supervr.view.activities.apps.AppsActivity;

public abstract class AppsBindings {

    /**
     * Binds b_2 to AppsActivity; declares no members of its own.
     */
    public interface AppsSubcomponent extends b_2<AppsActivity> {

        abstract class AppsSubcomponentBuilder extends b_2.a_2<AppsActivity> {

        }
    }
}
