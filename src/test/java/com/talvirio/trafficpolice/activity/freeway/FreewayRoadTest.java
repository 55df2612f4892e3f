package com.talvirio.trafficpolice.activity.freeway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The freeway roads as the home page's service choice opens them: an area's roads, then the road picked. */
@RunWith(RobolectricTestRunner.class)
public class FreewayRoadTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Before
	public void hostTabs() {
		TestSupport.hostActivityGroups();
	}

	@Test
	public void listsTheRoadsOfTheFirstAreaAndOpensARoad() {
		FreewayRoadActivity freeway = Robolectric.buildActivity(FreewayRoadActivity.class, new Intent()).setup().get();
		FreewayRoadItemActivity area = (FreewayRoadItemActivity) freeway.getLocalActivityManager().getActivity("tab0");
		ListView roads = (ListView) area.findViewById(R.id.speedRoadsView);
		// The list holds the roads and its footer.
		TestSupport.waitFor(() -> roads.getAdapter() != null && roads.getAdapter().getCount() == 2);
		shadowOf(roads).performItemClick(0);
		TestSupport.waitFor(() -> shadowOf(area).peekNextStartedActivity() != null);
		Intent intent = shadowOf(area).getNextStartedActivity();
		assertEquals(ShowRoadInfoPicActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("26", intent.getStringExtra("RoadCode"));
		assertEquals("广深高速", intent.getStringExtra("RoadName"));
		assertEquals(1, intent.getIntExtra("RoadId", -1));
		// The road's screen itself opens its toll gates from the road database that it copies to the
		// device's fixed data folder, which a Robolectric run does not have.
	}
}
