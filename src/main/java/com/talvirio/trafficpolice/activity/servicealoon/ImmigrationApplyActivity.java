/*
 * Immigration service entry screen with three parts: a list of applicant kinds, a menu, and a
 * payment number field. Tapping an applicant opens ImmigrationDynamicActivity with that row's
 * title, notice text and tag; the menu is handled by ImmigrationMenuClickListener. The pay button
 * checks the number, then shows a two-button dialog whose listeners take the next step. startPay
 * sends the number to the payment component.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pingan.bank.apps.pingan_weixin.PWX;
import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.Dynamic;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.utils.MessageUtils;
import com.talvirio.trafficpolice.widget.SearchView;
import com.talvirio.trafficpolice.widget.TwoButtonDialog;

import java.util.HashMap;

/**
 * 出入境业务申请：按申请人类别进入办理须知与预约，境外人员与签注易，按缴费单号缴费
 */
public class ImmigrationApplyActivity extends BaseActivity implements View.OnClickListener {
	/** 申请人类别对应的须知页类别（ImmigrationDynamicActivity 的 tag） */
	private static final int[] APPLICANT_TAGS = { 0, 1, 2, 4 };
	SearchView searchView;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_immigration_apply);
		// applicants, notices and APPLICANT_TAGS are read at the same position, so all three must
		// match in length and order. For example, row 3 gets applicants[3], notices[3] and tag 4.
		final String[] applicants = getResources().getStringArray(R.array.immigration_applicants);
		final String[] notices = getResources().getStringArray(R.array.immigration_applicant_notices);
		ListView applicantList = (ListView) findViewById(R.id.applicant_list);
		applicantList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, applicants));
		applicantList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openDynamic(applicants[position], notices[position], APPLICANT_TAGS[position]);
			}
		});
		ListView menuList = (ListView) findViewById(R.id.menu_list);
		menuList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.immigration_menu)));
		menuList.setOnItemClickListener(new ImmigrationMenuClickListener(this));
		searchView = (SearchView) findViewById(R.id.pay_number_input);
		findViewById(R.id.pay_button).setOnClickListener(this);
	}

	/** 打开办理须知，tag 决定之后进入的登记页面 */
	final void openDynamic(String title, String content, int tag) {
		Dynamic dynamic = new Dynamic();
		dynamic.setTitle(title);
		dynamic.setContent(content);
		Intent intent = new Intent(this, ImmigrationDynamicActivity.class);
		intent.putExtra("Dynamic", dynamic);
		intent.putExtra("tag", tag);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// An empty payment number stops here with a message, and no dialog opens.
		if (CommonUtils.isEmpty(searchView.getText())) {
			MessageUtils.show(this, getString(R.string.pay_number_empty));
			return;
		}
		TwoButtonDialog dialog = new TwoButtonDialog(this);
		// The listeners are attached after show, and each one is given the dialog as well as the
		// activity.
		dialog.show();
		dialog.setFirstClickListener(new ImmigrationConfirmClickListener(this, dialog));
		dialog.setSecondClickListener(new OnlinePayClickListener(this, dialog));
	}

	/** 以缴费单号调起支付组件 */
	final void startPay() {
		// The progress dialog opens before the component starts, and this method does not close
		// it.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.wait), true, true);
		PaCheckCallback callback = new PaCheckCallback(this);
		HashMap<String, String> payParams = new HashMap<String, String>();
		// The trimmed payment number is the only parameter, under the key orderid.
		payParams.put("orderid", searchView.getText().trim());
		try {
			PWX pwx = new PWX(this, "YOUR_PINGAN_APP_KEY", false, "YOUR_WECHAT_APP_ID", "YOUR_PINGAN_APP_KEY", "YOUR_MERCHANT_ID");
			// A RuntimeException thrown while building or starting the component goes to the same
			// callback's failedCheck with its message.
			pwx.start(callback, payParams);
		} catch (RuntimeException e) {
			// 支付组件的安装包校验未通过：不能支付
			callback.failedCheck(e.getMessage());
		}
	}
}
