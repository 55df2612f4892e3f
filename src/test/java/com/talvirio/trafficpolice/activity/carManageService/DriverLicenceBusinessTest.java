/*
 * Robolectric tests walk each driver-licence business from ActivityBusinessMustKnow, chosen by its
 * "motorVehicleNetDoType" extra, to the answer of the StubServer. form() passes the notes and the
 * bound-licence screen. rows() reads a form's input views through a per-screen adapter field and
 * getter. tap(), photo(), camera() and delivery() fill rows by clicking them and answering the
 * activity the form started for a result. send() passes the check screen and waits for the popup
 * carrying the application number. Outcomes are checked through screen texts, toasts, dialog and
 * popup fields read by reflection, and records the server stored.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The driver-licence businesses, each from the business notes that the car-management lists open
 * (ActivityBusinessMustKnow with its "motorVehicleNetDoType"), through the bound licence, the
 * form, the photo upload and the check of the data, to the application and its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverLicenceBusinessTest {

	/**
	 * This runs before each test. signIn() starts the server only once but stores the account
	 * again, and code that checks the storage state finds it mounted.
	 */
	@Before
	public void setUp() {
		signIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The notes, then the licence read from the server; answers the form that comes next. */
	private static Activity form(String type) {
		ActivityBusinessMustKnow notes = open(ActivityBusinessMustKnow.class,
				new Intent().putExtra("motorVehicleNetDoType", type));
		tapText(notes, "同意");
		Activity licence = next(notes);
		// The licence screen shows the ID number only after the server's answer arrives, so the
		// test waits for it before going on.
		TestSupport.waitFor(() -> texts(licence.getWindow().getDecorView()).contains("440102198001011234"));
		tapText(licence, "下一步");
		return next(licence);
	}

	/** The input views of the form's rows, in order. */
	private static List<View> rows(Activity form, String builder, String getter) {
		try {
			Object rows = field(form, builder);
			// The getter is called by name because each form keeps its rows in its own adapter
			// type, for example field "itemAdapter" with "getRowViews".
			return (List<View>) rows.getClass().getMethod(getter).invoke(rows);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Clicks the row of the input view: the nearest view that listens for clicks. */
	private static void tap(View view) {
		// The input view itself is often not clickable, so the walk climbs to the nearest ancestor
		// that has a click listener, which is the row.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		TestSupport.tap(view);
	}

	/** The photo row opens ImageUtils' popup; the gallery answers with a photo. */
	private static void photo(Activity form, String helper, View row) throws Exception {
		tap(row);
		// The helper's popupWindow field is filled by the row tap just above; popup_pickPhoto
		// starts the gallery for a result.
		TestSupport.tap(((ImageUtils) field(form, helper)).popupWindow.getContentView().findViewById(R.id.popup_pickPhoto));
		answer(form, Activity.RESULT_OK, BusinessFlow.photo());
	}

	/** The delivery row opens the delivery screen, which answers collection at the office. */
	private static void delivery(Activity form, View row) {
		tap(row);
		// The result code is 20, not RESULT_OK; the form reads collect()'s method, phone and name
		// from this answer.
		answer(form, 20, collect());
	}

	/** Checks the shown data, sends it and waits for the outcome that the screen shows. */
	private static Activity send(Activity form, String shown, int sendButton, String applyNo) {
		tapText(form, "下一步");
		Activity check = next(form);
		// On failure the assertion message is the whole screen text, which shows what the check
		// screen held instead.
		assertTrue(texts(check.getWindow().getDecorView()), texts(check.getWindow().getDecorView()).contains(shown));
		tapText(check, "下一步");
		Activity send = next(check);
		TestSupport.tap(send.findViewById(sendButton));
		// This waits until a popup's texts contain the number's prefix, for example "D0203", and
		// fails with the last toast and popup.
		popupWith(applyNo);
		return send;
	}

	/** The same application again: the server refuses it, the popup says why and its button closes it. */
	private static void refused(Activity send, int sendButton, String popup, int close) {
		TestSupport.tap(send.findViewById(sendButton));
		// Sending the same receipt number twice must bring the refusal text in a popup; the
		// popup's field is then read so its close button can be tapped.
		popupWith("请勿重复申请");
		PopupWindow shown = field(send, popup);
		TestSupport.tap(shown.getContentView().findViewById(close));
		assertFalse(shown.isShowing());
	}

	private static void pickDate(int year, int month, int day) {
		// The date row has just opened a DatePickerDialog, so the latest dialog is that picker.
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(year, month, day);
		TestSupport.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
		// Idling the main looper lets the date listener's work land before the row's text is read.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void replacesALostLicence() throws Exception {
		Activity form = form("JSZActivity");
		List<View> rows = rows(form, "formAdapter", "getViews");
		((EditText) rows.get(0)).setText("R0201001");
		// The second row opens the camera; its answer carries no data, so the form reads the photo
		// from ImageUtils.photoPath.
		tap(rows.get(1));
		// The camera writes its photo where ImageUtils said.
		ImageUtils.photoPath = BusinessFlow.photo().getData().getPath();
		answer(form, Activity.RESULT_OK, null);
		tap(rows.get(2));
		// DatePicker months count from 0, so month 0 is shown as 1: 2024, 0, 5 becomes "2024-1-5".
		pickDate(2024, 0, 5);
		assertEquals("2024-1-5", ((TextView) rows.get(2)).getText().toString());
		delivery(form, rows.get(3));

		tapText(form, "下一步");
		Activity check = next(form);
		assertTrue(texts(check.getWindow().getDecorView()).contains("2024-1-5"));
		tapText(check, "下一步");
		Activity send = next(check);
		TestSupport.tap(send.findViewById(R.id.sendButton));
		// The confirm dialog is created only once the answer arrives, so its field is polled until
		// it is not null.
		TestSupport.waitFor(() -> field(send, "confirmDialog") != null);
		assertTrue(texts(((android.app.Dialog) field(send, "confirmDialog")).findViewById(R.id.dialogMessage)).contains("D0201000001"));

		// The same application again: the server refuses it and the screen says why.
		TestSupport.tap(send.findViewById(R.id.sendButton));
		TestSupport.waitFor(() -> field(send, "errorDialog") != null);
		android.app.Dialog error = field(send, "errorDialog");
		assertTrue(texts(error.findViewById(R.id.dialogMessage)).contains("请勿重复申请"));
		TestSupport.tap(error.findViewById(R.id.btn_dialog_ok));
		assertFalse(error.isShowing());
		// The OK of the first answer ends the business.
		TestSupport.tap(((android.app.Dialog) field(send, "confirmDialog")).findViewById(R.id.btn_dialog_ok));
		assertTrue(send.isFinishing());
	}

	@Test
	public void aCameraThatLeavesItsFileEmptyGetsTheUploadFailureToast() throws Exception {
		Activity form = form("JSZActivity");
		List<View> rows = rows(form, "formAdapter", "getViews");
		((EditText) rows.get(0)).setText("R0201001");
		tap(rows.get(1));
		// The camera answers OK but leaves its file empty, which does not decode.
		org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
		java.io.File empty = new java.io.File(form.getCacheDir(), "empty.jpg");
		empty.createNewFile();
		ImageUtils.photoPath = empty.getPath();
		answer(form, Activity.RESULT_OK, null);
		tap(rows.get(2));
		pickDate(2024, 0, 5);
		delivery(form, rows.get(3));
		tapText(form, "下一步");
		// The failure toast comes from the upload on the app's threads, so it is polled rather
		// than read at once.
		TestSupport.waitFor(() -> "上传图片失败，请求超时！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aFormIsCheckedRowByRowBeforeItIsSent() throws Exception {
		Activity form = form("GDNLJSZActivity");
		List<View> rows = rows(form, "adapter", "getViews");
		// Each tap reports the first row still empty, so the toasts follow the rows in order:
		// receipt number, then photo, then delivery.
		tapText(form, "下一步");
		assertEquals("请输入回执编号！", ShadowToast.getTextOfLatestToast());
		((EditText) rows.get(0)).setText("R0203009");
		tapText(form, "下一步");
		assertEquals("请选择驾驶人照片！", ShadowToast.getTextOfLatestToast());
		photo(form, "photoUtils", rows.get(1));
		tapText(form, "下一步");
		assertEquals("请选择领取方式！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aGalleryFileWithoutAnExtensionGetsTheFormatToast() throws Exception {
		// Columns: business type, adapter field, rows getter, photo helper field, photo row index.
		String[][] forms = { { "GDNLJSZActivity", "adapter", "getViews", "photoUtils", "1" },
				{ "ZiYuanJSZActivity", "formAdapter", "getViews", "imageUtils", "1" },
				{ "InfoChangeJSZActivity", "adapter", "getViews", "imageUtils", "1" },
				{ "CertifyJSZActivity", "itemAdapter", "getRowViews", "fileHelper", "0" } };
		for (String[] f : forms) {
			Activity form = form(f[0]);
			tap(rows(form, f[1], f[2]).get(Integer.parseInt(f[4])));
			TestSupport.tap(((ImageUtils) field(form, f[3])).popupWindow.getContentView().findViewById(R.id.popup_pickPhoto));
			// The picked file's path has no extension, so the form must refuse it before
			// uploading.
			answer(form, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("file:///sdcard/DCIM/driver")));
			// The business type is the message, naming which form failed.
			assertEquals(f[0], "请选择jpg、jpeg、gif、png格式的图片上传！", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void aCancelledCameraLeavesThePhotoToBeChosen() throws Exception {
		// The sixth column is the toast expected when the photo row is still empty.
		String[][] forms = { { "GDNLJSZActivity", "adapter", "getViews", "photoUtils", "1", "请选择驾驶人照片！" },
				{ "ZiYuanJSZActivity", "formAdapter", "getViews", "imageUtils", "1", "请选择驾驶人照片！" },
				{ "InfoChangeJSZActivity", "adapter", "getViews", "imageUtils", "1", "请选择驾驶人照片！" },
				{ "CertifyJSZActivity", "itemAdapter", "getRowViews", "fileHelper", "0", "请选择身体条件证明扫描件/照片！" } };
		for (String[] f : forms) {
			Activity form = form(f[0]);
			List<View> rows = rows(form, f[1], f[2]);
			// CertifyJSZActivity's first row is the photo itself (index 0), so only forms whose
			// first row is a text field get a receipt number.
			if (rows.get(0) instanceof EditText) {
				((EditText) rows.get(0)).setText("R0203009");
			}
			camera(form, f[3], rows.get(Integer.parseInt(f[4])));
			tapText(form, "下一步");
			assertEquals(f[0], f[5], ShadowToast.getTextOfLatestToast());
		}

		// Even with the receipt number and delivery filled, a cancelled camera leaves the photo as
		// the first missing row.
		Activity renew = form("YXQJSZActivity");
		List<View> rows = rows(renew, "adapter", "getViews");
		((EditText) rows.get(0)).setText("R0202001");
		camera(renew, "helper", rows.get(1));
		delivery(renew, rows.get(2));
		tapText(renew, "下一步");
		assertEquals("请选择驾驶人照片！", ShadowToast.getTextOfLatestToast());

		Activity transfer = form("ZRHZJSZActivity");
		rows = rows(transfer, "formAdapter", "getRowViews");
		String[] typed = { "440102198001011234", "440100000001", "湖南省公安厅交警总队", "Z0001", "R0205001" };
		for (int i = 0; i < typed.length; i++) {
			((EditText) rows.get(i)).setText(typed[i]);
		}
		camera(transfer, "mediaUtils", rows.get(5));
		delivery(transfer, rows.get(6));
		// Toasts from earlier steps are cleared so that only this tap's toast can meet the
		// assertion.
		ShadowToast.reset();
		tapText(transfer, "下一步");
		assertEquals("请选择驾驶人照片！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRenewalWithoutALicenceClassIsNotLeftAsSent() throws Exception {
		Activity form = form("GDNLJSZActivity");
		List<View> rows = rows(form, "adapter", "getViews");
		((EditText) rows.get(0)).setText("R0203002");
		photo(form, "photoUtils", rows.get(1));
		delivery(form, rows.get(3));
		tapText(form, "下一步");
		Activity check = next(form);
		tapText(check, "下一步");
		Activity send = next(check);
		TestSupport.tap(send.findViewById(R.id.btn_next_step));
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		// The send popup must not stay up when the server refuses; the screen shows the failure
		// toast instead.
		assertFalse(((PopupWindow) field(send, "sendPopup")).isShowing());
		assertEquals("提交失败，请检查填写的资料", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void renewsALicenceAtTheAgeLimit() throws Exception {
		Activity form = form("GDNLJSZActivity");
		List<View> rows = rows(form, "adapter", "getViews");
		((EditText) rows.get(0)).setText("R0203001");
		photo(form, "photoUtils", rows.get(1));
		tap(rows.get(2));
		((ListView) field(form, "listView")).performItemClick(null, 0, 0);
		delivery(form, rows.get(3));
		send(form, "R0203001", R.id.btn_next_step, "D0203");
		// The stored application carries the phone that collect() gave the form, 13800138000.
		assertEquals("13800138000", sentPhone("R0203001"));
	}

	@Test
	public void lowersTheLicenceClassOnRequest() throws Exception {
		Activity form = form("ZiYuanJSZActivity");
		List<View> rows = rows(form, "formAdapter", "getViews");
		((EditText) rows.get(0)).setText("R0204001");
		photo(form, "imageUtils", rows.get(1));
		tap(rows.get(2));
		((ListView) field(form, "popupList")).performItemClick(null, 1, 1);
		delivery(form, rows.get(3));
		Activity send = send(form, "R0204001", R.id.send_button, "D0204");
		assertEquals("13800138000", sentPhone("R0204001"));
		// The answer shows in popup_error (SendMessageHandler, 17); its 关闭 ends the business.
		TestSupport.tap(shown(send, "errorPopup").getContentView().findViewById(R.id.btn_close));
		assertTrue(send.isFinishing());
	}

	@Test
	public void transfersALicenceFromElsewhere() throws Exception {
		Activity form = form("ZRHZJSZActivity");
		List<View> rows = rows(form, "formAdapter", "getRowViews");
		String[] typed = { "440102198001011234", "440100000001", "湖南省公安厅交警总队", "Z0001", "R0205001" };
		for (int i = 0; i < typed.length; i++) {
			((EditText) rows.get(i)).setText(typed[i]);
		}
		photo(form, "mediaUtils", rows.get(5));
		delivery(form, rows.get(6));
		send(form, "R0205001", R.id.sendButton, "D0205");
		assertEquals("13800138000", sentPhone("R0205001"));
	}

	/** The recipient phone that the application of the receipt number sent. */
	private static String sentPhone(String receipt) {
		// The server's "drvBizApplies" records are filtered by "receiptnum", and the first match's
		// "receivephone" is returned.
		return TestSupport.server().store().where("drvBizApplies", "receiptnum", receipt)
				.get(0).getAsJsonObject().get("receivephone").getAsString();
	}

	@Test
	public void renewsAnExpiringLicence() throws Exception {
		Activity form = form("YXQJSZActivity");
		List<View> rows = rows(form, "adapter", "getViews");
		((EditText) rows.get(0)).setText("R0202001");
		photo(form, "helper", rows.get(1));
		delivery(form, rows.get(2));
		send(form, "R0202001", R.id.btn_submit, "D0202");
		assertEquals("13800138000", sentPhone("R0202001"));
	}

	/** The photo row's popup opens the camera, which is left without a photo: its file stays unwritten. */
	private static void camera(Activity form, String helper, View row) throws Exception {
		tap(row);
		TestSupport.tap(((ImageUtils) field(form, helper)).popupWindow.getContentView().findViewById(R.id.popup_takePhoto));
		// The file at this path is never written, so the form has no photo to use.
		ImageUtils.photoPath = new java.io.File(form.getCacheDir(), "unwritten.jpg").getPath();
		answer(form, Activity.RESULT_CANCELED, null);
	}

	@Test
	public void replacesADamagedLicence() throws Exception {
		Activity form = form("SHJSZActivity");
		List<View> rows = rows(form, "adapter", "getViews");
		((EditText) rows.get(0)).setText("R0207001");
		photo(form, "helper", rows.get(1));
		delivery(form, rows.get(2));
		// The damaged-licence form sends with its "button" and answers in "msgPopup", closed by
		// msgBtnShow.
		refused(send(form, "驾驶证损毁换证", R.id.button, "D0207"), R.id.button, "msgPopup", R.id.msgBtnShow);
	}

	@Test
	public void changesTheLicenceAddress() throws Exception {
		Activity form = form("InfoChangeJSZActivity");
		List<View> rows = rows(form, "adapter", "getViews");
		((EditText) rows.get(0)).setText("R0206001");
		photo(form, "imageUtils", rows.get(1));
		tap(rows.get(2));
		((ListView) field(form, "addressListView")).performItemClick(null, 3, 3);
		assertEquals("广东省广州市天河区", ((TextView) rows.get(2)).getText().toString());
		((EditText) rows.get(3)).setText("天河路1号");
		delivery(form, rows.get(4));
		send(form, "R0206001", R.id.btn_register, "D0206");
		assertEquals("13800138000", sentPhone("R0206001"));
		// The server keeps the new address URL-encoded; decoded, it is the region row followed by
		// the street typed in row 3.
		assertEquals("广东省广州市天河区天河路1号", java.net.URLDecoder.decode(TestSupport.server().store()
				.where("drvBizApplies", "receiptnum", "R0206001").get(0).getAsJsonObject().get("newaddress").getAsString()));
	}

	@Test
	public void certifiesTheDriversHealth() throws Exception {
		Activity form = form("CertifyJSZActivity");
		List<View> rows = rows(form, "itemAdapter", "getRowViews");
		photo(form, "fileHelper", rows.get(0));
		tap(rows.get(1));
		// Months count from 0, so 2010, 5, 1 shows as "2010-6-1", the text send() looks for on the
		// check screen.
		pickDate(2010, 5, 1);
		tap(rows.get(2));
		ViewGroup options = (ViewGroup) ((android.widget.PopupWindow) field(form, "popupWindow")).getContentView()
				.findViewById(R.id.select_llayout_add_but);
		// The row's popup lists its options as children of select_llayout_add_but; the first
		// option's btn is tapped.
		TestSupport.tap(options.getChildAt(0).findViewById(R.id.btn));
		delivery(form, rows.get(3));
		Activity send = send(form, "2010-6-1", R.id.bottombtn, "D0208");
		refused(send, R.id.bottombtn, "errorPopup", R.id.send);
		// After the refusal is closed, infoPopup holds the first answer; its send button finishes
		// the screen.
		TestSupport.tap(shown(send, "infoPopup").getContentView().findViewById(R.id.send));
		assertTrue(send.isFinishing());
	}

	@Test
	public void changesTheDriversContact() {
		// This form has no photo row: contact fields, an address picked from addressList, street
		// and postcode.
		Activity form = form("ChangeLXJSZActivity");
		List<View> rows = rows(form, "formAdapter", "getViews");
		((EditText) rows.get(0)).setText("020-83118888");
		((EditText) rows.get(1)).setText("13800138000");
		((EditText) rows.get(2)).setText("zhang@example.com");
		tap(rows.get(3));
		((ListView) field(form, "addressList")).performItemClick(null, 0, 0);
		((EditText) rows.get(4)).setText("东风中路1号");
		((EditText) rows.get(5)).setText("510030");
		// The check screen must show the typed mobile number, and the answer comes after
		// download_button is tapped.
		send(form, "13800138000", R.id.download_button, "D0302");
	}
}
