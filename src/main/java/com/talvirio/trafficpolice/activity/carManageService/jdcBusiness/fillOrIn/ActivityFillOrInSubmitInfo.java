/*
 * Builds the input form for a plate business; its rows depend on the motorVehicleNetDoType extra.
 * bulinghp gets two reason rows, huanlinghp one and any other value none, and each is followed by
 * office and pickup-method rows. SubmitInfoItemAdapter renders the rows and
 * SubmitItemClickListener handles taps. The static currentContainer names the row slot that a
 * chosen value is written into. showOptionsPopup offers option buttons, onActivityResult fills the
 * slot with a returned pickup method, and down reads every row back by position and forwards the
 * Intent to ActivityFilOrInCheckData.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.adapter.SubmitInfoItemAdapter;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityFillOrInSubmitInfo extends NetToDoBaseActivity implements View.OnClickListener {
	/** 选项的弹出框窗体 */
	PopupWindow popupWindow;
	
	/** 选项的布局窗体 */
	public static LinearLayout currentContainer = null;
	
	private Button exitButton;
	private ListView listView;
	
	@Override
	protected void onDestroy() {
		// Clearing the static currentContainer drops its reference to this activity's views, which
		// would otherwise outlive the activity.
		currentContainer = null;
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filorin_submit_info);
		
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(
				"tv_title"));
		
		initViews();
	}
	
	void initViews() {
		
		exitButton = (Button) findViewById(R.id.button_exit);
		
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		// The row order here fixes the indexes that down checks. For bulinghp, rows 0 and 1 are
		// reasons, 2 is the office and 3 is pickup. For huanlinghp, 0 is the reason, 1 the office
		// and 2 pickup. Otherwise 0 is the office and 1 is pickup.
		if("bulinghp".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
			map.put("cphm", "补领原因");	
			list.add(map);
			
			map = new HashMap<String, String>();
			map.put("cphm", "丢失面数");
			list.add(map);
		} else if("huanlinghp".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
			map.put("cphm", "换领原因");
			list.add(map);
		}
		map = new HashMap<String, String>();
		map.put("cphm", "固封地点");
		list.add(map);
		
		
		map = new HashMap<String, String>();
		map.put("cphm", "领取方式");
		list.add(map);
		SubmitInfoItemAdapter adapter = new SubmitInfoItemAdapter(
				getApplicationContext(), list);
		listView = (ListView) findViewById(R.id.lv_filorin);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SubmitItemClickListener(this));
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_exit:
			new CustomPopupWindow(this, "确认退出此业务办理？",  new SubmitConfirmListener(this));
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * 上一步功能实现
	 * 
	 * @param v
	 */
	public void up(View v) {
		finish();
	}

	/**
	 * 下一步功能实现
	 * 
	 * @param v
	 */
	public void down(View v) {
		Intent intent = getIntent();
		intent.setClass(getApplicationContext(), ActivityFilOrInCheckData.class);
		// Walks the row views attached to the ListView; for each one it points currentContainer at
		// that row's text_or_image_layout slot.
		for (int i = 0; i < listView.getChildCount(); i++) {

			currentContainer = (LinearLayout) listView.getChildAt(i).findViewById(
					R.id.text_or_image_layout);
			// An empty slot means nothing was picked for that row, so the step stops with a toast
			// before any later row is read.
			if (currentContainer.getChildCount() <= 0) {
				Toast.makeText(this, "办理资料不完整！", Toast.LENGTH_LONG).show();
				return;
			}
			View child = currentContainer.getChildAt(0);

			if ("bulinghp".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
				// This is set again on every row pass; it becomes the label of the reason row on
				// the check screen.
				intent.putExtra("fillorin", "补领原因");
				if (i == 0) {
					TextView tv = (TextView) child;
					Log.i("", "补领原因1： " + tv.getText());
					// Appending "" turns the CharSequence into a String, so a slot that holds a
					// TextView with no text is still rejected.
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择补领！", Toast.LENGTH_LONG).show();
						return;
					}
					intent.putExtra("bizreason", tv.getText());
				} else if (i == 1) {
					TextView tv = (TextView) child;
					Log.i("", "办理原因2： " + tv.getText());
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择丢失面数！", Toast.LENGTH_LONG).show();
						return;
					}
					// Row 1's text is appended to row 0's reason with no separator: reason X
					// followed by count Y gives bizreason XY.
					intent.putExtra("bizreason", intent.getStringExtra("bizreason") + tv.getText());
				}  else if (i == 2) {
					TextView tv = (TextView) child;
					Log.i("", "固封分所名称： " + tv.getText());
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择固封分所名称！", Toast.LENGTH_LONG).show();
						return;
					}
					intent.putExtra("vehiclemgrname", tv.getText());
				} else if (i == 3) {
					TextView tv = (TextView) child;
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_LONG).show();
						return;
					}
					Log.i("", " 领取方式： " + tv.getText());
					intent.putExtra("receive", tv.getText());
					// The pickup row's TextView carries as its tag the Intent returned to
					// onActivityResult. method and the recipient details are copied from that tag.
					Intent tempIntent = (Intent) tv.getTag();
					intent.putExtra("method", tempIntent.getStringExtra("method"));
					intent.putExtra("name", tempIntent.getStringExtra("name"));
					intent.putExtra("phone", tempIntent.getStringExtra("phone"));
					intent.putExtra("address", tempIntent.getStringExtra("address"));
					intent.putExtra("code", tempIntent.getStringExtra("code"));
				}
			} else if ("huanlinghp".equals(getIntent().getStringExtra("motorVehicleNetDoType"))) {
				intent.putExtra("fillorin", "换领原因");
				
				if (i == 0) {
					TextView tv = (TextView) child;
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择办理原因！", Toast.LENGTH_LONG).show();
						return;
					}
					Log.i("", "：bizreason " + tv.getText());
					intent.putExtra("bizreason", tv.getText());
				} else if (i == 1) {
					TextView tv = (TextView) child;
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择固封分所名称！", Toast.LENGTH_LONG).show();
						return;
					}
					Log.i("", "资料： " + tv.getText());
					intent.putExtra("vehiclemgrname", tv.getText());
				} else if (i == 2) {
					TextView tv = (TextView) child;
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_LONG).show();
						return;
					}
					Log.i("", "资料： " + tv.getText());
					intent.putExtra("receive", tv.getText());
					Intent tempIntent = (Intent) tv.getTag();
					intent.putExtra("method", tempIntent.getStringExtra("method"));
					intent.putExtra("name", tempIntent.getStringExtra("name"));
					intent.putExtra("phone", tempIntent.getStringExtra("phone"));
					intent.putExtra("address", tempIntent.getStringExtra("address"));
					intent.putExtra("code", tempIntent.getStringExtra("code"));
				}
			} else {
				// For types with no reason rows, only the office (row 0) and the pickup method
				// (row 1) are read.
				if (i == 0) {
					TextView tv = (TextView) child;
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择固封分所名称！", Toast.LENGTH_LONG).show();
						return;
					}
					intent.putExtra("vehiclemgrname", tv.getText());
				} else if (i == 1) {
					TextView tv = (TextView) child;
					if ("".equals(tv.getText() + "")) {
						Toast.makeText(this, "请选择领取方式！", Toast.LENGTH_LONG).show();
						return;
					}
					intent.putExtra("receive", tv.getText());
					Intent tempIntent = (Intent) tv.getTag();
					intent.putExtra("method", tempIntent.getStringExtra("method"));
					intent.putExtra("name", tempIntent.getStringExtra("name"));
					intent.putExtra("phone", tempIntent.getStringExtra("phone"));
					intent.putExtra("address", tempIntent.getStringExtra("address"));
					intent.putExtra("code", tempIntent.getStringExtra("code"));
				}
			}
		}
		intent.putExtra("hpzl", getIntent().getStringExtra("hpzl"));
		intent.putExtra("hphm", getIntent().getStringExtra("hphm"));
		
		// Starting for a result with REQUEST_CODE lets the later steps' outcome come back through
		// onActivityResult to finithActivity.
		startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
	}

	/**
	 * 显示选项弹出框
	 * 
	 * @param v
	 * @param options
	 */
	final void showOptionsPopup(View v, List<String> options) {
		// A new PopupWindow and option list are built on each call. popupWindow then points at the
		// newest one, and onKeyDown dismisses only that one.
		View popupView;

		popupView = getLayoutInflater().inflate(R.layout.popup_select_options, null);

		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
			LayoutParams.MATCH_PARENT);

		Button dismissButton = (Button) popupView.findViewById(R.id.button_popup_comfirm);
		dismissButton.setOnClickListener(new SubmitDismissClickListener(this));

		LinearLayout container = (LinearLayout) popupView
				.findViewById(R.id.popup_option_container);

		// Each option gets its own button, and that button's SubmitOptionClickListener is given
		// the option string.
		for (final String option : options) {
			View optionLayout = getLayoutInflater().inflate(
					R.layout.popup_option_button, null);

			Button optionButton = (Button) optionLayout
					.findViewById(R.id.option_button);
			optionButton.setOnClickListener(new SubmitOptionClickListener(this,
					option));
			optionButton.setText(option);

			container.addView(optionLayout);
		}

		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
		popupWindow.update();
	}
	
	/**
	 * 页面返回时调用：处理领取方式的选择结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 20 carries a pickup-method choice. Its Intent is kept as the new
		// TextView's tag so that down can copy method, name, phone, address and code from it.
		if (resultCode == 20) {
			String method = data.getStringExtra("method");
			TextView textView = new TextView(this);
			textView.setTextSize(18);
			// A method of "1" selects the postal-delivery label, which the check screen compares
			// against when deciding to show the address rows. Any other value, or none, selects
			// the office label.
			if(method != null && "1".equals(method)) {
				textView.setText("邮政送达");
			} else {
				textView.setText("到车管所领取");
			}
			textView.setTag(data);
			Log.i("","============address:"+data.getStringExtra("address"));
			// The slot is replaced only when currentContainer is set; otherwise the choice is
			// dropped.
			if (currentContainer != null) {
				currentContainer.removeAllViews();
				currentContainer.addView(textView);
			}
		}
		// This runs for every result, including code 20.
		RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
	}
	
	/**
	 * 系统返回键功能重写
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes a showing options popup and consumes the key; only when no popup is
		// showing does it leave the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((popupWindow != null && popupWindow.isShowing())) {
				popupWindow.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
}
