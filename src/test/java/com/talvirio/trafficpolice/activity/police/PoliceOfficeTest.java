/*
 * Checks the police office list against the test server. After at least three offices load, a
 * search narrows the list to offices whose name starts with the search text. Clicking the first
 * office finishes the activity with RESULT_OK, returning the office's code and name as extras.
 * QueryCaseTest feeds these same two extras back to the case form as the picked office.
 */
package com.talvirio.trafficpolice.activity.police;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.PoliceOffice;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list of police offices that the case query picks its office from. */
@RunWith(RobolectricTestRunner.class)
public class PoliceOfficeTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void searchFindsTheOfficeAndPickingItReturnsIt() {
		PoliceOfficeListActivity offices = Robolectric.setupActivity(PoliceOfficeListActivity.class);
		ListView list = offices.findViewById(android.R.id.list);
		// The adapter may still be null before the list loads, so null is checked before the
		// count.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
		((EditText) offices.findViewById(R.id.search_input)).setText("天河");
		TestSupport.tap(offices.findViewById(R.id.search));
		// The first item is cast to PoliceOffice, and the null check on getItem guards that cast
		// while the filtered list arrives.
		TestSupport.waitFor(() -> list.getAdapter().getCount() >= 1 && list.getAdapter().getItem(0) != null
				&& ((PoliceOffice) list.getAdapter().getItem(0)).getPoliceName().startsWith("天河"));
		// A single item click must both set the result and finish the activity, as the asserts
		// below check.
		shadowOf(list).performItemClick(0);
		assertTrue(offices.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(offices).getResultCode());
		assertEquals("440106001", shadowOf(offices).getResultIntent().getStringExtra("result_police_code"));
		assertEquals("天河区石牌派出所", shadowOf(offices).getResultIntent().getStringExtra("result_police_name"));
	}
}
