package com.talvirio.trafficpolice.sina;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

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

	/** The bureau's first microblog tab lists that account's posts. */
	@Test
	public void listsThePostsOfTheAccount() {
		// The intent that WeiboActivity builds for its first tab.
		Intent tab = new Intent().putExtra("num", 0).putExtra("title_name", "交警微博")
				.putExtra("sina_screen_name", "交警微博").putExtra("sina_uid", "1000000001").putExtra("sina_logo", "");
		GZJJWeiboActivity feed = Robolectric.buildActivity(GZJJWeiboActivity.class, tab).setup().get();
		ListView list = feed.getListView();
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("今晚体育西路段实施交通管制，请绕行。", feed.weiboList.get(0).text);
		assertEquals(View.GONE, feed.findViewById(R.id.pb_loading).getVisibility());
	}
}
