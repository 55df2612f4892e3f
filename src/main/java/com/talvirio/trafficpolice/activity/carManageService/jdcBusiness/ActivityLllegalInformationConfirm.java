/*
 * Shows a confirmation list of one bound vehicle's details, then forwards the user to the submit
 * screen for the chosen business. initViews reads the ModelBindVehicle from the "model" extra and
 * builds one row for the stored "userRealName" and one for each non-null vehicle field, handing
 * the rows to BackgroundStyleAdapter. down() re-targets the incoming Intent by its
 * "motorVehicleNetDoType" extra, adds hpzl and hphm, and starts the next screen for a result.
 * onActivityResult passes that result on through RequestLiuCheng.finithActivity.
 */
package com.talvirio.trafficpolice.activity.carManageService.jdcBusiness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.activity.carManageService.NetToDoBaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn.ActivityFillOrInSubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrIn.ActivityInterimPlateSubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo.ActivityChangeJDCSYRLXFSSubmitInfo;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.fillOrInCertificateOfLogo.ActivityFillOrInCertificateOfLogoSubmitInfo;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ActivityLllegalInformationConfirm extends NetToDoBaseActivity implements OnClickListener{

	private Context context;
	private ListView listView;
	private LayoutInflater inflater;
	private BackgroundStyleAdapter infoAdapter;
	private List<View> infoViews;
	private Button confirmButton;
	private Button extraButton;
	private Button cancelButton;
	private LinearLayout bottomLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bus_illegal_info_confirm);
		// The activity itself serves as the Context for the inflater and the adapter.
		context = this;
		inflater = LayoutInflater.from(context);
		((TextView)findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("tv_title"));
		((TextView)findViewById(R.id.back_title)).setText("信息确认");
		// initViews looks views up in the layout set just above, so it must run after
		// setContentView.
		initViews();
	}
	
	@SuppressLint("InflateParams")
	void initViews(){
		listView = (ListView) findViewById(R.id.base_line_list);
		confirmButton = (Button)findViewById(R.id.bt_submit);
		extraButton = (Button)findViewById(R.id.bt_submit2);
		// Both submit buttons and the bottom bar are made visible here, whatever the layout's
		// default is.
		confirmButton.setVisibility(View.VISIBLE);
		extraButton.setVisibility(View.VISIBLE);
		cancelButton = (Button) this.findViewById(R.id.base_bh);
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_buttons);
		bottomLayout.setVisibility(View.VISIBLE);
		// The launching screen must put a ModelBindVehicle under "model"; every field read below
		// dereferences it.
		ModelBindVehicle bv = (ModelBindVehicle) getIntent()
				.getSerializableExtra("model");
		infoViews = new ArrayList<View>();
		// The first row is always added, even when the stored value is missing, so the list has at
		// least one row and at most six when all five fields are set.
		View info_item = inflater.inflate(
				R.layout.activity_bus_illegal_info_confirm_item, null);
		((TextView) info_item
				.findViewById(R.id.tv_info_key)).setText("所有人");
		((TextView) info_item
				.findViewById(R.id.tv_info_value)).setText(UserInfoStore
				.getValue(this.getApplicationContext(), "userRealName"));
		infoViews.add(info_item);
		
		// A field adds a row only when it is non-null; an empty string still adds a row with a
		// blank value. Rows appear in the order of these checks.
		if (bv.hphm != null) {
			info_item = inflater.inflate(
					R.layout.activity_bus_illegal_info_confirm_item, null);
			((TextView) info_item
					.findViewById(R.id.tv_info_key)).setText("号牌号码");
			((TextView) info_item
					.findViewById(R.id.tv_info_value)).setText(bv.hphm);
			infoViews.add(info_item);
		}
		if (bv.ztmc != null) {
			info_item = inflater.inflate(
					R.layout.activity_bus_illegal_info_confirm_item, null);
			((TextView) info_item
					.findViewById(R.id.tv_info_key)).setText("机动车状态");
			((TextView) info_item
					.findViewById(R.id.tv_info_value)).setText(bv.ztmc);
			infoViews.add(info_item);
		}
		if (bv.cllxmc != null) {
			info_item = inflater.inflate(
					R.layout.activity_bus_illegal_info_confirm_item, null);
			((TextView) info_item.findViewById(
					R.id.tv_info_key)).setText("车辆类型");
			((TextView) info_item
					.findViewById(R.id.tv_info_value)).setText(bv.cllxmc);
			infoViews.add(info_item);
		}
		if (bv.yxqz != null) {
			info_item = inflater.inflate(
					R.layout.activity_bus_illegal_info_confirm_item, null);
			((TextView) info_item
					.findViewById(R.id.tv_info_key)).setText("检验有效期");
			((TextView) info_item
					.findViewById(R.id.tv_info_value)).setText(bv.yxqz);
			infoViews.add(info_item);
		}
		if (bv.qzbfqz != null) {
			info_item = inflater.inflate(
					R.layout.activity_bus_illegal_info_confirm_item, null);
			((TextView) info_item
					.findViewById(R.id.tv_info_key)).setText("强制报废期止");
			((TextView) info_item
					.findViewById(R.id.tv_info_value)).setText(bv.qzbfqz);
			infoViews.add(info_item);
		}

		// The adapter is created and attached only on the first call; later calls just ask it to
		// refresh.
		if (infoAdapter == null) {
			infoAdapter = new BackgroundStyleAdapter(ActivityLllegalInformationConfirm.this,context, 0,
					infoViews);
			listView.setAdapter(infoAdapter);
		}
		infoAdapter.notifyDataSetChanged();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent means down() reads the extras of the most recent launch
		// rather than the first one.
		setIntent(intent);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Leaving goes through a confirmation popup, and IllegalInfoConfirmListener handles the
		// answer.
		case R.id.base_bh:
			new CustomPopupWindow(this, "确认退出此业务办理？",
					new IllegalInfoConfirmListener(this));
			break;

		}
	}
	/**
	 * up() closes this screen without setting a result.
	 */
	public void up(View view) {
		finish();
	}
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the child's result code on under REQUEST_CODE. This must match the code
		// used in down().
		RequestLiuCheng.finithActivity(this,RequestLiuCheng.REQUEST_CODE,resultCode);
	};
	public void down(View view) {
		// The incoming Intent itself is re-targeted, so every extra it carries, including "model"
		// and "tv_title", travels on to the next screen.
		Intent intent = getIntent();
		ModelBindVehicle bv = (ModelBindVehicle) getIntent()
				.getSerializableExtra("model");
		// The "motorVehicleNetDoType" extra selects the target class; if no branch matches,
		// setClass is not called and the intent keeps the component it arrived with.
		if ("bulingxsz".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			if("正常".equals(bv.ztmc)){
				intent.setClass(getApplicationContext(),
						ActivitySubmitInfo.class);
			}else {
				intent.setClass(getApplicationContext(),
						ActivitySubmitInfo.class);
			}
		} else if ("huanlingxsz".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			intent.setClass(getApplicationContext(),
					ActivitySubmitInfo.class);
		} else if ("bulinghp".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			// 补领号牌
			intent.setClass(getApplicationContext(), ActivityFillOrInSubmitInfo.class);
		} else if ("huanlinghp".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			// 换领号牌
			intent.setClass(getApplicationContext(), ActivityFillOrInSubmitInfo.class);
		} else if ("spLinShiHP".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			// 核发临时号牌
			intent.setClass(getApplicationContext(), ActivityInterimPlateSubmitInfo.class);
		} else if ("hlDengJiZS".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			// 换领机动车登记证书
			intent.putExtra("remind_text", getString(R.string.ghdjfs_remind_text));
			// The three certificate cases share one submit screen and differ only in the
			// "remind_text" string they add.
			intent.setClass(getApplicationContext(), ActivityFillOrInCertificateOfLogoSubmitInfo.class);
		} else if ("bhLingHGBZ".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			// 补、换领机动车检验合格标志
			intent.putExtra("remind_text", getString(R.string.bhghgbz_remind_text));
			intent.setClass(getApplicationContext(), ActivityFillOrInCertificateOfLogoSubmitInfo.class);
		} else if ("weiTuoHeFaJYHGBZ".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			// 委托核发机动车检验合格标志
			intent.putExtra("remind_text", getString(R.string.wtgzchhgbz_remind_text));
			intent.setClass(getApplicationContext(), ActivityFillOrInCertificateOfLogoSubmitInfo.class);
		} else if ("bgsyrLianXifs".equals(intent.getStringExtra("motorVehicleNetDoType"))) {
			// 变更机动车所有人联系方式
			intent.setClass(getApplicationContext(), ActivityChangeJDCSYRLXFSSubmitInfo.class);
		}
		// hphm is sent with only its first occurrence of the character 粤 removed, so "粤A12345"
		// becomes "A12345"; a value without that character passes unchanged.
		intent.putExtra("hpzl", bv.hpzl);
		intent.putExtra("hphm", bv.hphm.replaceFirst("粤", ""));
		Log.i("", bv.hphm.replaceFirst("粤", ""));
		// REQUEST_CODE is checked again in onActivityResult.
		startActivityForResult(intent,RequestLiuCheng.REQUEST_CODE);
	};
}
