/*
 * Handles a tap on an address row. It moves the selection mark from the previous row to the tapped
 * one and records the position for a later delete. It then either opens the manage popup or
 * reveals the select button, depending on the source that opened ActivityAddressManagement. The
 * popup buttons and the select button carry the row's tag, which is the ModelPostAddress the
 * handler attached on load.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityAddressManagement addressManagement;

	AddressItemClickListener(ActivityAddressManagement addressManagement) {
		this.addressManagement = addressManagement;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// selectedView is null before the first tap when no default address was found on load, so
		// there is nothing to hide then.
		if (this.addressManagement.selectedView != null) {
			this.addressManagement.selectedView.findViewById(2131361926).setVisibility(View.INVISIBLE);
		}
		view.findViewById(2131361926).setVisibility(View.VISIBLE);
		this.addressManagement.selectedView = view;
		// AddressManagementHandler's delete case removes the viewList entry at this index, so it
		// must match the tapped row.
		this.addressManagement.pendingPosition = position;
		// The source string is compared with the class's simple name; any other value, including
		// null, takes the select-button path below.
		if (ActivityCarManageServerSetting.class.getSimpleName().equals(this.addressManagement.source)) {
			if (this.addressManagement.popupWindow == null) {
				// Built once and reused.
				this.addressManagement.popupWindow = new PopupWindow(this.addressManagement.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				this.addressManagement.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			}
			// All three popup buttons get the same ModelPostAddress tag so each action knows which
			// address it acts on.
			this.addressManagement.defaultButton.setTag(view.getTag());
			this.addressManagement.editButton.setTag(view.getTag());
			this.addressManagement.deleteButton.setTag(view.getTag());
			this.addressManagement.popupWindow.showAtLocation(this.addressManagement.emptyLayout, Gravity.CENTER, 0, 0);
			return;
		}
		this.addressManagement.selectButton.setVisibility(View.VISIBLE);
		this.addressManagement.selectButton.setTag(view.getTag());
	}
}
