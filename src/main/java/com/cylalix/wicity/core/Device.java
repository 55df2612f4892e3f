/*
 * Reads the platform API level by parsing the Build.VERSION.SDK string, and falls back to fixed
 * answers when parsing fails.
 */
package com.cylalix.wicity.core;

import android.os.Build;

public class Device {
	
	public Device(){
		
	}
	public static boolean isFroyoOrHigher(){
		try{
			return Integer.parseInt(Build.VERSION.SDK) >= 8; 
		}catch(Throwable t){
			return true;
		}
		
	}
	
	public static int getVersion(){
		try{
			return Integer.parseInt(Build.VERSION.SDK); 
		}catch(Throwable t){
			return 2;
		}
	}
}
