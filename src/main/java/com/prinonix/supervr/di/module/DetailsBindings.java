package com.prinonix.supervr.di.module;

import dagger.android.AndroidInjector;

import com.prinonix.supervr.view.activities.details.DetailsActivity;

public abstract class DetailsBindings {

    /**
     * Binds AndroidInjector to DetailsActivity; declares no members of its own.
     */
    public interface DetailsSubcomponent extends AndroidInjector<DetailsActivity> {

        abstract class DetailsSubcomponentBuilder extends AndroidInjector.Builder<DetailsActivity> {

        }
    }
}
