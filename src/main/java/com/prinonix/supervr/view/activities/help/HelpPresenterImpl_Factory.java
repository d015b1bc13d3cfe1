/*
 * Produces HelpPresenterImpl instances for Dagger. get draws a DataHelper from the provider and
 * builds a new presenter on every call, so no instance is shared between calls; create wraps a
 * provider in a factory.
 */
package com.prinonix.supervr.view.activities.help;

import com.prinonix.supervr.model.DataHelper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelpPresenterImpl_Factory implements Factory<HelpPresenterImpl> {
    private final Provider<DataHelper> helperProvider;

    public HelpPresenterImpl_Factory(Provider<DataHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public HelpPresenterImpl get() {
        return newInstance(helperProvider);
    }

    public static HelpPresenterImpl_Factory create(Provider<DataHelper> helperProvider) {
        return new HelpPresenterImpl_Factory(helperProvider);
    }

    public static HelpPresenterImpl newInstance(Provider<DataHelper> helperProvider) {
        // Lives in the same package as HelpPresenterImpl, which lets it call that class's
        // package-private constructor.
        return new HelpPresenterImpl(helperProvider.get());
    }
}
