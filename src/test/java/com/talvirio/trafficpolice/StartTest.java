package com.talvirio.trafficpolice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvirio.trafficpolice.activity.homepage.HomePageActivity;
import com.talvirio.trafficpolice.activity.servicealoon.ServiceSaloonActivity;
import com.talvirio.trafficpolice.database.ArticleDatabase;
import com.talvirio.trafficpolice.notice.NoticeDetailActivity;
import com.talvirio.trafficpolice.widget.AnimationTabHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: launcher, guide pages, main screen with its two tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	@Before
	public void host() {
		TestSupport.hostActivityGroups();
	}

	/** A first start shows the guide; its last page enters the main screen with both tabs and its notices. */
	@Test
	public void firstStartEntersTheMainScreenWithBothTabs() {
		WelcomePageActivity welcome = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
		AdapterView<?> gallery = (AdapterView<?>) welcome.findViewById(R.id.gallery);
		assertEquals(5, gallery.getAdapter().getCount());
		gallery.getAdapter().getView(4, null, gallery).performClick();

		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
		// the version check has brought the business guide's articles
		TestSupport.waitFor(() -> new ArticleDatabase(welcome).queryArticles("1", "1").size() == 2);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		AnimationTabHost tabs = (AnimationTabHost) main.findViewById(R.id.tabHost);
		assertNotNull(tabs);
		// the two tab screens run inside the main screen, the service hall first
		assertTrue(main.getLocalActivityManager().getActivity("tab0") instanceof ServiceSaloonActivity);
		assertTrue(main.getLocalActivityManager().getActivity("tab1") instanceof HomePageActivity);
		// the notice drawer lists the notices, and a row opens its notice
		ListView notices = (ListView) main.findViewById(R.id.handle_view).findViewById(R.id.listview);
		TestSupport.waitFor(() -> notices.getAdapter() != null && notices.getAdapter().getCount() == 2);
		notices.performItemClick(null, 0, 0);
		assertEquals(NoticeDetailActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** A newer version on the server brings the update prompt up on the main screen. */
	@Test
	public void aNewerVersionIsOffered() {
		JsonObject newer = new JsonObject();
		newer.addProperty("systemPlatform", "android");
		newer.addProperty("updateType", 1);
		newer.addProperty("versionNo", 2);
		newer.addProperty("forceUpgrade", 0);
		newer.addProperty("downloadUrl", "http://127.0.0.1/app.apk");
		newer.addProperty("updateContent", "修正已知问题");
		JsonArray versions = TestSupport.server().store().get("versions");
		versions.add(newer);
		try {
			Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
					Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
			Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("versionUpdate", "versionUpdate")).setup();
			TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			assertEquals("修正已知问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		} finally {
			versions.remove(newer);
		}
	}

	/** Back on the main screen asks before leaving; the screen and its tab stay until the user answers. */
	@Test
	public void backOnTheMainScreenAsksBeforeLeaving() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals("您确认要退出系统？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(main.isFinishing());
		assertFalse(main.getLocalActivityManager().getActivity("tab0").isFinishing());
	}

	/** With no network the main screen says so. */
	@Test
	public void withoutNetworkTheMainScreenSaysSo() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MainActivity.class).setup();
		TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.networkErrorHint),
				ShadowToast.getTextOfLatestToast());
	}
}
