package com.talvirio.android.hightway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.model.ModelPlan;
import com.talvirio.android.hightway.util.PreferenceUtil;
import com.talvirio.trafficpolice.TestSupport;

import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The freeway home as the service hall opens it: its data loads, and a toll query between two gates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityHomeTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void loadsTheFreewayDataAndQueriesTheTollBetweenTwoGates() {
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class, new Intent()).setup().get();
		TestSupport.waitFor(() -> PreferenceUtil.getInt2(home, "node_version") == 5
				&& PreferenceUtil.getInt2(home, "hightway_version") == 3);
		// The screen is built once the data has had its time to load.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

		((Spinner) home.findViewById(R.id.sp_starting_city)).setSelection(0); // 广州市
		((Spinner) home.findViewById(R.id.sp_ending_city)).setSelection(1); // 深圳市
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) home.findViewById(R.id.sp_ending_node)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.btn_search).performClick();

		ShadowApplication app = shadowOf(home.getApplication());
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent plans = shadowOf(home).getNextStartedActivity();
		assertEquals(Activitychengji.class.getName(), plans.getComponent().getClassName());
		assertEquals("广州市广州黄村", plans.getStringExtra("DATA_START"));
		assertEquals("深圳市深圳皇岗", plans.getStringExtra("DATA_END"));
		@SuppressWarnings("unchecked")
		List<ModelPlan> list = (List<ModelPlan>) plans.getSerializableExtra("modelPlanList");
		assertNotNull(app);
		assertEquals(1, list.size());
		assertEquals("118", list.get(0).getMile());
	}

	@Test
	public void aRequestSignedWithAWrongKeyClosesTheHome() {
		String key = AppConfig.apiKey;
		AppConfig.apiKey = "not-the-key";
		try {
			ActivityHome home = Robolectric.buildActivity(ActivityHome.class, new Intent()).setup().get();
			TestSupport.waitFor(home::isFinishing);
			assertEquals("鉴权次信息错误，请更正", ShadowToast.getTextOfLatestToast());
			assertTrue(PreferenceUtil.getInt2(home, "node_version") == -1);
		} finally {
			AppConfig.apiKey = key;
		}
	}
}
