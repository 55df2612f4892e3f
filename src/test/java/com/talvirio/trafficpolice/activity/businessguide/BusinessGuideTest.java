/*
 * Robolectric tests drive the business guide screens against the in-process StubServer, which
 * TestSupport.server() starts once before any screen is built. The first test follows a topic to
 * its articles, one article's text and map, a service point's popup and its bus route. Each next
 * screen is built by hand from the intent its predecessor recorded. The second test points the
 * static ApiUrls.findGuideUrl at an unknown service and checks that loading dialogs close and a
 * toast appears; it restores the URL in a finally block because the field is shared by every test
 * in the class loader.
 */
package com.talvirio.trafficpolice.activity.businessguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.utils.ApiUrls;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessGuideTest {

	@BeforeClass
	public static void server() {
		// This must run before any screen exists: it sets the system property that the app's
		// addresses are read from.
		TestSupport.server();
	}

	/**
	 * The traffic tab lists the guide's topics; a topic lists its articles, an article shows its
	 * text and, on its map, the service points; a point's bus route opens the route's detail.
	 */
	@Test
	public void leadsFromATopicToAnArticleItsMapAndABusRoute() {
		// setup() takes the activity through create, start and resume, but the topics arrive on
		// the app's threads, so the list is polled rather than read at once.
		ActivityBusinessGuide guide = Robolectric.buildActivity(ActivityBusinessGuide.class).setup().get();
		ListView topics = (ListView) guide.findViewById(R.id.business_guide_list);
		TestSupport.waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getCount() > 0);
		// Robolectric records the started activity instead of launching it; getNextStartedActivity
		// hands back that intent so the test can build the article screen itself.
		topics.performItemClick(null, 0, 0);
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(ActivityArticle.class.getName(), next.getComponent().getClassName());

		ActivityArticle topic = Robolectric.buildActivity(ActivityArticle.class, next).setup().get();
		ListView articles = (ListView) topic.findViewById(R.id.article_result_list_view);
		// This waits for exactly two articles; any other count keeps polling until the 10 s limit
		// fails the test.
		TestSupport.waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getCount() == 2);
		articles.performItemClick(null, 0, 0);
		ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class,
				shadowOf(topic).getNextStartedActivity()).setup().get();
		ListView text = (ListView) detail.findViewById(R.id.list_item);
		TestSupport.waitFor(() -> text.getAdapter() != null && text.getAdapter().getCount() == 1);
		// Passing a null convertView makes the adapter inflate a fresh row, so its text can be
		// read without the list having laid out children.
		View row = text.getAdapter().getView(0, null, text);
		assertEquals("携带身份证和一寸照片到任一车管所窗口办理，当场补领。",
				((TextView) row.findViewById(R.id.content)).getText().toString());
		text.performItemClick(row, 0, 0);

		((SlidingDrawer) detail.findViewById(R.id.sliding_drawer)).open();
		// The map sits inside the sliding drawer opened just above; the service-point overlay is
		// the second of the two awaited overlays.
		MapView map = (MapView) detail.findViewById(R.id.map);
		TestSupport.waitFor(() -> map.getOverlays().size() == 2);
		// GeoPoint takes millionths of a degree, so this tap lands at 23.13 N, 113.36 E; onTap
		// returns true only if the overlay handled it.
		assertTrue(map.getOverlays().get(1).onTap(new GeoPoint(23130000, 113360000), map));
		// The point's popup is not held by the test, so it is read back as the latest popup the
		// application showed.
		View point = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("天河车管分所", ((TextView) point.findViewById(R.id.txt_pop_name)).getText().toString());
		TestSupport.tap(point.findViewById(R.id.btn_pop_share));
		// busPopup is filled only after the route answer comes back on another thread, so the test
		// waits for it to be showing.
		TestSupport.waitFor(() -> detail.busPopup != null && detail.busPopup.isShowing());
		((ListView) detail.busPopup.getContentView().findViewById(R.id.bus_list)).performItemClick(null, 0, 0);
		assertEquals(ActivityBusDetail.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	/** A failing answer of the guide service closes the loading dialogs of the guide and of an article. */
	@Test
	public void closesTheLoadingDialogsOnAFailingAnswer() {
		// The original URL is saved so the finally block can put it back for the other tests.
		String guides = ApiUrls.findGuideUrl;
		// An unknown service path on the same base URL makes the guide service answer with a
		// failure.
		ApiUrls.findGuideUrl = ApiUrls.baseUrl + "/itms-api/services/aideService/noSuchService";
		try {
			Robolectric.buildActivity(ActivityBusinessGuide.class).setup();
			// getShownDialogs keeps every dialog ever shown, so this passes only once none of them
			// is still showing.
			TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

			// The extras are the ones the article detail reads: id 11, a title and menu level 2.
			Intent article = new Intent().putExtra("id", 11L).putExtra("title", "补领驾驶证").putExtra("meunLevel", 2);
			ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, article).setup().get();
			TestSupport.waitFor(() -> !detail.loadingDialog.isShowing());
			// After the failure the screen reports the unknown_error string as a toast.
			assertEquals(detail.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast());
		} finally {
			ApiUrls.findGuideUrl = guides;
		}
	}
}
