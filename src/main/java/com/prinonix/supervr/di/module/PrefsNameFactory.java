package com.prinonix.supervr.di.module;

import a.b.c_2;
import a.b.g;

/**
 * Stateless, so one shared instance is enough. Every path ends in providePrefsName and yields the
 * same fixed name.
 */
public final class PrefsNameFactory implements c_2 {
  private static final PrefsNameFactory INSTANCE = new PrefsNameFactory();

  public static String getPrefsName() {
    return providePrefsName();
  }

  public String prefsName() {
    return getPrefsName();
  }

  @Override
  public Object b() {
    return prefsName();
  }

  public static PrefsNameFactory getInstance() {
    return INSTANCE;
  }

  public static String providePrefsName() {
    return g.a(StorageNames.getPrefsFileName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
