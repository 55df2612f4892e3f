package com.talvirio.trafficpolice.activity.businessguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessGuideTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** The traffic tab lists the guide's topics; picking one opens its articles. */
	@Test
	public void listsTheTopicsAndOpensOne() {
		ActivityBusinessGuide guide = Robolectric.buildActivity(ActivityBusinessGuide.class).setup().get();
		ListView topics = (ListView) guide.findViewById(R.id.business_guide_list);
		TestSupport.waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getCount() > 0);
		topics.performItemClick(null, 0, 0);
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(ActivityArticle.class.getName(), next.getComponent().getClassName());
	}
}
