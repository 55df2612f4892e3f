/*
 * Tests the freeway-road screens, which run as tab activities inside FreewayRoadActivity's
 * LocalActivityManager. The first test loads the first area tab's roads from the server, opens a
 * road and checks the road screen's layout. The second checks that the server's list replaces a
 * longer cached list in SpeedRoadDao. The third checks that an answer that is not JSON ends
 * loading with a toast. The server base URL comes from the trafficpolice.server system property,
 * which the third test redirects and then restores.
 */
package com.talvirio.trafficpolice.activity.freeway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.database.SpeedRoadDao;
import com.talvirio.trafficpolice.model.SpeedRoadSchemaModel;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Predicate;

/** The freeway roads as the home page's service choice opens them: an area's roads, then the road picked. */
@RunWith(RobolectricTestRunner.class)
public class FreewayRoadTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Before
	public void hostTabs() {
		// Runs before each test because each one builds a new FreewayRoadActivity whose tabs are
		// child activities.
		TestSupport.hostActivityGroups();
	}

	@Test
	public void listsTheRoadsOfTheFirstAreaAndOpensARoad() {
		FreewayRoadActivity freeway = Robolectric.buildActivity(FreewayRoadActivity.class, new Intent()).setup().get();
		// The first area's tab is registered as "tab0"; that tab activity owns the road list.
		FreewayRoadItemActivity area = (FreewayRoadItemActivity) freeway.getLocalActivityManager().getActivity("tab0");
		ListView roads = (ListView) area.findViewById(R.id.speedRoadsView);
		// The list holds the roads and its footer.
		TestSupport.waitFor(() -> roads.getAdapter() != null && roads.getAdapter().getCount() == 2);
		shadowOf(roads).performItemClick(0);
		TestSupport.waitFor(() -> shadowOf(area).peekNextStartedActivity() != null);
		Intent intent = shadowOf(area).getNextStartedActivity();
		assertEquals(ShowRoadInfoPicActivity.class.getName(), intent.getComponent().getClassName());
		// The extras carry the code, name and id of the server's one road.
		assertEquals("26", intent.getStringExtra("RoadCode"));
		assertEquals("广深高速", intent.getStringExtra("RoadName"));
		assertEquals(1, intent.getIntExtra("RoadId", -1));

		// The road's screen lays out its toll gates and service area from the bundled road database,
		// and the road's camera on the row of its gate.
		ShowRoadInfoPicActivity road = Robolectric.buildActivity(ShowRoadInfoPicActivity.class, intent).setup().get();
		ViewGroup gates = (ViewGroup) road.findViewById(R.id.tollgates_layout);
		// The road has two service areas mapped to views.
		assertEquals(2, road.serviceAreaByView.size());
		// Camera views are added after a later load, so the test polls until some child's tag is a
		// camera model.
		TestSupport.waitFor(() -> child(gates, v -> v.getTag() instanceof modelHightWayCamera) != null);
		View gate = child(gates, v -> v instanceof TextView && "广州东圃".equals(((TextView) v).getText().toString()));
		// The gate's text and the camera view have the same topMargin, so the camera sits on its
		// gate's row.
		assertEquals(top(gate), top(child(gates, v -> v.getTag() instanceof modelHightWayCamera)));
	}

	@Test
	public void aRefreshWithFewerRoadsThanCachedShowsTheServersRoads() {
		SpeedRoadSchemaModel first = new SpeedRoadSchemaModel();
		first.setRoadName("旧路一");
		SpeedRoadSchemaModel second = new SpeedRoadSchemaModel();
		second.setRoadName("旧路二");
		// Caches two roads for area "0", more than the server returns.
		new SpeedRoadDao(RuntimeEnvironment.getApplication()).replaceSpeedRoads(Arrays.asList(first, second), "0");
		FreewayRoadActivity freeway = Robolectric.buildActivity(FreewayRoadActivity.class, new Intent()).setup().get();
		FreewayRoadItemActivity area = (FreewayRoadItemActivity) freeway.getLocalActivityManager().getActivity("tab0");
		ListView roads = (ListView) area.findViewById(R.id.speedRoadsView);
		// The server's one road and the footer.
		TestSupport.waitFor(() -> roads.getAdapter().getCount() == 2);
		// The cached names are gone and only the server's road remains.
		assertEquals("广深高速", ((SpeedRoadSchemaModel) roads.getAdapter().getItem(0)).getRoadName());
	}

	@Test
	public void anAnswerThatIsNotJsonEndsTheLoadingWithTheFailureToast() {
		String server = System.getProperty("trafficpolice.server");
		// Under the server's picture path the road list is answered with a picture, not JSON.
		System.setProperty("trafficpolice.server", server + "/camera");
		try {
			FreewayRoadActivity freeway = Robolectric.buildActivity(FreewayRoadActivity.class, new Intent()).setup().get();
			FreewayRoadItemActivity area = (FreewayRoadItemActivity) freeway.getLocalActivityManager().getActivity("tab0");
			TestSupport.waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
			// The progress dialog must also be dismissed on this failure path.
			assertFalse(area.progressDialog.isShowing());
		} finally {
			// Restored in finally, so later tests reach the normal server even if this one fails.
			System.setProperty("trafficpolice.server", server);
		}
	}

	private static View child(ViewGroup group, Predicate<View> which) {
		// Checks direct children only, not deeper descendants; returns the first match or null.
		for (int i = 0; i < group.getChildCount(); i++) {
			if (which.test(group.getChildAt(i))) {
				return group.getChildAt(i);
			}
		}
		return null;
	}

	private static int top(View view) {
		// Expects RelativeLayout params; any other kind makes the cast throw ClassCastException.
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;
	}
}
