package com.prinonix.supervr.di.component;

import dagger.android.DaggerApplication;

public final class ApplicationComponent$_CC {
  /**
   * Forwards an untyped object to inject(DaggerApplication), and anything that is not a DaggerApplication throws
   * ClassCastException.
   */
  public static void $default$inject(ApplicationComponent applicationComponent, Object object) {
    applicationComponent.inject((DaggerApplication) object);
  }
}
