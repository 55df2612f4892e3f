package com.talvirio.trafficpolice.activity.carManageService;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvirio.trafficpolice.TestSupport;
import com.talvirio.trafficpolice.examined.activity.InspectionReservationTest;
import com.talvirio.trafficpolice.session.UserInfoStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Walks the business screens as the program joins them: each screen opens the next one. */
final class BusinessFlow {

	static final String ACCOUNT = "13900139000";

	private BusinessFlow() {
	}

	/** The signed-in user whose vehicles and licence the server stand-in holds. */
	static void signIn() {
		TestSupport.server();
		UserInfoStore.saveValue(RuntimeEnvironment.getApplication(), "account", ACCOUNT);
		UserInfoStore.saveValue(RuntimeEnvironment.getApplication(), "userRealName", "张三");
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The screen that this one started, once the app's threads have started it. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		waitFor(from.getClass().getSimpleName() + " opened nothing", () -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return (T) open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits for the condition; a failure tells what the screen said last. */
	static void waitFor(String what, java.util.function.BooleanSupplier condition) {
		try {
			TestSupport.waitFor(condition);
		} catch (AssertionError e) {
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			throw new AssertionError(what + "; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
					+ "; last popup: " + (popup == null ? null : texts(popup.getContentView())), e);
		}
	}

	/** Answers the last screen that `from` started for a result (a picker or the camera). */
	static void answer(Activity from, int resultCode, Intent data) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing was started for a result", started);
		shadowOf(from).receiveResult(started, resultCode, data);
	}

	/** A gallery pick of a small photo file. */
	static Intent photo() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "driver.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return new Intent().setData(Uri.fromFile(file));
	}

	/** The delivery method screen's answer: collection at the vehicle office. */
	static Intent collect() {
		return new Intent().putExtra("method", "0").putExtra("phone", "13800138000").putExtra("name", "张三");
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** The popup of the field, once the app's threads have shown it. */
	static PopupWindow shown(Object owner, String popup) {
		TestSupport.waitFor(() -> field(owner, popup) != null && ((PopupWindow) field(owner, popup)).isShowing());
		return field(owner, popup);
	}

	/** The texts of the popup shown last, once the app's threads have shown one with the text. */
	static String popupWith(String text) {
		waitFor("no popup with " + text, () -> {
			PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			return shown != null && texts(shown.getContentView()).contains(text);
		});
		return texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
	}

	/** Taps the control of the screen that reads the text, as a user would (TestSupport.tap). */
	static void tapText(Activity screen, String text) {
		InspectionReservationTest.clickText(screen.getWindow().getDecorView(), text);
	}

	/** Every text on the view and its children (all rows of a list), joined by "|". */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append('|');
		}
		if (view instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) view).getAdapter() != null) {
			android.widget.Adapter rows = ((android.widget.AdapterView<?>) view).getAdapter();
			for (int i = 0; i < rows.getCount(); i++) {
				out.append(texts(rows.getView(i, null, (ViewGroup) view)));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}
}
