/*
 * Collects a replacement licence application into replacementModel: a receipt number, a driver
 * photo, a downgraded vehicle class and a pickup method. initView builds four form rows through
 * PlateStateRowBuilder, and the code later reads getViews() by index, 0 to 3, in the order the
 * rows were added. onActivityResult fills the model from the pickup screen (result 20) and from
 * camera or gallery photos (requests 3 and 4). down checks the rows and starts UploadPhotoTask
 * with the stored photo path, while showPopup builds the vehicle-class popup on first use.
 */
package com.talvirio.trafficpolice.activity.carManageService.ZiYuanJszBusiness;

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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityIdCardResidencePermitSample;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityYZSList;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.ActivityBackcodeSample;
import com.talvirio.trafficpolice.adapter.PlateStateRowBuilder;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.ZiYuanBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.emodle.EZJCX;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 申请补办机动车驾驶证
 */
public class ZiYuanJSZActivitySubmitInfo extends NetToDoBaseActivity implements OnClickListener {

	LinearLayout formContainer;
	PlateStateRowBuilder formAdapter;
	/**
	 * Each row map holds its label under "cphm" and its hint or initial value under "state".
	 */
	ArrayList<HashMap<String, String>> formItems;
	View popupView;

	PopupWindow popupWindow;//车型选择过滤框
	ListView popupList;//车型列表
	private Button submitButton;

	List<EZJCX> vehicleTypes;//准驾车型列表
	/**
	 * Accumulates every field of the application, across results and validation, before the upload
	 * reads it.
	 */
	ZiYuanBuBanJiaShiZheng replacementModel=new ZiYuanBuBanJiaShiZheng();

	ProgressDialog progressDialog;

