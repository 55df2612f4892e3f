package com.talvirio.trafficpolice.activity.carManageService;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talvirio.trafficpolice.activity.carManageService.BusinessFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The motor-vehicle businesses, each from the business notes that the car-management lists open,
 * through the choice of a bound vehicle and its online-handling check, the form, the check of the
 * data and the application.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleBusinessTest {

	@Before
	public void setUp() {
		signIn();
	}

	/** The notes, then the bound vehicles; picks the one of the row and answers the next screen. */
	private static Activity vehicle(String type, String biztype, int row) {
		ActivityBusinessMustKnow notes = open(ActivityBusinessMustKnow.class, new Intent()
				.putExtra("motorVehicleNetDoType", type).putExtra("biztype", biztype).putExtra("tv_title", "交管网办"));
		notes.agreed(null);
		Activity choose = next(notes);
		ListView vehicles = field(choose, "vehicleList");
		TestSupport.waitFor(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() > row);
		View item = vehicles.getAdapter().getView(row, null, vehicles);
		vehicles.performItemClick(item, row, row);
		return choose;
	}

	private static ListView rows(Activity form) {
		ListView list = form.findViewById(R.id.lv_submit_info);
		shadowOf(list).populateItems();
		return list;
	}

	private static void pick(Activity form, int row) {
		ListView list = rows(form);
		list.performItemClick(list.getChildAt(row), row, row);
	}

	@Test
	public void replacesALostVehicleLicence() throws Exception {
		Activity confirm = next(vehicle("bulingxsz", "0111", 1));
		assertTrue(texts(confirm.getWindow().getDecorView()).contains("粤A12345"));
		confirm.getClass().getMethod("down", View.class).invoke(confirm, (View) null);
		Activity form = next(confirm);

		pick(form, 0);
		shown(form, "reasonPopup").getContentView().findViewById(R.id.btn_reason_lost).performClick();
		pick(form, 1);
		shown(form, "receivePopup").getContentView().findViewById(R.id.btn_upload_choose_photo).performClick();
		answer(form, Activity.RESULT_OK, photo());
		pick(form, 2);
		answer(form, 20, collect());

		form.getClass().getMethod("down", View.class).invoke(form, (View) null);
		Activity check = next(form);
		assertTrue(texts(check.getWindow().getDecorView()).contains("丢失"));
		check.getClass().getMethod("down", View.class).invoke(check, (View) null);
		Activity send = next(check);
		send.findViewById(R.id.submit_claim_button).performClick();
		assertTrue(popupWith("V0111000001").contains("V0111000001"));
	}

	@Test
	public void aVehicleWithUnhandledViolationsCannotBeHandledOnline() {
		vehicle("bulingxsz", "0111", 2);
		assertTrue(popupWith("未处理的交通违法记录").contains("不能网上办理"));
	}

	@Test
	public void aFormWithoutItsReasonIsNotSent() throws Exception {
		Activity confirm = next(vehicle("huanlingxsz", "0112", 1));
		confirm.getClass().getMethod("down", View.class).invoke(confirm, (View) null);
		Activity form = next(confirm);
		rows(form);
		form.getClass().getMethod("down", View.class).invoke(form, (View) null);
		assertEquals("办理资料不完整！", ShadowToast.getTextOfLatestToast());
	}
}
