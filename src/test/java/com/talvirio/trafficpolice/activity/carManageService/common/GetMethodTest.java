/*
 * Covers how a driving-licence holder gets the licence by mail and manages postal addresses. In
 * the first test, row 2 of the get-method screen starts the address screen for a result. The test
 * builds that screen from the same intent, picks its single address, and hands the result back to
 * the get-method screen. That screen then fills its address and postcode rows. The second test
 * adds an address to the server store and delivers a result to the address screen, which makes the
 * list reload.
 */
package com.talvirio.trafficpolice.activity.carManageService.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.MyDriverLicenseTest;
import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityAddressManagement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The method of getting the licence: mail to an address picked from the postal addresses. */
@RunWith(RobolectricTestRunner.class)
public class GetMethodTest {

	@BeforeClass
	public static void server() {
		// Started once for the class; the address lists load from it.
		TestSupport.server();
	}

	@Test
	public void mailAddressIsPickedFromThePostalAddresses() {
		// Addresses belong to the signed-in user, so the sign-in comes first.
		MyDriverLicenseTest.signIn();
		JSZActivityGetMethod method = Robolectric.setupActivity(JSZActivityGetMethod.class);
		ListView rows = method.findViewById(R.id.jsz_address_list);
		// Row 2 of the get-method list opens the address screen for a result.
		shadowOf(rows).performItemClick(2);
		ShadowActivity.IntentForResult opened = shadowOf(method).getNextStartedActivityForResult();
		// Built from the intent that was used to open it, so it sees the same extras as in the
		// app.
		ActivityAddressManagement addresses = Robolectric.buildActivity(ActivityAddressManagement.class, opened.intent).setup().get();
		ListView list = addresses.findViewById(R.id.address_list);
		// The server keeps one postal address for this user.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		View row = (View) list.getAdapter().getItem(0);
		// Selecting the row before tapping the select button gives the button an address to
		// return.
		list.performItemClick(row, 0, 0);
		TestSupport.tap(addresses.findViewById(R.id.address_select_btn));
		ShadowActivity result = shadowOf(addresses);
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		// Delivers the address screen's code and data to the get-method screen, as the system
		// would on return.
		shadowOf(method).receiveResult(opened.intent, result.getResultCode(), result.getResultIntent());
		// Adapter views 2 and 3 are the address and postcode rows.
		assertEquals("广州市天河区天河路100号", ((TextView) method.adapter.getViews().get(2)).getText().toString());
		assertEquals("510620", ((TextView) method.adapter.getViews().get(3)).getText().toString());
	}

	/** An address saved on the edit screen shows in the list when it reloads. */
	@Test
	public void aSavedAddressShowsWhenTheListReloads() {
		MyDriverLicenseTest.signIn();
		ActivityAddressManagement addresses = Robolectric.setupActivity(ActivityAddressManagement.class);
		ListView list = addresses.findViewById(R.id.address_list);
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		TestSupport.tap(addresses.findViewById(R.id.address_add_btn));
		com.google.gson.JsonArray stored = TestSupport.server().store().get("postAddresses");
		// A copy of the stored address with a new id, so the list shows it as a second entry.
		com.google.gson.JsonObject added = stored.get(0).getAsJsonObject().deepCopy();
		added.addProperty("postAddressId", "12");
		// Put straight into the store in place of filling in the edit screen that the add button
		// opened.
		TestSupport.server().store().add("postAddresses", added);
		try {
			// An OK result with no data is what makes the address screen reload its list.
			shadowOf(addresses).receiveResult(shadowOf(addresses).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
			TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
		} finally {
			// Removed again so later tests still find one address.
			stored.remove(added);
		}
	}
}
