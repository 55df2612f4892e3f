/*
 * Drives the form for a replacement application. Four rows built by SimplePlateRowBuilder (proof
 * photo, first licence date, receipt needed, collection method) are opened through
 * MethodItemClickListener. Each choice comes back through a dialog, popup or activity result into
 * the row view and certifyInfo. Row order is shared state: index 0 is the photo, 1 the date, 2 the
 * receipt and 3 the method, and the listeners, onActivityResult and down() all read getRowViews()
 * by those indexes. down() validates the rows, completes certifyInfo and hands the chosen file to
 * UploadPhotoTask, whose success opens the check screen.
 */
package com.talvirio.trafficpolice.activity.carManageService.certifyJszBusiness;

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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaMobile.MobileAgent;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityIdCardResidencePermitSample;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityYZSList;
import com.talvirio.trafficpolice.activity.carManageService.jszBusiness.ActivityBackcodeSample;
import com.talvirio.trafficpolice.adapter.SimplePlateRowBuilder;
import com.talvirio.trafficpolice.model.CertifyBuBanJiaShiZheng;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.model.emodle.EBACK;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 补办申请：填写信息
 */
public class CertifyJSZActivitySubmitInfo extends NetToDoBaseActivity implements View.OnClickListener {

	private Button backButton;
	private LinearLayout listLayout;
	/**
	 * Holds the built row views; getRowViews().get(i) is the view for itemData row i.
	 */
	SimplePlateRowBuilder itemAdapter;
	/**
	 * Each row map holds its label under "cphm" and an empty "state"; rows must stay in this order
	 * or every hard-coded index in this package points at the wrong row.
	 */
	ArrayList<HashMap<String, String>> itemData;

	PopupWindow popupWindow;
	/**
	 * Anchor for showMethodPopup; the popup is centred, so only the anchor's window matters.
	 */
	LinearLayout popupAnchor;
	/**
	 * Filled from EBACK.values() by MethodItemClickListener on the first receipt click and reused
	 * after that.
	 */
	List<EBACK> methodOptions;
	/**
	 * Last date chosen in the picker; month is zero-based, as in Time and DatePickerDialog.
	 */
	int year, month, day;

	/**
	 * Collects every answer and is passed as the "info" extra both to the method screen and to the
	 * check screen.
	 */
	CertifyBuBanJiaShiZheng certifyInfo = new CertifyBuBanJiaShiZheng();
	/**
	 * Owns the photo-source popup opened from row 0; onKeyDown closes it on back.
	 */
	ImageUtils fileHelper = new ImageUtils();

