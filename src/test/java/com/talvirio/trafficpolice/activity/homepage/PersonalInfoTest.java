package com.talvirio.trafficpolice.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.PersonalInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/**
	 * The personal-info screen shows the licence's and the car's records; editing the engine number
	 * saves it and the screen shows the new value.
	 */
	@Test
	public void showsTheRecordsAndSavesAnEdit() {
		Intent open = new Intent().putExtra("personalInfo", info());
		PersonalMessagerActivity screen = Robolectric.buildActivity(PersonalMessagerActivity.class, open).setup().get();
		ListView licence = (ListView) screen.findViewById(R.id.list);
		TestSupport.waitFor(() -> licence.getAdapter() != null && licence.getAdapter().getCount() > 0);
		assertEquals("您的驾驶证累积记分【0】", licence.getAdapter().getItem(0));
		TestSupport.waitFor(() -> screen.findViewById(R.id.plate_list) != null);
		assertEquals("机动车状态 正常", ((ListView) screen.findViewById(R.id.plate_list)).getAdapter().getItem(0));

		screen.findViewById(R.id.edit).performClick();
		Intent editing = shadowOf(screen).getNextStartedActivity();
		EditMyInfoMiniActivity edit = Robolectric.buildActivity(EditMyInfoMiniActivity.class, editing).setup().get();
		EditText engine = (EditText) edit.findViewById(R.id.editTextEngineNo);
		assertEquals("23**", engine.getText().toString());
		engine.requestFocus();
		engine.setText("7788");
		TestSupport.tap(edit.findViewById(R.id.btnSubmit));
		TestSupport.waitFor(() -> edit.isFinishing());

		shadowOf(screen).receiveResult(editing, 117, shadowOf(edit).getResultIntent());
		TestSupport.waitFor(() -> "7788".equals(((TextView) screen.findViewById(R.id.engine_no_content)).getText().toString()));
	}

	/** Each number has its length: an engine number of three digits is refused before saving. */
	@Test
	public void refusesAShortEngineNumber() {
		Intent editing = new Intent().putExtra("pInfo", info()).putExtra("done", 1);
		EditMyInfoMiniActivity edit = Robolectric.buildActivity(EditMyInfoMiniActivity.class, editing).setup().get();
		EditText engine = (EditText) edit.findViewById(R.id.editTextEngineNo);
		engine.requestFocus();
		engine.setText("778");
		TestSupport.tap(edit.findViewById(R.id.btnSubmit));
		TestSupport.waitFor(() -> "发动机号只能为4位".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A user without personal info fills it in and saves it with the code sent to the phone. */
	@Test
	public void completesTheInfoWithTheSentCode() {
		// As the home page opens it after a password login of a phone with no info.
		Intent open = new Intent().putExtra("resultPhoneNum", "13512345678").putExtra("account", "13512345678");
		BindInfoMiniActivity screen = Robolectric.buildActivity(BindInfoMiniActivity.class, open).setup().get();
		((EditText) screen.findViewById(R.id.edittext_bindInfo_mini_userName)).setText("李四");
		TestSupport.tap(screen.findViewById(R.id.button_login_captcha));
		TestSupport.waitFor(() -> TestSupport.server().store().where("captchas", "phoneNum", "13512345678").size() == 1);
		((EditText) screen.findViewById(R.id.edittext_login_captcha)).setText(TestSupport.server().store()
				.where("captchas", "phoneNum", "13512345678").get(0).getAsJsonObject().get("captcha").getAsString());
		TestSupport.tap(screen.findViewById(R.id.button_bindInfo_mini_OK));
		TestSupport.waitFor(() -> screen.isFinishing());
		assertEquals(200, shadowOf(screen).getResultCode());
	}

	/** The phone user's info as the home page loads it from the server. */
	private static PersonalInfo info() {
		PersonalInfo info = new PersonalInfo();
		info.setPhoneNum("13800138000");
		info.setUserName("张三");
		info.setIdno("440102198001011234");
		info.setEmail("");
		info.setAddress("");
		info.setDrvlicense("440102198001011234");
		info.setDabh("440100000001");
		info.setSlbh("");
		info.setCrjSlbh("");
		info.setHzSlbh("");
		info.setHpzl("02");
		info.setHphm("A12345");
		info.setFdjh("2345");
		info.setClsbdh("901234");
		return info;
	}
}
