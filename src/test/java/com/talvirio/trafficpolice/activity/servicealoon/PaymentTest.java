package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.app.AlertDialog;

import com.talvirio.trafficpolice.BrowserWapActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.setting.ServerSetting;
import com.talvirio.trafficpolice.widget.SearchView;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an exit-entry fee from immigration's apply tab: billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Before
	public void hostTabs() {
		TestSupport.hostActivityGroups();
	}

	@Test
	public void aFeeIsPaidOnTheBanksPageAndThePaymentModuleRefusesWithoutItsFileList() {
		ImmigrationGroup group = Robolectric.buildActivity(ImmigrationGroup.class).setup().get();
		ImmigrationApplyActivity apply = (ImmigrationApplyActivity) group.getLocalActivityManager().getActivity("tab0");
		TestSupport.tap(apply.findViewById(R.id.pay_button));
		assertEquals(apply.getString(R.string.pay_number_empty), ShadowToast.getTextOfLatestToast());
		((SearchView) apply.findViewById(R.id.pay_number_input)).setTexg("4401201300001");
		TestSupport.tap(apply.findViewById(R.id.pay_button));
		// The online payment opens the bank's page for the fee, which the stand-in shows unpaid.
		TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.business_my_card_list_pop_two));
		Intent bank = shadowOf(apply).getNextStartedActivity();
		assertEquals(BrowserWapActivity.class.getName(), bank.getComponent().getClassName());
		assertTrue(bank.getStringExtra("url").endsWith("/corporbank/GZCRJZFB_Index.do?thirdCustID=4401201300001"));

		// The payment module checks its own installed files first; this build does not hold the
		// module's file list, so the check fails and nothing is paid.
		TestSupport.tap(apply.findViewById(R.id.pay_button));
		TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.business_my_card_list_pop_one));
		assertEquals(null, shadowOf(apply).getNextStartedActivity());
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(refused).getMessage().toString().startsWith("检查失败:"));
	}

	/** Leaving the bank's page returns to the app: the page lets its web view go and the app runs on. */
	@Test
	public void leavingTheBanksPageKeepsTheAppRunning() {
		Intent page = new Intent(RuntimeEnvironment.getApplication(), BrowserWapActivity.class)
				.putExtra("url", ServerSetting.address("https://ebank.sdb.com.cn") + "/corporbank/GZCRJZFB_Index.do?thirdCustID=4401201300001")
				.putExtra("title", "在线支付");
		// On a device the page's web view sets up the cookie sync manager that onDestroy stops.
		CookieSyncManager.createInstance(RuntimeEnvironment.getApplication());
		ActivityController<BrowserWapActivity> bank = Robolectric.buildActivity(BrowserWapActivity.class, page).setup();
		WebView web = bank.get().findViewById(R.id.id_webkit);
		bank.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(shadowOf(web).wasDestroyCalled());
	}
}
