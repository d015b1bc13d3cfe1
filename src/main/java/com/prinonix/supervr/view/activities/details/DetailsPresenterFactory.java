/*
 * Builds DetailsPresenterImpl for Dagger, taking the DataHelper from its provider as each
 * presenter is made. get(), createPresenter and newInstance all end in the same constructor, so
 * every call yields a new, separate presenter.
 */
package com.prinonix.supervr.view.activities.details;

import com.prinonix.supervr.model.DataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DetailsPresenterFactory implements Factory<DetailsPresenterImpl> {

    private final Provider<DataHelper> dataHelperProvider;

    public DetailsPresenterFactory(Provider<DataHelper> dataHelperProvider) {
        this.dataHelperProvider = dataHelperProvider;
    }

    public static DetailsPresenterImpl newInstance(javax.inject.Provider<DataHelper> dataHelperProvider) {
        // The constructor is package-private, so this factory must stay in the same package.
        return new DetailsPresenterImpl(dataHelperProvider.get());
    }

    public static DetailsPresenterFactory create(final Provider<DataHelper> dataHelperProvider) {
        return new DetailsPresenterFactory(dataHelperProvider);
    }

    public DetailsPresenterImpl createPresenter() {
        return newInstance(dataHelperProvider);
    }

    @Override
    public DetailsPresenterImpl get() {
        return createPresenter();
    }
}
