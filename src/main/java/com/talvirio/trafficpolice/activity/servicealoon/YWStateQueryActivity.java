/*
 * Shows a read-only summary of one booking from the "bookingTransact" extra: hall, business type,
 * time range, masked name, ID and mobile, and status. All work happens in initViews, which runs
 * after setContentView so that findViewById can find the views.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.os.Bundle;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.BookingTransactModel;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YWStateQueryActivity extends BaseActivity {
	
	private TextView hallNameView;//预约大厅字段
	private TextView businessTypeView;//预约业务字段
	private TextView timeRangeView;//预约时间字段
	private TextView nameView;//姓名字段
	private TextView idCardView;//身份证字段
	private TextView mobileView;//手机号字段
	private TextView statusView;//预约状态字段
	
	private BookingTransactModel transactModel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yy_state_query);

		ExitConfirmDialog.addActivity(this);
		initViews();
	}

	private void initViews() {
		
		// The extra must hold a BookingTransactModel, since its getters feed every view below.
		transactModel = (BookingTransactModel) getIntent().getSerializableExtra("bookingTransact");
		//预约大厅
		hallNameView = (TextView) findViewById(R.id.hall_name_view);
		hallNameView.setText(transactModel.getHallName());
		//预约业务
		businessTypeView = (TextView) findViewById(R.id.business_type_view);
		businessTypeView.setText(transactModel.getBusinessTypeName());
		//预约时间
		timeRangeView = (TextView) findViewById(R.id.time_range_view);
		//根据"yyyyMMddHHmm"格式的时间 获取"yyyy-MM-dd HH:mm-HH:mm"
		//起始时间
		String startTime = transactModel.getStartTime();
		// The start string is parsed in yyyyMMddHHmm form; for example, a value ending in 0930
		// becomes "yyyy-MM-dd 09:30".
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMddHHmm");
		Date startTimeDate = null;
		try {
			startTimeDate = sdf1.parse(startTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat sdo1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String startTimeStr = sdo1.format(startTimeDate);
		//终止时间，解析失败时沿用起始时间
		String endTime = transactModel.getEndTime();
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMddHHmm");
		Date endTimeDate = startTimeDate;
		try {
			endTimeDate = sdf2.parse(endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat sdo2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String endTimeStr = sdo2.format(endTimeDate);
		// Only the last five characters, the HH:mm part, are kept. So a start at 09:30 and an end
		// at 11:00 show as "yyyy-MM-dd 09:30-11:00". The end's date is dropped, so a range past
		// midnight shows only the end clock time.
		endTimeStr = endTimeStr.substring(endTimeStr.length()-5, endTimeStr.length());
		
		timeRangeView.setText(startTimeStr + "-" + endTimeStr);
		//经办人姓名
		nameView = (TextView) findViewById(R.id.name_view);
		// The name passes through CodeDictionary.maskName before display, so the full name is not
		// shown.
		nameView.setText(CodeDictionary.maskName(transactModel.getName()));
		//身份证号
		idCardView = (TextView) findViewById(R.id.id_card_view);
		idCardView.setText(CodeDictionary.maskIdNumber(transactModel.getIdCard()));
		//手机号
		mobileView = (TextView) findViewById(R.id.mobile_view);
		// The mobile number is masked with the same maskIdNumber routine that is used for the ID
		// card.
		mobileView.setText(CodeDictionary.maskIdNumber(transactModel.getMobile()));
		//预约状态
		statusView = (TextView) findViewById(R.id.status_view);
		statusView.setText(transactModel.getStatusDesc());
		
	}

}
