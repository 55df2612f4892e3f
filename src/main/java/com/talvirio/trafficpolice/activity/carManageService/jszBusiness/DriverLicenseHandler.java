package com.talvirio.trafficpolice.activity.carManageService.jszBusiness;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.DriveLicenseModel;
import com.talvirio.trafficpolice.model.ModelBindDrvlicense;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;

class DriverLicenseHandler extends Handler {
	final JSZActivityDriverLicenseInfo	owner;

	DriverLicenseHandler(JSZActivityDriverLicenseInfo owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			owner.listContainer.setVisibility(View.VISIBLE);
			owner.footerView.setVisibility(View.VISIBLE);
			final DriveLicenseModel driver = (DriveLicenseModel) msg.obj;
			// A new list is built for each message. The name and license-number rows are always
			// added. Status, next exam date, expiry and accumulated points are added only when
			// that model field is non-null, so the list holds two to six rows.
			owner.driverItems = new ArrayList<View>();
			View view = null;
			TextView label = null;
			TextView value = null;
			view = owner.inflater.inflate(R.layout.jdc_record, null);
			label = (TextView) view.findViewById(R.id.label);
			label.setText("姓名");
			value = (TextView) view.findViewById(R.id.value);
			// The name comes from stored user info, not from the response model.
			value.setText(UserInfoStore.getValue(owner.getApplicationContext(), "userRealName"));
			owner.driverItems.add(view);

			if (driver.ztmc != null) {
				view = owner.inflater.inflate(R.layout.jdc_record, null);
				label = (TextView) view.findViewById(R.id.label);
				label.setText("状态");
				value = (TextView) view.findViewById(R.id.value);
				value.setText(driver.ztmc);
				owner.driverItems.add(view);
			}
			view = owner.inflater.inflate(R.layout.jdc_record, null);
			label = (TextView) view.findViewById(R.id.label);
			label.setText("驾驶证编号");
			value = (TextView) view.findViewById(R.id.value);
			// The number comes from licenseRecord, which message 2 fills, rather than from this
			// response.
			value.setText(owner.licenseRecord.getDrvlicense());
			owner.driverItems.add(view);
			if (driver.syrq != null) {
				view = owner.inflater.inflate(R.layout.jdc_record, null);
				label = (TextView) view.findViewById(R.id.label);
				label.setText("下一体检日期");
				value = (TextView) view.findViewById(R.id.value);
				value.setText(driver.syrq);
				owner.driverItems.add(view);
			}

			if (driver.yxqz != null) {
				view = owner.inflater.inflate(R.layout.jdc_record, null);
				label = (TextView) view.findViewById(R.id.label);
				label.setText("有效期止");
				value = (TextView) view.findViewById(R.id.value);
				value.setText(driver.yxqz);
				owner.driverItems.add(view);
			}
			if (driver.ljjf != null) {
				view = owner.inflater.inflate(R.layout.jdc_record, null);
				label = (TextView) view.findViewById(R.id.label);
				label.setText("累计记分");
				value = (TextView) view.findViewById(R.id.value);
				value.setText(driver.ljjf);
				owner.driverItems.add(view);
			}

			// The adapter is created and attached only on the first success; later messages only
			// call notifyDataSetChanged on it.
			if (owner.adapter == null) {
				owner.adapter = new DriverLicenseAdapter(owner, owner.context, 0, owner.driverItems);
				owner.listView.setAdapter(owner.adapter);
			}
			owner.adapter.notifyDataSetChanged();

			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.dismiss();
				owner.loadingDialog = null;
			}

			break;
		case 1:
			owner.loadingView.setVisibility(View.GONE);
			owner.listContainer.setVisibility(View.GONE);
			owner.footerView.setVisibility(View.GONE);
			if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
				owner.loadingDialog.dismiss();
				owner.loadingDialog = null;
			}
			// The text is optional; with a null obj the views are only hidden.
			if (msg.obj != null) {
				NetworkUtils.showMessage(owner.context, msg.obj.toString());
			}
			break;
		case 2:
			try {
				owner.bindResults = new ArrayList<ModelBindDrvlicense>();
				// A null obj means the query returned no drvlicense. That leaves bindResults empty
				// and takes the busy-system toast branch below.
				if (msg.obj != null) {
					ModelBindDrvlicense result = (ModelBindDrvlicense) msg.obj;
					owner.bindResults.add(result);
				}
				// On the empty branch the user is told to retry and loading stops, with no
				// refresh.
				if (owner.bindResults == null || owner.bindResults.size() == 0) {
					Toast.makeText(owner.context, "系统繁忙，请稍后再试！", Toast.LENGTH_SHORT).show();
					if (owner.loadingDialog != null && owner.loadingDialog.isShowing()) {
						owner.loadingDialog.dismiss();
						owner.loadingDialog = null;
					}
				} else {
					// Only the first result is used. Its license number and dabh, which may be
					// null, are stored before the refresh, so message 0 can read the number from
					// licenseRecord.
					owner.licenseRecord.setDrvlicense(owner.bindResults.get(0).drvlicense);
					owner.licenseRecord.setDabh(owner.bindResults.get(0).dabh);
					owner.refreshDriverLicense();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
