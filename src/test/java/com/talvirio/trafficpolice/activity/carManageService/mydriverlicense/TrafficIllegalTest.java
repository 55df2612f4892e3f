/*
 * Tests handling a violation of a bound car: from the my-car screen through the notice, the
 * violation list, the item and the confirmation, to the verification-code screen that yields a
 * decision number. toConfirmation walks that chain. Each step moves on with
 * MyDriverLicenseTest.next and finds its row by the class of the row view's tag, so the test does
 * not depend on fixed row positions. The decision-number test then opens the main screen and
 * checks that the new fine appears in its payment list as unpaid.
 */
package com.talvirio.trafficpolice.activity.carManageService.mydriverlicense;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.MainScreenTest;
import com.talvirio.trafficpolice.model.ModelBindVehicle;
import com.talvirio.trafficpolice.model.ViolationModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Handling a violation of my car: list, item, confirmation and its decision number. */
@RunWith(RobolectricTestRunner.class)
public class TrafficIllegalTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** The index of the first row of the list whose tag is of the type. */
	static int rowTagged(ListView list, Class<?> type) {
		// Scans from row 0 and returns the first match, or -1 if none; untagged rows never match
		// because isInstance(null) is false. Callers poll until the result is non-negative.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (type.isInstance(((View) list.getAdapter().getItem(i)).getTag())) {
				return i;
			}
		}
		return -1;
	}

	/** Picks row i of a list whose rows are prebuilt views (shown or not). */
	static void pick(ListView list, int i) {
		// Calls ListView.performItemClick itself rather than the shadow's version, so rows that
		// are not laid out on screen can still be picked; i is passed as both position and id.
		list.performItemClick((View) list.getAdapter().getItem(i), i, i);
	}

	/** From my car (as the vehicle row of the main screen opens it) to the confirmation screen. */
	static ActivityTrafficIllegalVerificationCode toConfirmation(int violation) {
		MyDriverLicenseTest.signIn();
		ModelBindVehicle car = new ModelBindVehicle();
		car.hphm = "粤A67890";
		car.hpzl = "02";
		car.clsbdh = "LSV98765432109876";
		car.fdjh = "E67890";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMyCar.class).putExtra("model", car);
		ActivityMyCar myCar = Robolectric.buildActivity(ActivityMyCar.class, intent).setup().get();
		ListView rows = myCar.findViewById(R.id.listV_addr);
		// The car's rows load from the server; the row whose tag is a List is the one that opens
		// the violation notice.
		TestSupport.waitFor(() -> rows.getAdapter() != null && rowTagged(rows, List.class) >= 0);
		pick(rows, rowTagged(rows, List.class));
		ActivityTrafficIllegal notice = MyDriverLicenseTest.next(myCar, ActivityTrafficIllegal.class);
		// Calls the agree handler with no view, as its button would, which starts the list screen.
		notice.agreed(null);
		ActivityTrafficIllegalListInfo list = MyDriverLicenseTest.next(notice, ActivityTrafficIllegalListInfo.class);
		ListView violations = list.findViewById(R.id.list);
		TestSupport.waitFor(() -> violations.getAdapter() != null && rowTagged(violations, ViolationModel.class) >= 0);
		// Example: if the first ViolationModel row is at index 2, toConfirmation(0) picks row 2.
		pick(violations, rowTagged(violations, ViolationModel.class) + violation);
		ActivityTrafficIllegalItemInfo item = MyDriverLicenseTest.next(list, ActivityTrafficIllegalItemInfo.class);
		ListView detail = item.findViewById(R.id.list);
		TestSupport.waitFor(() -> detail.getAdapter() != null && rowTagged(detail, ViolationModel.class) >= 0);
		pick(detail, rowTagged(detail, ViolationModel.class));
		ActivityTrafficIllegalConfirm confirm = MyDriverLicenseTest.next(item, ActivityTrafficIllegalConfirm.class);
		View submit = confirm.findViewById(R.id.btn_submit);
		// Submit stays disabled until the agreement box is checked.
		assertTrue(!submit.isEnabled());
		((CheckBox) confirm.findViewById(R.id.ck_agree)).setChecked(true);
		TestSupport.tap(submit);
		// The confirmation starts the code screen only after a server reply, so
		// peekNextStartedActivity, which does not consume the intent, is polled before next takes
		// it.
		TestSupport.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
		return MyDriverLicenseTest.next(confirm, ActivityTrafficIllegalVerificationCode.class);
	}

	@Test
	public void aViolationWithoutPaymentFlagShowsItsDetail() {
		ModelBindVehicle car = new ModelBindVehicle();
		car.hphm = "A67890";
		car.hpzl = "02";
		ViolationModel violation = new ViolationModel();
		violation.setWfsj("2014-05-06 10:20:00");
		violation.setWfdz("中山大道");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTrafficIllegalItemInfo.class)
				.putExtra("myCar", car).putExtra("ViolationModel", violation);
		// Built directly with the car and a violation lacking a payment flag, to check that the
		// item screen still lays out.
		ListView detail = Robolectric.buildActivity(ActivityTrafficIllegalItemInfo.class, intent).setup().get().findViewById(R.id.list);
		// In this list the address is at row 1.
		assertEquals("中山大道", MyDriverLicenseTest.row(detail, 1, R.id.content));
	}

	@Test
	public void confirmedViolationGetsADecisionNumber() throws Exception {
		ActivityTrafficIllegalVerificationCode code = toConfirmation(0);
		TestSupport.tap(code.findViewById(R.id.confrimButton));
		// Once the server answers, the code screen stores the decision number in its own intent
		// under jdsbh, which is what the poll watches.
		TestSupport.waitFor(() -> code.getIntent().getStringExtra("jdsbh") != null);
		String jdsbh = code.getIntent().getStringExtra("jdsbh");
		assertTrue(jdsbh.startsWith("4401"));
		// Its fine joins the fine-payment list of the main screen, unpaid.
		ListView fines = MainScreenTest.open().findViewById(R.id.payment);
		// Polls until the payment list has more than one row.
		TestSupport.waitFor(() -> fines.getAdapter() != null && fines.getAdapter().getCount() > 1);
		int row = 0;
		// Looks for the row whose tv_1 text equals the new decision number; if no row matches, row
		// ends equal to the count and the lookup below goes past the last row.
		while (row < fines.getAdapter().getCount() && !jdsbh.equals(((TextView) ((View) fines.getAdapter().getItem(row)).findViewById(R.id.tv_1)).getText().toString())) {
			row++;
		}
		assertEquals("未缴款", ((TextView) ((View) fines.getAdapter().getItem(row)).findViewById(R.id.tv_content)).getText().toString());
	}
}
