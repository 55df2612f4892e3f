/*
 * Lets an Activity get a photo from the camera or the gallery and turn it into a Bitmap or
 * Drawable. openSelectPicturePopuWindow shows a three-button popup. Its buttons call openCamera or
 * openPictureKu, which record the pending operation in currentOpera and start an activity for
 * result with request code TAKE_CAMERA or SELECT_PICTURE. The value passed to the result methods
 * as requestCode is compared with Activity.RESULT_OK, so it is the result code. Camera thumbnails
 * are saved as JPEG under dir, and gallery picks are kept as a file path in pictureFileName.
 * mContext is cast to Activity, so it must be one.
 */
package com.talvirio.trafficpolice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.talvirio.trafficpolice.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class UploadImageUtil {
    // 当前打开的操作
    private int currentOpera = -1;
    /**
     * These double as request codes and as currentOpera values; currentOpera starts at -1 and
     * resetCurrentOpera sets it to NONE_OPERA, 0.
     */
    public static final int TAKE_CAMERA = 1;
    public static final int SELECT_PICTURE = 2;
    public static final int NONE_OPERA = 0;
    private String dir = "/sdcard/myImage/";
    // 保存名字
    private String name;
    /**
     * Last camera bitmap; takeCamera and getDrawable return it again when the result is not OK.
     */
    private Bitmap bitmap;
    private Drawable drawable;

    // 保存相册图片路径
    private String pictureFileName;

    private Context mContext;
    /**
     * Created on the first popup call and kept for later calls.
     */
    PopupWindow updateWindow = null;

    public UploadImageUtil(Context ctx) {
        this.mContext = ctx;
    }

    public int getCurrentOpera() {
        return currentOpera;
    }

    public void resetCurrentOpera() {
        this.currentOpera = NONE_OPERA;
    }

    public void openCamera() {
        // Set before launching, so it stays TAKE_CAMERA even when the launch fails and is only
        // logged.
        currentOpera = TAKE_CAMERA;
        try {
            // No EXTRA_OUTPUT is given, so the camera returns only a small bitmap in the "data"
            // extra.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ((Activity) mContext).startActivityForResult(intent, TAKE_CAMERA);
        } catch (Exception e) {
            Log.i("TestFile", "打开照相机失败！");
        }

    }

    private void createImagePath() {
        Calendar cal;
        // When storage is not mounted, name keeps its earlier value (null before any success).
        if (!Environment.getExternalStorageState().equals("mounted")) {
            Log.i("TestFile",
                    "SD card is not avaiable/writeable right now.");
            return;
        }
        DateFormat df = new DateFormat();
        cal = Calendar.getInstance(Locale.CHINA);
        // kk is the 24-hour field, so 15:04:05 becomes "_150405" in the name.
        name = df.format("yyyyMMdd_kkmmss", cal) + ".jpg";

    }

    /**
     * 获取拍照后文件名
     *
     * @return 文件名，包含路径,如没有则返回null
     */
    public String getFileName() {
        // Returns null until createImagePath has set a name.
        if (name == null || "".equals(name)) {
            return null;
        }
        else {
            return dir + name;
        }
    }

    /**
     * The drawable is built on each successful capture, or while no bitmap is cached. Otherwise
     * the earlier drawable is returned.
     */
    public Drawable getDrawable(int requestCode, Intent data) {
        if (requestCode == Activity.RESULT_OK || bitmap == null) {
            Bitmap bmp = takeCamera(requestCode, data);
            drawable = new BitmapDrawable(bmp);
        }

        return drawable;
    }

    public Bitmap takeCamera(int requestCode, Intent data) {
        Bundle extras = null;
        if (requestCode == Activity.RESULT_OK) {
            // The name is set before the path is built, so each OK capture writes under a fresh
            // timestamp.
            createImagePath();
            extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");
            FileOutputStream b = null;

            File file = new File(dir);
            // The return value is ignored; a directory that already exists is fine.
            file.mkdirs();
            String str = dir + name;
            try {
                b = new FileOutputStream(str);
                // JPEG at quality 50 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, b);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (b != null) {
                    try {
                        b.flush();
                        b.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // A result that is not OK returns the previously cached bitmap, which may be null.
        return bitmap;
    }

    /**
     * 打开相册，挑选图片
     */
    private void openPictureKu() {
        // Recorded before the gallery is launched.
        currentOpera = SELECT_PICTURE;
        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ((Activity) mContext).startActivityForResult(i, SELECT_PICTURE);
    }

    public String selectPicture(int requestCode, Intent data) {
        Activity cont = (Activity) mContext;
        // Unless the result is OK and data is non-null, pictureFileName keeps its previous path.
        if (requestCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            // The MediaStore DATA column holds the image's file path, read from the first row.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = ((Activity) mContext).getContentResolver()
                    .query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            pictureFileName = cursor.getString(columnIndex);
            cursor.close();
        }

        return pictureFileName;
    }

    public String getPictureFileName() {
        return pictureFileName;
    }

    public Bitmap getPictureForBitmap(int requestCode, Intent data) {
        // This local shadows the field, so gallery decodes never replace the cached camera bitmap.
        Bitmap bitmap = null;

        // A new selection is resolved on success; otherwise a stored path is reused.
        if (requestCode == Activity.RESULT_OK || pictureFileName == null || "".equals(pictureFileName)) {
            selectPicture(requestCode, data);
        }
        // 读取图片
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The decoder rounds 10 down to a power of two, 8, so a 4000×3000 image decodes to about
        // 500×375.
        opt.inSampleSize = 10;
        FileInputStream fis = null;
        // Any failure, including a null path when nothing was selected, is swallowed and null is
        // returned.
        try {
            fis = new FileInputStream(pictureFileName);
            bitmap = BitmapFactory.decodeStream(fis, null, opt);
        } catch (Exception ex) {

        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * 获取图片的drawable
     *
     * @param requestCode
     * @param data
     * @return
     */
    public Drawable getPictureForDrawable(int requestCode, Intent data) {
        Drawable drawable = null;
        try {

            // Exceptions while decoding or wrapping are swallowed and null is returned.
            Bitmap bm = getPictureForBitmap(requestCode, data);
            drawable = new BitmapDrawable(bm);
        } catch (Exception ex) {

        }
        return drawable;
    }

    /**
     * 弹出popuwindow
     */
    public void openSelectPicturePopuWindow() {


        LayoutInflater LinearLayout = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call.
        View windowViewCertificate = LinearLayout.inflate(R.layout.choose_photos_popupwindows_layout, null);

        // The window is built only on the first call, with that call's view.
        if (null == updateWindow)
            updateWindow = new PopupWindow(windowViewCertificate, FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        Button btn_binding = (Button) windowViewCertificate.findViewById(R.id.btn_taking_pictures);
        Button btn_photo_album = (Button) windowViewCertificate.findViewById(R.id.btn_photo_album);
        Button btn_cancel = (Button) windowViewCertificate.findViewById(R.id.btn_cancel);

        // 拍照
        btn_binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is launched before the popup is dismissed; the same happens for the
                // album button.
                openCamera();

                if (updateWindow != null) {
                    updateWindow.dismiss();
                }
            }
        });

        // 从相册中选择图片
        btn_photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPictureKu();

                if (updateWindow != null) {
                    updateWindow.dismiss();
                }
            }
        });


        // 取消
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateWindow != null) {
                    updateWindow.dismiss();
                }
            }
        });

        // A focusable window with a background set can be dismissed by touching outside it or
        // pressing back.
        updateWindow.setFocusable(true);
        updateWindow.setBackgroundDrawable(new BitmapDrawable());
        updateWindow.showAtLocation(windowViewCertificate, Gravity.CENTER, 0, 0);
        updateWindow.update();
    }


}
