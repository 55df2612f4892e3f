/*
 * Checks two household-affairs flows of the service hall against the server started once for the
 * class. In the first, a hall's business list leads to that business's queue; in the second, a
 * consultation's case list leads to a case's materials. next() moves between screens by popping
 * the last started intent, checking its target class and building that activity from it, so each
 * tap that starts a screen pairs with one next() call. The third test checks that an unknown
 * process id leaves an error message and hides the list.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.AdministrationConsulNextInfo;
import com.talvirio.trafficpolice.model.BookingSituationInfo;
import com.talvirio.trafficpolice.model.HallModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The household-affairs screens of the service hall: a hall's queue, and the business consultation. */
@RunWith(RobolectricTestRunner.class)
public class ServiceHallTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	/** Opens the screen that the activity started last. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so each started screen can be opened only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void hallShowsItsBusinessesAndABusinessShowsItsQueue() {
		// Built by hand and passed in the "hallmode" extra; its name is what hall_name_tv must
		// show.
		HallModel hall = new HallModel();
		hall.setHallCode("H01");
		hall.setHallName("越秀区户政办证大厅");
		hall.setAreaCode("440104");
		// As the hall list of the administration screen opens it.
		RushHallActivity rush = Robolectric.buildActivity(RushHallActivity.class,
				new Intent().putExtra("hallmode", hall)).setup().get();
		assertEquals("越秀区户政办证大厅", ((TextView) rush.findViewById(R.id.hall_name_tv)).getText().toString());
		ListView businesses = rush.findViewById(R.id.situation_lv);
		// The businesses arrive from the server, so the count of two is waited for rather than
		// asserted at once.
		TestSupport.waitFor(() -> businesses.getAdapter().getCount() == 2);
		shadowOf(businesses).performItemClick(0);
		BusinessQueueInfoActivity queue = next(rush, BusinessQueueInfoActivity.class);
		ListView numbers = queue.findViewById(R.id.queue_list);
		// The queue fills the same way; then its first number and the header's update-time prefix
		// are checked.
		TestSupport.waitFor(() -> numbers.getAdapter().getCount() == 2);
		assertEquals("A031", ((BookingSituationInfo) numbers.getAdapter().getItem(0)).getQueueNum());
		assertTrue(((TextView) queue.findViewById(R.id.queue_header)).getText().toString().startsWith("更新时间："));
	}

	@Test
	public void consultationListsTheCasesAndACaseShowsItsMaterialsAndRules() {
		AdministrationConsultNextActivity cases = Robolectric.buildActivity(AdministrationConsultNextActivity.class,
				new Intent().putExtra("processId", "P01")).setup().get();
		ListView list = cases.findViewById(R.id.nextList);
		// The adapter can still be null until the response arrives, hence the null check before
		// the count.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("居民身份证办理", ((TextView) cases.findViewById(R.id.title)).getText().toString());
		assertEquals("首次申领", ((AdministrationConsulNextInfo) list.getAdapter().getItem(0)).getcName());
		shadowOf(list).performItemClick(0);
		AdministrationConsultDetailActivity detail = next(cases, AdministrationConsultDetailActivity.class);
		assertEquals("首次申领居民身份证", ((TextView) detail.findViewById(R.id.title)).getText().toString());
		TextView rules = detail.findViewById(R.id.content);
		// The title is already set when the screen opens, but the rules text is filled only after
		// loading, so it is waited for.
		TestSupport.waitFor(() -> rules.getText().length() > 0);
		assertEquals("1、 \" 居民户口簿 和 近期免冠照片\" 或 \" 居民户口簿 和 照片回执\" 任选一", rules.getText().toString());
	}

	@Test
	public void consultationOfAnUnknownBusinessShowsNoCases() {
		AdministrationConsultNextActivity cases = Robolectric.buildActivity(AdministrationConsultNextActivity.class,
				new Intent().putExtra("processId", "P99")).setup().get();
		TestSupport.waitFor(() -> "暂无该业务的办理指南".equals(cases.errorMessage));
		// 8 is View.GONE: with no cases the list is hidden entirely.
		assertEquals(8, cases.findViewById(R.id.nextList).getVisibility());
	}
}
