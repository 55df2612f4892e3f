/*
 * Collects a driving licence application: a receipt number, a driver photo, a permitted vehicle
 * class and a pick-up method. These are shown as four rows built by PlateStateRowBuilder, and
 * their views are reached by index 0 to 3. Row taps go through ActionItemListener to the photo
 * popup, the vehicle-class popup or the pick-up method screen, and onActivityResult writes the
 * returned photo path and delivery details into info. down validates the rows, fills info and
 * starts UploadPhotoTask, which uploads the photo and opens the check screen. That screen's result
 * comes back through onActivityResult to RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.GDNLJszBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import com.chinaMobile.MobileAgent;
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

public class GDNLJSZActivitySubmitInfo extends NetToDoBaseActivity implements OnClickListener{
	LinearLayout container;
	ArrayList<HashMap<String,String>> items;
	PlateStateRowBuilder adapter;
	ProgressDialog progressDialog;
	/**
	 * The request model shared with the listeners and UploadPhotoTask. It is handed to the method
	 * and check screens as the "info" Intent extra.
	 */
	ZiYuanBuBanJiaShiZheng info = new ZiYuanBuBanJiaShiZheng();
	ImageUtils photoUtils = new ImageUtils();
	View popupView;
	PopupWindow popupWindow;
	ListView listView;
	private Button backButton; 
	
	List<EZJCX> methodList;
	
	/**
	 * Pick-up method code returned by the method screen: "1" shows mail delivery, and any other
	 * value shows collection at the office. It starts empty and is sent back to that screen as an
	 * extra.
	 */
	String method ="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gdnljsz_activity_submit_info);
		initViews();
	}
	
	/**
	 * Builds the rows in a fixed order: 0 receipt number, 1 photo, 2 vehicle class, 3 pick-up
	 * method. Each map holds a label under cphm and a starting text under state. The rest of the
	 * screen reads adapter.getViews() by these indices, so reordering the rows here would break
	 * those reads.
	 */
	void initViews(){
		popupView = this.getLayoutInflater().inflate(R.layout.pop_menu, null);
		backButton = (Button) findViewById(R.id.carmanage_back_task);
		items = new ArrayList<HashMap<String,String>>();
		HashMap<String, String> map0 = new HashMap<String, String>();
		map0.put("cphm", "回执编号");
		map0.put("state", "请输入驾驶证照片回执编号");
		items.add(map0);
		
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put("cphm", "驾驶人照片");
		map1.put("state", "");
		items.add(map1);
		
		HashMap<String, String> map2 = new HashMap<String, String>();
		map2.put("cphm", "准驾车型");
		map2.put("state", "");
		items.add(map2);
		
		HashMap<String, String> map3 = new HashMap<String, String>();
		map3.put("cphm", "领取方式");
		map3.put("state", "");
		items.add(map3);
		
		adapter = new PlateStateRowBuilder(getApplicationContext(), items,new ActionItemListener(this));
		container = (LinearLayout) findViewById(R.id.sub_lay_result);
		adapter.populateRows(container);
		TextView submit = (TextView) findViewById(R.id.id_card_sample);
		submit.setOnClickListener(this);
		TextView close = (TextView) findViewById(R.id.backcode_sample);
		close.setOnClickListener(this);
		TextView relation_sample = (TextView) findViewById(R.id.relation_sample);
		relation_sample.setOnClickListener(this);
	}
		
		/**
		 * Creates the popup window, and separately fills its list, only on the first call. Later
		 * calls reuse both and just show the window centred over parent. The list holds every
		 * EZJCX value in declaration order, so a tap at position n selects methodList.get(n).
		 */
		void showPopup(View parent){
			if(popupWindow == null){
				popupWindow = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
			}
			
			if(listView == null){
				 listView = (ListView) popupView.findViewById(R.id.popup_list);
				 //获取驾驶证准驾车型
				 if(methodList == null || methodList.size()== 0){
					 methodList = new ArrayList<EZJCX>();
					 for(EZJCX item : EZJCX.values()){
							methodList.add(item);
					 }
					}
				 MethodAdapter adapter = new MethodAdapter(this,this, methodList);
				 
				 listView.setAdapter(adapter);
				 listView.setOnItemClickListener(new MethodItemClickListener(this));
			}
			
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
		//返回领取方式
		if(resultCode == 20){
			method = data.getStringExtra("method");
			if(method!= null && "1".equals(method)){
				((TextView)adapter.getViews().get(3)).setText("邮件送达");
			}else{
				((TextView)adapter.getViews().get(3)).setText("到车管所领取");
			}
			//姓名
			String name = data.getStringExtra("name");
			//联系方式
			String phone = data.getStringExtra("phone");
			//地址
			String address =data.getStringExtra("address");
			//邮政编码
			String code = data.getStringExtra("code");
			
			info.setUserName(name);
			info.setAddress(address);
			info.setMailCode(code);
			info.setMethod(method);
			info.setPhone(phone);
		}
		//拍照返回
		if (requestCode == 3 && resultCode == RESULT_OK) {
			try {
				File file = new File(ImageUtils.photoPath);
				// 5242880 bytes is 5 × 1024 × 1024, that is 5 MB. A larger file is refused before
				// decoding, and info keeps any earlier photo path.
				if(file.length() > 5242880L){
					Toast.makeText(this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					return;
				}
				Bitmap cameraBitmap = ImageUtils.decodeBitmap(file
						.getAbsolutePath());
				info.setLocalFileName(ImageUtils.photoPath);
				((ImageView)	adapter.getViews().get(1)).setBackgroundDrawable(new BitmapDrawable(cameraBitmap));
				// The photo row's tag holds a prompt TextView, which is hidden once a photo is
				// shown.
				TextView desc = (TextView)adapter.getViews().get(1).getTag();
				desc.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
	
		}
		//相册选择返回
		if (requestCode == 4) {
			// 获取图片的路径：
			if (data == null) {
				return;
			}
			Uri originalUri = data.getData();
			if (originalUri != null) {
				String path = ImageUtils.uriToPath(originalUri, this);
				// Takes the text from the last dot onward, lower-cased. For example,
				// "/sdcard/a.JPG" gives ".jpg" and passes. A path with no dot gives an empty
				// string, which fails every extension check and shows the format toast.
				String sxname = path.substring(path.lastIndexOf(".") < 0 ? path.length() : path.lastIndexOf(".")).toLowerCase();
				if (!sxname.endsWith("jpg") && !sxname.endsWith("png")
						&& !sxname.endsWith("jpeg") && !sxname.endsWith("gif")) {
					Toast.makeText(this,"请选择jpg、jpeg、gif、png格式的图片上传！", Toast.LENGTH_SHORT).show();
					return;
				}
				System.out.println("----图片路径：" + path);
				File file = new File(path);
				Log.i("", "图片大小－－－" + file.length());
				if(file.length() > 5242880L){
					Toast.makeText(this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					return;
				}
				Bitmap cameraBitmap = ImageUtils.decodeBitmap(path);
				info.setLocalFileName(path);
				Drawable drawable = new BitmapDrawable(cameraBitmap);
				((ImageView)	adapter.getViews().get(1)).setBackgroundDrawable(drawable);
				TextView desc = (TextView)adapter.getViews().get(1).getTag();
				desc.setVisibility(View.GONE);
				if(cameraBitmap.isRecycled()){
					cameraBitmap.recycle();
					System.gc();
				}
			}
	
		}
		// REQUEST_CODE is the same request code UploadPhotoTask uses to open the check screen.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.id_card_sample:
			openIdCardSample();
			break;
		case R.id.backcode_sample:
			openBackcodeSample();
			break;
		case R.id.relation_sample:
		startActivity(new Intent(this, ActivityYZSList.class));
		break;
		case R.id.carmanage_back_task:
			this.finish();
			break;
		}	
	}

	public void up(View v){
		this.finish();
	}
	
	/**
	 * Checks, in order: a receipt number that is neither empty nor "请选择"; a background set on the
	 * photo image; and a pick-up label that is neither empty nor "请选择". The first failure toasts
	 * and returns.
	 */
	public void down(View v){
		EditText backcode = (EditText)adapter.getViews().get(0);
		ImageView carSearch = (ImageView)adapter.getViews().get(1);
		TextView caryType = (TextView)adapter.getViews().get(2);
		TextView method = (TextView)adapter.getViews().get(3);
		String backcodetxt = backcode.getText().toString();
		if(backcode.getText() == null || "".equals(backcode.getText().toString()) || "请选择".equals(backcode.getText().toString())){
			Toast.makeText(this, "请输入回执编号！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(carSearch.getBackground() == null){
			Toast.makeText(this, "请选择驾驶人照片！", Toast.LENGTH_SHORT).show();
			return;
		}
		if(method.getText() == null || "".equals(method.getText()) || "请选择".equals(method.getText().toString())){
			Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_SHORT).show();
			return;
		}
		this.info.setBackCode(backcode.getText().toString());
		//准驾车型
		for(EZJCX e : EZJCX.values()){
			if(caryType.getText() != null && caryType.getText().toString().equals(e.getDescription())){
					this.info.setCanDriverCarType(e);
					break;
			}
		}
		this.info.setMethod(this.method);
		//网络请求
		if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
			NetworkUtils.showToast(getApplicationContext(), "网络出现异常，请检查您的网络");
			return;
		}	
		 // Passes the local file path that onActivityResult stored in info when the photo was
		 // chosen.
		 new UploadPhotoTask(this).execute(info.getLocalFileName());
	}
	
	public void openIdCardSample(){
		Intent intent = new Intent(getApplicationContext(),ActivityIdCardResidencePermitSample.class);
		startActivity(intent);
	}
	
	public void openBackcodeSample(){
		Intent intent = new Intent(getApplicationContext(),ActivityBackcodeSample.class);
		startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(photoUtils.popupWindow != null && photoUtils.popupWindow.isShowing()){
				photoUtils.popupWindow.dismiss();
				return true;
			}else if(popupWindow != null && popupWindow.isShowing()){
				popupWindow.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		// MobileAgent is told of each resume and, in onPause, each pause of this screen.
		MobileAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
}
