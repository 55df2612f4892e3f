/*
 * Walks motor-vehicle businesses from their must-know notes to a submitted application, using the
 * statically imported BusinessFlow helpers after a fresh signIn before each test. vehicle opens
 * the notes with a business type and code, agrees, waits until the bound-vehicle list reaches the
 * wanted row and clicks it. Row 1 is a car that passes the online-handling check, and row 2 is one
 * with unhandled violations. Forms are filled by picking list rows, tapping popup buttons and
 * feeding activity results. Each screen then advances with 下一步 through the check to the send
 * screen. Success popups show an application number made of V and the business code, such as
 * V0111000001 for 0111.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.talvirio.trafficpolice.activity.carManageService.BusinessFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
		// Signs in again before every test.
		signIn();
	}

	/** The notes, then the bound vehicles; picks the one of the row and answers the next screen. */
	private static Activity vehicle(String type, String biztype, int row) {
		// The type and code extras choose the business; the title is the same for every test.
		ActivityBusinessMustKnow notes = open(ActivityBusinessMustKnow.class, new Intent()
				.putExtra("motorVehicleNetDoType", type).putExtra("biztype", biztype).putExtra("tv_title", "交管网办"));
		// Agreeing to the notes opens the vehicle choice.
		tapText(notes, "同意");
		Activity choose = next(notes);
		// Reads the choice screen's vehicle list through the helper, since the list loads after
		// the screen opens.
		ListView vehicles = field(choose, "vehicleList");
		// Waits until the count is above row, so the position is in range once the asynchronous
		// load ends.
		TestSupport.waitFor(() -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() > row);
		// getView with no view to reuse builds the row view, so the click needs no laid-out list.
		View item = vehicles.getAdapter().getView(row, null, vehicles);
		vehicles.performItemClick(item, row, row);
		return choose;
	}


	@Test
	public void replacesALostVehicleLicenceOnce() throws Exception {
		// The first application, with the reason, photo and delivery already filled in.
		TestSupport.tap(lostLicenceSend().findViewById(R.id.submit_claim_button));
		// The success popup carries the new number, V plus the business code 0111 and a serial.
		assertTrue(popupWith("V0111000001").contains("V0111000001"));
		// 关闭 ends the business from its success popup.
		android.widget.PopupWindow done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		TestSupport.tap(done.getContentView().findViewById(R.id.btn_close));
		assertFalse(done.isShowing());
		// A second application while the first is open is refused; its message closes with 关闭.
		TestSupport.tap(lostLicenceSend().findViewById(R.id.submit_claim_button));
		// The first application is still open, so the same business is refused for the car.
		assertTrue(popupWith("请勿重复申请").contains("关闭"));
		android.widget.PopupWindow refused = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		TestSupport.tap(refused.getContentView().findViewById(R.id.btn_close));
		assertFalse(refused.isShowing());
	}

	/** The application step of a lost vehicle licence's replacement, its form filled in. */
	private static Activity lostLicenceSend() throws Exception {
		// Row 1 is the car with plate A12345, which the confirm screen shows.
		Activity confirm = next(vehicle("bulingxsz", "0111", 1));
		String shown = texts(confirm.getWindow().getDecorView());
		assertTrue(shown, shown.contains("A12345"));
		tapText(confirm, "下一步");
		Activity form = next(confirm);

		// Row 0 is the reason, row 1 the photo (taken from the gallery) and row 2 the delivery,
		// answered with request code 20.
		pick(form, R.id.lv_submit_info, 0);
		TestSupport.tap(shown(form, "reasonPopup").getContentView().findViewById(R.id.btn_reason_lost));
		pick(form, R.id.lv_submit_info, 1);
		TestSupport.tap(shown(form, "receivePopup").getContentView().findViewById(R.id.btn_upload_choose_photo));
		answer(form, Activity.RESULT_OK, photo());
		pick(form, R.id.lv_submit_info, 2);
		answer(form, 20, collect());
		// The list as the screen lays it out (the picks above laid it out at any height).
		shadowOf(android.os.Looper.getMainLooper()).idle();
		tapText(form, "下一步");
		Activity check = next(form);
		// The reason, and the recipient of the delivery row (below the photo).
		String checked = texts(check.getWindow().getDecorView());
		assertTrue(checked, checked.contains("丢失") && checked.contains("张三"));
		tapText(check, "下一步");
		return next(check);
	}

	/** The option of the popup shown last whose button shows the text. */
	private static void choose(String text) {
		// Called first so that the popup holding the text is the latest one before its buttons are
		// searched.
		popupWith(text);
		clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
	}

	/**
	 * Depth-first search that taps the first Button whose text equals the given text exactly and
	 * reports whether it found one; other text views are skipped.
	 */
	private static boolean clickText(View view, String text) {
		if (view instanceof android.widget.Button && text.equals(((android.widget.Button) view).getText().toString())) {
			TestSupport.tap(view);
			return true;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static void pick(Activity form, int listId, int row) {
		ListView list = form.findViewById(listId);
		// populateItems makes the list create its child views, so getChildAt gives a row and not
		// null.
		shadowOf(list).populateItems();
		// The child view, its position and an id equal to the position are passed, as a real tap
		// would pass them.
		list.performItemClick(list.getChildAt(row), row, row);
	}

	private static Activity down(Activity screen) throws Exception {
		// Each step screen moves on with its 下一步 text, so one helper serves them all.
		tapText(screen, "下一步");
		return next(screen);
	}

	@Test
	public void replacesALostPlate() throws Exception {
		// The plate form has four rows: reason, which sides, the office, and delivery.
		Activity form = down(next(vehicle("bulinghp", "0101", 1)));
		pick(form, R.id.lv_filorin, 0);
		choose("丢失");
		pick(form, R.id.lv_filorin, 1);
		choose("两面");
		pick(form, R.id.lv_filorin, 2);
		choose("白云分所");
		pick(form, R.id.lv_filorin, 3);
		answer(form, 20, collect());
		Activity check = down(form);
		// The office picked on the form comes back on the check screen.
		assertTrue(texts(check.getWindow().getDecorView()).contains("白云分所"));
		Activity send = down(check);
		TestSupport.tap(send.findViewById(R.id.button_next));
		assertTrue(popupWith("V0101").contains("V0101"));
		// The application joins 业务办理进度 of the main screen.
		TestSupport.hostActivityGroups();
		// Login type 3 is the type the real-name sign-in gives, so the main screen opens signed
		// in.
		com.talvirio.trafficpolice.model.PersonalInfo me = new com.talvirio.trafficpolice.model.PersonalInfo();
		me.setLoginType(3);
		me.setAccount(ACCOUNT);
		me.setPhoneNum(ACCOUNT);
		ListView progress = open(CarManageServerMainActivity2.class, new Intent().putExtra("personalInfo", me)).findViewById(R.id.progress);
		// The new application shows in the progress list with its pending status and number
		// V0101000001.
		waitFor("no application in progress", () -> texts(progress).contains("等待审核|V0101000001"));
	}

	@Test
	public void replacesTheInspectionMark() throws Exception {
		// The inspection-mark form has a reason row and a delivery row.
		Activity form = down(next(vehicle("bhLingHGBZ", "0122", 1)));
		pick(form, R.id.submitDateItem, 0);
		choose("损毁");
		pick(form, R.id.submitDateItem, 1);
		answer(form, 20, collect());
		Activity check = down(form);
		assertTrue(texts(check.getWindow().getDecorView()).contains("损毁"));
		Activity send = down(check);
		TestSupport.tap(send.findViewById(R.id.jdc_change_holder_submitinfo_button));
		assertTrue(popupWith("V0122").contains("V0122"));
	}

	@Test
	public void changesTheOwnersContact() throws Exception {
		Activity form = down(next(vehicle("bgsyrLianXifs", "0301", 1)));
		// The form's views in order: phone, mobile, email, area, street address and postcode.
		java.util.List<View> rows = ((com.talvirio.trafficpolice.adapter.SubmitFormBuilder) field(form, "infoAdapter")).getViews();
		((android.widget.EditText) rows.get(0)).setText("020-83118888");
		((android.widget.EditText) rows.get(1)).setText("13800138000");
		((android.widget.EditText) rows.get(2)).setText("zhang@example.com");
		View row = rows.get(3);
		// Climbs to the nearest ancestor that has a click listener, since the area view may not
		// listen itself.
		while (!row.hasOnClickListeners()) {
			row = (View) row.getParent();
		}
		// Opens the area list; its first entry is then picked by position, with no row view.
		TestSupport.tap(row);
		((ListView) field(form, "areaListView")).performItemClick(null, 0, 0);
		((android.widget.EditText) rows.get(4)).setText("东风中路1号");
		((android.widget.EditText) rows.get(5)).setText("510030");
		Activity check = down(form);
		// The mobile number entered on the form comes back on the check screen.
		assertTrue(texts(check.getWindow().getDecorView()).contains("13800138000"));
		Activity send = down(check);
		TestSupport.tap(send.findViewById(R.id.down_btn));
		assertTrue(popupWith("V0301").contains("V0301"));
	}

	@Test
	public void aVehicleWithUnhandledViolationsCannotBeHandledOnline() {
		// Row 2 is the car with unhandled violations, so the flow stops at the vehicle choice.
		vehicle("bulingxsz", "0111", 2);
		assertTrue(popupWith("未处理的交通违法记录").contains("不能网上办理"));
	}

	@Test
	public void aPickedPhotoWithoutAnExtensionIsRefused() throws Exception {
		Activity confirm = next(vehicle("bulingxsz", "0111", 1));
		tapText(confirm, "下一步");
		Activity form = next(confirm);
		pick(form, R.id.lv_submit_info, 1);
		TestSupport.tap(shown(form, "receivePopup").getContentView().findViewById(R.id.btn_upload_choose_photo));
		// A gallery file named without an extension, in a folder whose path has no dot either.
		java.nio.file.Path bare = java.nio.file.Files.createTempDirectory("photos").resolve("car");
		// Copies the real photo's bytes, so only the missing extension can cause the refusal.
		java.nio.file.Files.copy(java.nio.file.Paths.get(photo().getData().getPath()), bare);
		answer(form, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(bare.toFile())));
		assertEquals("请选择jpg、jpeg、gif、png格式的图片上传！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCancelledCameraLeavesThePhotoToBeChosen() throws Exception {
		// A mounted external storage lets the take-photo button go on to the camera.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		Activity confirm = next(vehicle("bulingxsz", "0111", 1));
		tapText(confirm, "下一步");
		Activity form = next(confirm);
		pick(form, R.id.lv_submit_info, 0);
		TestSupport.tap(shown(form, "reasonPopup").getContentView().findViewById(R.id.btn_reason_lost));
		pick(form, R.id.lv_submit_info, 1);
		TestSupport.tap(shown(form, "receivePopup").getContentView().findViewById(R.id.btn_upload_take_photo));
		// The camera is left without a photo: the file it was given stays unwritten.
		com.talvirio.trafficpolice.utils.ImageUtils.photoPath = new java.io.File(form.getCacheDir(), "unwritten.jpg").getPath();
		answer(form, Activity.RESULT_CANCELED, null);
		pick(form, R.id.lv_submit_info, 2);
		answer(form, 20, collect());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		tapText(form, "下一步");
		// The photo row stays empty after the cancelled camera, so the step is refused.
		assertEquals("请选择上传照片！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFormWithoutItsReasonIsNotSent() throws Exception {
		Activity confirm = next(vehicle("huanlingxsz", "0112", 1));
		tapText(confirm, "下一步");
		Activity form = next(confirm);
		// The rows are created but none is picked, so the reason check refuses the step.
		shadowOf((ListView) form.findViewById(R.id.lv_submit_info)).populateItems();
		tapText(form, "下一步");
		assertEquals("请选择原因！", ShadowToast.getTextOfLatestToast());
	}
}
