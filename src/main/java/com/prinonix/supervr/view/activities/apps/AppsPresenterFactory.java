/*
 * Builds AppsPresenterImpl for Dagger, taking the DataHelper from its provider at build time.
 * get(), createPresenter and newInstance all end in the same constructor. Each call makes a new
 * presenter rather than reusing one.
 */
package com.prinonix.supervr.view.activities.apps;

import com.prinonix.supervr.model.DataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AppsPresenterFactory implements Factory<AppsPresenterImpl> {

    private final Provider<DataHelper> dataHelperProvider;

    public AppsPresenterFactory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public static AppsPresenterImpl newInstance(javax.inject.Provider<DataHelper> dataHelperProvider) {
        // The provider is asked once per presenter built.
        return new AppsPresenterImpl(dataHelperProvider.get());
    }

    public static AppsPresenterFactory create(final Provider<DataHelper> dataHelperProvider) {
        return new AppsPresenterFactory(dataHelperProvider);
    }

    public AppsPresenterImpl createPresenter() {
        return newInstance(dataHelperProvider);
    }

    @Override
    public AppsPresenterImpl get() {
        return createPresenter();
    }
}
