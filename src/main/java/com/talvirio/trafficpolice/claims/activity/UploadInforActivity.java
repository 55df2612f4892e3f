/*
 * Collects what a quick-claim upload needs (a phone number, two photos and the current location)
 * and posts them as one JSON request. Tapping either photo slot sets photoType and opens a
 * three-item picker. The camera or album result comes back through onActivityResult, is
 * size-checked and decoded, and fills the slot photoType names. onResume refreshes bdLocation and
 * shows its address. confirm runs checkInput and then uploadClaim, which shows a progress dialog
 * and posts asynchronously; local failures become what-3 messages that UploadInforHandler turns
 * into a dismissed dialog and a shown text.
 */
package com.talvirio.trafficpolice.claims.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.application.TrafficPoliceApplication;
import com.talvirio.trafficpolice.claims.location.BaiduLocation;
import com.talvirio.trafficpolice.claims.location.LocationProvider;
import com.talvirio.trafficpolice.utils.ApiClient;
import com.talvirio.trafficpolice.utils.ApiUrls;
import com.talvirio.trafficpolice.utils.Base64Utils;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.DialogFactory;
import com.talvirio.trafficpolice.widget.ValueItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class UploadInforActivity extends Activity implements View.OnClickListener {

	/**
	 * Request code whose result is read from ImageUtils.photoPath rather than from the
	 * returned Intent.
	 */
	private final int photoRequestCode = 3;
	private TextView titleView;
	private Button confirmButton;
	private Intent intent;
	private EditText phoneInput;
	private ImageView photoView1, photoView2;
	private TextView hintView1, hintView2;
	private LinearLayout helpLayout1, helpLayout2, photoLayout1, photoLayout2;
	/**
	 * Package-visible so UploadInforHandler can read the shown address; onResume fills it from
	 * bdLocation and uploadClaim sends its text.
	 */
	TextView addressView;
	/**
	 * Created lazily by uploadClaim and then reused; UploadInforHandler dismisses it whenever a
	 * message arrives.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set only by checkInput from the input box; read later by uploadClaim and by
	 * UploadInforHandler.
	 */
	String phoneNumber;
	private ArrayList<ValueItem> pickerItems = null;

	/**
	 * Re-read on every onResume and may be null, which checkInput rejects before any upload.
	 */
	BDLocation bdLocation;
	LocationProvider locationProvider;
	/**
	 * Chooses the slot the next photo fills: 1 means the first slot, and any other value means the
	 * second.
	 */
	int photoType = 1;
	/**
	 * Absolute paths of accepted photos; checkInput needs both non-empty, and encodeImageFile
	 * reads them at upload time.
	 */
	String photoPath1, photoPath2;

	Handler handler = new UploadInforHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("UploadInforActivity", "--onCreate---");
		this.setContentView(2130903503);
		this.initViews();

		TrafficPoliceApplication.getInstance().addActivity(this);
		intent = getIntent();
		// onResume reads from this provider, so it has to be set here before the first resume.
		locationProvider = BaiduLocation.getInstance(UploadInforActivity.this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void initViews() {

		helpLayout1 = (LinearLayout) findViewById(R.id.lay_help1);
		photoLayout1 = (LinearLayout) findViewById(R.id.lay_inforPhoto1);
		photoLayout1.setOnClickListener(this);
		photoLayout2 = (LinearLayout) findViewById(R.id.lay_inforPhoto2);
		photoLayout2.setOnClickListener(this);
		helpLayout1.setOnClickListener(this);
		helpLayout2 = (LinearLayout) findViewById(R.id.lay_help2);
		helpLayout2.setOnClickListener(this);
		hintView1 = (TextView) findViewById(R.id.text_hint1);
		hintView2 = (TextView) findViewById(R.id.text_hint2);
		addressView = (TextView) findViewById(R.id.text_address);

		phoneInput = (EditText) findViewById(R.id.edit_input);

		// 顶部
		titleView = (TextView) findViewById(R.id.general_text_title);
		titleView.setText(2131165205);
		confirmButton = (Button) findViewById(R.id.general_button_right);
		confirmButton.setOnClickListener(this);

		photoView1 = (ImageView) findViewById(R.id.img_inforPhoto1);
		photoView2 = (ImageView) findViewById(R.id.img_inforPhoto2);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onResume() {

		// Fetched again whenever the screen returns to the foreground; if the address is empty,
		// addressView keeps its previous text.
		bdLocation = locationProvider.getLocation();
		Log.d("UploadInforActivity", "-------onResume-------location="
				+ bdLocation);
		if (bdLocation != null
				&& !TextUtils.isEmpty(bdLocation.getAddrStr())) {
			addressView.setText(bdLocation.getAddrStr());
		}

		super.onResume();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.general_button_right:
			finish();
			break;
		case R.id.lay_inforPhoto1:
			photoType = 1;
			showPhotoPicker();
			break;
		case R.id.lay_help1:
			// The help screen gets type 1 or 2 to match the photo slot whose help was tapped.
			Intent intent1 = new Intent(UploadInforActivity.this,
					PhotoHelpActivity.class);
			intent1.putExtra("type", 1);
			startActivity(intent1);
			break;
		case R.id.lay_inforPhoto2:
			showPhotoPicker();
			photoType = 2;
			break;
		case R.id.lay_help2:
			Intent intent2 = new Intent(UploadInforActivity.this,
					PhotoHelpActivity.class);
			intent2.putExtra("type", 2);
			startActivity(intent2);
			break;
		default:
			break;
		}
	}

	// 处理返回的数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Cancelled or failed results are ignored, so any earlier photo stays in its slot.
		if (resultCode == RESULT_OK) {
			handlePhotoResult(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void handlePhotoResult(int requestCode, Intent data) {

		if (requestCode == photoRequestCode) {
			System.out.println("显示照片－－－－－－－－－type=" + photoType);
			try {
				// 显示图片
				File imgFile = new File(ImageUtils.photoPath);

				// The limit is 5 × 1024 × 1024 = 5242880 bytes; a larger file is refused with a
				// toast and the slot stays unchanged. A missing file reports length 0, so this
				// check does not stop it.
				if (imgFile.length() > 1024 * 1024 * 5) {
					Toast.makeText(this, "请上传小于5M的照片", Toast.LENGTH_SHORT)
							.show();
					return;
				}

				String path = imgFile.getAbsolutePath();
				Bitmap bitmap = ImageUtils.decodeBitmap(path);
				Log.d("UploadInforActivity", "doPhotos photoPath== " + path
						+ " bitmap=" + bitmap);

				if (bitmap == null) {
					Toast.makeText(this, "图片无效请重新选择！", Toast.LENGTH_SHORT)
							.show();
				} else {
					if (photoType == 1) {
						photoPath1 = path;
						photoView1.setImageBitmap(bitmap);
						hintView1.setVisibility(TextView.INVISIBLE);
					} else {
						photoPath2 = path;
						photoView2.setImageBitmap(bitmap);
						hintView2.setVisibility(TextView.INVISIBLE);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Request code 4 carries a URI in the returned Intent; it is turned into a file path and
		// accepted only with an image extension.
		if (requestCode == 4 && data != null) {
			Uri dataUri = data.getData();
			if (dataUri != null) {
				String path = ImageUtils.uriToPath(dataUri, this);
				// Example: a path ending in "a.JPG" gives ".JPG", lowercased to ".jpg", which
				// passes. A null path, or one with no dot, gives an empty suffix and falls through
				// to the format toast.
				int dot = path == null ? -1 : path.lastIndexOf(".");
				String sub = (dot < 0 ? "" : path.substring(dot))
						.toLowerCase();

				if (sub.endsWith("jpg") || sub.endsWith("png")
						|| sub.endsWith("jpeg") || sub.endsWith("gif")) {

					System.out.println("----图片路径：type=" + photoType);
					File file = new File(path);
					Log.i("", "图片大小－－－" + file.length());
					if (file.length() > 1024 * 1024 * 5) {
						Toast.makeText(UploadInforActivity.this, "请上传小于5M的照片",
								Toast.LENGTH_SHORT).show();
						return;
					}

					Bitmap bitmap = ImageUtils.decodeBitmap(path);
					Log.d("UploadInforActivity", "doPhotos path== " + path
							+ " bitmap=" + bitmap);

					if (bitmap == null) {
						Toast.makeText(this, "图片无效请重新选择！", Toast.LENGTH_SHORT)
								.show();
					} else {
						if (photoType == 1) {
							photoPath1 = path;
							photoView1.setImageBitmap(bitmap);
							hintView1.setVisibility(TextView.INVISIBLE);
						} else {
							photoPath2 = path;
							photoView2.setImageBitmap(bitmap);
							hintView2.setVisibility(TextView.INVISIBLE);
						}
						if (bitmap.isRecycled()) {
							bitmap.recycle();
							bitmap = null;
							System.gc();
						}
					}
				} else {
					Toast.makeText(this, "请选择jpg、jpeg、gif、png格式的图片上传！",
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private void showPhotoPicker() {

		// A fresh list is built on each call; the two subclasses open the camera or the album
		// through ImageUtils, and the third item uses the base ValueItem click.
		pickerItems = new ArrayList<ValueItem>();
		pickerItems.add(new CameraItem(this, "手机相机", 2130903248));
		pickerItems.add(new AlbumItem(this, "从相册选择", 2130903248));
		pickerItems.add(new ValueItem(getString(2131165645),
				2130903245));
		DialogFactory.createPopupDialog(this, pickerItems,
				2131427342);
	}

	// 快捷理赔提交信息
	public void confirm(View v) {
		// The upload starts only when every check passes; otherwise checkInput has already shown a
		// toast for the first failing field.
		if (checkInput())
			uploadClaim();
	}

	public void uploadClaim() {

		// Checked first, so no progress dialog appears without a network.
		if (NetworkUtils.isNetworkUnavailable(this)) {
			Toast.makeText(this, "网络出现异常，请检查您的网络!", Toast.LENGTH_LONG).show();
			return;
		}

		// bdLocation must be non-null here, which checkInput ensures on the confirm path; a
		// location with no address string stops the upload.
		if (bdLocation.getAddrStr() == null) {
			Toast.makeText(this, "定位失败，不能办理快撤理赔业务!", Toast.LENGTH_LONG)
					.show();
			return;
		}

		try {

			// Kept across uploads and made non-cancelable, so it stays up until UploadInforHandler
			// dismisses it.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.setCancelable(false);
			progressDialog.setMessage("正在上传图片，请稍候...");
			progressDialog.show();

			JSONObject jo = new JSONObject();
			jo.put("mobile", phoneNumber);
			jo.put("lng", bdLocation.getLongitude());
			jo.put("lat", bdLocation.getLatitude());
			jo.put("imei", TrafficPoliceApplication.getInstance()
					.getUserAction().getIMEI());
			// URL-encoded as UTF-8 before it goes into the JSON, so the server receives
			// percent-encoded text.
			jo.put("address",
					URLEncoder.encode(addressView.getText().toString(), "UTF-8"));
			// Each photo goes through encodeImageFile, which decodes it and returns its compressed
			// JPEG as Base64 text.
			jo.put("imagedata1", encodeImageFile(photoPath1));
			jo.put("imagedata2", encodeImageFile(photoPath2));

			String url = ApiUrls.uploadQuickpayInfoUrl;
			ApiClient.getInstance().postAsync(url, jo,
					new UploadQuickpayCallback(this));
		} catch (Exception e) {
			// Any failure while building or sending is reported as a what-3 message, which also
			// dismisses the dialog just shown.
			Log.e("===", "--- " + e.getMessage());
			sendHandlerMessage(getResources().getString(2131165904));
		}
	}

	/**
	 * what 3 is the code UploadInforHandler shows as a text message.
	 */
	void sendHandlerMessage(Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = 3;
		msg.obj = obj;
		handler.sendMessage(msg);
	}

	private boolean checkInput() {
		boolean ok = false;

		phoneNumber = phoneInput.getText().toString();

		// Only emptiness and length are checked. Example: "1234567" (7 characters) fails, while
		// any entry of 11 or more characters passes.
		if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
			Toast.makeText(UploadInforActivity.this, "请输入正确的手机号！",
					Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(photoPath1)
				|| TextUtils.isEmpty(photoPath2)) {
			Toast.makeText(UploadInforActivity.this, "请选择两张图片！",
					Toast.LENGTH_SHORT).show();
		} else if (bdLocation == null) {
			Toast.makeText(UploadInforActivity.this, "定位失败！",
					Toast.LENGTH_SHORT).show();
		} else {
			ok = true;
		}
		return ok;
	}

	@SuppressLint("NewApi")
	public String encodeImageFile(String path) {

		Bitmap bitmap = ImageUtils.decodeScaledBitmapWithOffset(path, 2);
		return bitmapToBase64(bitmap);
	}

	@SuppressLint("NewApi")
	public String bitmapToBase64(Bitmap bitmap) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

		// 以递减的质量重复压缩，直到不超过100KB或质量降到0
		int options = 50;
		// Qualities run 50, 40, 30, 20, 10, then 9 down to 1. The loop stops once the size is at
		// most 100 by integer KB division (so up to 103423 bytes passes) or when options reaches
		// 0. Example: if quality 30 gives 90 KB, passes at 50, 40 and 30 run and the quality-30
		// output is kept. If even quality 1 is too large, that output is kept anyway.
		while (baos.toByteArray().length / 1024 > 100 && options > 0) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			if (options > 10) {
				options -= 10;
			} else {
				options -= 1;
			}
		}
		byte[] b = baos.toByteArray();
		return new String(Base64Utils.encode(b));
	}
}
