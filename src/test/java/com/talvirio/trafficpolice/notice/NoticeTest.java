/*
 * Drives the notice screens against the shared test server. The list screen is opened with the
 * extras a notice tab sends, and picking an item leads to the detail screen. A type whose answer
 * has no body shows a hint instead of a list. The city notice view is also checked to drop its
 * broadcast receiver when its host screen is destroyed. Every expected count and text is taken
 * from the data the test server holds.
 */
package com.talvirio.trafficpolice.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.servicealoon.CityTrafficActivity;
import com.talvirio.trafficpolice.model.emodle.ENoticeType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

	/**
	 * Calls TestSupport.server() once before the first test, for its effect only; the returned
	 * value is not used here.
	 */
	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** The tab's notices come from the server; picking one opens its detail. */
	@Test
	public void listsNoticesOfTheTabAndOpensOne() {
		NoticeActivity list = open(ENoticeType._1);
		ListView listView = list.getListView();
		// The list fills only after the server answers, so the test polls until an adapter exists
		// and holds both notices; asserting right after setup() would find no adapter.
		TestSupport.waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 2);

		// A click on position 0 with no view and id 0 is enough, since only the position tells
		// which notice was picked; Robolectric records the started intent instead of launching it.
		listView.performItemClick(null, 0, 0);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(NoticeDetailActivity.class.getName(), next.getComponent().getClassName());
		// The detail screen is built from the captured intent, as the system would do, so it shows
		// exactly what the list screen put into that intent.
		NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, next).setup().get();
		assertEquals("车管所元旦假期办公安排", text(detail, R.id.notice_title_text));
		assertEquals("元旦期间车管所各业务窗口暂停办公。", text(detail, R.id.notice_content));
	}

	/** A type with no notices (no body in the answer) shows the hint instead of a list. */
	@Test
	public void showsTheHintWhenNothingComes() {
		NoticeActivity list = open(ENoticeType._3);
		TestSupport.waitFor(() -> list.findViewById(R.id.hint_text).getVisibility() == View.VISIBLE);
		assertEquals("暂无公告", text(list, R.id.hint_text));
	}

	/** The city notices' receiver goes with the city traffic screen that stops their timer. */
	@Test
	public void cityNoticesReleaseTheirReceiverWithTheScreen() {
		ActivityController<CityTrafficActivity> traffic = Robolectric.buildActivity(CityTrafficActivity.class).setup();
		NoticeCityView notices = new NoticeCityView(traffic.get(), null);
		// The receiver is registered some time after construction, so the test waits for the field
		// before destroying the host; without this wait the later check could pass only because
		// nothing had been registered yet.
		TestSupport.waitFor(() -> notices.cancelReceiver != null);
		traffic.destroy();
		// Robolectric keeps every registered receiver on the application's shadow; the wait ends
		// once none of them is a NoticeCityCancelReceiver.
		TestSupport.waitFor(() -> shadowOf(traffic.get().getApplication()).getRegisteredReceivers().stream()
				.noneMatch(wrapper -> wrapper.broadcastReceiver instanceof NoticeCityCancelReceiver));
	}

	private static NoticeActivity open(ENoticeType type) {
		// The intent that NoticeView builds for each of its tabs.
		Intent intent = new Intent().putExtra("tab_name", type.getDescription()).putExtra("notice_type", type.getCode());
		return Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
	}

	/**
	 * Throws ClassCastException if the view with that id is not a TextView.
	 */
	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
