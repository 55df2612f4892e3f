/*
 * Collects the answers for a replacement driving-licence application into one
 * InfoChangeBuBanJiaShiZheng object, changeInfo: a receipt number, a driver photo, a contact
 * address and a delivery method. initViews builds the form rows through PlateFormBuilder, with
 * ItemActionListener handling row taps. Those taps open the photo popup from imageUtils, the city
 * popup or the delivery-method screen, and their answers come back through onActivityResult and
 * CityItemClickListener. down validates the rows, copies them into changeInfo and starts
 * UploadImageTask, which uploads the photo and opens the check-data screen. The listener classes
 * read and write the package-private fields directly, so these fields are state shared across the
 * package.
 */
package com.talvirio.trafficpolice.activity.carManageService.infoChangeJszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.ActivityBackcodeSample;
import com.talvirio.trafficpolice.adapter.PlateFormBuilder;
import com.talvirio.trafficpolice.model.InfoChangeBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * 信息变更--补办驾驶证--提交资料
 * </p>
 */
public class InfoChangeJSZActivitySubmitInfo extends NetToDoBaseActivity
		implements View.OnClickListener {

	/**
	 * Form screen for a replacement licence application. Other code reads the row views by fixed
	 * index: 0 is the receipt number, 1 the photo, 2 the address, 3 its detail line and 4 the
	 * delivery method.
	 */
	private Button backButton;
	private LinearLayout listLayout;
	/**
	 * Builds and holds the row views. getViews() returns them in the order the rows are built, and
	 * the fixed index lookups in this class and in CityItemClickListener depend on that order.
	 */
	PlateFormBuilder adapter;
	/**
	 * Row data handed to the builder. Each map holds a label under "cphm" and a placeholder under
	 * "state".
	 */
	ArrayList<HashMap<String, String>> items;
	View popupView;
	/**
	 * Created on the first showAddressPopup call and reused after that. onKeyDown and
	 * CityItemClickListener dismiss it.
	 */
	PopupWindow popupWindow;// 分类弹出框
	ListView addressListView;// 地址分类listview
	/**
	 * Filled from a string-array resource when the address list is first set up.
	 * CityItemClickListener reads it by click position.
	 */
	List<String> cityList;

	/**
	 * Gathers every answer from this screen. It is passed whole to the delivery-method screen and
	 * to the check-data screen.
	 */
	InfoChangeBuBanJiaShiZheng changeInfo=new InfoChangeBuBanJiaShiZheng();
	/**
	 * Owns the photo-choice popup, which onKeyDown closes first when Back is pressed.
	 */
	ImageUtils imageUtils = new ImageUtils();
	/**
	 * Created and shown by UploadImageTask, which also dismisses it.
	 */
	ProgressDialog progressDialog;
	/**
	 * The code returned by the delivery-method screen: "1" means mail delivery, and any other
	 * value means pickup. It stays empty until that screen answers.
	 */
	String deliveryMethod = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903332);
		initViews();
	}

	/**
	 * Must run after setContentView, because it looks up views in that layout. The order in which
	 * rows are added here fixes the view indexes used elsewhere.
	 */
	void initViews() {
		popupView = getLayoutInflater().inflate(2130903225, null);
		backButton = (Button) findViewById(R.id.btn_back);

		// listview
		items = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> item = new HashMap<String, String>();
		item.put("cphm", "回执编号");
		item.put("state", "请输入驾驶证照片回执编号");
		items.add(item);

		HashMap<String, String> item2 = new HashMap<String, String>();
		item2.put("cphm", "驾驶人照片");
		item2.put("state", "");
		items.add(item2);

		HashMap<String, String> item3 = new HashMap<String, String>();
		item3.put("cphm", "联系地址");
		item3.put("state", "");
		items.add(item3);

		HashMap<String, String> item4 = new HashMap<String, String>();
		item4.put("cphm", "领取方式");
		item4.put("state", "");
		items.add(item4);
		
		adapter = new PlateFormBuilder(getApplicationContext(), items,
				new ItemActionListener(this));
		listLayout = (LinearLayout) findViewById(R.id.ll_list);
		adapter.buildRows(listLayout);
		TextView example = (TextView) findViewById(R.id.tv_example);
		example.setOnClickListener(this);
	}

	/******* 选择地址开始 ********/
	void showAddressPopup(View parent) {
		// The popup and its list are built only once. Later calls reshow the same window, so the
		// city list and its adapter are not rebuilt.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView,
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			// A background drawable is what lets a PopupWindow close on outside touches on older
			// Android versions.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		TextView title = (TextView) popupView.findViewById(R.id.title);
		title.setText("选择地址");

		if (addressListView == null) {
			addressListView = (ListView) popupView
					.findViewById(R.id.category_list);
			// The list is filled only when it is null or empty, so the resource cities are never
			// added twice.
			if (cityList == null || cityList.size() == 0) {
				cityList = new ArrayList<String>();
				String city[] = getResources().getStringArray(2131296272);
				cityList.addAll(Arrays.asList(city));
			}
			CityListAdapter adapter = new CityListAdapter(this, this, cityList);
			addressListView.setAdapter(adapter);
			addressListView.setOnItemClickListener(new CityItemClickListener(
					this));
		}

		// The popup is made focusable so it receives key events, and it is shown centred in the
		// window that holds parent.
		popupWindow.setFocusable(true);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 20 is the delivery-method screen's answer, matched by result code alone. Its
		// extras carry the recipient's name, phone, address and mail code, which are copied into
		// changeInfo.
		if (resultCode == 20) {
			deliveryMethod = data.getStringExtra("method");

			// Example: method "1" labels row 4 as mail delivery, while "0", null or any other
			// value labels it as pickup at the vehicle office.
			if (deliveryMethod != null && "1".equals(deliveryMethod)) {
				((TextView) adapter.getViews().get(4)).setText("邮件送达");
			} else {
				((TextView) adapter.getViews().get(4)).setText("到车管所领取");
			}

			// 获取其他属性
			String userName = data.getStringExtra("name");
			String phone = data.getStringExtra("phone");
			String address = data.getStringExtra("address");
			String code = data.getStringExtra("code");
			changeInfo.setUserName(userName);
			changeInfo.setAddress(address);
			changeInfo.setMailCode(code);
			changeInfo.setMethod(deliveryMethod);
			changeInfo.setPhone(phone);
		}

		// A failure while loading the camera photo is only printed, so the method goes on to the
		// checks below.
		try {
			// Request code 3 reads the photo from the fixed path ImageUtils.photoPath. A file over
			// 5 MB is refused with a toast, and the method returns early.
			if (requestCode == 3 && resultCode == RESULT_OK) {
				File file = new File(ImageUtils.photoPath);
				if(file.length() > 1024*1024*5){
					Toast.makeText(this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					return;
				}
				// The photo row shows the bitmap as the ImageView background and hides the hint
				// TextView stored as that view's tag. down() treats a non-null background as a
				// chosen photo.
				Bitmap bm = ImageUtils.decodeBitmap(file.getAbsolutePath());
				changeInfo.setLocalFileName(ImageUtils.photoPath);
				((ImageView) adapter.getViews().get(1))
						.setBackgroundDrawable(new BitmapDrawable(bm));
				((TextView)adapter.getViews().get(1).getTag()).setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 选择图片
		if (requestCode == 4) {
			if (data == null) {
				return;
			}

			Uri originalUri = data.getData(); // 获得图片的uri

			if (originalUri != null) {
				String imgPath = ImageUtils.uriToPath(originalUri, this);
				// The suffix is lowercased, so "IMG.JPG" becomes "jpg" and passes the check.
				String suffix = imgPath.substring(imgPath.lastIndexOf(".") + 1)
						.toLowerCase();
				// Example: "photo.bmp" gives "bmp" and is refused. A path without any dot gives
				// the whole lowercased path, so only its ending is checked.
				if (!suffix.endsWith("jpg") && !suffix.endsWith("png")
						&& !suffix.endsWith("jpeg") && !suffix.endsWith("gif")) {
					Toast.makeText(this, "请选择jpg、jpeg、gif、png格式的图片上传！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				System.out.println("----图片路径：" + imgPath);
				File file = new File(imgPath);
				Log.i("", "图片大小－－－" + file.length());
				// Same limit as the camera branch: 5 × 1024 × 1024 = 5,242,880 bytes.
				if(file.length() > 1024*1024*5){
					Toast.makeText(this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					return;
				}
				
				Bitmap bm = ImageUtils.decodeBitmap(imgPath);
				// UploadImageTask later uploads the file at this stored path.
				changeInfo.setLocalFileName(imgPath);

				((ImageView) adapter.getViews().get(1))
						.setBackgroundDrawable(new BitmapDrawable(bm));
				((TextView)adapter.getViews().get(1).getTag()).setVisibility(View.GONE);
				
				if (bm.isRecycled()) {
					bm.recycle();
					System.gc();
				}
			}
		}
		
		// REQUEST_CODE is the request code UploadImageTask uses to start the check-data screen. The
		// early returns above skip this call and the super call.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id: the back button finishes the screen, and the sample link opens
		// ActivityBackcodeSample.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.tv_example:
			openBackCodeSample();
			break;
		}

	}

	/**
	 * up and down have the public void (View) shape that a layout's onClick attribute needs.
	 */
	public void up(View v) {
		finish();
	}

	/**
	 * Checks the rows in order (receipt number, photo, address, delivery method) and stops at the
	 * first missing one with a toast. Only when all of them pass does it fill changeInfo and start
	 * the upload.
	 */
	public void down(View v) {
		// 回执编号
		EditText backcodeET = (EditText) adapter.getViews().get(0);
		// 驾驶人照片
		ImageView headIcon = (ImageView) adapter.getViews().get(1);
		// 联系地址
		TextView address = (TextView) adapter.getViews().get(2);
		// 领取方式
		TextView method = (TextView) adapter.getViews().get(4);

		backcodeET.getText().toString();

		// Blank text and the "请选择" placeholder both count as no receipt number.
		if (backcodeET.getText() == null
				|| "".equals(backcodeET.getText().toString())
				|| "请选择".equals(backcodeET.getText().toString())) {
			Toast.makeText(this, "请输入回执编号！", Toast.LENGTH_SHORT).show();
			return;
		}

		// The photo counts as chosen only after onActivityResult has set the ImageView background.
		if (headIcon.getBackground() == null) {
			Toast.makeText(this, "请选择驾驶人照片！", Toast.LENGTH_SHORT).show();
			return;
		}

		if (address.getText() == null || "".equals(address.getText())
				|| "请选择".equals(address.getText().toString())) {
			Toast.makeText(this, "请选择联系地址！", Toast.LENGTH_SHORT).show();
			return;
		}

		if (method.getText() == null || "".equals(method.getText())
				|| "请选择".equals(method.getText().toString())) {
			Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_SHORT).show();
			return;
		}

		changeInfo.setBackCode(backcodeET.getText().toString());
		TextView address2 = (TextView) adapter.getViews().get(3);
		// The address and its detail line are joined with no separator, so "A" and "B" are stored
		// as "AB".
		changeInfo.setLxAddress(address.getText().toString()
				+ (address2.getText() == null ? "" : address2.getText()
						.toString()));
		// 邮寄方式
		changeInfo.setMethod(deliveryMethod);

		// Without a network, only a message is shown. Otherwise UploadImageTask uploads the file
		// at changeInfo's local path.
		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			NetworkUtils.showMessage(getApplicationContext(),
					"网络出现异常，请检查您的网络");
		} else {
			new UploadImageTask(this).execute(changeInfo.getLocalFileName());
		}
	}

	/******** 开启回执编号样单 ********/
	public void openBackCodeSample() {
		Intent intent = new Intent(getApplicationContext(),
				ActivityBackcodeSample.class);
		startActivity(intent);
	}

	/******* 点击返回 *******/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes one open popup per press, the photo popup before the address popup. Back
		// goes to the default handling only when neither popup is showing. Returning true marks
		// the key as consumed.
		boolean returnValue = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (imageUtils.popupWindow != null && imageUtils.popupWindow.isShowing()) {
				imageUtils.popupWindow.dismiss();
			} else if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				returnValue = super.onKeyDown(keyCode, event);
			}
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}

		return returnValue;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 为了使统计正确，在每一个Activity中加入MobileAgent的生命周期调用
		MobileAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// 为了使统计正确，在每一个Activity中加入MobileAgent的生命周期调用
		MobileAgent.onPause(this);
	}
}
