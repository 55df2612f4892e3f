/*
 * Confirms payment of one decision notice for one vehicle, or switches to online bank payment. It
 * reads the vehicle from the "myCar" extra and the notice number from "jdsbh", and shows both. The
 * pay-online button forwards the current intent, with its extras, to ActivityBankPayment; the
 * confirm button and any returning result end the flow through RequestLiuCheng.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.RequestLiuCheng;

/**
 * 银行缴款确认界面
 */
public class ActivityBankCompleteConfirm extends BaseActivity implements
		OnClickListener {

	private ModelBindVehicle vehicle;

	private TextView plateView;
	private TextView serialView;

	Button confirmButton;
	Button paymentButton;
	
	private RadioGroup radioGroup;
	
	private Button backButton;
	
	private Context context;
	
	/**
	 * 处理activity生命周期
	 */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_complete_confirm);
		
		context = this;
		
		// vehicle must be present: initViews reads vehicle.hphm without a null check.
		vehicle = (ModelBindVehicle) getIntent().getSerializableExtra("myCar");
		
		initViews();
	}
	
	/**
	 * 初始化控件
	 */
	void initViews() {
		plateView = (TextView) findViewById(R.id.platenum);
		plateView.setText("粤" + vehicle.hphm);
		
		serialView = (TextView) findViewById(R.id.decide_book_serial);
		// A missing "jdsbh" extra shows up as the text "null" after the prefix.
		serialView.setText("决定书编号" + getIntent().getStringExtra("jdsbh"));
		
		confirmButton = (Button) findViewById(R.id.payment_confirmed_button);
		// Starts disabled and greyed; the radio group listener is the only part that gets a
		// reference to this screen.
		confirmButton.setEnabled(false);
		confirmButton.setTextColor(getResources().getColor(R.color.grey));
		confirmButton.setOnClickListener(this);
		
		paymentButton = (Button) findViewById(R.id.payment_off_button);
		paymentButton.setOnClickListener(this);
		
		radioGroup = (RadioGroup) findViewById(R.id.bank_payment_type_radio_group);
		radioGroup.setOnCheckedChangeListener(new PaymentTypeCheckedListener(this));
		
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
	}
	
	/**
	 * 接受newIntent
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent matters because onClick reads getIntent() to build the next
		// screen's intent.
		setIntent(intent);
	}
	
	/**
	 * 处理点击事件
	 */

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 改用网银缴款
		case R.id.payment_off_button:
		    // Reusing this intent carries all its extras, such as "myCar" and "jdsbh", to
		    // ActivityBankPayment, with "platenum" and the title added.
		    Intent intent = getIntent();
		    intent.setClass(context, ActivityBankPayment.class);
		    
		    intent.putExtra("platenum", "粤" + vehicle.hphm);
		    intent.putExtra("tv_title_name", "缴款信息");
		    startActivityForResult(intent, RequestLiuCheng.REQUEST_CODE);
		break;
		
		// 缴款完成
		case R.id.payment_confirmed_button:
		    // Ends the flow with RESULT_CODE, the success result.
		    RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, RequestLiuCheng.RESULT_CODE);
		break;
		
		// 返回
		case R.id.btn_back:
		    finish();
		break;
		}
	}
	
	/**
     * 处理返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever result the payment screen returns is passed on unchanged with REQUEST_CODE.
        RequestLiuCheng.finithActivity(this, RequestLiuCheng.REQUEST_CODE, resultCode);
    }
}
