/*
 * Binds an immigration certificate for validity reminders and then unbinds it, using a user id
 * saved in preferences. An unknown number is tried first and refused. A known number is then
 * bound, and the same button then unbinds it. Every server answer appears in a dialog, which
 * answered() reads and dismisses.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.widget.SearchView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Immigration's message settings: a certificate bound for its validity reminder, then unbound. */
@RunWith(RobolectricTestRunner.class)
public class ImmigrationMsgSettingTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	/**
	 * Waits for the latest dialog to be showing and to hold dialog_line2, returns that line's text
	 * and dismisses it; without the dismissal the next call's isShowing check would pass at once
	 * on this old dialog.
	 */
	private static String answered() {
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2) != null);
		String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2)).getText().toString();
		ShadowDialog.getLatestDialog().dismiss();
		return text;
	}

	@Test
	public void aHeldCertificateIsBoundAndUnboundAndAnUnknownOneRefused() {
		// The user id is saved under the key userId before the screen is built.
		UserInfoStore.saveValue(RuntimeEnvironment.getApplication(), "userId", "1002");
		ImmigrationMsgSettingActivity settings = Robolectric.buildActivity(ImmigrationMsgSettingActivity.class).setup().get();
		Button save = settings.findViewById(R.id.submitBtn1);
		// The screen's initial progress dialog must close before a number is typed and saved.
		TestSupport.waitFor(() -> !settings.progressDialog.isShowing());

		((SearchView) settings.findViewById(R.id.idNumberInput1)).setTexg("E99999999");
		TestSupport.tap(save);
		assertEquals("未查询到该证件，请核对证件号码", answered());

		((SearchView) settings.findViewById(R.id.idNumberInput1)).setTexg("E12345678");
		TestSupport.tap(save);
		assertEquals("绑定成功，证件到期前将提醒您", answered());
		// After a successful bind the button's label changes from 保存 to 删除, so the next tap on the
		// same button unbinds; after unbinding it reads 保存 again.
		assertEquals("删除", save.getText().toString());
		TestSupport.tap(save);
		assertEquals("已解除绑定", answered());
		assertEquals("保存", save.getText().toString());
	}
}
