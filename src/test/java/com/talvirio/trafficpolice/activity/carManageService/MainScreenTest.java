package com.talvirio.trafficpolice.activity.carManageService;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;
import com.talvirio.trafficpolice.activity.homepage.ActivityRealLoginBindMotorVehicle;
import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.MyDriverLicenseTest;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The car-management main screen of a signed-in user, with its business tab and its drawer lists. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** As the service hall's car-management button opens it for a signed-in user. */
	public static CarManageServerMainActivity2 open() throws Exception {
		MyDriverLicenseTest.signIn();
		TestSupport.hostActivityGroups();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarManageServerMainActivity2.class)
				.putExtra("personalInfo", UserInfoStore.loadUserInfo(RuntimeEnvironment.getApplication()));
		return Robolectric.buildActivity(CarManageServerMainActivity2.class, intent).setup().get();
	}

	@Test
	public void drawerListsTheUsersLicenceAndApplicationsAndOpensAProgress() throws Exception {
		CarManageServerMainActivity2 main = open();
		ListView licences = main.findViewById(R.id.my_driving);
		TestSupport.waitFor(() -> licences.getAdapter() != null && licences.getAdapter().getCount() == 1);
		TextView licence = ((android.view.View) licences.getAdapter().getItem(0)).findViewById(R.id.tv_content);
		assertEquals("440102198001011234", licence.getText().toString());
		ListView progress = main.findViewById(R.id.progress);
		// A header row, then one row an application of the user.
		TestSupport.waitFor(() -> progress.getAdapter() != null && progress.getAdapter().getCount() == 3);
		shadowOf(progress).performItemClick(1);
		ApplyProgressInfo info = MyDriverLicenseTest.next(main, ApplyProgressInfo.class);
		assertEquals("A0201000001", ((TextView) info.findViewById(R.id.apply_info_num)).getText().toString());
	}

	/** A business row opens its must-know; so does an entry of the help popup's sections. */
	@Test
	public void businessTabAndItsHelpPopupOpenTheMustKnowOfABusiness() throws Exception {
		CarManageServerMainActivity2 main = open();
		TrafficBusinessTransact business = (TrafficBusinessTransact) main.getLocalActivityManager().getActivity("tab0");
		TestSupport.tap(business.findViewById(R.id.transact_jdc_page).findViewById(R.id.vehicle_license_row));
		// The user's bound cars are asked for first; with one, the business's must-know opens.
		TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent mustKnow = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityBusinessMustKnow.class.getName(), mustKnow.getComponent().getClassName());
		assertEquals("bulingxsz", mustKnow.getStringExtra("motorVehicleNetDoType"));

		TestSupport.tap(business.findViewById(R.id.car_manage_service_setting_btn));
		View help = business.popupWindow.getContentView();
		TestSupport.tap(help.findViewById(R.id.mustknow_item_busssearch));
		TestSupport.tap(help.findViewById(R.id.mustknow_close_btn));
		TestSupport.tap(help.findViewById(R.id.mustknow_item_busssearch));
		TestSupport.tap(help.findViewById(R.id.license_valid_term_button));
		mustKnow = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivityBusinessMustKnow.class.getName(), mustKnow.getComponent().getClassName());
		assertEquals("YXQJSZActivity", mustKnow.getStringExtra("motorVehicleNetDoType"));
		assertEquals("有效期满换证", mustKnow.getStringExtra("tv_title"));
	}

	/** With no car bound to the account, a vehicle row says so and its 绑定 opens the car binding. */
	@Test
	public void withNoCarBoundAVehicleRowOffersTheBinding() throws Exception {
		JsonArray bound = TestSupport.server().store().get("bindVehicles");
		JsonArray kept = bound.deepCopy();
		bound.asList().clear();
		try {
			CarManageServerMainActivity2 main = open();
			TrafficBusinessTransact business = (TrafficBusinessTransact) main.getLocalActivityManager().getActivity("tab0");
			TestSupport.tap(business.findViewById(R.id.transact_jdc_page).findViewById(R.id.vehicle_plate_row));
			TestSupport.waitFor(() -> business.popupWindow != null && business.popupWindow.isShowing());
			TestSupport.tap(business.popupWindow.getContentView().findViewById(R.id.car_manage_bind_btn_ok_qiangzhi));
			assertEquals(ActivityRealLoginBindMotorVehicle.class.getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		} finally {
			bound.addAll(kept);
		}
	}

	/** A payment reload that finds none left shows the placeholder row, not the earlier payments. */
	@Test
	public void aPaymentReloadWithNoneLeftShowsThePlaceholder() throws Exception {
		JsonArray payments = TestSupport.server().store().get("violationPayments");
		JsonArray affirmed = TestSupport.server().store().get("affirmed");
		JsonArray kept = payments.deepCopy(), keptAffirmed = affirmed.deepCopy();
		try {
			CarManageServerMainActivity2 main = open();
			ListView list = main.findViewById(R.id.payment);
			TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
			payments.asList().clear();
			affirmed.asList().clear();
			main.loadPaymentSituations();
			TestSupport.waitFor(() -> list.getAdapter().getCount() != 0);
			assertEquals(1, list.getAdapter().getCount());
		} finally {
			payments.asList().clear();
			payments.addAll(kept);
			affirmed.asList().clear();
			affirmed.addAll(keptAffirmed);
		}
	}

	@Test
	public void sidePanelOpensTheMustKnowOfAVehicleBusiness() throws Exception {
		CarManageServerMainActivity2 main = open();
		// The side panel: a tap on its handle slides it in; 号牌业务 opens its section, 返回 goes back to
		// the first one, 业务办理 opens the licence section and an entry its business.
		View panel = main.findViewById(R.id.inner_operate_view);
		View arrow = main.findViewById(R.id.main_arrow);
		TestSupport.tap(arrow);
		arrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		arrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		TestSupport.waitFor(() -> ((RelativeLayout.LayoutParams) panel.getLayoutParams()).leftMargin == 0);
		TestSupport.tap(main.findViewById(R.id.clear_bind_layout));
		TestSupport.tap(main.findViewById(R.id.must_know_close_btn));
		TestSupport.tap(main.findViewById(R.id.business_transaction_layout));
		TestSupport.tap(main.findViewById(R.id.click_blxsz));
		TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		assertEquals("bulingxsz", shadowOf(main).getNextStartedActivity().getStringExtra("motorVehicleNetDoType"));
	}
	/** Dragging the side panel by its handle moves it with the finger, no further. */
	@Test
	public void theSidePanelFollowsTheFingerWhenDragged() throws Exception {
		CarManageServerMainActivity2 main = open();
		View panel = main.findViewById(R.id.inner_operate_view);
		View arrow = main.findViewById(R.id.main_arrow);
		TestSupport.waitFor(() -> main.maxLeftMargin > 0);
		int start = ((RelativeLayout.LayoutParams) panel.getLayoutParams()).leftMargin;
		arrow.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 5, 0));
		for (int x = 40; x >= 0; x -= 20) {
			arrow.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 5, 0));
		}
		assertEquals(start - 60, ((RelativeLayout.LayoutParams) panel.getLayoutParams()).leftMargin);
	}
}
