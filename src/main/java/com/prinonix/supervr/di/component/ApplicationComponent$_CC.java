package com.prinonix.supervr.di.component;

import a.a.c_2;

public final class ApplicationComponent$_CC {
  /**
   * Forwards an untyped object to a(c_2), and anything that is not a c_2 throws
   * ClassCastException.
   */
  public static void $default$a(ApplicationComponent applicationComponent, Object object) {
    applicationComponent.a((c_2) object);
  }
}