	/**
	 * Only its popupWindow is consulted, by onKeyDown.
	 */
	ImageUtils imageUtils=new ImageUtils();	
	/**
	 * "1" means mail delivery; any other value, including the initial empty string, is shown as
	 * pickup at the office.
	 */
	String deliveryMethod="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ziyuan_activity_jsz_submitinfo);
		initView();
	}

	void initView(){
		// Inflated once and reused by showPopup for both the window and its list.
		popupView = getLayoutInflater().inflate(R.layout.cmsb_popup_jdc, null);
		submitButton=(Button)findViewById(R.id.button_submit);
		formItems=new ArrayList<HashMap<String,String>>();

		HashMap<String, String> CphmItem = new HashMap<String, String>();
		CphmItem.put("cphm", "回执编号");
		CphmItem.put("state", "请输入驾驶证照片回执编号");
		formItems.add(CphmItem);

		HashMap<String, String> CpysItem = new HashMap<String, String>();
		CpysItem.put("cphm", "驾驶人照片");
		CpysItem.put("state", "");
		formItems.add(CpysItem);

		HashMap<String, String> ClzlItem = new HashMap<String, String>();
		ClzlItem.put("cphm", "降级后准驾车型");
		ClzlItem.put("state", "");
		formItems.add(ClzlItem);

		HashMap<String, String> DateItem = new HashMap<String, String>();
		DateItem.put("cphm", "请选择领取方式");
		DateItem.put("state", "");
		formItems.add(DateItem);

		formAdapter=new PlateStateRowBuilder(getApplicationContext(),formItems,new ActionListener(this));
		formContainer=(LinearLayout)findViewById(R.id.ziyuan_form_container);
		formAdapter.populateRows(formContainer);
		((TextView)findViewById(R.id.sample_jsz_img)).setOnClickListener(this);
		((TextView)findViewById(R.id.backcode_image_view)).setOnClickListener(this);
		((TextView)findViewById(R.id.ziyuan_back)).setOnClickListener(this);

	}

	/**
	 * 弹出一个popupWindow显示选择驾驶证准驾车型界面。
	 */
	void showPopup(View view) {
		// The window is created on first use and reused afterwards.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			// 需要设置一下bacground，否则返回部生效。
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
		}
		Button cancelBtn=(Button)popupView.findViewById(R.id.cmsb_btn_cancel);
		// A fresh cancel listener is attached on every call.
		cancelBtn.setOnClickListener(new DismissDialogListener(this));

		// The list, adapter and item listener are set up once; vehicleTypes is filled with every
		// EZJCX value, in declaration order, if it is still empty.
		if (popupList == null) {
			popupList = (ListView) popupView.findViewById(R.id.cmsb_lv_jddc_list);
			if (vehicleTypes == null || vehicleTypes.size()==0) {
				vehicleTypes = new ArrayList<EZJCX>();
				EZJCX[] driveCarTypes= EZJCX.values();
				for (EZJCX carType : driveCarTypes) {
					vehicleTypes.add(carType);
				}
			}
			ZiYuanJszCodeAdapter adapter = new ZiYuanJszCodeAdapter(this,this,
					vehicleTypes);
			popupList.setAdapter(adapter);

			// 设置监听
			popupList.setOnItemClickListener(new ItemSelectListener(this));
		}

		// Made focusable so the popup takes key input while it is shown.
		popupWindow.setFocusable(true);// 获取焦点
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * resultCode 20 carries the pickup choice whatever the requestCode. requestCode 3 is a photo
	 * already written to ImageUtils.photoPath, and 4 is a picked image URI.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 领取方式选择结果
		if (resultCode==20) {
			// data must be non-null here, since its extras are read without a check.
			deliveryMethod=data.getStringExtra("method");
			// Index 3 is the pickup row; a null or non-"1" method shows office pickup.
			TextView TextView = (TextView)formAdapter.getViews().get(3);
			if (deliveryMethod!=null && "1".equals(deliveryMethod)) {
				TextView.setText("邮件送达");
			}else{
				TextView.setText("到车管所领取");
			}
			String name=data.getStringExtra("name");
			String phone=data.getStringExtra("phone");
			String address=data.getStringExtra("address");
			String code=data.getStringExtra("code");
			replacementModel.setUserName(name);
			replacementModel.setAddress(address);
			replacementModel.setMailCode(code);
			replacementModel.setMethod(deliveryMethod);
			replacementModel.setPhone(phone);
		}

		// A camera photo already written to ImageUtils.photoPath. Anything above 5*1024*1024 =
		// 5,242,880 bytes is refused, and the early return also skips the RequestLiuCheng call and
		// super below.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			try {
				File imageFile = new File(ImageUtils.photoPath);// 用于显示界面的图片。
				if (imageFile.length()> 5*1024*1024) {
					Toast.makeText(this,"请上传小于5MB的照片",Toast.LENGTH_SHORT).show();
					return;
				}

				Bitmap bm = ImageUtils.decodeBitmap(imageFile.getAbsolutePath());
				// The path is stored only after the size check and decode succeed, so a refused
				// photo leaves the earlier file in the model.
				replacementModel.setLocalFileName(ImageUtils.photoPath);

				((ImageView) formAdapter.getViews().get(1)).setBackgroundDrawable(new BitmapDrawable(bm));
				((TextView) formAdapter.getViews().get(1).getTag()).setVisibility(View.GONE);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A picked image; resultCode is not checked here, and a result without data returns early.
		if (requestCode == 4) {
			if (data == null) {
				return;
			}
			Uri _uri = data.getData();
			if (_uri != null) {
				String FileAbsolutePath =ImageUtils.uriToPath(_uri, this);
				// The extension is taken from the last dot and lowercased: "IMG.JPG" gives ".jpg"
				// and passes, while a path with no dot, or a null path, gives "" and is refused.
				int dot = FileAbsolutePath == null ? -1 : FileAbsolutePath.lastIndexOf(".");
				String ext = dot < 0 ? "" : FileAbsolutePath.substring(dot).toLowerCase();
				if (!ext.endsWith("jpg") && !ext.endsWith("png") && !ext.endsWith("jpeg") && !ext.endsWith("gif")) {
					Toast.makeText(this,
							"请选择jpg、jpeg、gif、png格式的图片上传！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				System.out.println("----图片路径："+FileAbsolutePath);
				File imageFile = new File(FileAbsolutePath);
				Log.i("", "图片大小－－－" + imageFile.length());
				// Same 5,242,880-byte limit as for camera photos.
				if (imageFile.length()> 5*1024*1024) {
					Toast.makeText(this,"请上传小于5MB的照片",Toast.LENGTH_SHORT).show();
					return;
				}

				Bitmap bm = ImageUtils.decodeBitmap(FileAbsolutePath);

				replacementModel.setLocalFileName(FileAbsolutePath);

				((ImageView)formAdapter.getViews().get(1)).setBackgroundDrawable(new BitmapDrawable(bm));
				((TextView)formAdapter.getViews().get(1).getTag()).setVisibility(View.GONE);
				if (bm.isRecycled()) {
					bm.recycle();
					System.gc();
				}
			}

		}
	// Reached for every result not cut short by the early returns above, with
	// RequestLiuCheng.REQUEST_CODE and this resultCode.
	RequestLiuCheng.finithActivity(ZiYuanJSZActivitySubmitInfo.this, RequestLiuCheng.REQUEST_CODE, resultCode);

	super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This case only closes the screen; the submission runs through down.
		case R.id.button_submit:
			finish();
			break;

		case R.id.sample_jsz_img:
			openResidencePermitSample();
			break;
			
		case R.id.backcode_image_view:
			openBackcodeSample();
			break;

		case R.id.ziyuan_back:
			// Opens the list screen as a new activity instead of finishing this one.
			Intent intent=new Intent(this,ActivityYZSList.class);
			startActivity(intent);
			break;
		}	
	}



	public void up(View v) {
		finish();
	}

	/**
	 * Checks the rows in order and stops at the first gap: the receipt number (empty or "请选择" is
	 * refused), then the photo background, then the pickup method. The vehicle class is optional;
	 * if the text of row 2 matches no EZJCX description, the model keeps its earlier value.
	 */
	public void down(View v) {
		EditText cphm_redit = (EditText) formAdapter.getViews().get(0);
		ImageView cpys_image = (ImageView) formAdapter.getViews().get(1);
		TextView clzl_tv = (TextView) formAdapter.getViews().get(2);
		TextView hpzl_tv=(TextView)formAdapter.getViews().get(3);
		if (cphm_redit.getText() == null || "".equals(cphm_redit.getText().toString()) || "请选择".equals(cphm_redit.getText().toString())) {
			Toast.makeText(this, "请输入回执编号！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (cpys_image.getBackground() == null) {
			Toast.makeText(this, "请选择驾驶人照片！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(hpzl_tv.getText() == null || "".equals(hpzl_tv.getText())|| "请选择".equals(hpzl_tv.getText().toString())) {
			Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_SHORT).show();
			return;	
		}
		replacementModel.setBackCode(cphm_redit.getText().toString());
		// The first EZJCX whose description equals the text of row 2 wins.
		for (EZJCX driveCarType:EZJCX.values()) {
			if(clzl_tv.getText()!=null && clzl_tv.getText().toString().equals(driveCarType.getDescription())){
				
				replacementModel.setCanDriverCarType(driveCarType);
				break;
			}
		}
		// Copied again from the last pickup result just before upload.
		replacementModel.setMethod(deliveryMethod);
		// The upload starts only when NetworkUtils reports no network error; otherwise the method
		// shows a toast and returns.
		if(NetworkUtils.hasNetworkError(getApplicationContext())){
			NetworkUtils.showToast(getApplicationContext(), "网络出现异常，请检查您的网络");
			return;
		}
		UploadPhotoTask uploadPhotoTask=new UploadPhotoTask(this);

		// The task receives the stored photo path as its only argument.
		uploadPhotoTask.execute(replacementModel.getLocalFileName());
	}

	public void openResidencePermitSample() {
		Intent intent = new Intent(getApplicationContext(), ActivityIdCardResidencePermitSample.class);
		startActivity(intent);
	}
	public void openBackcodeSample() {
		Intent intent = new Intent(getApplicationContext(), ActivityBackcodeSample.class);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes the image-source popup first, then the vehicle-class popup, and consumes
			// the key; default back handling runs only when neither is showing.
			if (imageUtils.popupWindow != null && imageUtils.popupWindow.isShowing()) {
				imageUtils.popupWindow.dismiss();
				return true;
			}else if (popupWindow!=null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
