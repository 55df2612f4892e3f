/*
 * Returns the device's shared external storage directory through Android's Environment.
 */
package com.cylalix.wicity.core;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

	public static File getExternalStorageDirectory() {
		return Environment.getExternalStorageDirectory();
	}
}
