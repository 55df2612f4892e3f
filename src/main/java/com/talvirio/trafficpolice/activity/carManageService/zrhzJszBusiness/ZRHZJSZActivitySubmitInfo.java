/*
 * Form screen for a licence exchange with seven rows: five text inputs, a driver photo and a
 * pickup method. initFormItems builds the rows through PlateRowBuilder3, and every later step
 * reaches them by index through getRowViews. SubmitItemClickListener opens the photo popup or the
 * method screen, and onActivityResult stores what they return in submitModel. down checks every
 * row, copies the texts into submitModel and starts UploadImageTask, which moves on to the check
 * screen.
 */
package com.talvirio.trafficpolice.activity.carManageService.zrhzJszBusiness;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.PlateRowBuilder3;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZRHZBuBanJiaShiZheng;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 通过驾驶证部分换证申报信息界面
 * 
 */
public class ZRHZJSZActivitySubmitInfo extends NetToDoBaseActivity implements View.OnClickListener {
	/**
	 * Builds the rows and exposes them through getRowViews, in the same order as formItems.
	 */
	PlateRowBuilder3 formAdapter;
	/**
	 * One map per row: "cphm" holds the row label and "state" starts empty.
	 */
	ArrayList<HashMap<String, String>> formItems;
	/**
	 * Filled step by step across this screen, then read by UploadImageTask and
	 * SubmitItemClickListener and passed on by intent.
	 */
	ZRHZBuBanJiaShiZheng submitModel = new ZRHZBuBanJiaShiZheng();
	private Button submitButton;
	private LinearLayout formLayout;
	/**
	 * Its popup is opened from row 5 and closed by onKeyDown when back is pressed.
	 */
	ImageUtils mediaUtils = new ImageUtils();
	/**
	 * Empty until the method screen returns. The value "1" means mail delivery, and anything else
	 * means collection in person.
	 */
	String method = "";
	/**
	 * Created, shown and dismissed by UploadImageTask.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transact_jszzp);
		initFormItems();
	}

	/**
	 * 构建表单项
	 */
	void initFormItems() {
		submitButton = (Button) findViewById(R.id.doSubmit);
		formItems = new ArrayList<HashMap<String, String>>();

		// The order in which rows are added fixes their indices. Rows 0 to 4 are text inputs, 5 is
		// the driver photo and 6 is the pickup method, and down, onActivityResult and
		// SubmitItemClickListener all depend on this order.
		HashMap<String, String> take_driver_number = new HashMap<String, String>();
		take_driver_number.put("cphm", "原驾驶证号");
		take_driver_number.put("state", "");
		formItems.add(take_driver_number);
		
		HashMap<String, String> take_file_number = new HashMap<String, String>();
		take_file_number.put("cphm", "原档案编号");
		take_file_number.put("state", "");
		formItems.add(take_file_number);
		
		HashMap<String, String> take_issue_organ = new HashMap<String, String>();
		take_issue_organ.put("cphm", "原发证机关");
		take_issue_organ.put("state", "");
		formItems.add(take_issue_organ);
		
		HashMap<String, String> accountant_number = new HashMap<String, String>();
		accountant_number.put("cphm", "证芯编号");
		accountant_number.put("state", "");
		formItems.add(accountant_number);
		
		
		HashMap<String, String> back_number = new HashMap<String, String>();
		back_number.put("cphm", "回执编号");
		back_number.put("state", "");
		formItems.add(back_number);
		
		HashMap<String, String> insurance_debit_note_photo = new HashMap<String, String>();
		insurance_debit_note_photo.put("cphm", "驾驶人照片");
		insurance_debit_note_photo.put("state", "");
		formItems.add(insurance_debit_note_photo);
		
		HashMap<String, String> get_fashion = new HashMap<String, String>();
		get_fashion.put("cphm", "领取方式");
		get_fashion.put("state", "");
		formItems.add(get_fashion);

		// The listener gets the tapped row's position, which follows the order above.
		formAdapter = new PlateRowBuilder3(getApplicationContext(), formItems, new SubmitItemClickListener(this));
		formLayout = (LinearLayout) findViewById(R.id.add_information_form_list);
		formAdapter.buildRows(formLayout);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode 20 is matched without looking at requestCode. The returned contact and
		// delivery details all go into submitModel.
		if (resultCode == 20) {// 领取方式
			method = data.getStringExtra("method");
			// For example, "1" shows 邮件送达, while null or "0" shows 到车管所领取.
			if (method != null && "1".equals(method))
				((TextView) formAdapter.getRowViews().get(6)).setText("邮件送达");
			else
				((TextView) formAdapter.getRowViews().get(6)).setText("到车管所领取");

			String userName = data.getStringExtra("name");
			String phone = data.getStringExtra("phone");
			String address = data.getStringExtra("address");
			String code = data.getStringExtra("code");
			submitModel.setUserName(userName);
			submitModel.setAddress(address);
			submitModel.setMailCode(code);
			submitModel.setMethod(method);
			submitModel.setPhone(phone);
		}
		// Request code 3 is the camera. The captured file is read back from
		// ImageUtils.photoPath.
		if (requestCode == 3 && resultCode == RESULT_OK) {// 相机
			try {
				File file = new File(ImageUtils.photoPath);
				long size = file.length();
				// The limit is 1024*1024*5 = 5,242,880 bytes. A larger file is refused with a
				// toast, and the early return also skips finithActivity and super.
				if (size > 1024 * 1024 * 5) {
					Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					return;
				} else {
					Bitmap thumb = ImageUtils.decodeBitmap(file.getAbsolutePath());
					// This path is what down later uploads. Setting the row background is what
					// down's photo check tests for.
					submitModel.setLocalFileName(ImageUtils.photoPath);
					((ImageView) formAdapter.getRowViews().get(5)).setBackgroundDrawable(new BitmapDrawable(thumb));
					((TextView) formAdapter.getRowViews().get(5).getTag()).setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		if (requestCode == 4) {// 相册
			// A cancelled gallery pick returns with null data.
			if (data == null)
				return;
			Uri uri = data.getData();
			if (uri != null) {
				String imagePath = ImageUtils.uriToPath(uri, this);
				// The extension is taken from the last dot and lowercased, so "/x/a.JPG" gives
				// ".jpg" and passes. A path with no dot gives "" and is refused.
				String path = imagePath.lastIndexOf(".") < 0 ? "" : imagePath.substring(imagePath.lastIndexOf(".")).toLowerCase();
				if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg") || path.endsWith("gif")) {
					System.out.println("----图片路径：" + imagePath);
				} else {
					Toast.makeText(this, "请选择jpg、jpeg、gif、png格式的图片上传！", Toast.LENGTH_SHORT).show();
					return;
				}
				File file = new File(imagePath);
				Log.i("", "图片大小－－－" + file.length());
				long size = file.length();
				if (size > 1024 * 1024 * 5) {
					Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					return;
				} else {
					Bitmap thumb = ImageUtils.decodeBitmap(imagePath);
					submitModel.setLocalFileName(imagePath);
					((ImageView) formAdapter.getRowViews().get(5)).setBackgroundDrawable(new BitmapDrawable(thumb));
					((TextView) formAdapter.getRowViews().get(5).getTag()).setVisibility(View.GONE);
					if (thumb.isRecycled()) {
						thumb.recycle();
						System.gc();
					}
				}
			}
		}
		// Every result that gets past the photo checks reaches this call, which receives 0X9999,
		// the code UploadImageTask uses for the check screen.
		RequestLiuCheng.finithActivity(ZRHZJSZActivitySubmitInfo.this, 0X9999, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.doSubmit:
			finish();
			break;
		}
	}

	/**
	 * 返回上一级
	 * 
	 * @param view
	 */
	public void up(View view) {
		finish();
	}

	/**
	 * 下一步
	 * 
	 * @param view
	 */
	public void down(View view) {
		// These casts rely on the row types fixed in initFormItems, so reordering the rows breaks
		// them.
		EditText tView0 = (EditText) formAdapter.getRowViews().get(0);
		EditText tView1 = (EditText) formAdapter.getRowViews().get(1);
		EditText tView2 = (EditText) formAdapter.getRowViews().get(2);
		EditText tView3 = (EditText) formAdapter.getRowViews().get(3);
		EditText tView4 = (EditText) formAdapter.getRowViews().get(4);
		ImageView tView5 = (ImageView) formAdapter.getRowViews().get(5);
		TextView tView6 = (TextView) formAdapter.getRowViews().get(6);
		// A text row counts as empty when it is blank or still shows "请选择". The checks run in row
		// order and stop at the first gap, so only one toast appears.
		if (tView0.getText() == null || "".equals(tView0.getText().toString()) || "请选择".equals(tView0.getText().toString())) {
			Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请输入原驾驶证号！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (tView1.getText() == null || "".equals(tView1.getText().toString()) || "请选择".equals(tView1.getText().toString())) {
			Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请输入原档案编号！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (tView2.getText() == null || "".equals(tView2.getText().toString()) || "请选择".equals(tView2.getText().toString())) {
			Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请输入原发证机关！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (tView3.getText() == null || "".equals(tView3.getText().toString()) || "请选择".equals(tView3.getText().toString())) {
			Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请输入证芯编号！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (tView4.getText() == null || "".equals(tView4.getText().toString()) || "请选择".equals(tView4.getText().toString())) {
			Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请输入回执编号！", Toast.LENGTH_SHORT).show();
			return;
		}
		// A photo counts as chosen only when onActivityResult has set a background, which it does
		// only after the size check passes.
		if (tView5.getBackground() == null) {
			Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请选择驾驶人照片！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (tView6.getText() == null || "".equals(tView6.getText()) || "请选择".equals(tView6.getText().toString())) {
			Toast.makeText(ZRHZJSZActivitySubmitInfo.this, "请选择领取方式！", Toast.LENGTH_SHORT).show();
			return;
		}
		// The texts are copied only after every check passes. The photo path and delivery details
		// were already stored by onActivityResult.
		submitModel.setBeforDriverNumber(tView0.getText().toString());
		submitModel.setBeforCaseNumber(tView1.getText().toString());
		submitModel.setBeforFZJG(tView2.getText().toString());
		submitModel.setZxNumber(tView3.getText().toString());
		submitModel.setBackCode(tView4.getText().toString());
		submitModel.setMethod(method);
		// When offline nothing is uploaded, but the copied values stay in submitModel for the next
		// tap.
		if (NetworkUtils.isNetworkUnavailable(this.getApplicationContext())) {
			NetworkUtils.showMessage(this.getApplicationContext(), "网络出现异常，请检查您的网络");
		} else {
			// The local photo path is the task's only parameter.
			new UploadImageTask(ZRHZJSZActivitySubmitInfo.this).execute(submitModel.getLocalFileName());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open photo popup and consumes the key. Only when no popup is
		// showing does the default handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && mediaUtils.popupWindow != null && mediaUtils.popupWindow.isShowing()) {
			mediaUtils.popupWindow.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
