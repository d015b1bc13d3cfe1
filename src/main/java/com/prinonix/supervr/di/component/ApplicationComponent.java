/*
 * Declares the builder and the two inject overloads that DaggerApplicationComponent implements;
 * only the VrApplication overload fills the model field, and build() needs the Application set
 * first.
 */
package com.prinonix.supervr.di.component;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import android.app.Application;

import com.prinonix.supervr.VrApplication;

/*
 * The root of the dependency injection included in the SuperVr
 * application
 */
public interface ApplicationComponent extends AndroidInjector<DaggerApplication >{

    interface ApplicationComponentBuilder {
        ApplicationComponentBuilder setApplication(Application application);

        ApplicationComponent build();
    }

    void inject(VrApplication application);

    void inject(DaggerApplication  application);
}
