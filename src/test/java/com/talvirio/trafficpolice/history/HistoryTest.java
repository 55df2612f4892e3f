package com.talvirio.trafficpolice.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** The vehicle of the user's info lists its violations of the last year. */
	@Test
	public void listsTheVehicleViolations() {
		HistoryActivity activity = open(vehicle("02", "a67890", "E67890"));
		ListView list = activity.getListView();
		TestSupport.waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("机动车违法信息", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
	}

	/**
	 * A vehicle with a clean record says so; when the user's info lacks the plate type, the empty
	 * list asks to complete the info instead.
	 */
	@Test
	public void tellsACleanRecordOrIncompleteInfo() {
		HistoryActivity clean = open(vehicle("02", "A12345", "E12345"));
		TextView empty = (TextView) clean.findViewById(R.id.empty_list_view);
		TestSupport.waitFor(() -> "您的机动车没有违法信息！".equals(empty.getText().toString()));

		HistoryActivity incomplete = open(vehicle("", "A12345", "E12345"));
		TextView hint = (TextView) incomplete.findViewById(R.id.empty_list_view);
		TestSupport.waitFor(() -> "号牌种类为空 请在个人信息中完善资料".equals(hint.getText().toString()));
		assertEquals(null, incomplete.getListView().getAdapter());
	}

	/** A clean record closes the loading dialog that stood over the list. */
	@Test
	public void aCleanRecordClosesTheLoadingDialog() {
		HistoryActivity clean = open(vehicle("02", "A12345", "E12345"));
		TestSupport.waitFor(() -> clean.emptyLayout.getVisibility() == View.VISIBLE);
		assertFalse(clean.progressDialog.isShowing());
	}

	/** A card user whose driver record is clean reads so, not a blank screen. */
	@Test
	public void aCardUserReadsACleanDriverRecord() {
		PersonalInfo user = new PersonalInfo();
		user.setLoginType(3);
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
		UserInfoStore.saveValue(RuntimeEnvironment.getApplication(), "userId", "1");
		UserInfoStore.saveValue(RuntimeEnvironment.getApplication(), "drvlicense", "440102198001019999");
		Intent intent = new Intent().putExtra("title", "驾驶人违法信息");
		HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
		TestSupport.waitFor(() -> activity.getListView().getAdapter() != null);
		assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
	}

	/**
	 * A paid violation of the history reads 已交款 in blue, not red as one still to pay, and not
	 * underlined or clickable in a row reused from one still to pay.
	 */
	@Test
	public void showsAPaidViolationInBlue() {
		JsonObject paid = TestSupport.server().store().where("vehicleViolations", "hphm", "粤A67890").get(0).getAsJsonObject().deepCopy();
		paid.addProperty("hphm", "粤A24680");
		paid.addProperty("jkbj", "1");
		paid.addProperty("clbj", "1");
		TestSupport.server().store().add("vehicleViolations", paid);
		JsonObject unpaid = paid.deepCopy();
		unpaid.addProperty("jkbj", "0");
		unpaid.addProperty("clbj", "0");
		TestSupport.server().store().add("vehicleViolations", unpaid);

		HistoryActivity activity = open(vehicle("02", "A24680", "E24680"));
		ListView list = activity.getListView();
		TestSupport.waitFor(() -> list.getAdapter() != null);
		// The row of the one still to pay, reused for the paid one, loses its underline and click.
		View unpaidRow = list.getAdapter().getView(1, null, list);
		TextView status = (TextView) list.getAdapter().getView(0, unpaidRow, list).findViewById(R.id.id_java_violation_score);
		assertEquals("已交款", status.getText().toString());
		assertEquals(Color.BLUE, status.getCurrentTextColor());
		assertEquals(0, status.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
		assertFalse(status.isClickable());
	}

	private static PersonalInfo vehicle(String plateType, String plate, String engineNo) {
		PersonalInfo info = new PersonalInfo();
		info.setPhoneNum("13800138000");
		info.setHpzl(plateType);
		info.setHphm(plate);
		info.setClsbdh("901234");
		info.setFdjh(engineNo);
		return info;
	}

	/** Opened as the personal-info screen's history link opens it for a phone user. */
	private static HistoryActivity open(PersonalInfo info) {
		Intent intent = new Intent().putExtra("title", "机动车违法信息").putExtra("pInfo", info);
		return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
	}
}
