/*
 * Dagger factory that builds a ContentDaoImpl from a context and a database name, each read from
 * its provider at build time. Every get() call constructs a new instance, and with it a new Room
 * database object; nothing here caches the result.
 */
package com.prinonix.supervr.model.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentDaoFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public ContentDaoFactory(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static ContentDaoImpl newInstance(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new ContentDaoImpl(contextProvider.get(), nameProvider.get());
  }

  public static ContentDaoFactory create(
      Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new ContentDaoFactory(contextProvider, nameProvider);
  }

  public ContentDaoImpl createInstance() {
    return newInstance(contextProvider, nameProvider);
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
