/*
 * Screen for collecting the interim-plate application materials: rows from
 * InterimPlateSubmitInfoItemAdapter are appended to a container, a row click through
 * InterimItemClickListener stores that row as the static current slot, and later popup choices or
 * activity results replace that slot's content. Image rows end up holding an ImageView whose tag
 * is the file path, and the receive-method row holds a TextView whose tag is the Intent returned
 * by the picker. down() walks the rows in order and validates each one. It copies the paths and
 * pickup details onto the launch intent, retargeted to ActivityCheckData, and passes that intent
 * with an image path to UploadImageTask when the network is available.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityCheckData;
import com.talvirio.trafficpolice.adapter.InterimPlateSubmitInfoItemAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加载临时号牌申请信息
 */
public class ActivityInterimPlateSubmitInfo extends NetToDoBaseActivity implements View.OnClickListener {

    /**
     * Static so InterimItemClickListener can set it; every popup choice and activity result writes
     * into it, and down() reassigns it while scanning, leaving it on the last row checked.
     */
    public static LinearLayout currentSlot = null;
    /**
     * Static row container filled by addItems; child index equals adapter position, which down()
     * relies on to decide what each row must hold.
     */
    public static LinearLayout itemContainer;
    PopupWindow popupWindow;
    private Button exitButton;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the title lookup and initViews, which find views in it;
        // the title text comes from the tv_title launch extra.
        setContentView(R.layout.interim_plate_submit_info);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("tv_title"));
        initViews();
        System.out.println("进了－onCreate－: " + this.toString());
    }

    void initViews() {
        exitButton = (Button) findViewById(R.id.btn_exit);
        itemContainer = (LinearLayout) findViewById(R.id.ll_bottom);

        // The list given to the adapter holds one map whose cphm entry is the insurance
        // certificate label.
        ArrayList<HashMap<String, String>> listData = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cphm", "机动车交通事故责任强制保险凭证");
        listData.add(map);

        addItems(new InterimPlateSubmitInfoItemAdapter(getApplicationContext(), listData, new InterimItemClickListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                // Exit asks for confirmation; InterimSubmitConfirmListener finishes the business
                // only when option 1 is chosen.
                new CustomPopupWindow(this, "确认退出此业务办理？", new InterimSubmitConfirmListener(this));
                break;
            // Yes and no both replace the current slot with one text label worded by the
            // motorVehicleNetDoType extra: for huanlingxsz, yes gives 损坏 and no gives 正常签满;
            // otherwise yes gives 丢失 and no gives 灭失.
            case R.id.xz_yes:
                currentSlot.removeAllViews();
                TextView tv1;
                tv1 = new TextView(this);
                if ("huanlingxsz".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
                    tv1.setText("损坏");
                } else {
                    tv1.setText("丢失");
                }
                currentSlot.addView(tv1);
                popupWindow.dismiss();
                break;
            case R.id.xz_no:
                currentSlot.removeAllViews();
                TextView tv2;
                tv2 = new TextView(this);
                if ("huanlingxsz".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
                    tv2.setText("正常签满");
                } else {
                    tv2.setText("灭失");
                }
                currentSlot.addView(tv2);
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Previous step finishes this screen without setting a result, so nothing entered here is
     * passed back.
     */
    public void up(View view) { // 上一步
        finish();
    }

    public void down(View view) {// 下一步
        // The activity's own launch intent is retargeted, so every extra it already carries
        // travels on to ActivityCheckData.
        Intent intent = this.getIntent();
        intent.setClass(getApplicationContext(), ActivityCheckData.class);
        // Each image row overwrites this and the imagePath extra, so after the loop both hold the
        // path of the last image row reached.
        String imagePath = null;
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            currentSlot = (LinearLayout) itemContainer.getChildAt(i).findViewById(R.id.ll_submitslot);
            // A row with no child stops the whole step; only the first child of each slot is
            // examined.
            if (currentSlot.getChildCount() <= 0) {
                Toast.makeText(this, "办理资料不完整！", Toast.LENGTH_LONG).show();
                return;
            }

            View childAt = currentSlot.getChildAt(0);
            // Rows 0 to 3 must each hold an ImageView whose tag is the path set in
            // onActivityResult; a text label there is rejected with a row-specific prompt.
            if (i == 0) {
                if (!(childAt instanceof ImageView)) {
                    Toast.makeText(this, "请上传机动车交通事故责任强制保险凭证照片！", Toast.LENGTH_LONG).show();
                    return;
                }
                ImageView image = (ImageView) childAt;
                Log.i("", "图片地址： " + image.getTag().toString());
                intent.putExtra("imagePath", image.getTag().toString());
                imagePath = image.getTag().toString();
            } else if (i == 1) {
                if (!(childAt instanceof ImageView)) {
                    Toast.makeText(this, "请上传临时号牌申请书照片！", Toast.LENGTH_LONG).show();
                    return;
                }
                ImageView image = (ImageView) childAt;
                Log.i("", "图片地址： " + image.getTag().toString());
                intent.putExtra("imagePath", image.getTag().toString());
                imagePath = image.getTag().toString();

            } else if (i == 2) {
                if (!(childAt instanceof ImageView)) {
                    Toast.makeText(this, "请上传机动车销售统一发票照片！", Toast.LENGTH_LONG).show();
                    return;
                }
                ImageView image = (ImageView) childAt;
                Log.i("", "图片地址： " + image.getTag().toString());
                intent.putExtra("imagePath", image.getTag().toString());
                imagePath = image.getTag().toString();
            } else if (i == 3) {
                if (!(childAt instanceof ImageView)) {
                    Toast.makeText(this, "请上传机动车整车出厂合格证明或进口凭证照片！", Toast.LENGTH_LONG).show();
                    return;
                }
                ImageView image = (ImageView) childAt;
                Log.i("", "图片地址： " + image.getTag().toString());
                intent.putExtra("imagePath", image.getTag().toString());
                imagePath = image.getTag().toString();
            } else {// 提交方式
                // Any row from index 4 up is read as the receive-method row: its text must be
                // non-empty, and its tag must be the picker's Intent, whose method, name, phone,
                // address and code are copied over.
                TextView tv = (TextView) childAt;
                String temp2 = "" + tv.getText();
                if ("".equals(temp2)) {
                    Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_LONG).show();
                    return;
                }
                Log.i("", "资料： " + tv.getText().toString());
                intent.putExtra("receive", tv.getText().toString());
                Intent methodData = (Intent) tv.getTag();
                intent.putExtra("method", methodData.getStringExtra("method"));
                intent.putExtra("name", methodData.getStringExtra("name"));
                intent.putExtra("phone", methodData.getStringExtra("phone"));
                intent.putExtra("address", methodData.getStringExtra("address"));
                intent.putExtra("code", methodData.getStringExtra("code"));
            }

        }
        intent.putExtra("hpzl", getIntent().getStringExtra("hpzl"));
        intent.putExtra("hphm", getIntent().getStringExtra("hphm"));

        // Without network only a toast is shown and the screen stays; otherwise the upload task
        // gets the last image path and the prepared intent.
        if (NetworkUtils.hasNetworkError(getApplicationContext())) {
            NetworkUtils.showToast(getApplicationContext(), "网络出现异常，请检查您的网络");
        } else {
            new UploadImageTask(this).execute(imagePath, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: the photo is read from car_temp.jpg at the external storage root and sent
        // to the cropper, whose result comes back as request 3.
        if (requestCode == 1 && resultCode == RESULT_OK) { // 手机摄像
            File picture = new File(Environment.getExternalStorageDirectory() + "/car_temp.jpg");
            this.cropImage(Uri.fromFile(picture));
        }

        // Gallery result is checked without resultCode, so a cancel with no data returns early;
        // that return also skips super and RequestLiuCheng.finithActivity below.
        if (requestCode == 2) { // 手机相册
            if (data == null) {
                return;
            }
            cropImage(data.getData());
        }

        // Crop result: the slot is cleared before any check, so a rejected or missing photo leaves
        // it empty; a null ImageUtils.photoPath returns without reaching the calls at the end.
        if (requestCode == 3 && resultCode == RESULT_OK) { // 裁剪照片
            currentSlot.removeAllViews();
            System.out.println("llayout:----" + currentSlot.toString());
            if (ImageUtils.photoPath == null) {
                return;
            }
            try {
                this.getIntent().putExtra("path", ImageUtils.photoPath);
                File file = new File(ImageUtils.photoPath);
                // The limit is 1024*1024*5 = 5,242,880 bytes; a 6,000,000-byte file is rejected
                // with a toast.
                if (file.length() > 1024 * 1024 * 5) {
                    Toast.makeText(this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
                } else {
                    Log.i("", "图片大小－－－" + file.length());
                    Bitmap bitmap = ImageUtils.decodeBitmap(file.getAbsolutePath());
                    ImageView image = new ImageView(this);
                    image.setImageBitmap(bitmap);
                    // The thumbnail is 110 by 80 pixels, and its tag holds the path that down()
                    // later reads.
                    ViewGroup.LayoutParams pl = new ViewGroup.LayoutParams(110, 80);
                    image.setLayoutParams(pl);
                    image.setTag(ImageUtils.photoPath);
                    currentSlot.addView(image);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Request 4 is a picked file whose extension, taken from the last dot, must end in jpg,
        // png, jpeg or gif after lowercasing.
        if (requestCode == 4) {
            if (data == null) {
                return;
            }
            currentSlot.removeAllViews();
            Uri mImageCaptureUri = data.getData();
            if (mImageCaptureUri != null) {

                Bitmap image;
                String pathFromUri = ImageUtils.uriToPath(mImageCaptureUri, this);

                // For /sdcard/A.JPG the dot gives .JPG, lowered to .jpg, which passes; a null path
                // or one with no dot gives an empty format and the format toast.
                int dot = pathFromUri == null ? -1 : pathFromUri.lastIndexOf(".");
                String format = dot < 0 ? "" : pathFromUri.substring(dot).toLowerCase();
                if (format.endsWith("jpg") || format.endsWith("png") || format.endsWith("jpeg") || format.endsWith("gif")) {
                    System.out.println("----图片路径：" + pathFromUri);
                    File file = new File(pathFromUri);
                    Log.i("", "图片大小－－－" + file.length());
                    if (file.length() > 1024 * 1024 * 5) {
                        Toast.makeText(this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
                    } else {
                        ImageView image1 = new ImageView(this);
                        image = ImageUtils.decodeBitmap(pathFromUri);
                        Log.i("getLoacalBitmap---", image.getWidth() + "---" + image.getHeight());
                        image1.setImageBitmap(image);
                        // Here the thumbnail is 100 by 80, narrower than the crop path's 110 by
                        // 80.
                        image1.setLayoutParams(new ViewGroup.LayoutParams(100, 80));
                        image1.setTag(pathFromUri);
                        currentSlot.addView(image1);

                        if (image.isRecycled()) {
                            image.recycle();
                            System.gc();
                        }
                    }
                } else {
                    Toast.makeText(this, "请选择jpg、jpeg、gif、png格式的图片上传！", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // The receive-method result is matched on resultCode 20, not on the request code; method 1
        // shows mail delivery, anything else pickup at the vehicle office, and the whole returned
        // Intent becomes the tag that down() reads.
        if (resultCode == 20) {
            String method = data.getStringExtra("method");
            TextView tv = new TextView(getApplicationContext());
            if (method != null && "1".equals(method)) {
                tv.setText("邮件送达");
            } else {
                tv.setText("到车管所领取");
            }
            tv.setTag(data);

            Log.i("", "============address:" + data.getStringExtra("address"));
            // The label is dropped when no row has been clicked yet.
            if (currentSlot != null) {

                currentSlot.removeAllViews();

                currentSlot.addView(tv);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result that gets this far, after the slot updates above.
        RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
    }

    /**
     * 照片剪切
     */
    public void cropImage(Uri uri) {
        // 调用系统中自带的图片剪裁
        Log.i("", "图片地址－－－－－" + uri.getPath());
        // The crop request asks for a square 1:1 selection scaled to 128 by 128 with return-data
        // set, and its result arrives as request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 128);
        intent.putExtra("outputY", 128);
        intent.putExtra("return-data", true);
        this.startActivityForResult(intent, 3);
    }

    /**
     * Each row is built fresh (no convertView, no parent), measured with unspecified size, and
     * appended in adapter order, which keeps child index equal to position.
     */
    public void addItems(InterimPlateSubmitInfoItemAdapter adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, null);
            itemView.measure(0, 0);
            itemContainer.addView(itemView);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("调用了—1—onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("调用了—1—onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open popup and consumes the key; only when none is showing does the
        // default back handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
