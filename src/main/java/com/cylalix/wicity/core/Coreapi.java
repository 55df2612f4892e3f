/*
 * Keeps the application context and three private directory paths in static fields, so any code
 * can reach them without a Context. init must run before any getter: it stores the context and
 * resolves the aix, temp and cache paths. Each directory getter throws a RuntimeException while
 * its path is still null.
 */
package com.cylalix.wicity.core;

import android.content.Context;

public class Coreapi {

	private static Context mContext;
    private static String sAixDirectory;
    private static String sCacheDirectory;
    private static String sTempDirectory;

    public static Context getContext() {
        return mContext;
    }
	
    private static void setContext(Context context) {
    	mContext = context;
    }

    /**
     * getDir creates the directory under the app's private data area if it is missing; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private static void setAixDirectory(Context context) {
        sAixDirectory = context.getDir("aix", 0).getAbsolutePath();
    }

    private static void setCacheDirectory(Context context) {
        sCacheDirectory = context.getCacheDir().getAbsolutePath();
    }

    private static void setTempDirectory(Context context) {
        sTempDirectory = context.getDir("temp", 0).getAbsolutePath();
    }

    public static String getAixDirectory()
    {
        if (sAixDirectory == null) {
            throw new RuntimeException(
                    "exDirectory() not set.  If in a unit test, call "
                    + "Wicity.setAixDirectory(context) in setUp().");
        }
        return sAixDirectory;
    }

    public static String getCacheDirectory()
    {
        if (sCacheDirectory == null) {
            throw new RuntimeException(
                    "CacheDirectory not set.  If in a unit test, call " +
                    "Wicity.setCacheDirectory(context) in setUp().");
        }
        return sCacheDirectory;
    }

    public static String getTempDirectory()
    {
        if (sTempDirectory == null) {
            throw new RuntimeException(
                    "TempDirectory not set.  If in a unit test, call " +
                    "Wicity.setTempDirectory(context) in setUp().");
        }
        return sTempDirectory;
    }
    
	/**
	 * Calling init again replaces all four fields with values taken from the new context.
	 */
	public static void init(Context context){
        Coreapi.setContext(context);
        Coreapi.setAixDirectory(context);
        Coreapi.setTempDirectory(context);
        Coreapi.setCacheDirectory(context);
	}
}
