/*
 * Collects a reservation date, a branch and a time slot in that order, each chosen on its own
 * screen started for a result. It then copies them into the CarChange received as the "data" extra
 * and opens CarChangeMessageValidateActivity. The branch picker opens only once a date is shown,
 * and the slot picker only once a branch is shown. A new date clears the branch and slot texts,
 * and a new branch clears the slot text. selectedBranch and selectedTime keep the picked objects
 * between results.
 */
package com.talvirio.trafficpolice.examined.carchange;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.ServiceTime;
import com.talvirio.trafficpolice.model.CarChange;
import com.talvirio.trafficpolice.model.CarChangeFensuoItem;

public class SelectActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	private Button backButton;
	private LinearLayout dateLayout;
	private TextView dateView;
	private LinearLayout branchLayout;
	private TextView branchView;
	private LinearLayout timeLayout;
	private TextView timeView;
	private Button cancelButton;
	private Button nextButton;

	/**
	 * Lets onActivityResult tell which picker answered, so the three values must stay distinct.
	 */
	private final int dateRequestCode = 0x100;
	private final int branchRequestCode = 0x200;
	private final int timeRequestCode = 0x300;
	/**
	 * Set when the branch picker returns; read when opening the slot picker and on submit.
	 */
	private CarChangeFensuoItem selectedBranch;
	private ServiceTime selectedTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cc_activity_select);

		initViews();
	}

	private void initViews() {
		backButton = (Button) findViewById(R.id.back_button);
		dateLayout = (LinearLayout) findViewById(R.id.date_layout);
		dateView = (TextView) findViewById(R.id.date_view);
		branchLayout = (LinearLayout) findViewById(R.id.branch_layout);
		branchView = (TextView) findViewById(R.id.branch_view);
		timeLayout = (LinearLayout) findViewById(R.id.time_layout);
		timeView = (TextView) findViewById(R.id.time_view);
		cancelButton = (Button) findViewById(R.id.cancel_button_fescuo);
		nextButton = (Button) findViewById(R.id.submit_button_fescuo);

		backButton.setOnClickListener(this);
		dateLayout.setOnClickListener(this);
		branchLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back and cancel both only finish this screen.
		case R.id.back_button:
			finish();
			break;
		case R.id.cancel_button_fescuo:
			finish();
			break;
		case R.id.date_layout:
			Intent dateIntent = new Intent(this,
					CarChangeChooseApplyDateActivity.class);
			// The incoming CarChange is forwarded unchanged to the date picker.
			dateIntent.putExtra("data",
					getIntent().getSerializableExtra("data"));
			startActivityForResult(dateIntent, dateRequestCode);
			break;

		case R.id.branch_layout:
			if (TextUtils.isEmpty(dateView.getText().toString().trim())) {
				showToast("请选择预约日期");
			} else {
				Intent branchIntent = new Intent(this,
						CarChangeChooseApplyFensuoNewActivity.class);
				CarChange carchange = (CarChange) getIntent() .getSerializableExtra("data");
				// The shown date is written into yyrq before the branch picker receives the
				// CarChange.
				carchange.setYyrq(dateView.getText().toString().trim());
				branchIntent.putExtra("data", carchange);
				startActivityForResult(branchIntent, branchRequestCode);
			}
			break;
		case R.id.time_layout:
			// Only the branch text is checked; it is non-empty only after onActivityResult has set
			// selectedBranch, so getFsbh below has an object to read.
			if (TextUtils.isEmpty(branchView.getText().toString().trim())) {
				showToast("请选择预约分所");
			} else {

				Intent timeIntent = new Intent(this,
						CarChangeChooseApplyTimeActivity.class);
				CarChange carchange = (CarChange) getIntent()
						.getSerializableExtra("data");
				carchange.setYyrq(dateView.getText().toString().trim());
				carchange.setFsbh(selectedBranch.getFsbh());
				timeIntent.putExtra("data", getIntent().getSerializableExtra(
						"data"));
				startActivityForResult(timeIntent, timeRequestCode);
			}
			break;
		case R.id.submit_button_fescuo:
			proceedToValidation();
			break;
		}

	}

	private void proceedToValidation() {
		// Fills the date from the view, branch fields from selectedBranch and slot fields from
		// selectedTime. yyrq is written twice, and the value from selectedTime wins because it is
		// written last.
		if (validateSelection()) {
			CarChange carchange = (CarChange) getIntent() .getSerializableExtra("data");
			carchange.setYyrq(dateView.getText().toString().trim());
			carchange.setFsbh(selectedBranch.getFsbh());
			carchange.setFsmc(selectedBranch.getFsmc());
			carchange.setFsdz(selectedBranch.getFsdz());
			carchange.setFslxdh(selectedBranch.getFslxdh());
			carchange.setClcd(selectedBranch.getClcd());
			carchange.setSykys(selectedBranch.getSykys());
			carchange.setJd(selectedBranch.getJd());
			carchange.setWd(selectedBranch.getWd());
			carchange.setSykysmc(selectedBranch.getSykysmc());
			carchange.setXzq(selectedBranch.getXzq());
			carchange.setXh(selectedTime.getXh());
			carchange.setJssj(selectedTime.getJssj());
			carchange.setKssj(selectedTime.getKssj());
			carchange.setKyys(selectedTime.getKyys());
			carchange.setSfkyy(selectedTime.getSfkyy());
			carchange.setSjd(selectedTime.getSjd());
			carchange.setYyrq(selectedTime.getYyrq());
			carchange.setZddh(selectedTime.getZddh());
			carchange.setKyysmc(selectedTime.getKyysmc());

			Intent validateIntent = new Intent(this,
					CarChangeMessageValidateActivity.class);
			validateIntent.putExtra("data", carchange);
			startActivity(validateIntent);

		}
	}

	private boolean validateSelection() {
		// Returns false at the first empty view with one toast; a non-empty branch or slot text
		// implies the matching selected object was set.
		if (TextUtils.isEmpty(dateView.getText().toString().trim())) {
			showToast("请选择预约日期");
			return false;
		}
		if (TextUtils.isEmpty(branchView.getText().toString().trim())) {
			showToast("请选择预约分所");
			return false;
		}
		if (TextUtils.isEmpty(timeView.getText().toString().trim())) {
			showToast("请选择预约时间段");
			return false;
		}
		return true;
	}

	/**
	 * A picker that returns no Intent leaves every selection as it was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			switch (requestCode) {
			case dateRequestCode:
				// A new date invalidates the chosen branch and slot, so both must be picked again.
				branchView.setText("");
				timeView.setText("");
				String date = data.getStringExtra("date");
				dateView.setText(date);
				break;
			case branchRequestCode:
				selectedBranch = (CarChangeFensuoItem) data
						.getSerializableExtra("fensuo");
				branchView.setText(selectedBranch.getFsmc());
				// A new branch clears only the slot, keeping the date.
				timeView.setText("");
				break;
			case timeRequestCode:
				selectedTime = (ServiceTime) data
						.getSerializableExtra("time");
				timeView.setText(selectedTime.getSjd());
				break;

			}
		}
	}
}
