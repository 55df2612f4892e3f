/*
 * Reads an image bundled in the app's assets and decodes it into a Bitmap, closing the asset
 * stream whether or not decoding succeeds.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapLoader {
	
	public static Bitmap loadAssetBitmap(Context context,String fileName)throws IOException{
		AssetManager assetManager=context.getAssets();
		InputStream is=assetManager.open(fileName);
		try{
			// decodeStream returns null instead of throwing when the bytes are not a decodable
			// image, so callers must check the result.
			Bitmap bm=BitmapFactory.decodeStream(is);
			return bm;
		}finally{
			is.close();
		}
	}
}