	/**
	 * Collection method code from the method screen's result: "1" is shown as mail delivery, any
	 * other value as collection at the office.
	 */
	String method = "";
	/**
	 * Created and shown by UploadPhotoTask while the upload runs.
	 */
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_check_apply_01);
		initViews();
	}

	/**
	* 初始化界面
	 */
	void initViews() {
		backButton = (Button) this.findViewById(R.id.request_car_change_backbtn);
		popupAnchor = (LinearLayout) this.findViewById(R.id.checkscrlayout);

		// 初始化列表
		itemData = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("cphm", "身体条件证明扫描件/照片");
		row.put("state", "");
		itemData.add(row);

		row = new HashMap<String, String>();
		row.put("cphm", "初次领证日期");
		row.put("state", "");
		itemData.add(row);
					
		row = new HashMap<String, String>();
		row.put("cphm", "是否需要回执");
		row.put("state", "");
		itemData.add(row);

		row = new HashMap<String, String>();
		row.put("cphm", "领取方式");
		row.put("state", "");
		itemData.add(row);

		// Row clicks are routed by position to MethodItemClickListener.
		SimplePlateRowBuilder adapter = new SimplePlateRowBuilder(this.getApplicationContext(), itemData,
				new MethodItemClickListener(this));
		itemAdapter = adapter;

		listLayout = (LinearLayout) this.findViewById(R.id.listLayout);
		adapter.buildRows(listLayout);
		((TextView) this.findViewById(R.id.id_cardupload)).setOnClickListener(this) ;
		((TextView) this.findViewById(R.id.backupload)).setOnClickListener(this) ;
		((TextView) this.findViewById(R.id.id_card_cert)).setOnClickListener(this) ;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only id 0, the date picker opened from row 1, has a dialog; any other id returns null.
		switch (id) {
		case 0:
			// Today's date in the GMT+8 zone seeds the picker; Android calls this only the first
			// time id 0 is shown and reuses the dialog afterwards.
			Time time = new Time("GMT+8");
			time.setToNow();
		        year=time.year;
		        month = time.month;
		        day = time.monthDay;
			// 设置日期的对话框
			dialog = new DatePickerDialog(this, new DateSetListener(this), year,month,day);
			break;

		}
		return dialog;
	}

	// 弹出回执选项列表
	final void showMethodPopup(View anchor, List<EBACK> options) {
		// A new popup is built on each call and filled with one button per option.
		View popupView = getLayoutInflater().inflate(2130903443, null);
		// Kept in the field so ClosePopupListener, EBackClickListener and the back key can dismiss
		// it.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		((TextView) popupView.findViewById(2131361801)).setText("选择");
		((Button) popupView.findViewById(2131362746)).setOnClickListener(new ClosePopupListener(this));
		LinearLayout optionLayout = (LinearLayout) popupView.findViewById(2131363767);
		for (EBACK opt : options) {
			View itemView = getLayoutInflater().inflate(2130903358, null);
			Button itemButton = (Button) itemView.findViewById(2131363460);
			// Each button carries its own option, and clicking it writes that option's description
			// into row 2.
			itemButton.setOnClickListener(new EBackClickListener(this, opt));
			itemButton.setText(opt.getDescription());
			optionLayout.addView(itemView);
		}
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
				
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
        // Result 20 is handled whatever the request code. Its data carries method, name, phone,
        // address and code; method "1" labels row 3 as mail delivery, and any other value, null
        // included, labels it as office collection.
        if(resultCode==20){
    				
        	method=data.getStringExtra("method");
    		    if(method!=null && "1".equals(method)){
    		    	((TextView) itemAdapter.getRowViews().get(3)).setText("邮件送达") ;   		    		
    		    }
    		    else{
    		    	((TextView) itemAdapter.getRowViews().get(3)).setText("到车管所领取");
    		    }
    		    
    		    String name = data.getStringExtra("name");
    			String phone = data.getStringExtra("phone");
    			String address = data.getStringExtra("address");
    			String code = data.getStringExtra("code");
    			// These overwrite earlier contact fields; down() later replaces userName with the
    			// stored real name.
    			certifyInfo.setUserName(name);
    			certifyInfo.setAddress(address);
    			certifyInfo.setMailCode(code);
    			certifyInfo.setMethod(method);
    			certifyInfo.setPhone(phone);   		    
        }
		// Request 3 reads the camera photo saved at ImageUtils.photoPath.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			try {
				File file = new File(ImageUtils.photoPath);
				// 5 * 1024 * 1024 is 5,242,880 bytes. A 6,000,000-byte file gets the toast, and
				// the early return also skips the RequestLiuCheng call and super.
				if (file.length() > 5 * 1024 * 1024) {
					Toast.makeText(this, "请上传小于5MB的照片",
							Toast.LENGTH_SHORT).show();
					return;
				}

				// The bitmap becomes row 0's background, which down() tests to know a photo was
				// chosen, and the TextView stored as that row's tag is hidden.
				Bitmap bmp = ImageUtils.decodeBitmap(file.getAbsolutePath());
				// Only the path is recorded here; UploadPhotoTask uploads the file later.
				certifyInfo.setLocalFileName(ImageUtils.photoPath);
				((ImageView) itemAdapter.getRowViews().get(0))
						.setBackgroundDrawable(new BitmapDrawable(bmp));
				((TextView) itemAdapter.getRowViews().get(0).getTag())
						.setVisibility(View.GONE);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Request 4 is a picked image. A null Intent returns before the RequestLiuCheng call.
		if (requestCode == 4) {
			if (data == null)
				return;
			Uri uri = data.getData();
			if (uri != null) {
				String picPath = ImageUtils.uriToPath(uri, this);
				// The extension is taken from the last dot and lower-cased. "/x/IMG.JPG" gives
				// ".jpg" and passes; a path with no dot gives "" and is rejected.
				String extname = picPath.substring(picPath.lastIndexOf(".") < 0 ? picPath.length() : picPath.lastIndexOf("."))
						.toLowerCase();
				if (extname.endsWith("jpg") || extname.endsWith("png")
						|| extname.endsWith("jpeg") || extname.endsWith("gif")) {
					System.out.println("----图片路径：" + picPath);
					File file = new File(picPath);
					Log.i("", "图片大小－－－" + file.length());
					if (file.length() > 5 * 1024 * 1024) {
						Toast.makeText(this, "请上传小于5MB的照片",
								Toast.LENGTH_SHORT).show();
						return;
					}
					Bitmap bmp = ImageUtils.decodeBitmap(picPath);
					certifyInfo.setLocalFileName(picPath);
					((ImageView) itemAdapter.getRowViews().get(0))
							.setBackgroundDrawable(new BitmapDrawable(bmp));
					((TextView) itemAdapter.getRowViews().get(0)
							.getTag()).setVisibility(View.GONE);
					if(bmp.isRecycled())
					{
						bmp.recycle();
						System.gc() ;
					}
				} else {
					Toast.makeText(
							this,
							"请选择jpg、jpeg、gif、png格式的图片上传！",
							Toast.LENGTH_SHORT).show();
					return;
				}
			
			}
		}
		// Passes every other result to RequestLiuCheng under REQUEST_CODE, the code
		// UploadPhotoTask uses to open the check screen.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	
	/**
	 * Submit handler. Checks run in row order and stop at the first failure with a toast, so only
	 * one message shows at a time.
	 */
	public void down(View v) {
		ImageView cardPhotoView = (ImageView) itemAdapter.getRowViews().get(0);
		TextView dateView = (TextView) itemAdapter.getRowViews().get(1);
		TextView isBackView = (TextView) itemAdapter.getRowViews().get(2);
		TextView methodView = (TextView) itemAdapter.getRowViews().get(3);

		// A null background means row 0 has no image yet.
		if (cardPhotoView.getBackground() == null) {
			Toast.makeText(this, "请选择身体条件证明扫描件/照片！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// "请选择" is treated as unfilled text, the same as an empty row.
		if (dateView.getText() == null||"".equals(dateView.getText().toString()) ||"请选择".equals(dateView.getText().toString()) ) {
			Toast.makeText(getApplicationContext(), "请选择初次领证日期！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (isBackView.getText() == null||"".equals(isBackView.getText().toString())||"请选择".equals(isBackView.getText().toString())) {
			Toast.makeText(getApplicationContext(), "请选择是否需要回执！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The method row is required only when the receipt row shows EBACK._YES's description.
		if(isBackView.getText()!=null && EBACK._YES.getDescription().equals(isBackView.getText())){
			if(methodView.getText() == null || "".equals(methodView.getText()) || "请选择".equals(methodView.getText().toString())){
				Toast.makeText(this, "请选择领取方式！",
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		certifyInfo.setFirstTakeDate(dateView.getText()
				.toString());

		// Maps the receipt text back to its EBACK by description; with no match, isBack keeps its
		// previous value.
		for (EBACK opt : EBACK.values()) {
			if (isBackView.getText()!=null && isBackView.getText().toString().equals(opt.getDescription())) {
				certifyInfo.setIsBack(opt);
				break;
			}
		}

		// Copied again so certifyInfo has the method even if no result 20 arrived; it is "" then.
		certifyInfo.setMethod(method);
		// Replaces any name set from the method screen's result with the stored "userRealName".
		certifyInfo.setUserName(UserInfoStore.getValue(getApplicationContext(), "userRealName"));
		// The network is checked only after certifyInfo is updated, so a failed check keeps those
		// edits for the next tap.
		if(NetworkUtils.isNetworkError(getApplicationContext())){
			NetworkUtils.showToast(getApplicationContext(), "网络出现异常，请检查您的网络");
			return;
		}
		// Uploads the path recorded by onActivityResult for row 0.
		new UploadPhotoTask(this).execute(this.certifyInfo.getLocalFileName());
	}


	public void up(View v) {
		finish();
	}

	public void openIdCardSample(){
		Intent intent = new Intent(this.getApplicationContext(), ActivityIdCardResidencePermitSample.class) ;
		startActivity(intent) ;
	}
	
	public void openBackcodeSample(){
		Intent intent = new Intent(this.getApplicationContext(), ActivityBackcodeSample.class) ;
		startActivity(intent) ;
	}
	
	@Override
	public void onClick(View v) {
		// Each of the three text links opens its screen on top, and this activity stays
		// underneath.
		switch(v.getId()){
		case R.id.id_cardupload:
			openIdCardSample() ;
			break ;
		case R.id.backupload:
			openBackcodeSample() ;
			break ;
		case R.id.id_card_cert:
			Intent intent = new Intent(this, ActivityYZSList.class);		
			startActivity(intent);
			break ;
		case R.id.request_car_change_backbtn:
			finish() ;
			break ;
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the photo-source popup first, then the receipt popup, consuming the key;
		// with neither showing it falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fileHelper.popupWindow != null && fileHelper.popupWindow.isShowing()) {
				fileHelper.popupWindow.dismiss();
				return true;
			}

			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
