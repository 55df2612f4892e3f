/*
 * Tests the bank-card settings: binding a card through the fill-in form and the authorization
 * screen, the card screen before and after, paying a fine with the bound card, and two form cases,
 * a one-bank list and mismatched accounts. fillIn keeps tapping the bank cell until the picker
 * popup shows, because the bank list comes from the server. It then picks the first bank, types
 * the account twice and submits with down(null). Tests read and change the server's store
 * directly: they remove, add and count bankBindings records of user 1001, and shorten then restore
 * the banks list. Because that store is shared, the payment test adds a binding only when none
 * exists.
 */
package com.talvirio.trafficpolice.activity.carManageService.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.activity.carManageService.CarManageServerMainActivity2;
import com.talvirio.trafficpolice.activity.carManageService.MainScreenTest;
import com.talvirio.trafficpolice.activity.carManageService.jdcBusiness.ActivityBusinessMustKnow;
import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.MyDriverLicenseTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bank card of the payment settings: binding it, and what the card screen shows. */
@RunWith(RobolectricTestRunner.class)
public class BankSettingsTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** The view in the value cell of row i of the fill-in form. */
	static View cell(ActivityBankFillInInfo form, int i) {
		// Each form row keeps its value widget as the first child of its bank_fill_info_item_state
		// group. Row 1 is the bank cell and rows 2 and 3 are the EditTexts for the account and its
		// repeat.
		ViewGroup rows = form.findViewById(R.id.bankInfo);
		return ((ViewGroup) rows.getChildAt(i).findViewById(R.id.bank_fill_info_item_state)).getChildAt(0);
	}

	static ActivityBankFillInInfo fillIn(String account, String again) {
		MyDriverLicenseTest.signIn();
		ActivityBankFillInInfo form = Robolectric.setupActivity(ActivityBankFillInInfo.class);
		// The bank list comes from the server; the bank row then opens the picker.
		TestSupport.waitFor(() -> {
			// The tap repeats on each poll because a tap before the bank list arrives opens no
			// picker; the loop ends at the first poll that finds a showing popup.
			TestSupport.tap(cell(form, 1));
			PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			return picker != null && picker.isShowing();
		});
		LinearLayout banks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bank_picker_container);
		// Picks the first bank of the picker.
		TestSupport.tap(banks.getChildAt(0).findViewById(R.id.bank_picker_row_button));
		((EditText) cell(form, 2)).setText(account);
		((EditText) cell(form, 3)).setText(again);
		// Submits the way the form's button handler would, with no view.
		form.down(null);
		return form;
	}

	/** The bank-card row of the service settings. */
	static ActivityBankCardInfo cardScreen() {
		// A fresh settings screen each time, so the card screen asks the server again and shows
		// the current binding.
		ActivityCarManageServerSetting settings = Robolectric.setupActivity(ActivityCarManageServerSetting.class);
		TestSupport.tap(settings.findViewById(R.id.tv_change_bind_bankCard));
		return MyDriverLicenseTest.next(settings, ActivityBankCardInfo.class);
	}

	@Test
	public void boundCardShowsOnTheCardScreen() {
		// Nothing bound (the payment test may have bound a card): the card screen's hint row leads into binding.
		TestSupport.server().store().where("bankBindings", "userId", "1001").forEach(TestSupport.server().store().get("bankBindings")::remove);
		MyDriverLicenseTest.signIn();
		ActivityBankCardInfo unbound = cardScreen();
		ListView hint = unbound.findViewById(R.id.bankInfo);
		TestSupport.waitFor(() -> hint.getAdapter() != null);
		// With no card bound the list has two rows, and row 1 is the hint that leads into binding.
		assertEquals(2, hint.getAdapter().getCount());
		// getView builds the hint row; its click starts the must-know screen, checked below by
		// class name.
		hint.getAdapter().getView(1, null, hint).performClick();
		assertEquals(ActivityBusinessMustKnow.class.getName(), shadowOf(unbound).getNextStartedActivity().getComponent().getClassName());
		// Equal entries pass the form's check, so the form starts authorization.
		ActivityBankFillInInfo form = fillIn("6222020200112233445", "6222020200112233445");
		ActivityBankAuthorization authorization = MyDriverLicenseTest.next(form, ActivityBankAuthorization.class);
		TestSupport.tap(authorization.findViewById(R.id.btn_authorize));
		// Authorization saves the binding on the server; a count of exactly one shows that no
		// duplicate was written.
		TestSupport.waitFor(() -> TestSupport.server().store().where("bankBindings", "userId", "1001").size() == 1);
		ListView rows = cardScreen().findViewById(R.id.bankInfo);
		// With a card bound the list has five rows of maps. The "value" entry holds the bank name
		// at row 3 and the account at row 4.
		TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 5);
		assertEquals("中国工商银行", ((Map<?, ?>) rows.getAdapter().getItem(3)).get("value"));
		assertEquals("6222020200112233445", ((Map<?, ?>) rows.getAdapter().getItem(4)).get("value"));
	}

	/** All the texts of a view tree. */
	static String texts(View v) {
		// Each TextView returns its own text plus a newline and its children are not searched; a
		// view that is neither a TextView nor a ViewGroup gives "".
		if (v instanceof android.widget.TextView) {
			return ((android.widget.TextView) v).getText() + "\n";
		}
		StringBuilder all = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return all.toString();
	}

	@Test
	public void payingAFineWithTheBoundCardAnswersUnpaid() throws Exception {
		// Makes sure a binding exists in either test order without adding a second one.
		if (TestSupport.server().store().where("bankBindings", "userId", "1001").size() == 0) {
			com.google.gson.JsonObject binding = new com.google.gson.JsonObject();
			binding.addProperty("userId", "1001");
			binding.addProperty("bankname", "中国工商银行");
			binding.addProperty("banktype", "ICBC");
			binding.addProperty("bankaccount", "6222020200112233445");
			TestSupport.server().store().add("bankBindings", binding);
		}
		// The unpaid fine of the payment list of the signed-in main screen, paid by bank card.
		CarManageServerMainActivity2 main = MainScreenTest.open();
		ListView fines = main.findViewById(R.id.payment);
		TestSupport.waitFor(() -> fines.getAdapter() != null && fines.getAdapter().getCount() > 1);
		shadowOf(fines).performItemClick(1);
		ActivityPaymentConditions conditions = MyDriverLicenseTest.next(main, ActivityPaymentConditions.class);
		TestSupport.tap(conditions.findViewById(R.id.btn_pay));
		// Item 1 of the payment-method dialog opens the bank payment screen, as the next line
		// asserts.
		ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_salter_list);
		shadowOf(methods).performItemClick(1);
		ActivityBankPayment pay = MyDriverLicenseTest.next(conditions, ActivityBankPayment.class);
		View button = pay.findViewById(R.id.btn_payment);
		// The pay button only shows after the payment screen has loaded.
		TestSupport.waitFor(() -> button.isShown());
		TestSupport.tap(button);
		TestSupport.waitFor(() -> {
			PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			// The message can sit in any TextView of the result popup, so the whole view tree's
			// text is searched.
			return shown != null && texts(shown.getContentView()).contains("该罚款仍为未缴款");
		});
	}

	@Test
	public void aListOfOneBankLoadsWithoutAFailure() {
		com.google.gson.JsonArray banks = TestSupport.server().store().get("banks");
		// Leaves the server offering one bank. The finally block appends it back at the end of the
		// array, so later tests see both banks again.
		com.google.gson.JsonElement second = banks.remove(1);
		try {
			MyDriverLicenseTest.signIn();
			ActivityBankFillInInfo form = Robolectric.setupActivity(ActivityBankFillInInfo.class);
			TestSupport.waitFor(() -> {
				TestSupport.tap(cell(form, 1));
				PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
				return picker != null && picker.isShowing();
			});
			LinearLayout rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bank_picker_container);
			// One bank gives exactly one picker row.
			assertEquals(1, rows.getChildCount());
			assertEquals(null, ShadowToast.getTextOfLatestToast());
		} finally {
			banks.add(second);
		}
	}

	@Test
	public void accountsThatDifferAreRefused() {
		// The accounts differ only in the last digit; the form must show the mismatch toast and
		// start no screen.
		ActivityBankFillInInfo form = fillIn("6222020200112233445", "6222020200112233446");
		assertEquals("两次输入的银行账号不一致", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(form).getNextStartedActivity());
	}
}
