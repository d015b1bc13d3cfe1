/*
 * Provides RetrofitRemoteSource for dependency injection. get() on the shared INSTANCE goes
 * through createSource to the static creator and builds a new object on every call.
 */
package com.prinonix.supervr.model.remote;

public final class RemoteSourceFactory implements dagger.internal.Factory {

    private static final RemoteSourceFactory INSTANCE = new RemoteSourceFactory();

    public static RetrofitRemoteSource createRemoteSource() {

        return new RetrofitRemoteSource();
    }

    public static RemoteSourceFactory getInstance() {
        return INSTANCE;
    }

    public RetrofitRemoteSource createSource() {
        return createRemoteSource();
    }

    @Override
    public Object get() {
        return createSource();
    }
}
