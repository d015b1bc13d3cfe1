package com.prinonix.supervr.di.module;

import a.a.b_2;

import com.prinonix.supervr.view.activities.details.DetailsActivity;

public abstract class DetailsBindings {

    /**
     * Binds b_2 to DetailsActivity; declares no members of its own.
     */
    public interface DetailsSubcomponent extends b_2<DetailsActivity> {

        abstract class DetailsSubcomponentBuilder extends b_2.a_2<DetailsActivity> {

        }
    }
}
