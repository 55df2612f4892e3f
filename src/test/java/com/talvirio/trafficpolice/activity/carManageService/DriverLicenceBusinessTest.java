package com.talvirio.trafficpolice.activity.carManageService;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;
import com.talvirio.trafficpolice.utils.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talvirio.trafficpolice.activity.carManageService.BusinessFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The driver-licence businesses, each from the business notes that the car-management lists open
 * (ActivityBusinessMustKnow with its "motorVehicleNetDoType"), through the licence, the form, the
 * photo upload and the check, to the application and its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverLicenceBusinessTest {

	@Before
	public void setUp() {
		signIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The notes, then the bound licence read from the server; answers its next screen. */
	private static Activity licence(String type) {
		ActivityBusinessMustKnow notes = open(ActivityBusinessMustKnow.class,
				new Intent().putExtra("motorVehicleNetDoType", type));
		notes.agreed(null);
		Activity licence = next(notes);
		TestSupport.waitFor(() -> texts(licence.getWindow().getDecorView()).contains("440102198001011234"));
		click(licence, "down");
		return next(licence);
	}

	/** Clicks the form row: the builders' rows are the container's children. */
	private static void row(Activity screen, String container, int index) {
		((LinearLayout) field(screen, container)).getChildAt(index).performClick();
	}

	private static void click(Activity screen, String method) {
		try {
			screen.getClass().getMethod(method, View.class).invoke(screen, (View) null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Checks the data shown, then sends: answers the screen that shows the outcome. */
	private static Activity checkAndSend(Activity form, String shown) {
		click(form, "down");
		Activity check = next(form);
		assertTrue(texts(check.getWindow().getDecorView()), texts(check.getWindow().getDecorView()).contains(shown));
		click(check, "down");
		return next(check);
	}

	@Test
	public void replacesALostLicence() throws Exception {
		Activity form = licence("JSZActivity");
		List<View> rows = ((com.talvirio.trafficpolice.adapter.PlateStateRowBuilder) field(form, "formAdapter")).getViews();
		((EditText) rows.get(0)).setText("R0201001");
		row(form, "formContainer", 1);
		ImageUtils.photoPath = photo().getData().getPath();
		answer(form, Activity.RESULT_OK, null);
		row(form, "formContainer", 2);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2024, 0, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("2024-1-5", ((android.widget.TextView) rows.get(2)).getText().toString());
		row(form, "formContainer", 3);
		answer(form, 20, collect());

		Activity send = checkAndSend(form, "R0201001");
		send.findViewById(R.id.sendButton).performClick();
		TestSupport.waitFor(() -> field(send, "confirmDialog") != null);
		Dialog done = field(send, "confirmDialog");
		assertTrue(texts(done.findViewById(R.id.dialogMessage)).contains("D0201000001"));

		// The same application again: the server refuses it and the screen shows why.
		send.findViewById(R.id.sendButton).performClick();
		TestSupport.waitFor(() -> field(send, "errorDialog") != null);
		assertTrue(texts(((Dialog) field(send, "errorDialog")).findViewById(R.id.dialogMessage)).contains("请勿重复申请"));
	}

	@Test
	public void aFormWithoutItsReceiptNumberIsNotSent() {
		Activity form = licence("JSZActivity");
		click(form, "down");
		assertEquals("请输入回执编号！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void renewsALicenceAtTheAgeLimit() throws Exception {
		Activity form = licence("GDNLJSZActivity");
		List<View> rows = ((com.talvirio.trafficpolice.adapter.PlateStateRowBuilder) field(form, "adapter")).getViews();
		((EditText) rows.get(0)).setText("R0203001");
		row(form, "container", 1);
		pickPhoto(form);
		row(form, "container", 2);
		((ListView) field(form, "listView")).performItemClick(null, 0, 0);
		row(form, "container", 3);
		answer(form, 20, collect());

		Activity send = checkAndSend(form, "R0203001");
		send.findViewById(R.id.btn_next_step).performClick();
		PopupWindow tip = shown(send, "tipPopup");
		assertTrue(texts(tip.getContentView()).contains("D0203000001"));
	}

	/** The photo popup of ImageUtils, then the gallery's answer. */
	private static void pickPhoto(Activity form) throws Exception {
		ImageUtils helper = null;
		for (String name : new String[] { "photoUtils", "imageUtils", "helper", "fileHelper", "mediaUtils", "imgUtil" }) {
			try {
				helper = field(form, name);
				break;
			} catch (IllegalArgumentException e) {
				// the screens name their helper in several ways
			}
		}
		helper.popupWindow.getContentView().findViewById(R.id.popup_pickPhoto).performClick();
		answer(form, Activity.RESULT_OK, photo());
	}
}
