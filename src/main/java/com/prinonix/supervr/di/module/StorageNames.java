/*
 * Holds the fixed preferences and database file names, visible only within this package.
 */
package com.prinonix.supervr.di.module;

public abstract class StorageNames {
    static String getPrefsFileName(){
        return "avatarPrefs";
    }

    static String getDatabaseFileName(){
        return "avatars.db";
    }
}
