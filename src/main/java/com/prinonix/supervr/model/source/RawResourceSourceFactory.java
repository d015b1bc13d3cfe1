/*
 * Dagger factory that creates a new RawResourceSource on every get(), reading the context from its
 * provider at that moment; the source keeps that context for all later resource reads.
 */
package com.prinonix.supervr.model.source;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawResourceSourceFactory implements Factory {
  private final Provider<Context> contextProvider;

  public RawResourceSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RawResourceSource newInstance(Provider<Context> contextProvider) {
    return new RawResourceSource(contextProvider.get());
  }

  public static RawResourceSourceFactory create(Provider<Context> contextProvider) {
    return new RawResourceSourceFactory(contextProvider);
  }

  public RawResourceSource createInstance() {
    return newInstance(contextProvider);
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
