/*
 * Collects the renewal form: receipt number, driver photo and receive method. PlateRowBuilder2
 * builds these as three rows from dataList inside listLayout. The row views, read back through
 * adapter.getViews() at indexes 0, 1 and 2, hold the form state. onActivityResult fills info and
 * those views from the method picker and from the camera or gallery. down checks the views before
 * handing the local photo path to PhotoUploadTask. Row clicks go to SubmitInfoClickListener, and
 * the back key first closes any photo popup that helper holds.
 */
package com.talvirio.trafficpolice.activity.carManageService.yxqJszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.ActivityBackcodeSample;
import com.talvirio.trafficpolice.adapter.PlateRowBuilder2;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZiYuanBuBanJiaShiZheng;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * ******* 有效期满驾驶证换证页面 *******
 */
public class YXQJSZActivitySubmitInfo extends NetToDoBaseActivity implements
		OnClickListener {

	ProgressDialog progressDialog;
	private Button backButton;

	private TextView titleText;
	String activityName;

	PlateRowBuilder2 adapter;

	ArrayList<HashMap<String, String>> dataList;

	private LinearLayout listLayout;

	/**
	 * Filled in stages: name, contact and method from the picker, the photo path from requests 3
	 * and 4, and the receipt number in down.
	 */
	ZiYuanBuBanJiaShiZheng info = new ZiYuanBuBanJiaShiZheng();// 有效期满换证数据
	ImageUtils helper = new ImageUtils();
	/**
	 * The last receive method returned by the picker, empty until then; down copies it into info
	 * again.
	 */
	String method = "";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.business_yxqjsz_activitysubmitinfo);
		initViews();

		// Runs after initViews; only SHJSZActivitySubmitInfo changes the title, and any other name
		// leaves the layout's title text.
		titleText = (TextView) this.findViewById(R.id.title);
		activityName = this.getIntent().getStringExtra("activityName");
		if ("SHJSZActivitySubmitInfo".equals(activityName))
			titleText.setText("驾驶证损毁换证");

	}

	void initViews() {
		backButton = (Button) this.findViewById(R.id.back_button);
		dataList = new ArrayList<HashMap<String, String>>();

		// Row order fixes the indexes used elsewhere: 0 is the receipt number, 1 the photo and 2
		// the receive method.
		HashMap<String, String> backCode = new HashMap<String, String>();
		backCode.put("cphm", "回执编号");
		backCode.put("state", "请输入驾驶证照片回执编号");
		dataList.add(backCode);

		HashMap<String, String> motorInfo1 = new HashMap<String, String>();
		motorInfo1.put("cphm", "驾驶人照片");
		motorInfo1.put("state", "");
		dataList.add(motorInfo1);

		HashMap<String, String> motorInfo3 = new HashMap<String, String>();
		motorInfo3.put("cphm", "请选择领取方式");
		motorInfo3.put("state", "");
		dataList.add(motorInfo3);
		adapter = new PlateRowBuilder2(getApplicationContext(), dataList,
				new SubmitInfoClickListener(this));

		listLayout = (LinearLayout) this.findViewById(R.id.list);
		adapter.populateRows(listLayout);
		TextView texttt = (TextView) this.findViewById(R.id.t_back_sample);
		texttt.setOnClickListener(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 20, under any request code, carries the picker's fields; data must be
		// non-null here.
		if (resultCode == 20) {
			method = data.getStringExtra("method");
			// Only "1" shows postal delivery; null or any other value shows collection in person.
			if (method != null && "1".equals(method))
				((TextView) adapter.getViews().get(2)).setText("邮件送达");
			else
				((TextView) adapter.getViews().get(2)).setText("到车管所领取");
			String name = data.getStringExtra("name");
			String phone = data.getStringExtra("phone");
			String address = data.getStringExtra("address");
			String code = data.getStringExtra("code");

			info.setUserName(name);
			info.setAddress(address);
			info.setMailCode(code);
			info.setMethod(method);
			info.setPhone(phone);
		}
		// Request 3 reads the photo saved at ImageUtils.photoPath. Request 4 below takes a photo
		// picked by URI.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			try {
				// 5*1024*1024 is 5,242,880 bytes. A file of exactly that size passes; one byte
				// more is refused before decoding.
				File file = new File(ImageUtils.photoPath);

				if (file.length() > 5*1024 * 1024) {
					Toast.makeText(this, "请上传小于5MB的照片",
							Toast.LENGTH_SHORT).show();
					// Returning here also skips the RequestLiuCheng and super calls at the end of
					// the method.
					return;
				}

				Bitmap photo = ImageUtils.decodeBitmap(file.getAbsolutePath());
				info.setLocalFileName(ImageUtils.photoPath);
				ImageView photoView = (ImageView) adapter.getViews().get(1);
				photoView.setBackgroundDrawable(new BitmapDrawable(photo));
				// The photo row's ImageView holds its hint TextView as its tag, and the hint is
				// hidden once a photo is shown.
				TextView phototip = (TextView) adapter.getViews().get(
						1).getTag();
				phototip.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Any result code enters this branch. With no data it returns at once, also skipping the
		// calls at the end.
		if (requestCode == 4) {
			if (data == null)
				return;
			Uri originalUri = data.getData(); // 获得图片的uri 
			if (originalUri != null) {
				String filePath = ImageUtils.uriToPath(originalUri, this); // 根据URI取得文件路径
				// The suffix runs from the last dot, so /a/b.JPG gives .jpg. A path with no dot
				// gives empty text and is refused.
				int dot = filePath.lastIndexOf(".");
				String type = dot < 0 ? "" : filePath.substring(dot)
						.toLowerCase(); // 获得文件后缀并转换成小写
				if (!type.endsWith("jpg") && !type.endsWith("png")
						&& !type.endsWith("jpeg") && !type.endsWith("gif")) {
					Toast.makeText(this, "请选择jpg、jpeg、gif、png格式的图片上传！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				System.out.println("----图片路径：" + filePath);
				File file = new File(filePath);
				Log.i("", "图片大小－－－" + file.length());

				if (file.length() > 5 * 1024 * 1024) {
					Toast.makeText(this, "请上传小于5MB的照片",
							Toast.LENGTH_SHORT).show();
					return;
				}

				Bitmap photo = ImageUtils.decodeBitmap(filePath);
				info.setLocalFileName(filePath);

				ImageView photoView = (ImageView) adapter.getViews().get(1);
				photoView.setBackgroundDrawable(new BitmapDrawable(photo));
				TextView phototip = (TextView) adapter.getViews().get(
						1).getTag();
				phototip.setVisibility(View.GONE);
				
				if (photo.isRecycled()) {
		        photo.recycle();
		        System.gc();
		    }
			}
		}
		// Every result that reaches here, including those handled above, goes to RequestLiuCheng
		// with REQUEST_CODE before super.
		RequestLiuCheng.finithActivity(YXQJSZActivitySubmitInfo.this, RequestLiuCheng.REQUEST_CODE,
				resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.t_back_sample:
			openBackCodeSample();
			break;
		default:
			break;
		}

	}

	public void up(View v) {
		finish();
	}

	public void down(View v) {

		final EditText editText = (EditText) adapter.getViews().get(0);
		ImageView photoView = (ImageView) adapter.getViews().get(1);
		TextView dz = (TextView) adapter.getViews().get(2);
		// The three checks run in row order, and each one toasts and returns at the first failure.
		if (editText.getText() == null || "".equals(editText.getText().toString())
				|| "请选择".equals(editText.getText().toString())) {
			Toast.makeText(this, "请输入回执编号！", Toast.LENGTH_SHORT).show();
			return;
		}

		// A photo counts as chosen only once onActivityResult has set a background on the photo
		// view.
		if (photoView.getBackground() == null) {
			Toast.makeText(this, "请选择驾驶人照片！", Toast.LENGTH_SHORT).show();
			return;
		}

		if (dz.getText() == null || "".equals(dz.getText().toString())
				|| "请选择".equals(dz.getText().toString())) {
			Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_SHORT).show();
			return;
		}
		info.setBackCode(editText.getText().toString());
		info.setMethod(method);
		if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NetworkUtils.showToast(getApplicationContext(),
					"网络出现异常，请检查您的网络");
			return;
		}
		// The upload task receives the local photo path stored by request 3 or 4.
		new PhotoUploadTask(this).execute(info.getLocalFileName());
	}

	public void openBackCodeSample() {
		Intent intent = new Intent(getApplicationContext(),
				ActivityBackcodeSample.class);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open helper popup and consumes the key; otherwise the default
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && helper.popupWindow != null
				&& helper.popupWindow.isShowing()) {
			helper.popupWindow.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
