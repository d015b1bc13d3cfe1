package com.prinonix.supervr.model;

import a.b.c_2;

import com.prinonix.supervr.model.database.ContentDao;
import com.prinonix.supervr.model.prefs.PrefsStore;
import com.prinonix.supervr.model.remote.RemoteSource;
import com.prinonix.supervr.model.source.ResourceSource;

import javax.a.a_2;

/**
 * Each createRepository call builds a new DataRepository, so every instance holds its own cached
 * Config and base URL.
 */
public final class DataRepositoryFactory implements c_2 {
  private final a_2<RemoteSource> remoteProvider;

  private final a_2<ResourceSource> localProvider;

  private final a_2<PrefsStore> storageProvider;

  private final a_2<ContentDao> databaseProvider;

  public DataRepositoryFactory(
      a_2<RemoteSource> remoteProvider,
      a_2<ResourceSource> localProvider,
      a_2<PrefsStore> storageProvider,
      a_2<ContentDao> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.storageProvider = storageProvider;
    this.databaseProvider = databaseProvider;
  }

  public DataRepository createRepository() {
    return provideRepository(remoteProvider, localProvider, storageProvider, databaseProvider);
  }

  @Override
  public Object b() {
    return createRepository();
  }

  public static DataRepositoryFactory newFactory(
      a_2<RemoteSource> remoteProvider, a_2<ResourceSource> localProvider, a_2<PrefsStore> storageProvider, a_2<ContentDao> databaseProvider) {
    return new DataRepositoryFactory(remoteProvider, localProvider, storageProvider, databaseProvider);
  }

  public static DataRepository provideRepository(
          a_2<RemoteSource> remoteProvider,
          a_2<ResourceSource> localProvider,
          a_2<PrefsStore> storageProvider,
          a_2<ContentDao> databaseProvider) {
    // Each provider's b() is called here, once per repository built.
    return new DataRepository(remoteProvider.b(), localProvider.b(), storageProvider.b(), databaseProvider.b());
  }
}
