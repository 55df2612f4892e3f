package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityIdCardResidencePermitSample;
import com.talvirio.trafficpolice.adapter.PlateStateRowBuilder;
import com.talvirio.trafficpolice.model.BuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 驾驶证补办申请-提交信息
 */
public class JSZActivitySubmitInfo extends NetToDoBaseActivity implements View.OnClickListener {

	/**
	 * Each map holds a row label under "cphm" and a hint under "state". The code later reads the
	 * row views by these same indexes, 0 to 3.
	 */
	private ArrayList<HashMap<String, String>> formItems;
	PlateStateRowBuilder formAdapter;
	private LinearLayout formContainer;
	private Button backButton;
	/**
	 * The picker date, shared with DateSetListener and stored zero-based for the month, as the
	 * picker delivers it.
	 */
	int pickedYear;
	int pickedMonth;
	int pickedDay;
	/**
	 * Gathers the application fields across result callbacks and down until upload.
	 */
	BuBanJiaShiZheng sbmtApltInf = new BuBanJiaShiZheng();
	ImageUtils imgUtil = new ImageUtils();
	/**
	 * The pickup method from the delivery result: "1" shows mail delivery, and any other value,
	 * including null, shows pickup at the office.
	 */
	String method = "";

	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jsz_info);
		System.out.println("进了－onCreate－: " + this.toString());
		initFormItems();
	}

	void initFormItems() {
		backButton = (Button) this.findViewById(R.id.topBack);
		formItems = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> item = null;
		item = new HashMap<String, String>();
		item.put("cphm", "回执编号");
		item.put("state", "请输入驾驶证照片回执编号");
		formItems.add(item);

		item = new HashMap<String, String>();
		item.put("cphm", "驾驶人照片");
		item.put("state", "");
		formItems.add(item);

		item = new HashMap<String, String>();
		item.put("cphm", "丢失日期");
		item.put("state", "");
		formItems.add(item);

		item = new HashMap<String, String>();
		item.put("cphm", "请选择领取方式");
		item.put("state", "");
		formItems.add(item);

		// The rows must be populated before any getViews() call in the result and submit handlers.
		formAdapter = new PlateStateRowBuilder(this.getApplicationContext(), formItems, new SubmitInfoActionListener(this));
		formContainer = (LinearLayout) this.findViewById(R.id.form_label_container);
		formAdapter.populateRows(formContainer);

		TextView idCardPhotoSample = (TextView) this.findViewById(R.id.id_card_photo_sample);
		TextView backCodeSample = (TextView) this.findViewById(R.id.back_code_sample);
		idCardPhotoSample.setOnClickListener(this);
		backCodeSample.setOnClickListener(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 20 is checked whatever the requestCode is, and data must be non-null here.
		if (resultCode == 20) {
			method = data.getStringExtra("method");
			if (method != null && "1".equals(method)) {
				((TextView) formAdapter.getViews().get(3)).setText("邮件送达");
			} else {
				((TextView) formAdapter.getViews().get(3)).setText("到车管所领取");
			}
			sbmtApltInf.setUserName(data.getStringExtra("name"));
			String LXDH = data.getStringExtra("phone");
			String YJDZ = data.getStringExtra("address");
			String YZBM = data.getStringExtra("code");
			sbmtApltInf.setAddress(YJDZ);
			sbmtApltInf.setMailCode(YZBM);
			sbmtApltInf.setMethod(method);
			sbmtApltInf.setPhone(LXDH);
		}

		// photo taken with the camera
		if (requestCode == 3 && resultCode == RESULT_OK) {
			System.out.println("显示照片－－－－－－－－－");
			try {
				// A camera capture is read from the fixed path ImageUtils.photoPath, not from the
				// result intent.
				File s_file = new File(ImageUtils.photoPath);
				// The limit is 5,242,880 bytes. A larger file gets a toast and returns, which also
				// skips the flow-finish call and super at the end.
				if (s_file.length() > 1024 * 1024 * 5) {
					Toast.makeText(JSZActivitySubmitInfo.this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					return;
				}

				// The bitmap becomes the photo row's background, which down takes as proof that a
				// photo was chosen. The row's tag holds a hint TextView, hidden once a photo
				// shows.
				Bitmap bp = ImageUtils.decodeBitmap(s_file.getAbsolutePath());
				sbmtApltInf.setLocalFileName(ImageUtils.photoPath);
				((ImageView) formAdapter.getViews().get(1)).setBackgroundDrawable(new BitmapDrawable(bp));
				((TextView) formAdapter.getViews().get(1).getTag()).setVisibility(View.GONE);
			} catch (Exception e) {
				// If decoding throws, the row and the stored file name stay unchanged.
				e.printStackTrace();
			}
		}

		// photo picked from the gallery
		if (requestCode == 4) {
			// Leaving the gallery without a pick gives null data; the early return skips the
			// flow-finish call and super.
			if (data == null) {
				return;
			}
			Uri selectedImage = data.getData();
			if (selectedImage != null) {
				String picturePath = ImageUtils.uriToPath(selectedImage, this);
				// The extension is taken from the last "." and lowercased, so "IMG.JPG" becomes
				// ".jpg" and passes the check. A path without a dot has none and gets the toast.
				int dot = picturePath == null ? -1 : picturePath.lastIndexOf(".");
				String ext_name = dot < 0 ? "" : picturePath.substring(dot).toLowerCase();
				if (!ext_name.endsWith("jpg") && !ext_name.endsWith("png") && !ext_name.endsWith("jpeg") && !ext_name.endsWith("gif")) {
					Toast.makeText(this, "请选择jpg、jpeg、gif、png格式的图片上传！", Toast.LENGTH_SHORT).show();
					return;
				}

				System.out.println("----图片路径：" + picturePath);
				File file = new File(picturePath);
				Log.i("", "图片大小－－－" + file.length());
				// The same 5 MB limit as camera photos.
				if (file.length() > 1024 * 1024 * 5) {
					Toast.makeText(JSZActivitySubmitInfo.this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					return;
				}

				Bitmap bp = ImageUtils.decodeBitmap(picturePath);
				sbmtApltInf.setLocalFileName(picturePath);
				((ImageView) formAdapter.getViews().get(1)).setBackgroundDrawable(new BitmapDrawable(bp));
				((TextView) formAdapter.getViews().get(1).getTag()).setVisibility(View.GONE);
				if (bp.isRecycled()) {
					bp.recycle();
					System.gc();
				}
			}
		}
		// Each result that did not return early is passed to RequestLiuCheng.finithActivity with
		// its result code before the base class handles it.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		if (id == 0) {
			// Today's date in GMT+8 sets both the picker's start and pickedYear/Month/Day.
			// Time.month is zero-based, like the picker's.
			Time today = new Time("GMT+8");
			today.setToNow();
			pickedYear = today.year;
			pickedMonth = today.month;
			pickedDay = today.monthDay;
			// Only id 0 builds a dialog; any other id returns null.
			dialog = new DatePickerDialog(this, new DateSetListener(this), pickedYear, pickedMonth, pickedDay);
		}
		return dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topBack:
			JSZActivitySubmitInfo.this.finish();
			break;
		case R.id.id_card_photo_sample:
			openIdCardSample();
			break;
		case R.id.back_code_sample:
			openBackcodeSample();
			break;
		default:
			break;
		}
	}

	public void up(View v) {
		JSZActivitySubmitInfo.this.finish();
	}

	/**
	 * Checks the rows from top to bottom and stops at the first failure with one toast. Only when
	 * all pass does it fill sbmtApltInf and, if the network is available, start the upload with
	 * the stored local photo path.
	 */
	public void down(View v) {
		EditText back_code = (EditText) formAdapter.getViews().get(0);
		ImageView photo = (ImageView) formAdapter.getViews().get(1);
		TextView lose_time = (TextView) formAdapter.getViews().get(2);
		TextView get_method = (TextView) formAdapter.getViews().get(3);

		back_code.getText().toString();
		// Blank text and the placeholder "请选择" both count as no receipt number.
		if (back_code.getText() == null || "".equals(back_code.getText().toString())
				|| "请选择".equals(back_code.getText().toString())) {
			Toast.makeText(JSZActivitySubmitInfo.this, "请输入回执编号！", Toast.LENGTH_SHORT).show();
		} else if (photo.getBackground() == null) {
			Toast.makeText(JSZActivitySubmitInfo.this, "请选择驾驶人照片！", Toast.LENGTH_SHORT).show();
		} else if (lose_time.getText() == null || "".equals(lose_time.getText())
				|| "请选择".equals(lose_time.getText().toString())) {
			Toast.makeText(JSZActivitySubmitInfo.this, "请选择丢失日期！", Toast.LENGTH_SHORT).show();
		} else if (get_method.getText() == null || "".equals(get_method.getText().toString())
				|| "请选择".equals(get_method.getText().toString())) {
			Toast.makeText(JSZActivitySubmitInfo.this, "请选择领取方式！", Toast.LENGTH_SHORT).show();
		} else {
			sbmtApltInf.setBackCode(back_code.getText().toString());
			sbmtApltInf.setLostDate(lose_time.getText().toString());
			// method holds whatever the last result with code 20 delivered.
			sbmtApltInf.setMethod(method);
			if (NetworkUtils.isNetworkAbnormal(getApplicationContext())) {
				NetworkUtils.showMessage(getApplicationContext(), "网络出现异常，请检查您的网络");
			} else {
				new PhotoUploadTask(this).execute(sbmtApltInf.getLocalFileName());
			}
		}
	}

	public void openIdCardSample() {
		startActivity(new Intent(getApplicationContext(), ActivityIdCardResidencePermitSample.class));
	}

	public void openBackcodeSample() {
		startActivity(new Intent(getApplicationContext(), ActivityBackcodeSample.class));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean exit;
		// Back first closes the image utility's popup when it is showing and consumes the key;
		// otherwise the key is handled normally.
		if (keyCode == KeyEvent.KEYCODE_BACK && imgUtil.popupWindow != null && imgUtil.popupWindow.isShowing()) {
			imgUtil.popupWindow.dismiss();
			exit = true;
		} else {
			exit = super.onKeyDown(keyCode, event);
		}
		return exit;
	}
}
