/*
 * Supplies the preferences file name as a Dagger factory. get(), prefsName() and getPrefsName()
 * all route to providePrefsName(), which reads StorageNames. One shared instance serves every
 * caller.
 */
package com.prinonix.supervr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsNameFactory implements Factory {
  private static final PrefsNameFactory INSTANCE = new PrefsNameFactory();

  public static String getPrefsName() {
    return providePrefsName();
  }

  public String prefsName() {
    return getPrefsName();
  }

  @Override
  public Object get() {
    return prefsName();
  }

  public static PrefsNameFactory getInstance() {
    return INSTANCE;
  }

  public static String providePrefsName() {
    // Throws a NullPointerException with this message if StorageNames returns null; otherwise the
    // name is returned as is.
    return Preconditions.checkNotNull(StorageNames.getPrefsFileName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
