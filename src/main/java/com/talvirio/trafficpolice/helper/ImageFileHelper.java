/*
 * Stores Base64-encoded images as private files in the app's internal storage and loads them back
 * into an ImageView by file name. Both methods resolve names through openFileOutput and
 * openFileInput, so a name saved by saveBase64Image can be passed straight to loadImageFile.
 */
package com.talvirio.trafficpolice.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 *
 * 工具类-处理图片
 */
public final class ImageFileHelper {
    /**
     * Throws for an empty file name or null data; decode and write errors are printed and
     * swallowed, so a failed save gives the caller no sign. MODE_PRIVATE overwrites any existing
     * file of the same name.
     */
    public static void saveBase64Image(Context context, String fileName, String base64Image) {
        if (TextUtils.isEmpty(fileName) || base64Image == null) {
            throw new IllegalStateException("\u4fdd\u5b58\u56fe\u7247\u5931\u8d25\uff0c\u4f20\u5165\u7684\u53c2\u6570\u4e3anull");
        }
        try {
            byte[] buff = Base64.decode(base64Image, Base64.DEFAULT);
            FileOutputStream out = null;
            try {
                out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                out.write(buff);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike saving, failures here are rethrown wrapped in RuntimeException, e.g. when the file
     * does not exist. If the data cannot be decoded, BitmapFactory returns null and the view ends
     * up with no bitmap.
     */
    public static void loadImageFile(Context context, String fileName, ImageView imageView) {
        if (TextUtils.isEmpty(fileName)) {
            throw new IllegalArgumentException("\u73b0\u5b9e\u56fe\u7247\u53c2\u6570\u4e3a\u7a7a");
        }
        try (FileInputStream in = context.openFileInput(fileName)) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
