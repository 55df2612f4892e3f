package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.model.ModelPostAddress;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns message codes from the address callbacks into UI updates: 0 carries the loaded list, 1
 * carries text to show, 2 follows a delete and 3 follows a saved default.
 */
class AddressManagementHandler extends Handler {
	final ActivityAddressManagement addressManagement;

	AddressManagementHandler(ActivityAddressManagement paramActivityAddressManagement) {
		this.addressManagement = paramActivityAddressManagement;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
			case 3:
				NetworkUtils.showMessage(this.addressManagement.context, "操作成功");
				break;
			case 2:
				if (this.addressManagement.viewList == null)
					break;
				// The row removed is the one at pendingPosition, so that index must still point at
				// the deleted address when this runs.
				this.addressManagement.viewList.remove(this.addressManagement.pendingPosition);
				if (this.addressManagement.adapter == null)
					break;
				this.addressManagement.adapter.notifyDataSetChanged();
				break;
			case 1:
				NetworkUtils.showMessage(this.addressManagement.context, paramMessage.obj.toString());
				break;
			case 0:
				List localList = (List) paramMessage.obj;
				// A fresh list replaces the previous rows on every load.
				this.addressManagement.viewList = new ArrayList();
				ModelPostAddress localModelPostAddress = UserInfoStore.loadPostAddress(this.addressManagement.context);
				if ((localList != null) && (localList.size() != 0)) {
					int i1 = localList.size();
					for (int i2 = 0; i2 < i1; i2++) {
						View localView = this.addressManagement.inflater.inflate(2130903359, null);
						localView.setTag(localList.get(i2));
						((TextView) localView.findViewById(2131363461)).setText(((ModelPostAddress) localList.get(i2)).postAddress);
						((TextView) localView.findViewById(2131363462)).setText(((ModelPostAddress) localList.get(i2)).postCode);
						// Marks the row whose id matches the locally stored default address and
						// records its index in pendingPosition.
						if (localModelPostAddress.postAddressId.equals(((ModelPostAddress) localList.get(i2)).postAddressId)) {
							this.addressManagement.selectedView = localView.findViewById(2131361926);
							this.addressManagement.selectedView.setVisibility(0);
							this.addressManagement.pendingPosition = i2;
						}
						this.addressManagement.viewList.add(localView);
					}
					Log.e("===", "views size: " + this.addressManagement.viewList.size());
					// The adapter is created once, bound to this list, and reused on later loads.
					if (this.addressManagement.adapter == null) {
						this.addressManagement.adapter = new AddressListAdapter(this.addressManagement, this.addressManagement.context, 2, this.addressManagement.viewList);
						this.addressManagement.addressList.setAdapter(this.addressManagement.adapter);
					}
					this.addressManagement.adapter.notifyDataSetChanged();
					break;
				}
				// Reached when the list is null or empty.
				NetworkUtils.showMessage(this.addressManagement.context, "您未添加地址");
				break;
		}
		// The progress dialog closes after every message code, including unknown ones.
		if ((this.addressManagement.progressDialog != null) && (this.addressManagement.progressDialog.isShowing())) {
			this.addressManagement.progressDialog.dismiss();
			this.addressManagement.progressDialog = null;
		}
	}
}
