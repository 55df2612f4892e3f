/*
 * Applies results for the address screen on the UI thread: what 0 rebuilds the row views from a
 * loaded address list, 2 removes the deleted row, and 1 and 3 show a message. Rows are inflated
 * here, tagged with their ModelPostAddress and kept in the activity's viewList, which the single
 * AddressListAdapter wraps. The row whose id matches the stored default address gets its mark
 * shown and becomes the pending position. Whatever the code, the progress dialog is closed at the
 * end.
 */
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

class AddressManagementHandler extends Handler {
	final ActivityAddressManagement addressManagement;

	AddressManagementHandler(ActivityAddressManagement addressManagement) {
		this.addressManagement = addressManagement;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 3:
				// Sent by SetDefaultAddressCallback after it has saved the new default.
				NetworkUtils.showMessage(this.addressManagement.context, "操作成功");
				break;
			case 2:
				if (this.addressManagement.viewList == null)
					break;
				// pendingPosition is the row last tapped or the default found on load; this is a
				// removal by index, so a row must be selected before the delete request.
				this.addressManagement.viewList.remove(this.addressManagement.pendingPosition);
				if (this.addressManagement.adapter == null)
					break;
				this.addressManagement.adapter.notifyDataSetChanged();
				break;
			case 1:
				NetworkUtils.showMessage(this.addressManagement.context, msg.obj.toString());
				break;
			case 0:
				List addresses = (List) msg.obj;
				// The same list is refilled on every load, so the adapter bound to it shows the new rows.
				if (this.addressManagement.viewList == null) {
					this.addressManagement.viewList = new ArrayList();
				} else {
					this.addressManagement.viewList.clear();
				}
				// Read once per load and compared against every row's postAddressId.
				ModelPostAddress defaultAddress = UserInfoStore.loadPostAddress(this.addressManagement.context);
				if ((addresses != null) && (addresses.size() != 0)) {
					int count = addresses.size();
					for (int i = 0; i < count; i++) {
						View rowView = this.addressManagement.inflater.inflate(2130903359, null);
						rowView.setTag(addresses.get(i));
						((TextView) rowView.findViewById(2131363461)).setText(((ModelPostAddress) addresses.get(i)).postAddress);
						((TextView) rowView.findViewById(2131363462)).setText(((ModelPostAddress) addresses.get(i)).postCode);
						// Only matching rows are marked; if several match, the last one sets
						// pendingPosition.
						if (defaultAddress.postAddressId.equals(((ModelPostAddress) addresses.get(i)).postAddressId)) {
							this.addressManagement.selectedView = rowView.findViewById(2131361926);
							this.addressManagement.selectedView.setVisibility(View.VISIBLE);
							this.addressManagement.pendingPosition = i;
						}
						this.addressManagement.viewList.add(rowView);
					}
					Log.e("===", "views size: " + this.addressManagement.viewList.size());
					if (this.addressManagement.adapter == null) {
						// The adapter is created once over viewList; later loads refill that same
						// list and only notify. The resource argument 2 has no effect because
						// getView is overridden.
						this.addressManagement.adapter = new AddressListAdapter(this.addressManagement, this.addressManagement.context, 2, this.addressManagement.viewList);
						this.addressManagement.addressList.setAdapter(this.addressManagement.adapter);
					}
					this.addressManagement.adapter.notifyDataSetChanged();
					break;
				}
				// Reached when the list is null or empty; viewList was already cleared above, so
				// notifying shows an empty list.
				if (this.addressManagement.adapter != null) {
					this.addressManagement.adapter.notifyDataSetChanged();
				}
				NetworkUtils.showMessage(this.addressManagement.context, "您未添加地址");
				break;
		}
		// Runs after every case, including unknown codes, and nulls the field so a later request
		// can show a fresh dialog.
		if ((this.addressManagement.progressDialog != null) && (this.addressManagement.progressDialog.isShowing())) {
			this.addressManagement.progressDialog.dismiss();
			this.addressManagement.progressDialog = null;
		}
	}
}
