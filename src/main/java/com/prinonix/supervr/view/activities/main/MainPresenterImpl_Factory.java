/*
 * Produces MainPresenterImpl instances for Dagger. get draws a DataHelper from the provider and
 * constructs a new presenter on every call, so each caller gets its own instance; create wraps a
 * provider in a factory.
 */
package com.prinonix.supervr.view.activities.main;

import com.prinonix.supervr.model.DataHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainPresenterImpl_Factory implements Factory<MainPresenterImpl> {
    private final Provider<DataHelper> dataHelperProvider;

    public MainPresenterImpl_Factory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    @Override
    public MainPresenterImpl get() {
        return newInstance(dataHelperProvider);
    }

    public static MainPresenterImpl_Factory create(Provider<DataHelper> dataHelperProvider) {
        return new MainPresenterImpl_Factory(dataHelperProvider);
    }

    public static MainPresenterImpl newInstance(Provider<DataHelper> dataHelperProvider) {
        // Lives in the same package as MainPresenterImpl, which lets it call that class's
        // package-private constructor.
        return new MainPresenterImpl(dataHelperProvider.get());
    }
}
