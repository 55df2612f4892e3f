package com.talvirio.trafficpolice.claims.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The quick claims from the service hall's menu item: a claim looked up by its report number and pass code. */
@RunWith(RobolectricTestRunner.class)
public class QueryClaimsTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void findsAClaimFromTheServiceHallMenuAndShowsItsDetail() {
		// As the service hall's menu item item opens it (QueryClaimsItem: no extras); the hall itself is C4's and
		// does not start yet (its login reminder layout lacks the buttons that it binds).
		QueryClaimsActivity query = Robolectric.buildActivity(QueryClaimsActivity.class, new Intent()).setup().get();
		query.findViewById(R.id.query).performClick();
		TestSupport.waitFor(() -> "记录号或者密码不能为空！".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) query.findViewById(R.id.reportno)).setText("KP000001");
		((EditText) query.findViewById(R.id.passcode)).setText("9999");
		query.findViewById(R.id.query).performClick();
		TestSupport.waitFor(() -> "报案号或查询码错误".equals(ShadowToast.getTextOfLatestToast()));

		((EditText) query.findViewById(R.id.passcode)).setText("1000");
		query.findViewById(R.id.query).performClick();
		TestSupport.waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
		kuaichelipei_detail detail = next(query, kuaichelipei_detail.class);
		assertEquals("事故地点：广州市天河区天河路1号", ((TextView) detail.findViewById(R.id.textAddress)).getText().toString());
		assertEquals("登记时间：2026-12-01 09:30:00", ((TextView) detail.findViewById(R.id.textTime)).getText().toString());
	}
}
