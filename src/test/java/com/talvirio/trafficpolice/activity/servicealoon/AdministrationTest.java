package com.talvirio.trafficpolice.activity.servicealoon;

import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.widget.SearchView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Household administration, opened from the service hall (logged in): the progress query tab. */
@RunWith(RobolectricTestRunner.class)
public class AdministrationTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Before
	public void hostTabs() {
		TestSupport.hostActivityGroups();
	}

	private static String shown(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void progressIsFoundByTheIdCardAndTheReceiptNumber() {
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13800138000");
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
		AdministrationGroup group = Robolectric.buildActivity(AdministrationGroup.class).setup().get();
		AdministrationQueryActivity query = (AdministrationQueryActivity) group.getLocalActivityManager().getActivity("tab1");

		query.findViewById(R.id.query_button).performClick();
		assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
		((SearchView) query.findViewById(R.id.id_number_input)).setTexg("440104198001011234");
		((SearchView) query.findViewById(R.id.plate_number_input)).setTexg("SL2013009");
		query.findViewById(R.id.query_button).performClick();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialog_line2) != null);
		assertEquals("未查询到办理进度，请核对身份证号与受理编号", shown(R.id.dialog_line2));

		((SearchView) query.findViewById(R.id.plate_number_input)).setTexg("SL2013001");
		query.findViewById(R.id.query_button).performClick();
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.admubustration_status_text) != null);
		assertEquals("状态：制证中", shown(R.id.admubustration_status_text));
		assertTrue(shown(R.id.admubustration_name_text).endsWith("张三"));
	}
}
