/*
 * Downloads directory path on external storage, computed once when the class loads and ending in a
 * separator, so a file name can be appended directly.
 */
package com.prinonix.supervr.model.source;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public static final String DOWNLOADS_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
}
