/*
 * Drives the city traffic screen through one long scenario under Robolectric. A user is saved
 * first. The test then taps through the accident layer and a region's camera layer, favourites and
 * shares a snapshot, shows the speed-limit markers, and finally opens the simple map and the voice
 * assistant. All steps share one activity and one MapView, so their order matters: each step
 * inspects whatever is first on the map, or the latest popup or dialog, after its own tap. Steps
 * that load data wait with TestSupport.waitFor on a visible result before asserting.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.model.PersonalInfo;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** City traffic, opened from the service hall: the events of the city on the map. */
@RunWith(RobolectricTestRunner.class)
public class CityTrafficTest {

	/**
	 * Calls TestSupport.server() once before the tests so it exists before the activity makes
	 * requests; the same object's store is read later to check the saved favourite.
	 */
	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	@Test
	public void eventsAreShownOnTheMapAndATappedOneTellsWhatHappened() {
		// A saved user is needed because the favourite written later is looked up by this phone
		// number.
		PersonalInfo user = new PersonalInfo();
		user.setPhoneNum("13700137000");
		user.setLoginType(1);
		UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), user);
		// setup() runs create, start and resume, so the views and map exist when the taps begin.
		CityTrafficActivity traffic = Robolectric.buildActivity(CityTrafficActivity.class).setup().get();
		MapView map = traffic.findViewById(R.id.mapView);
		TestSupport.tap(traffic.findViewById(R.id.accidentRadio));
		// Both conditions are needed: the overlay list is empty while loading, and the first
		// overlay must be an ActionOverlay for the cast below to succeed.
		TestSupport.waitFor(() -> !map.getOverlays().isEmpty() && map.getOverlays().get(0) instanceof ActionOverlay);
		ActionOverlay events = (ActionOverlay) map.getOverlays().get(0);
		assertEquals(2, events.size());

		// A GeoPoint takes latitude and longitude in millionths of a degree, so this tap lands at
		// 23.115, 113.272; onTap returns true when an event there is hit and its popup opens.
		assertTrue(events.onTap(new GeoPoint(23115000, 113272000), map));
		// The popup is read as the most recent PopupWindow the application's shadow saw shown.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		TextView what = popup.findViewById(R.id.cameraPopupText);
		assertEquals("内环路海珠桥段施工，车辆缓行", what.getText().toString());
		assertEquals("时间  2026-12-17 08:25",
				((TextView) popup.findViewById(R.id.cameraPopupTime)).getText().toString());

		// A camera of a region shows its snapshot, kept as a favourite and shared to WeChat.
		TestSupport.tap(traffic.findViewById(R.id.close));
		// Choosing a region loads its cameras, which become the map's first overlay once the wait
		// below passes.
		TestSupport.tap(traffic.findViewById(R.id.tianHeButton));
		TestSupport.waitFor(() -> !map.getOverlays().isEmpty() && map.getOverlays().get(0) instanceof CameraOverlay);
		// onTap is called through the base overlay type, so no cast is needed to tap the camera at
		// 23.1375, 113.331.
		assertTrue(map.getOverlays().get(0).onTap(new GeoPoint(23137500, 113331000), map));
		// The snapshot arrives asynchronously; a non-null background on the picture view marks its
		// arrival.
		TestSupport.waitFor(() -> traffic.pictureView.getBackground() != null);
		assertEquals("天河路口", traffic.pictureTitleView.getText().toString());
		TestSupport.tap(traffic.favoriteButton);
		// Favouriting asks for confirmation first; only the positive button of the latest
		// AlertDialog saves it.
		TestSupport.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		// The save is checked on the server's side: exactly one userFavorites row must exist for
		// the saved phone number.
		TestSupport.waitFor(() -> TestSupport.server().store().where("userFavorites", "phoneNum", "13700137000").size() == 1);
		assertEquals("天河路口", TestSupport.server().store().where("userFavorites", "phoneNum", "13700137000")
				.get(0).getAsJsonObject().get("title").getAsString());

		// Robolectric's package manager knows no apps, so a WeChat share activity is registered
		// for a plain-text ACTION_SEND in the default category, giving the share intent a target
		// to resolve to.
		ResolveInfo wechat = new ResolveInfo();
		wechat.activityInfo = new ActivityInfo();
		wechat.activityInfo.packageName = "com.tencent.mm";
		wechat.activityInfo.name = "com.tencent.mm.ui.tools.ShareImgUI";
		shadowOf(traffic.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND)
				.addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain"), wechat);
		// External storage is reported as mounted for the image share that follows.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestSupport.tap(traffic.findViewById(R.id.shareImage));
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		TestSupport.tap(menu.getContentView().findViewById(R.id.shareRoadWeixinBtn));
		// The started intent wraps the real send intent in EXTRA_INTENT, as a chooser does; the
		// inner one must target the WeChat package.
		Intent shared = shadowOf(traffic).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.tencent.mm", shared.getPackage());

		// The electronic eyes show their speed limits on the map.
		TestSupport.tap(traffic.findViewById(R.id.clear));
		// After clear, the map holds two child views, the speed-limit markers; the first one's
		// label reads 60.
		TestSupport.waitFor(() -> map.getChildCount() == 2);
		assertEquals("60", ((TextView) map.getChildAt(0).findViewById(R.id.text)).getText().toString());

		// The simple map and the voice assistant open from the bar.
		TestSupport.tap(traffic.findViewById(R.id.trafficSimple));
		// The simple map is built from the intent the bar tap started, so it receives the extras
		// the traffic screen put there.
		CityTrafficSimpleActivity simple = Robolectric.buildActivity(CityTrafficSimpleActivity.class,
				shadowOf(traffic).getNextStartedActivity()).setup().get();
		GridView pictures = simple.findViewById(R.id.city_grid_view);
		// Waits until the grid has an adapter holding two pictures before reading the region name.
		TestSupport.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 2);
		assertEquals("天河区路况", ((TextView) simple.findViewById(R.id.city_image_detail_name)).getText().toString());
		// closeRadio starts the voice assistant; only the started component's class name is
		// checked.
		TestSupport.tap(traffic.findViewById(R.id.closeRadio));
		assertEquals(MyVoiceAssistant.class.getName(), shadowOf(traffic).getNextStartedActivity().getComponent().getClassName());
	}
}
