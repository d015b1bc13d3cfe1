package com.prinonix.supervr.di.module;

import a.b.c_2;
import a.b.g;

/**
 * Stateless, so one shared instance is enough. Every path ends in provideDatabaseName and yields
 * the same fixed name.
 */
public final class DatabaseNameFactory implements c_2 {
  private static final DatabaseNameFactory INSTANCE = new DatabaseNameFactory();

  public static String getDatabaseName() {
    return provideDatabaseName();
  }

  public String databaseName() {
    return getDatabaseName();
  }

  @Override
  public Object b() {
    return databaseName();
  }

  public static DatabaseNameFactory getInstance() {
    return INSTANCE;
  }

  public static String provideDatabaseName() {
    return g.a(StorageNames.getDatabaseFileName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
