/*
 * Builds a new SplashPresenter on each get by pulling a DataHelper from the provider, in the shape
 * of Dagger's Factory; create is the static way to obtain the factory.
 */
package com.prinonix.supervr.view.activities.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.prinonix.supervr.model.DataHelper;

/**
 * Factory is used raw, so get returns Object; getPresenter gives the typed result.
 */
public final class SplashPresenterFactory implements Factory {
    private final Provider<DataHelper> dataHelperProvider;

    public SplashPresenterFactory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public SplashPresenter getPresenter() {
        return newSplashPresenter(dataHelperProvider);
    }

    @Override
    public Object get() {
        return getPresenter();
    }

    public static SplashPresenter newSplashPresenter(Provider<DataHelper> dataHelperProvider) {
        // Each call runs the SplashPresenter constructor anew, including its native init and base
        // URL setup.
        return new SplashPresenter(dataHelperProvider.get());
    }

    public static SplashPresenterFactory create(Provider<DataHelper> dataHelperProvider) {
        return new SplashPresenterFactory(dataHelperProvider);
    }
}
