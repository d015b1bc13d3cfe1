package com.prinonix.supervr.di.component;

import a.a.b_2;
import a.a.c_2;

import android.app.Application;

import com.prinonix.supervr.VrApplication;

/*
 * The root of the dependency injection included in the SuperVr
 * application
 */
public interface ApplicationComponent extends b_2<c_2 >{

    /**
     * The implementation's build() throws IllegalStateException unless setApplication was called
     * first.
     */
    interface ApplicationComponentBuilder {
        ApplicationComponentBuilder setApplication(Application application);

        ApplicationComponent build();
    }

    /**
     * Sets the model field of the given application.
     */
    void inject(VrApplication application);

    void a(c_2  application);
}
