package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The country and city pickers of the applicant forms. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	@Test
	public void countryPickedForTheFormComesBackAsItsResult() {
		// As the exit-entry applicant form asks for the country (request code 0x10021).
		Intent request = new Intent().putExtra("TITLE", "国家或地区").putExtra("REQUSET_CODE", 0x10021);
		CSDSelectActivity picker = Robolectric.buildActivity(CSDSelectActivity.class, request).setup().get();
		ListView list = picker.findViewById(R.id.lv_city);
		assertEquals(12, list.getAdapter().getCount());
		shadowOf(list).performItemClick(1);
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals("美国", shadowOf(picker).getResultIntent().getStringExtra("RESOULT_PARAM"));
	}

	@Test
	public void birthplacePickedWithoutARequestCodeComesBackAsACity() {
		// As the reservation form asks for the birthplace: no request code, result code 3.
		CSDSelectActivity picker = Robolectric.buildActivity(CSDSelectActivity.class, new Intent()).setup().get();
		ListView list = picker.findViewById(R.id.lv_city);
		shadowOf(list).performItemClick(0);
		assertEquals(3, shadowOf(picker).getResultCode());
		assertEquals("广州市", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
	}
}
