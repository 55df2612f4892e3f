/*
 * Collects the three items a vehicle replacement or reissue request needs (a reason, a vehicle
 * photo and a way to receive the result) in a three-row list, then forwards them. Popups and
 * launched activities report back through onClick and onActivityResult. Each one puts its result
 * view into the row container held by the static imageContainer, and many also record the value as
 * an extra on the activity's own intent. down() then reads the first child view of every row's
 * container and copies the values onto that same intent, retargeted at ActivityCheckData. If the
 * network is available, it hands the photo path and the intent to ImageUploadTask.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.SubmitInfoItemAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.utils.ImageUtils;
import com.talvirio.trafficpolice.utils.NetworkUtils;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交资料页面。
 */
public class ActivitySubmitInfo extends NetToDoBaseActivity implements OnClickListener {
	/**
	 * Shared row container that every reason, photo and receive-method result is written into.
	 * Being static, it is the same for any instance, and down() reassigns it to each row in turn,
	 * leaving it at the last row it examined.
	 */
	public static LinearLayout imageContainer = null;
	/**
	 * Content URI read twice by the requestCode 5 branch: once for bounds only, once for the
	 * sampled decode.
	 */
	private static Uri photoUri;
	private ListView infoList;
	private Button quitButton;
	PopupWindow reasonPopup;
	PopupWindow receivePopup;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_info);
		TextView tvTitle = (TextView) findViewById(R.id.title_tv_left_one);
		tvTitle.setText(getIntent().getStringExtra("tv_title"));

		System.out.println("进了－onCreate－: " + this.toString());
		initList();
	}

	/**
	 * Builds the rows as maps whose "cphm" entry is the prompt text given to the adapter. Row
	 * order matters because down() identifies the items only by index 0, 1 and 2.
	 */
	void initList() {

		quitButton = (Button) findViewById(R.id.btn_right_one);

		TextView tvMsg = (TextView) findViewById(R.id.tv_car_sample);
		tvMsg.setOnClickListener(new CarSampleClickListener(ActivitySubmitInfo.this));

		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		// 第一项
		HashMap<String, String> item = new HashMap<String, String>();
		getIntent();
		// For "huanlingxsz" the first prompt asks for a replacement reason and for "bulingxsz" a
		// reissue reason; any other type leaves the first map empty.
		if ("huanlingxsz".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
			item.put("cphm", "请选择换领原因");
		} else if ("bulingxsz".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
			item.put("cphm", "请选择补领原因");
		}

		data.add(item);
		// 第二项
		HashMap<String, String> item1 = new HashMap<String, String>();
		item1.put("cphm", "请选择机动车照片");
		// Clears any photo path left on the intent so a stale path from an earlier pass is not
		// carried forward.
		getIntent().putExtra("path", "");
		data.add(item1);
		// 第三项
		HashMap<String, String> item2 = new HashMap<String, String>();
		item2.put("cphm", "请选择领取方式");
		data.add(item2);
		SubmitInfoItemAdapter adapter = new SubmitInfoItemAdapter(getApplicationContext(), data);
		infoList = (ListView) findViewById(R.id.lv_submit_info);
		infoList.setAdapter(adapter);
		infoList.setOnItemClickListener(new SubmitInfoItemClickListener(ActivitySubmitInfo.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right_one:
			// 退出当前业务
			new CustomPopupWindow(ActivitySubmitInfo.this, "确认退出此业务办理？",
					new SubmitInfoConfirmListener(ActivitySubmitInfo.this));
			break;

		// Both reason buttons replace the container content with a single TextView, because down()
		// reads only child 0. The label and the "bizreason" extra follow the business type:
		// "huanlingxsz" gives damaged or fully signed, anything else lost or destroyed.
		case R.id.btn_reason_lost:
			// 换领－－损坏/补领－－丢失
			imageContainer.removeAllViews();
			TextView factorA = new TextView(this);
			factorA.setTextSize(18);
			if ("huanlingxsz".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
				factorA.setText("损坏");
				getIntent().putExtra("bizreason", "损坏");
			} else {
				factorA.setText("丢失");
				getIntent().putExtra("bizreason", "丢失");
			}
			imageContainer.addView(factorA);
			reasonPopup.dismiss();
			break;
		case R.id.btn_reason_seize:
			// 换领－－正常签满/补领－－灭失
			imageContainer.removeAllViews();
			TextView factorB = new TextView(this);
			factorB.setTextSize(18);
			if ("huanlingxsz".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
				factorB.setText("正常签满");
				getIntent().putExtra("bizreason", "正常签满");
			} else {
				factorB.setText("灭失");
				getIntent().putExtra("bizreason", "灭失");
			}

			imageContainer.addView(factorB);
			reasonPopup.dismiss();
			break;
		// Capture and pick both return through onActivityResult; the popup is closed straight away
		// rather than waiting for the result.
		case R.id.btn_upload_take_photo:
			// 拍照上传
			ImageUtils.takePhoto(ActivitySubmitInfo.this);
			receivePopup.dismiss();
			break;
		case R.id.btn_upload_choose_photo:
			// 选择照片上传
			ImageUtils.pickPhoto(ActivitySubmitInfo.this);
			receivePopup.dismiss();
			break;
		case R.id.btn_upload_cancel:
			// 取消照片上传
			receivePopup.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * 点击事件：返回上一页
	 */
	public void up(View v) {
		finish();
	}

	/**
	 * 下一步
	 * 
	 * @param v
	 */
	public void down(View v) {
		// The activity's own intent is reused as the forward intent, so extras set earlier by the
		// popups and results travel with it.
		Intent it = getIntent();
		it.setClass(getApplicationContext(), ActivityCheckData.class);

		String filePath = null;
		// getChildCount counts only row views currently laid out, so fewer views than adapter
		// items means some row was not rendered, and the form is treated as incomplete.
		if (infoList.getChildCount() < infoList.getCount()) {
			Toast.makeText(ActivitySubmitInfo.this, "办理资料不完整！", Toast.LENGTH_LONG).show();
			return;
		}
		for (int i = 0; i < infoList.getChildCount(); i++) {
			View v1 = infoList.getChildAt(i);
			imageContainer = (LinearLayout) v1.findViewById(R.id.text_or_image_layout);
			if (imageContainer.getChildCount() > 0) {
				View view = imageContainer.getChildAt(0);

				// Row 0 must hold non-empty reason text, which overwrites any "bizreason" set
				// earlier by onClick.
				if (i == 0) { // 第一个选项
					TextView tvReason = (TextView) view;
					Log.i("", "资料： " + tvReason.getText().toString());
					if ("".equals(tvReason.getText() + "")) {
						Toast.makeText(ActivitySubmitInfo.this, "请选择原因！", Toast.LENGTH_LONG).show();
						return;
					}
					it.putExtra("bizreason", tvReason.getText().toString());
					continue;
				} else if (i == 1) { // 第二个选项
					if (!(view instanceof ImageView)) {
						Toast.makeText(ActivitySubmitInfo.this, "请选择上传照片！", Toast.LENGTH_LONG).show();
						return;
					}
					ImageView curImageView = (ImageView) view;
					Log.i("", "图片地址： " + curImageView.getTag().toString());
					it.putExtra("imagePath", curImageView.getTag().toString());
					filePath = curImageView.getTag().toString();
				} else {
					TextView tvReceiveWay = (TextView) view;
					Log.i("", "资料： " + tvReceiveWay.getText().toString());
					if ("".equals(tvReceiveWay.getText() + "")) {
						Toast.makeText(ActivitySubmitInfo.this, "请选择领取方式！", Toast.LENGTH_LONG).show();
						return;
					}

					it.putExtra("receive", tvReceiveWay.getText().toString());
					// This tag is the whole result intent stored by the resultCode 20 branch, from
					// which the receiver's contact and address fields are copied.
					Intent receivedIntent = (Intent) tvReceiveWay.getTag();
					it.putExtra("method", receivedIntent.getStringExtra("method"));
					it.putExtra("name", receivedIntent.getStringExtra("name"));
					it.putExtra("phone", receivedIntent.getStringExtra("phone"));
					it.putExtra("address", receivedIntent.getStringExtra("address"));
					it.putExtra("code", receivedIntent.getStringExtra("code"));
					continue;
				}
			} else {
				Toast.makeText(ActivitySubmitInfo.this, "办理资料不完整！", Toast.LENGTH_LONG).show();
				return;
			}
		}

		it.putExtra("hpzl", getIntent().getStringExtra("hpzl"));
		it.putExtra("hphm", getIntent().getStringExtra("hphm"));

		// Without a network only a toast is shown and the user stays here; otherwise
		// ImageUploadTask receives the path and the retargeted intent.
		if (NetworkUtils.isNetworkUnavailable(getApplicationContext())) {
			NetworkUtils.showToast(getApplicationContext(), "网络出现异常，请检查您的网络");
		} else {
			new ImageUploadTask(this).execute(filePath, it);
		}
	}

	/**
	 * 显示换领/补领的原因弹出框
	 * 
	 * @param root
	 *            弹出框依附的视图
	 */
	void showReasonPopup(View root) {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.popup_receive_reason, null);
		// The window is created only on the first call and reused on later ones.
		if (reasonPopup == null) {
			reasonPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		}
		// 点击叉子关闭
		Button quitButton = (Button) view.findViewById(R.id.btn_upload_cancel);
		quitButton.setOnClickListener(new DismissSubmitDialogListener(ActivitySubmitInfo.this));
		Button aButton = (Button) view.findViewById(R.id.btn_reason_lost);
		aButton.setOnClickListener(ActivitySubmitInfo.this);
		Button bButton = (Button) view.findViewById(R.id.btn_reason_seize);
		bButton.setOnClickListener(ActivitySubmitInfo.this);
		// Labels follow the same business-type split as onClick, so the button text matches the
		// reason that gets recorded.
		if ("huanlingxsz".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
			aButton.setText("损坏");
			bButton.setText("正常签满");
		} else {
			aButton.setText("丢失");
			bButton.setText("灭失");
		}

		reasonPopup.showAtLocation(root, Gravity.CENTER, 0, 0);
		reasonPopup.update();
	}

	/**
	 * 显示上传照片弹出框
	 * 
	 * @param root
	 *            弹出框依附的视图
	 */
	final void showReceivePopup(View root) {
		// Shows the photo-source popup. All three buttons route to onClick, which dismisses it
		// after starting capture or pick.
		LayoutInflater inflater = getLayoutInflater();
		// 上传照片弹出框布局
		View view = inflater.inflate(R.layout.popup_upload_photo, null);
		// 弹出框的大小
		if (receivePopup == null) {
			receivePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		Button uploadPhoto = (Button) view.findViewById(R.id.btn_upload_take_photo);
		uploadPhoto.setOnClickListener(this);
		uploadPhoto = (Button) view.findViewById(R.id.btn_upload_choose_photo);
		uploadPhoto.setOnClickListener(this);
		uploadPhoto = (Button) view.findViewById(R.id.btn_upload_cancel);
		uploadPhoto.setOnClickListener(this);
		receivePopup.showAtLocation(root, Gravity.CENTER, 0, 0);
		receivePopup.update();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 1 to 5 are tested by separate ifs and are mutually exclusive, but
		// resultCode 20 is tested regardless of requestCode. The early returns in the 2, 3 and 4
		// branches skip the final RequestLiuCheng call.
		super.onActivityResult(requestCode, resultCode, data);
		// 拍照后压缩

		if (requestCode == 5) {
			try {
				Display currentDisplay = getWindowManager().getDefaultDisplay();
				int dw = currentDisplay.getWidth();
				int dh = currentDisplay.getHeight();
				BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
				bmpFactoryOptions.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(getContentResolver().openInputStream(photoUri), null, bmpFactoryOptions);
				// Example: a 3000x4000 photo on a 1080x1920 screen gives heightRatio
				// ceil(4000/1920)=3 and widthRatio ceil(3000/1080)=3, so inSampleSize becomes 3.
				// If either ratio is 1 or less, the image decodes at full size.
				int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight / (float) dh);
				int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth / (float) dw);
				Log.v("Width Ratio:", widthRatio + "");
				Log.v("Height Ratio:", heightRatio + "");

				// If both of the ratios are greater than 1,
				// one of the sides of the image is greater than the screen
				if (heightRatio > 1 && widthRatio > 1) {
					if (heightRatio > widthRatio) {
						// Height ratio is larger, scale according to it
						bmpFactoryOptions.inSampleSize = heightRatio;
					} else {
						// Width ratio is larger, scale according to it
						bmpFactoryOptions.inSampleSize = widthRatio;
					}
				}

				// Decode the image
				bmpFactoryOptions.inJustDecodeBounds = false;
				Bitmap bmp = BitmapFactory.decodeStream(getContentResolver().openInputStream(photoUri), null,
						bmpFactoryOptions);
				ImageView curImageview = new ImageView(ActivitySubmitInfo.this);
				curImageview.setImageBitmap(bmp);
				LayoutParams params2 = new LayoutParams(110, 80);
				curImageview.setLayoutParams(params2);
				if (imageContainer != null) {
					imageContainer.removeAllViews();
					imageContainer.addView(curImageview);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The camera wrote to ImageUtils.photoPath, so that file is sent to the cropper; a
		// cancelled capture is ignored.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// 照片裁剪
			Uri uri = Uri.fromFile(new File(ImageUtils.photoPath));
			cropImage(uri);
		}
		// A gallery pick is cropped whenever result data is present, without checking resultCode.
		if (requestCode == 2) {
			if (data == null) {
				return;
			}
			Uri uri = data.getData();
			// 照片裁剪
			cropImage(uri);
		}
		// The crop result arrives here because cropImage uses request code 3. The container is
		// cleared before the null check, so a missing path leaves the photo row empty.
		if (requestCode == 3 && resultCode == RESULT_OK) {
			imageContainer.removeAllViews();
			if (ImageUtils.photoPath == null) {
				System.out.println("imagePath==null");
				return;
			}
			try {
				getIntent().putExtra("path", ImageUtils.photoPath);
				File f = new File(ImageUtils.photoPath);
				Log.i("", "图片大小－－－" + f.length());
				// The limit is 1024*1024*5 = 5,242,880 bytes. A larger file leaves the row empty
				// with a toast, and down() then rejects the form as incomplete.
				if (f.length() > 1024 * 1024 * 5) {
					Toast.makeText(ActivitySubmitInfo.this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
				} else {
					Bitmap bitMap = ImageUtils.decodeBitmap(f.getAbsolutePath());
					ImageView curImageview = new ImageView(ActivitySubmitInfo.this);
					curImageview.setImageBitmap(bitMap);
					LayoutParams params2 = new LayoutParams(110, 80);
					curImageview.setLayoutParams(params2);
					// down() reads this tag as "imagePath".
					curImageview.setTag(ImageUtils.photoPath);
					imageContainer.addView(curImageview);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (requestCode == 4) {
			String filePath = "";
			Uri uri = null;

			imageContainer.removeAllViews();
			if (data == null) {
				return;
			}
			uri = data.getData();

			if (uri != null) {
				filePath = ImageUtils.uriToPath(uri, this);
				// For example, "/sdcard/car.JPG" yields ".jpg" and passes, while a path with no
				// dot, or a null path, yields "" and is rejected.
				int dot = filePath == null ? -1 : filePath.lastIndexOf(".");
				String endWithName = dot < 0 ? "" : filePath.substring(dot).toLowerCase();
				if (!endWithName.endsWith("jpg") && !endWithName.endsWith("png") && !endWithName.endsWith("jpeg")
						&& !endWithName.endsWith("gif")) {
					Toast.makeText(ActivitySubmitInfo.this, "请选择jpg、jpeg、gif、png格式的图片上传！", Toast.LENGTH_SHORT)
							.show();
				} else {
					System.out.println("----图片路径：" + filePath);

					File f = new File(filePath);
					Log.i("", "图片大小－－－" + f.length());
					if (f.length() > 1024 * 1024 * 5) {
						Toast.makeText(ActivitySubmitInfo.this, "请上传小于5MB的照片", Toast.LENGTH_SHORT).show();
					} else {
						ImageView curImageview = new ImageView(ActivitySubmitInfo.this);
						Bitmap bitmap = ImageUtils.decodeBitmap(filePath);
						Log.i("getLoacalBitmap---", bitmap.getWidth() + "---" + bitmap.getHeight());
						curImageview.setImageBitmap(bitmap);
						LayoutParams params2 = new LayoutParams(100, 80);
						curImageview.setLayoutParams(params2);
						curImageview.setTag(filePath);
						imageContainer.addView(curImageview);
						if (bitmap.isRecycled()) {
							bitmap.recycle();
							System.gc();
						}
					}
				}
			}
		}
		// Receive-method result: method "1" means postal delivery; anything else, including null,
		// means collection at the vehicle office.
		if (resultCode == 20) {
			String receiveMethod = data.getStringExtra("method");
			TextView finalTv = new TextView(this);
			finalTv.setTextSize(18);
			if (receiveMethod != null && "1".equals(receiveMethod)) {
				finalTv.setText("邮政送达");
				getIntent().putExtra("receive", "邮政送达");
			} else {
				finalTv.setText("到车管所领取");
				getIntent().putExtra("receive", "到车管所领取");
			}
			// Storing the result intent as the tag lets down() read name, phone, address and code
			// from it later.
			finalTv.setTag(data);
			Log.i("", "============address:" + data.getStringExtra("address"));
			if (imageContainer != null) {
				imageContainer.removeAllViews();
				imageContainer.addView(finalTv);
			}
		}

		// Runs for every result that reaches the end of the method, whatever its codes.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}

	/**
	 * 图片裁剪
	 * 
	 * @param uri
	 */
	public void cropImage(Uri uri) {
		// 裁剪图片意图
		Intent intent = new Intent("com.android.camera.action.CROP");
		// Asks the system crop activity for a 128x128 crop returned in the result data. Request
		// code 3 routes that result to the crop branch of onActivityResult.
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 裁剪后输出图片的尺寸大小
		intent.putExtra("outputX", 128);
		intent.putExtra("outputY", 128);

		intent.putExtra("return-data", true);

		startActivityForResult(intent, 3);
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("调用了—1—onStop");
	}

	/**
	 * 销毁。
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		System.out.println("调用了—1—onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open reason popup, then an open photo popup, and consumes the key;
		// only when neither is showing does it fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (reasonPopup != null && reasonPopup.isShowing()) {
				reasonPopup.dismiss();
				return true;
			} else if (receivePopup != null && receivePopup.isShowing()) {
				receivePopup.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
