package com.talvirio.trafficpolice.history;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.PersonalInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** The vehicle of the user's info lists its violations of the last year. */
	@Test
	public void listsTheVehicleViolations() {
		HistoryActivity activity = open(vehicle("a12345", "123456", "654321"));
		ListView list = activity.getListView();
		TestSupport.waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("机动车违法信息", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
	}

	/**
	 * A vehicle with a clean record says so; one whose engine number does not match gets the
	 * server's refusal as a message and no list.
	 */
	@Test
	public void tellsACleanRecordAndARefusal() {
		HistoryActivity clean = open(vehicle("B67890", "654321", "123456"));
		TextView empty = (TextView) clean.findViewById(R.id.empty_list_view);
		TestSupport.waitFor(() -> "您的机动车没有违法信息！".equals(empty.getText().toString()));

		HistoryActivity refused = open(vehicle("A12345", "999999", "654321"));
		TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 1);
		assertEquals(null, refused.getListView().getAdapter());
	}

	private static PersonalInfo vehicle(String plate, String engineNo, String frameNo) {
		PersonalInfo info = new PersonalInfo();
		info.setPhoneNum("13800138000");
		info.setHpzl("02");
		info.setHphm(plate);
		info.setClsbdh(frameNo);
		info.setFdjh(engineNo);
		return info;
	}

	/** Opened as the personal-info screen's history link opens it for a phone user. */
	private static HistoryActivity open(PersonalInfo info) {
		Intent intent = new Intent().putExtra("title", "机动车违法信息").putExtra("pInfo", info);
		return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
	}
}
