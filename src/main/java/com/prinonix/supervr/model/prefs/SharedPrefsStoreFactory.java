/*
 * Dagger factory for SharedPrefsStore: get() reads the context and the preferences file name from
 * their providers and builds a new store on every call. Stores built with the same name share one
 * preferences file, because Android returns the same SharedPreferences object for a given name.
 */
package com.prinonix.supervr.model.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsStoreFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public SharedPrefsStoreFactory(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static SharedPrefsStore newInstance(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new SharedPrefsStore(contextProvider.get(), nameProvider.get());
  }

  public static SharedPrefsStoreFactory create(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new SharedPrefsStoreFactory(contextProvider, nameProvider);
  }

  public SharedPrefsStore createInstance() {
    return newInstance(contextProvider, nameProvider);
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
