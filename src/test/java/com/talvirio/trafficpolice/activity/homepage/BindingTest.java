package com.talvirio.trafficpolice.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.carManageService.ActivityCarManageServerSetting;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/**
	 * A real-name user without a phone binds one with the code sent to it: the code passes the
	 * check (the screen goes on to the vehicles of the account, none stored yet); with vehicles and
	 * a licence already bound, binding closes the screen with success.
	 */
	@Test
	public void bindsAPhoneWithTheSentCode() {
		ActivityRealLoginBindPhoneNum screen = openPhoneBinding();
		EditText code = (EditText) screen.findViewById(R.id.real_login_phone_num_et_captcha);
		((EditText) screen.findViewById(R.id.real_login_phone_num_et_phone)).setText("13900139000");
		TestSupport.tap(screen.findViewById(R.id.real_login_phone_num_get_captch));
		TestSupport.waitFor(() -> code.getText().length() == 6);
		TestSupport.tap(screen.findViewById(R.id.real_login_phone_num_bottom_verify));
		TestSupport.waitFor(() -> next(screen, ActivityRealLoginBindMotorVehicle.class));

		TestSupport.tap(screen.findViewById(R.id.real_login_vehicle_list_bottom_bind_driver_license));
		TestSupport.waitFor(() -> "13900139000".equals(UserInfoStore.loadUserInfo(screen).getPhoneNum()));
		// The account already has its vehicles and licence bound, so binding ends here.
		TestSupport.waitFor(() -> screen.isFinishing());
		assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	/** A short number is refused before any request, and a wrong code fails the check. */
	@Test
	public void refusesAShortNumberAndAWrongCode() {
		ActivityRealLoginBindPhoneNum screen = openPhoneBinding();
		EditText phone = (EditText) screen.findViewById(R.id.real_login_phone_num_et_phone);
		phone.setText("1390013");
		TestSupport.tap(screen.findViewById(R.id.real_login_phone_num_get_captch));
		TestSupport.waitFor(() -> "您输入的手机号码有误".equals(ShadowToast.getTextOfLatestToast()));

		phone.setText("13900139001");
		EditText code = (EditText) screen.findViewById(R.id.real_login_phone_num_et_captcha);
		TestSupport.tap(screen.findViewById(R.id.real_login_phone_num_get_captch));
		TestSupport.waitFor(() -> code.getText().length() == 6);
		code.setText("000000".equals(code.getText().toString()) ? "111111" : "000000");
		TestSupport.tap(screen.findViewById(R.id.real_login_phone_num_bottom_verify));
		TestSupport.waitFor(() -> screen.getString(R.string.bindFailure).equals(ShadowToast.getTextOfLatestToast()));
	}

	/** A driver licence binds when its archive number matches, and is refused otherwise. */
	@Test
	public void bindsADriverLicenceOnlyWithItsArchiveNumber() {
		Intent intent = new Intent().putExtra("account", "13900139000");
		ActivityRealLoginBindDriverLicense screen = Robolectric.buildActivity(ActivityRealLoginBindDriverLicense.class, intent).setup().get();
		EditText licence = (EditText) screen.findViewById(R.id.license_number_edit);
		EditText archive = (EditText) screen.findViewById(R.id.arhive_no_edit);
		licence.setText("440103198502023456");
		archive.setText("440100000000");
		TestSupport.tap(screen.findViewById(R.id.submit_button));
		TestSupport.waitFor(() -> "驾驶证号与档案编号不符".equals(ShadowToast.getTextOfLatestToast()));

		archive.setText("440100000002");
		TestSupport.tap(screen.findViewById(R.id.submit_button));
		TestSupport.waitFor(() -> next(screen, ActivityConfirmBindDriverLicense.class));
	}

	/**
	 * From the car-management settings, the user opens the vehicle binding, skips it and comes
	 * back: the vehicle still listed unbinds.
	 */
	@Test
	public void aListedVehicleUnbindsAfterTheBindingIsSkipped() {
		com.google.gson.JsonObject bound = new com.google.gson.JsonObject();
		bound.addProperty("account", "13900139044");
		bound.addProperty("hphm", "B44444");
		bound.addProperty("hpzl", "02");
		TestSupport.server().store().add("bindVehicles", bound);
		Intent intent = new Intent().putExtra("account", "13900139044")
				.putExtra("source", ActivityCarManageServerSetting.class.getSimpleName());
		ActivityRealLoginBindMotorVehicleList list = Robolectric.buildActivity(ActivityRealLoginBindMotorVehicleList.class, intent).setup().get();
		ListView rows = list.getListView();
		TestSupport.waitFor(() -> rows.getChildCount() == 2);

		TestSupport.tap(list.findViewById(R.id.iv_driver_add));
		Intent binding = shadowOf(list).getNextStartedActivity();
		Activity skipped = Robolectric.buildActivity(ActivityRealLoginBindMotorVehicle.class, binding).setup().get();
		TestSupport.tap(skipped.findViewById(R.id.confirm_button));
		shadowOf(list).receiveResult(binding, shadowOf(skipped).getResultCode(), shadowOf(skipped).getResultIntent());
		TestSupport.waitFor(() -> rows.getChildCount() == 2);

		TestSupport.tap(rows.getChildAt(1).findViewById(R.id.unbind));
		TestSupport.waitFor(() -> "取消绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, TestSupport.server().store().where("bindVehicles", "account", "13900139044").size());
	}

	/** Opened as the home page opens it when a real-name login has no phone bound. */
	private static ActivityRealLoginBindPhoneNum openPhoneBinding() {
		Intent intent = new Intent().putExtra("account", "13900139000");
		return Robolectric.buildActivity(ActivityRealLoginBindPhoneNum.class, intent).setup().get();
	}

	private static boolean next(android.app.Activity from, Class<?> screen) {
		Intent started = shadowOf(from).peekNextStartedActivity();
		return started != null && screen.getName().equals(started.getComponent().getClassName());
	}
}
