/*
 * Supplies the database file name as a Dagger factory. get(), databaseName() and getDatabaseName()
 * all route to provideDatabaseName(), which reads StorageNames. One shared instance serves every
 * caller.
 */
package com.prinonix.supervr.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseNameFactory implements Factory {
  private static final DatabaseNameFactory INSTANCE = new DatabaseNameFactory();

  public static String getDatabaseName() {
    return provideDatabaseName();
  }

  public String databaseName() {
    return getDatabaseName();
  }

  @Override
  public Object get() {
    return databaseName();
  }

  public static DatabaseNameFactory getInstance() {
    return INSTANCE;
  }

  public static String provideDatabaseName() {
    // Throws a NullPointerException with this message if StorageNames returns null; otherwise the
    // name is returned unchanged.
    return Preconditions.checkNotNull(StorageNames.getDatabaseFileName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
