package com.talvirio.trafficpolice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talvirio.trafficpolice.setting.ServerSetting;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the program in Robolectric from its launcher, the way a user's tap on its icon
 * does, against the server that {@code -Dtrafficpolice.server} names (the README's command), and
 * follows the screens it opens; the guide's last page is tapped as a new user would. It prints
 * the screen that is up (activity and visible texts) and writes target/start.png. Not a test: run
 * only by name ({@code -Dtest=StartProgram}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

	@Test
	public void start() throws Exception {
		if (System.getProperty(ServerSetting.PROPERTY) == null) {
			TestSupport.server();
		}
		TestSupport.hostActivityGroups();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity shown = Robolectric.buildActivity(WelcomePageActivity.class, launch).setup().get();
		for (int step = 0; step < 5; step++) {
			settle();
			// The first start's guide: its last page enters the app.
			View gallery = shown.findViewById(R.id.gallery);
			if (gallery instanceof AdapterView && gallery.isShown()) {
				AdapterView<?> pages = (AdapterView<?>) gallery;
				pages.getAdapter().getView(pages.getAdapter().getCount() - 1, null, pages).performClick();
			}
			settle();
			Intent next = shadowOf(shown.getApplication()).getNextStartedActivity();
			if (next == null) {
				break;
			}
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			shown = Robolectric.buildActivity(type, next).setup().get();
		}
		settle();
		System.out.println("Screen: " + shown.getClass().getName());
		View root = shown.getWindow().getDecorView();
		print(root);
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/start.png");
	}

	/** Lets the app's threads answer and its delayed steps (the splash's 3 s) run. */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
