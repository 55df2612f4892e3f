/*
 * Exercises the freeway screens against the stub server: ActivityHome loads node and freeway data
 * and runs a toll query, ActivitySearchResult finds a road, and ActivityRoadInfoDetail shows its
 * nodes, cameras, merchants and the car's position. Server work is asynchronous, so the tests poll
 * with TestSupport.waitFor and advance the main looper between user actions. Other tests cover the
 * refetch of older stored data, a rejected API key, plan line colors and merchant list rows.
 * AppConfig.apiKey is static, so a test that changes it must restore it.
 */
package com.talvirio.android.hightway.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talvirio.android.hightway.R;
import com.talvirio.android.hightway.config.AppConfig;
import com.talvirio.android.hightway.location.LocationTracker;
import com.talvirio.android.hightway.model.Fee;
import com.talvirio.android.hightway.model.ModelPlan;
import com.talvirio.android.hightway.model.YanBianInfo;
import com.talvirio.android.hightway.util.PreferenceUtil;
import com.talvirio.trafficpolice.TestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The freeway home as the service hall opens it: its data loads, a toll query between two gates,
 * and a road that the search finds, with its camera, its merchant and the car located on it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

	@BeforeClass
	public static void startServer() {
		// Obtains the stub server once for the class, before any activity is built, since the home
		// tests take their data from it.
		TestSupport.server();
	}

	@Test
	public void loadsTheFreewayDataAndQueriesTheTollBetweenTwoGates() {
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class, new Intent()).setup().get();
		// Data is ready once both stored versions match what the server serves: node version 5 and
		// freeway version 3.
		TestSupport.waitFor(() -> PreferenceUtil.getInt2(home, "node_version") == 5
				&& PreferenceUtil.getInt2(home, "hightway_version") == 3);
		// The screen is built once the data has had its time to load.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// The freeway list below the query shows the freeways of the province.
		ListView roads = (ListView) home.findViewById(R.id.lvGaoSuLuKuang);
		// Three rows is the freeway count the server data gives; the adapter may still be null
		// while loading.
		TestSupport.waitFor(() -> roads.getAdapter() != null && roads.getAdapter().getCount() == 3);

		((Spinner) home.findViewById(R.id.sp_starting_city)).setSelection(0); // 广州市
		((Spinner) home.findViewById(R.id.sp_ending_city)).setSelection(1); // 深圳市
		// Runs the callbacks queued by setSelection before the node spinner is changed.
		shadowOf(Looper.getMainLooper()).idle();
		// 广州东圃 to 深圳福永: no freeway plan between them.
		((Spinner) home.findViewById(R.id.sp_starting_node)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		TestSupport.tap(home.findViewById(R.id.btn_search));
		// Two gates with no freeway between them end in this toast instead of a started plan
		// screen.
		TestSupport.waitFor(() -> "途径没高速公路".equals(ShadowToast.getTextOfLatestToast()));

		// 广州黄村 to 深圳皇岗.
		((Spinner) home.findViewById(R.id.sp_starting_node)).setSelection(0);
		((Spinner) home.findViewById(R.id.sp_ending_node)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		TestSupport.tap(home.findViewById(R.id.btn_search));

		ShadowApplication app = shadowOf(home.getApplication());
		// The query answers off the main thread, so this polls until the plan screen's start is
		// queued; getNextStartedActivity then consumes it.
		TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent plans = shadowOf(home).getNextStartedActivity();
		assertEquals(Activitychengji.class.getName(), plans.getComponent().getClassName());
		assertEquals("广州市广州黄村", plans.getStringExtra("DATA_START"));
		assertEquals("深圳市深圳皇岗", plans.getStringExtra("DATA_END"));
		@SuppressWarnings("unchecked")
		List<ModelPlan> list = (List<ModelPlan>) plans.getSerializableExtra("modelPlanList");
		assertNotNull(app);
		// One plan of 118 is what the server has for these two gates.
		assertEquals(1, list.size());
		assertEquals("118", list.get(0).getMile());

		// The search from the home's title bar, then the road that it finds.
		TestSupport.tap(home.findViewById(R.id.iv_search));
		// Builds the search screen from the intent the title-bar icon started, since Robolectric
		// does not launch it by itself.
		ActivitySearchResult search = Robolectric.buildActivity(ActivitySearchResult.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.et_search)).setText("广深");
		TestSupport.tap(search.findViewById(R.id.iv_search_hightway));
		ListView results = (ListView) search.findViewById(R.id.lv_search_result);
		assertEquals(1, results.getAdapter().getCount());
		shadowOf(results).performItemClick(0);
		ActivityRoadInfoDetail detail = Robolectric.buildActivity(ActivityRoadInfoDetail.class,
				shadowOf(search).getNextStartedActivity()).setup().get();
		LinearLayout rows = (LinearLayout) detail.findViewById(R.id.picLayout);
		// Five node rows, the first 广州黄村, is the road as the server stores it.
		assertEquals(5, rows.getChildCount());
		assertEquals("广州黄村", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
		// The road's camera shows on the row of its node (广州东圃) alone; its merchant's icon (东莞厚街)
		// shows that merchant.
		TestSupport.waitFor(() -> rows.getChildAt(1).findViewById(R.id.ll_camera_left).getVisibility() == View.VISIBLE);
		// Row 0 has no camera, so its camera view must stay GONE while row 1's shows.
		assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ll_camera_left).getVisibility());
		View merchant = rows.getChildAt(2).findViewById(R.id.left_iv_yanbian);
		TestSupport.waitFor(() -> merchant.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.left_iv_yanbian).getVisibility());
		TestSupport.tap(merchant);
		// The merchant list lives in the detail's popup view, so it is found there rather than in
		// the activity.
		ListView merchants = (ListView) detail.popupView.findViewById(R.id.eventLV);
		assertEquals("厚街汽修", ((TextView) merchants.getAdapter().getView(0, null, merchants).findViewById(R.id.tv_name)).getText().toString());

		// 定位: the car's last fixes, from 广州黄村 towards 广州东圃, place it on the road.
		LocationListener fixes = ReflectionHelpers.getField(LocationTracker.getInstance(detail), "listener");
		// Each pair is longitude then latitude, moving from near 广州黄村 towards 广州东圃 in three steps.
		for (double[] at : new double[][] { { 113.4055, 23.1301 }, { 113.4160, 23.1200 }, { 113.4271, 23.1107 } }) {
			Location fix = new Location("gps");
			fix.setLongitude(at[0]);
			fix.setLatitude(at[1]);
			fixes.onLocationChanged(fix);
		}
		TestSupport.tap(detail.findViewById(R.id.topImg));
		// The locate icon opens a confirm popup; confirming starts the lookup that sets
		// carLocation.
		TestSupport.tap(detail.popupView.findViewById(R.id.btn_confilm));
		TestSupport.waitFor(() -> detail.carLocation != null);
		// The fixes place the car on road 26 between node codes 2601 and 2602.
		assertEquals("26", detail.carLocation.getRoadCode());
		assertEquals("2601", detail.carLocation.getStart());
		assertEquals("2602", detail.carLocation.getEnd());
		// The road's rows come again, with the state of its sections.
		TestSupport.waitFor(() -> detail.nodeByCode.get("2602").getLeftRoadStatus() != null);
	}

	@Test
	public void dataOfAnOlderStoredVersionIsFetchedAgain() {
		// Stores node version 4, one below the server's 5, so the home must fetch the node data
		// again.
		PreferenceUtil.setInt(RuntimeEnvironment.getApplication(), "node_version", 4);
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class, new Intent()).setup().get();
		TestSupport.waitFor(() -> PreferenceUtil.getInt2(home, "node_version") == 5);
	}

	@Test
	public void eachPlanNameStaysReadableAsThePlansAreTapped() {
		// Three plans of equal mile and fee, one for each of lines A, B and C.
		ArrayList<ModelPlan> list = new ArrayList<ModelPlan>();
		for (int i = 0; i < 3; i++) {
			ModelPlan plan = new ModelPlan();
			plan.setMile("118");
			plan.setRoadCode("");
			Fee fee = new Fee();
			fee.setFee("35");
			plan.setFees(new ArrayList<Fee>(Arrays.asList(fee)));
			list.add(plan);
		}
		Activitychengji plans = Robolectric.buildActivity(Activitychengji.class,
				new Intent().putExtra("modelPlanList", list)).setup().get();
		TextView lineC = (TextView) plans.findViewById(R.id.tv_linec);
		int blue = plans.getResources().getColor(R.color.blue_hightway);
		// Line A is tapped twice, then B, C and B, and after each run line C's text must still
		// have the blue color from the resources.
		TestSupport.tap(plans.findViewById(R.id.ll_lineA));
		TestSupport.tap(plans.findViewById(R.id.ll_lineA));
		assertEquals(blue, lineC.getCurrentTextColor());
		TestSupport.tap(plans.findViewById(R.id.ll_lineB));
		TestSupport.tap(plans.findViewById(R.id.ll_lineC));
		TestSupport.tap(plans.findViewById(R.id.ll_lineB));
		assertEquals(blue, lineC.getCurrentTextColor());
	}

	@Test
	public void aMerchantRowThatTheListReusesShowsItsNewMerchant() {
		Intent intent = new Intent().putExtra("RoadCode", 26).putExtra("RoadName", "广深高速")
				.putExtra("startEnd", "广州--深圳");
		ActivityRoadInfoDetail detail = Robolectric.buildActivity(ActivityRoadInfoDetail.class, intent).setup().get();
		// Two merchants of one station, as its merchant icon lists them; neither has a picture.
		detail.showYanbianPopup(Arrays.asList(merchant("厚街汽修"), merchant("厚街救援")));
		ListView merchants = (ListView) detail.popupView.findViewById(R.id.eventLV);
		// A null convertView makes the adapter inflate a fresh row for position 0.
		View first = merchants.getAdapter().getView(0, null, merchants);
		merchants.getAdapter().getView(1, null, merchants);
		// The first row, showing a picture, scrolls away and the list hands it back for the second.
		first.findViewById(R.id.imgPic).setBackgroundDrawable(new ColorDrawable(Color.GRAY));
		// Passing row 0 back as convertView for position 1 mimics ListView recycling; the row must
		// show the new name and drop the old background, since neither merchant has a picture.
		merchants.getAdapter().getView(1, first, merchants);
		assertEquals("厚街救援", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
		assertNull(first.findViewById(R.id.imgPic).getBackground());
	}

	@Test
	public void eachMerchantRowShowsItsOwnPicture() {
		Intent intent = new Intent().putExtra("RoadCode", 26).putExtra("RoadName", "广深高速")
				.putExtra("startEnd", "广州--深圳");
		ActivityRoadInfoDetail detail = Robolectric.buildActivity(ActivityRoadInfoDetail.class, intent).setup().get();
		YanBianInfo repair = merchant("厚街汽修"), rescue = merchant("厚街救援");
		// The pictures are URLs on the stub server that trafficpolice.server names, so each row
		// loads its own image.
		repair.setPic(System.getProperty("trafficpolice.server") + "/camera/repair.png");
		rescue.setPic(System.getProperty("trafficpolice.server") + "/camera/rescue.png");
		detail.showYanbianPopup(Arrays.asList(repair, rescue));
		ListView merchants = (ListView) detail.popupView.findViewById(R.id.eventLV);
		// Waits until both rows are laid out and each has a background set from its picture.
		TestSupport.waitFor(() -> merchants.getChildCount() == 2
				&& merchants.getChildAt(0).findViewById(R.id.imgPic).getBackground() != null
				&& merchants.getChildAt(1).findViewById(R.id.imgPic).getBackground() != null);
	}

	@Test
	public void aMerchantsPhoneCallsThatMerchant() {
		Intent intent = new Intent().putExtra("RoadCode", 26).putExtra("RoadName", "广深高速")
				.putExtra("startEnd", "广州--深圳");
		ActivityRoadInfoDetail detail = Robolectric.buildActivity(ActivityRoadInfoDetail.class, intent).setup().get();
		YanBianInfo repair = merchant("厚街汽修"), rescue = merchant("厚街救援");
		repair.setMerchantTelephone("0769-11111111");
		rescue.setMerchantTelephone("0769-22222222");
		detail.showYanbianPopup(Arrays.asList(repair, rescue));
		ListView merchants = (ListView) detail.popupView.findViewById(R.id.eventLV);
		// Idling lays out the list so getChildAt(0) returns a row.
		shadowOf(Looper.getMainLooper()).idle();
		TestSupport.tap(merchants.getChildAt(0).findViewById(R.id.tvTelphone));
		// The phone field starts an intent whose data is tel: followed by the first merchant's
		// number.
		assertEquals("tel:0769-11111111", shadowOf(detail).getNextStartedActivity().getDataString());
	}

	/**
	 * Builds a merchant on station 2603 with an empty picture, so its row shows no image unless a
	 * test sets one.
	 */
	private static YanBianInfo merchant(String name) {
		YanBianInfo merchant = new YanBianInfo();
		merchant.setStationCode("2603");
		merchant.setMerchantName(name);
		merchant.setPic("");
		return merchant;
	}

	@Test
	public void aRequestSignedWithAWrongKeyClosesTheHome() {
		// The key is static and shared across tests, so it is saved here and restored in finally
		// even if an assertion fails.
		String key = AppConfig.apiKey;
		AppConfig.apiKey = "not-the-key";
		try {
			ActivityHome home = Robolectric.buildActivity(ActivityHome.class, new Intent()).setup().get();
			// A rejected signature makes the home finish itself, so the test waits on isFinishing.
			TestSupport.waitFor(home::isFinishing);
			assertEquals("鉴权次信息错误，请更正", ShadowToast.getTextOfLatestToast());
			// Node version must read -1, so nothing was stored from the rejected response.
			assertTrue(PreferenceUtil.getInt2(home, "node_version") == -1);
		} finally {
			AppConfig.apiKey = key;
		}
	}

	@Test
	public void theSearchChecksItsWord() {
		ActivitySearchResult search = Robolectric.buildActivity(ActivitySearchResult.class, new Intent()).setup().get();
		// An empty word is refused with a prompt; a word matching no road gets a not-found toast.
		TestSupport.tap(search.findViewById(R.id.iv_search_hightway));
		assertEquals("请输入高速公路名称", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.et_search)).setText("没有这条路");
		TestSupport.tap(search.findViewById(R.id.iv_search_hightway));
		assertEquals("没有找到相关的高速公路", ShadowToast.getTextOfLatestToast());
	}
}
