/*
 * Opens the microblog screen with TestSupport's activity-group hosting in place and checks the
 * second tab's title. It then waits on the first tab's child activity until its list holds the two
 * posts the server returns.
 */
package com.talvirio.trafficpolice.sina;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeiboTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/**
	 * Runs before every test rather than once, because Robolectric resets the application between
	 * tests.
	 */
	@Before
	public void host() {
		TestSupport.hostActivityGroups();
	}

	/** Each microblog tab reads its account's name; the first lists that account's posts. */
	@Test
	public void listsThePostsOfTheAccount() {
		WeiboActivity weibo = Robolectric.buildActivity(WeiboActivity.class).setup().get();
		LinearLayout titles = (LinearLayout) weibo.findViewById(R.id.animation_tab_titles);
		assertEquals("平安交通", ((TextView) titles.getChildAt(1)).getText().toString());
		// Each tab's screen is a child activity held by the LocalActivityManager; the first
		// account's feed is the one under id tab0.
		GZJJWeiboActivity feed = (GZJJWeiboActivity) weibo.getLocalActivityManager().getActivity("tab0");
		ListView list = feed.getListView();
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("今晚体育西路段实施交通管制，请绕行。", feed.weiboList.get(0).text);
		// The loading bar is hidden once the posts arrive, so after the wait it reads GONE.
		assertEquals(View.GONE, feed.findViewById(R.id.pb_loading).getVisibility());
	}
}
