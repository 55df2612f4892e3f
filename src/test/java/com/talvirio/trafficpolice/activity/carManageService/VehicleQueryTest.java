package com.talvirio.trafficpolice.activity.carManageService;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.MyDriverLicenseTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The motor-vehicle information queries, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VehicleQueryTest {

	@BeforeClass
	public static void server() {
		// Started once for the class; every query goes through it.
		TestSupport.server();
	}

	static PopupWindow popup() {
		// Null until a popup has been shown, which is why the waits check for null first.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/**
	 * Only for views that are EditTexts; any other id fails the cast.
	 */
	static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void signedInQueryTabListsTheVehiclesViolations() throws Exception {
		// The second tab of the signed-in main screen.
		CarManageServerMainActivity2 main = MainScreenTest.open();
		// tab1 is the query tab of the signed-in main screen.
		android.app.Activity screen = main.getLocalActivityManager().getActivity("tab1");
		type(screen, R.id.violation_plate_no_input, "A67890");
		type(screen, R.id.violation_vin_input, "109876");
		type(screen, R.id.violation_engine_input, "7890");
		TestSupport.tap(screen.findViewById(R.id.query_violation_button));
		TestSupport.waitFor(() -> popup() != null && popup().isShowing());
		ListView list = popup().getContentView().findViewById(R.id.list_view);
		// The plate, VIN and engine number match a car with two violations.
		assertEquals(2, list.getAdapter().getCount());
		TestSupport.tap(popup().getContentView().findViewById(R.id.close_button));
		// The close button hides the result popup.
		assertFalse(popup().isShowing());
	}

	@Test
	public void signedInQueryTabListsTheDriversViolations() throws Exception {
		CarManageServerMainActivity2 main = MainScreenTest.open();
		android.app.Activity screen = main.getLocalActivityManager().getActivity("tab1");
		// The ID number and file number are the signed-in driver's.
		type(screen, R.id.driver_license_id_number_input, "440102198001011234");
		type(screen, R.id.driver_violation_file_number_input, "440100000001");
		TestSupport.tap(screen.findViewById(R.id.driver_violation_query_button));
		TestSupport.waitFor(() -> popup() != null && popup().isShowing());
		ListView list = popup().getContentView().findViewById(R.id.personal_illegal_listview);
		// getView with no view to reuse builds the first row without laying out the list.
		android.view.View row = list.getAdapter().getView(0, null, list);
		// The first violation took place on 中山大道.
		assertEquals("中山大道", ((android.widget.TextView) row.findViewById(R.id.personal_illegal_item_location)).getText().toString());
	}

	@Test
	public void theUsersVehicleFillsTheEmptyFieldsAndAClearedPlateIsAskedFor() {
		// As CarManageServerMainActivity opens it (nothing opens that screen).
		MyDriverLicenseTest.signIn();
		// Built with no intent, so all it knows comes from the signed-in session.
		MotorVehicleInformationActivity screen = Robolectric.setupActivity(MotorVehicleInformationActivity.class);
		EditText plate = screen.findViewById(R.id.engine_number_plate_input);
		// From the personal information that the server keeps for the signed-in phone.
		TestSupport.waitFor(() -> plate.getText().toString().endsWith("A12345"));
		// Clearing the plate makes the query fail the empty-plate check.
		plate.setText("");
		TestSupport.tap(screen.findViewById(R.id.engine_number_query_btn));
		// The toast asks for a plate number.
		TestSupport.waitFor(() -> "请输入车牌号".equals(ShadowToast.getTextOfLatestToast()));
	}
}
