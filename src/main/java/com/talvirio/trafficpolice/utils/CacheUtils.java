/*
 * Empties the internal and external cache folders recursively, keeping the folders themselves.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;

import java.io.File;

public class CacheUtils {

	/** Deletes the files of the application's cache folders. */
	public static void clearCache(Context context) {
		delete(context.getCacheDir());
		delete(context.getExternalCacheDir());
	}

	private static void delete(File dir) {
		// A missing external cache gives null, and an unreadable folder lists null; both return at
		// once.
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				delete(file);
			}
			// Subfolders are emptied first, because File.delete fails on a directory that is not
			// empty.
			file.delete();
		}
	}
}
