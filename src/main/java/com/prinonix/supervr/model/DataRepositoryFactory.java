/*
 * Builds DataRepository instances for Dagger from four providers. get() and createRepository()
 * both call provideRepository, which hands one remote source, resource source, preference store
 * and DAO to the package-private constructor. The factory keeps no repository, so each get()
 * yields a new one with its own baseUrl and config. newFactory is a static alternative to the
 * constructor.
 */
package com.prinonix.supervr.model;

import dagger.internal.Factory;

import com.prinonix.supervr.model.database.ContentDao;
import com.prinonix.supervr.model.prefs.PrefsStore;
import com.prinonix.supervr.model.remote.RemoteSource;
import com.prinonix.supervr.model.source.ResourceSource;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory {
  private final Provider<RemoteSource> remoteProvider;

  private final Provider<ResourceSource> localProvider;

  private final Provider<PrefsStore> storageProvider;

  private final Provider<ContentDao> databaseProvider;

  /**
   * The providers are stored, not resolved, so nothing is created until get() or
   * createRepository() runs.
   */
  public DataRepositoryFactory(
      Provider<RemoteSource> remoteProvider,
      Provider<ResourceSource> localProvider,
      Provider<PrefsStore> storageProvider,
      Provider<ContentDao> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.storageProvider = storageProvider;
    this.databaseProvider = databaseProvider;
  }

  public DataRepository createRepository() {
    return provideRepository(remoteProvider, localProvider, storageProvider, databaseProvider);
  }

  @Override
  public Object get() {
    return createRepository();
  }

  public static DataRepositoryFactory newFactory(
      Provider<RemoteSource> remoteProvider, Provider<ResourceSource> localProvider, Provider<PrefsStore> storageProvider, Provider<ContentDao> databaseProvider) {
    return new DataRepositoryFactory(remoteProvider, localProvider, storageProvider, databaseProvider);
  }

  public static DataRepository provideRepository(
          Provider<RemoteSource> remoteProvider,
          Provider<ResourceSource> localProvider,
          Provider<PrefsStore> storageProvider,
          Provider<ContentDao> databaseProvider) {
    // Each provider's get() is called here, once per repository built.
    return new DataRepository(remoteProvider.get(), localProvider.get(), storageProvider.get(), databaseProvider.get());
  }
}
