package com.prinonix.supervr;

import a.a.b_2;
import a.a.c_2;

import android.os.StrictMode;

import com.prinonix.supervr.di.component.ApplicationComponent;
import com.prinonix.supervr.di.component.DaggerApplicationComponent;
import com.prinonix.supervr.model.DataRepository;

/*
 * Implementation of the Android application for SuperVR
 */
public class VrApplication extends c_2 {

    /**
     * Assigned by VrApplicationInjector.setModel when the component injects this instance.
     */
    DataRepository model;

    @Override
    protected b_2<? extends c_2> a() {
        // The component injects this instance before being returned, so model is already set once
        // a() returns.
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
