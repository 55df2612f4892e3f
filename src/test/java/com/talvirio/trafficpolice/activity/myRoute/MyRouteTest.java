/*
 * Walks through the route screens against the test server. It names a new route, chooses its
 * cameras and saves it, opens the add-route row from the route home page, checks the save prompt
 * on back, and reads a saved route's camera labels in order. Screens are chained by taking the
 * intent each activity starts and building the next activity from it. withText() searches a view
 * tree depth-first for a TextView with exactly the given text. It finds the dialogs' 保存 button and
 * the route labels.
 */
package com.talvirio.trafficpolice.activity.myRoute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new route as the home page's service choice creates it: named, then its cameras chosen and saved. */
@RunWith(RobolectricTestRunner.class)
public class MyRouteTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
	}

	/** The view of a popup that shows the text. */
	static View withText(View view, String text) {
		// The whole displayed text must match, with no trimming. A view that does not match falls
		// through to the child search.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		// The instanceof test in the loop condition ends the loop at once for views that are not
		// groups, so leaves yield null. Children are searched in index order and the first hit
		// wins.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		// Null means no TextView in this subtree shows the text; a caller that taps the result
		// would then have nothing to tap.
		return null;
	}

	@Test
	public void namesANewRouteAndSavesTheCamerasChosen() {
		ActivityMyRouteNamed named = Robolectric.buildActivity(ActivityMyRouteNamed.class, new Intent()
				.putExtra("tv_title", "创建我的路线").putExtra("updateName", "create")).setup().get();
		assertEquals("创建我的路线", ((TextView) named.findViewById(R.id.middle_title)).getText().toString());
		EditText name = (EditText) named.findViewById(R.id.et_routeName);
		// A name of only spaces is refused with a toast. The padded name below is accepted and
		// arrives trimmed as the next screen's title.
		name.setText("  ");
		TestSupport.tap(named.findViewById(R.id.btn_confirm));
		assertEquals("请输入线路名称！", ShadowToast.getTextOfLatestToast());
		name.setText(" 周末路线 ");
		TestSupport.tap(named.findViewById(R.id.btn_confirm));
		Intent intent = shadowOf(named).getNextStartedActivity();
		assertEquals(ActivityChooseMyRoute.class.getName(), intent.getComponent().getClassName());

		ActivityChooseMyRoute choose = Robolectric.buildActivity(ActivityChooseMyRoute.class, intent).setup().get();
		assertEquals("周末路线", ((TextView) choose.findViewById(R.id.title)).getText().toString());
		TextView camera = (TextView) choose.findViewById(R.id.poiNameView);
		// The region's roads and cameras come from the server, so the camera name is waited on
		// before it is read.
		TestSupport.waitFor(() -> camera.getText().length() > 0);
		// The first road of the region shows its first camera.
		String road = ((TextView) choose.findViewById(R.id.roadNameView)).getText().toString();
		// The expected camera depends on which road is shown first: 天河路 gives 天河路口, and any other
		// road gives 中山大道口.
		assertEquals("天河路".equals(road) ? "天河路口" : "中山大道口", camera.getText().toString());
		// Saving with no camera chosen sends nothing.
		TestSupport.tap(choose.findViewById(R.id.btnSave));
		// The save button opens a dialog. Its 保存 button is found by text in the dialog's decor
		// view, and with no camera chosen it leads to a toast instead of a request.
		TestSupport.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
		assertEquals("请添加监控照片点！", ShadowToast.getTextOfLatestToast());
		// Once its picture is in, a tap on a free slot adds the camera, and the route is saved.
		View page = ((ViewGroup) choose.findViewById(R.id.regionDetailView)).getChildAt(0);
		// Polls until the first region page's camera image has a background. That is the point at
		// which, per the comment above, a slot tap adds the camera.
		TestSupport.waitFor(() -> page.findViewById(R.id.ivCameraImg).getBackground() != null);
		GridView slots = (GridView) choose.findViewById(R.id.roadGrid);
		TestSupport.tap(slots.getChildAt(0).findViewById(R.id.route_name));
		TestSupport.tap(choose.findViewById(R.id.btnSave));
		TestSupport.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
		// Success is read from the server's store: exactly one collectLines record must carry the
		// trimmed route name as its title.
		TestSupport.waitFor(() -> TestSupport.server().store().where("collectLines", "title", "周末路线").size() == 1);
	}

	@Test
	public void theAddRouteRowOpensTheNamingOfANewRoute() {
		ActivityMyRouteHomePage home = Robolectric.buildActivity(ActivityMyRouteHomePage.class).setup().get();
		// The row must start the naming screen with the create title in the tv_title extra.
		TestSupport.tap(home.findViewById(R.id.item_addRouteButton));
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(ActivityMyRouteNamed.class.getName(), intent.getComponent().getClassName());
		assertEquals("创建我的路线", intent.getStringExtra("tv_title"));
	}

	@Test
	public void backAsksWhetherToSaveAndKeepsTheChoice() {
		ActivityChooseMyRoute choose = Robolectric.buildActivity(ActivityChooseMyRoute.class, new Intent()
				.putExtra("name", "周末路线")).setup().get();
		// Back is sent as a down event and then an up event, a full key press. The activity must
		// show a dialog with 保存 and must not finish.
		choose.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		choose.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
		assertFalse(choose.isFinishing());
	}

	@Test
	public void aSavedRouteShowsItsCamerasInItsOrder() {
		// As the home page's favourites open a saved route (favourite type 5).
		ActivityMyLRouteInfo route = Robolectric.buildActivity(ActivityMyLRouteInfo.class, new Intent()
				.putExtra("lineId", "L31").putExtra("name", "天河巡线")).setup().get();
		// The title comes at once from the name extra, while the camera labels in topDots are
		// waited on below.
		assertEquals("天河巡线", ((TextView) route.findViewById(R.id.route_title)).getText().toString());
		ViewGroup labels = (ViewGroup) route.findViewById(R.id.topDots);
		TestSupport.waitFor(() -> withText(labels, "天河路口") != null);
		// Once the first camera's label is present, the second child of topDots must carry the
		// second camera, which checks the order.
		assertEquals("中山大道口", ((TextView) labels.getChildAt(1).findViewById(R.id.myline_direcname)).getText().toString());
	}
}
