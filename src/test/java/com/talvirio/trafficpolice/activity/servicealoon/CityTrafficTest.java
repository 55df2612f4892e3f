package com.talvirio.trafficpolice.activity.servicealoon;

import android.view.View;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.Overlay;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** City traffic, opened from the service hall: the events of the city on the map. */
@RunWith(RobolectricTestRunner.class)
public class CityTrafficTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void eventsAreShownOnTheMapAndATappedOneTellsWhatHappened() {
		CityTrafficActivity traffic = Robolectric.buildActivity(CityTrafficActivity.class).setup().get();
		MapView map = traffic.findViewById(R.id.mapView);
		traffic.findViewById(R.id.accidentRadio).performClick();
		TestSupport.waitFor(() -> !map.getOverlays().isEmpty() && map.getOverlays().get(0) instanceof ActionOverlay);
		ActionOverlay events = (ActionOverlay) map.getOverlays().get(0);
		assertEquals(2, events.a());

		Overlay tapped = events;
		assertTrue(tapped.a(new GeoPoint(23115000, 113272000), map));
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		TextView what = popup.findViewById(R.id.cameraPopupText);
		assertEquals("内环路海珠桥段施工，车辆缓行", what.getText().toString());
		assertEquals("时间  2026-12-17 08:25",
				((TextView) popup.findViewById(R.id.cameraPopupTime)).getText().toString());

		// The simple map and the voice assistant open from the bar.
		traffic.findViewById(R.id.trafficSimple).performClick();
		assertEquals(CityTrafficSimpleActivity.class.getName(),
				shadowOf(traffic).getNextStartedActivity().getComponent().getClassName());
		traffic.findViewById(R.id.closeRadio).performClick();
		assertEquals(MyVoiceAssistant.class.getName(), shadowOf(traffic).getNextStartedActivity().getComponent().getClassName());
	}
}
