package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.empty.ImmigrationQueryInfo;
import com.talvirio.trafficpolice.model.ImmigrationConsulInfo;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.widget.SearchView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Immigration services, opened from the service hall: the query and consult tabs of the group. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocalActivityShadow.class)
public class ImmigrationTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	private static android.app.Activity tab(int index) {
		ImmigrationGroup group = Robolectric.buildActivity(ImmigrationGroup.class).setup().get();
		return group.getLocalActivityManager().getActivity("tab" + index);
	}

	@Test
	public void progressOfACaseIsQueriedByItsNumber() {
		// The hall opens immigration to a logged-in user only.
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13800138000");
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
		ImmigrationQueryActivity query = (ImmigrationQueryActivity) tab(1);
		TestSupport.waitFor(() -> !query.progressDialog.isShowing());
		query.findViewById(R.id.immigration_search_button).performClick();
		assertEquals("请输入业务编号", ShadowToast.getTextOfLatestToast());

		((SearchView) query.findViewById(R.id.immigration_input)).setTexg("crj20261201");
		query.findViewById(R.id.immigration_search_button).performClick();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.inventoried_list) != null);
		Dialog result = ShadowDialog.getLatestDialog();
		ListView cases = result.findViewById(R.id.inventoried_list);
		ImmigrationQueryInfo found = (ImmigrationQueryInfo) cases.getAdapter().getItem(0);
		assertEquals("CRJ20261201", found.getNumber());
		assertEquals("审批中", found.getIsEnd());
	}

	@Test
	public void consultationListsTheDocumentsAndOpensOne() {
		ImmigrationConsultActivity consult = (ImmigrationConsultActivity) tab(2);
		ListView list = consult.findViewById(R.id.consultList);
		// The two kinds of the server, then the page of visas for foreigners that the screen adds.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(consult).getNextStartedActivity();
		assertEquals(ImmigrationConsultNextActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("普通护照", ((ImmigrationConsulInfo) next.getSerializableExtra("bean")).getTitle());
		shadowOf(list).performItemClick(2);
		assertEquals("境外人员签证证件", shadowOf(consult).getNextStartedActivity().getStringExtra("title"));
	}
}
