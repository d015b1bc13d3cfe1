package com.prinonix.supervr;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import android.os.StrictMode;

import com.prinonix.supervr.di.component.ApplicationComponent;
import com.prinonix.supervr.di.component.DaggerApplicationComponent;
import com.prinonix.supervr.model.DataRepository;

/*
 * Implementation of the Android application for SuperVR
 */
public class VrApplication extends DaggerApplication {

    /**
     * Assigned by VrApplicationInjector.setModel when the component injects this instance.
     */
    DataRepository model;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component injects this instance before being returned, so model is already set once
        // applicationInjector() returns.
        ApplicationComponent applicationComponent = DaggerApplicationComponent.builder()
                .setApplication(this)
                .build();
        applicationComponent.inject(this);
        return applicationComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the VM policy with one that has no checks enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
