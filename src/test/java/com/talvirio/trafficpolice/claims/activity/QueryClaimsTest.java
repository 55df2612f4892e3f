/*
 * Covers the quick-claim path in three tests. A large photo must be shrunk for upload, and a
 * station map must drop its own location while paused. The third runs the whole report from notice
 * to upload to the issued numbers, then queries them from the service hall. The location comes
 * from the trafficpolice.location system property, set once for the class and cleared after it.
 * Screens are chained with next(), which pops the last started intent and builds its target;
 * withText() finds a view by its exact text inside a dialog's decor view, and pickPhoto() answers
 * the album request with a file URI.
 */
package com.talvirio.trafficpolice.claims.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.activity.servicealoon.ServiceSaloonActivity;
import com.talvirio.trafficpolice.claims.location.BaiduLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A quick claim: the accident uploaded with its two photos, then looked up by the numbers that it was given. */
@RunWith(RobolectricTestRunner.class)
public class QueryClaimsTest {

	@BeforeClass
	public static void startServer() {
		TestSupport.server();
		// The value gives latitude, longitude and address, in that order, separated by commas; the
		// same address is expected later on the info and detail screens.
		System.setProperty("trafficpolice.location", "23.1375,113.3310,广州市天河区天河路1号");
	}

	@AfterClass
	public static void clearLocation() {
		// Cleared so the property does not leak into other test classes running in the same JVM.
		System.clearProperty("trafficpolice.location");
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static View withText(View view, String text) {
		// The view itself is checked first, then each child depth-first; null means nothing under
		// it carries exactly that text.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Picks a photo from the album for the slot whose layout is clicked. */
	static void pickPhoto(ActivityController<UploadInforActivity> upload, int slot, File photo) {
		// Tapping the slot opens a dialog; its album option starts an intent, which is answered
		// with RESULT_OK and the file's URI, as an album app would.
		TestSupport.tap(upload.get().findViewById(slot));
		TestSupport.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
		Intent album = shadowOf(upload.get()).getNextStartedActivity();
		shadowOf(upload.get()).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
	}

	/** A photo whose lossless encoding is well over 100 KB is sent shrunk to 100 KB or less. */
	@Test
	public void aLargePhotoIsSentShrunk() {
		// Random opaque colours from the fixed seed 1 resist compression and repeat on every run;
		// the raw pixels are 300 × 400 × 4 = 480,000 bytes.
		Bitmap noisy = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		java.util.Random random = new java.util.Random(1);
		for (int y = 0; y < 400; y++) {
			for (int x = 0; x < 300; x++) {
				noisy.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
			}
		}
		// Built without setup, since bitmapToBase64 needs no views.
		UploadInforActivity upload = Robolectric.buildActivity(UploadInforActivity.class).get();
		// The MIME decoder accepts line breaks in the Base64 text, so the result decodes whichever
		// encoding flags were used.
		byte[] sent = java.util.Base64.getMimeDecoder().decode(upload.bitmapToBase64(noisy));
		// Integer division: anything under 101 × 1024 = 103,424 bytes counts as 100 KB or less and
		// passes.
		assertTrue(sent.length + " bytes", sent.length / 1024 <= 100);
	}

	@Test
	public void aStationMapLeftInTheBackgroundStopsLocating() {
		ThreeServiceStation stations = Robolectric.buildActivity(ThreeServiceStation.class,
				new Intent().putExtra("longitude", "113.3310").putExtra("latitude", "23.1375")).setup().get();
		ViewGroup rows = (ViewGroup) stations.findViewById(R.id.container);
		// The rows appear only after the stations load; the first row's map button then opens
		// ServiceStationMap.
		TestSupport.waitFor(() -> rows.getChildCount() > 0);
		TestSupport.tap(rows.getChildAt(0).findViewById(R.id.map));
		ActivityController<ServiceStationMap> map = Robolectric.buildActivity(ServiceStationMap.class,
				shadowOf(stations).getNextStartedActivity()).setup();
		// Pausing must clear the overlay's own location, and resuming must bring it back.
		map.pause();
		assertNull(map.get().overlay.getMyLocation());
		map.resume();
		assertNotNull(map.get().overlay.getMyLocation());
	}

	@Test
	public void uploadsAnAccidentWithTwoPhotosAndQueriesItByItsNumbers() throws Exception {
		// The application's location asks again for a fix, as its periodic scan does.
		BaiduLocation.getInstance(RuntimeEnvironment.getApplication()).baiduLocation();
		// A small 40 × 30 PNG in the cache dir is used for both photo slots.
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "accident.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// As the service hall's item opens the notice (TransactClaimsItem); agreeing opens the upload.
		TransactClaimsActivity notice = Robolectric.buildActivity(TransactClaimsActivity.class,
				new Intent().putExtra("tv_title", "办理快撤理赔")).setup().get();
		// Agreeing to the notice starts the upload screen, which is then built from that intent.
		TestSupport.tap(notice.findViewById(R.id.btn_agreed));
		ActivityController<UploadInforActivity> upload = Robolectric.buildActivity(UploadInforActivity.class,
				shadowOf(notice).getNextStartedActivity()).setup();
		TextView address = (TextView) upload.get().findViewById(R.id.text_address);
		// Each check cycles the upload screen through pause and resume until the address field has
		// text.
		TestSupport.waitFor(() -> {
			upload.pause().resume();
			return address.getText().length() > 0;
		});
		((EditText) upload.get().findViewById(R.id.edit_input)).setText("13800138000");
		pickPhoto(upload, R.id.lay_inforPhoto1, photo);
		TestSupport.tap(upload.get().findViewById(R.id.btn_confirm));
		// With one photo only, confirming stops at the toast asking for two pictures.
		assertEquals("请选择两张图片！", ShadowToast.getTextOfLatestToast());
		pickPhoto(upload, R.id.lay_inforPhoto2, photo);
		TestSupport.tap(upload.get().findViewById(R.id.btn_confirm));
		// peek rather than get leaves the intent queued for next() to pop.
		TestSupport.waitFor(() -> shadowOf(upload.get()).peekNextStartedActivity() != null);
		ClaimsInfoActivity info = next(upload.get(), ClaimsInfoActivity.class);
		// The info text joins the typed phone number with the address from the location property.
		assertEquals("联系电话：13800138000\n事故地点：广州市天河区天河路1号",
				((TextView) info.findViewById(R.id.info)).getText().toString());
		TestSupport.tap(info.findViewById(R.id.next_step));
		ClaimsInfoNextActivity numbers = next(info, ClaimsInfoNextActivity.class);
		// The issued numbers are read from the screen: group 1 is the report number and group 2
		// the query code.
		Matcher issued = Pattern.compile("报案号：(\\w+)\n查询码：(\\w+)")
				.matcher(((TextView) numbers.findViewById(R.id.info)).getText());
		assertTrue(issued.find());

		// The query from the service hall's menu.
		ServiceSaloonActivity hall = Robolectric.buildActivity(ServiceSaloonActivity.class).setup().get();
		// The administration icon opens a dialog, and its text option leads to the query screen.
		TestSupport.tap(hall.findViewById(R.id.service_saloon_second_view_administration_iv));
		TestSupport.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查询快捷理赔"));
		QueryClaimsActivity query = next(hall, QueryClaimsActivity.class);
		((EditText) query.findViewById(R.id.reportno)).setText(issued.group(1));
		((EditText) query.findViewById(R.id.passcode)).setText("x" + issued.group(2));
		TestSupport.tap(query.findViewById(R.id.query));
		TestSupport.waitFor(() -> "报案号或查询码错误".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) query.findViewById(R.id.passcode)).setText(issued.group(2));
		TestSupport.tap(query.findViewById(R.id.query));
		TestSupport.waitFor(() -> shadowOf(query).peekNextStartedActivity() != null);
		kuaichelipei_detail detail = next(query, kuaichelipei_detail.class);
		// The detail screen must show the same accident address as the upload.
		assertEquals("事故地点：广州市天河区天河路1号", ((TextView) detail.findViewById(R.id.textAddress)).getText().toString());
	}
}
