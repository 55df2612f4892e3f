package com.talvirio.trafficpolice.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * What the screens share: the texts that a search or fill field keeps between screens, the soft
 * keyboard and short messages.
 */
public class ActivityUtils {

	public static String cachedText = "";
	public static String currentCity = "";
	public static String defaultText = "";
	public static String pendingInput = "";
	public static String savedValue = "";
	public static String selectedDate = "";

	/** Hides the soft keyboard of the focused view, if it is up. */
	public static void hideSoftInput(Activity activity) {
		View view = activity.getCurrentFocus();
		InputMethodManager manager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (view != null && manager != null) {
			manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public static void hideKeyboard(Activity activity) {
		hideSoftInput(activity);
	}

	public static void closeSoftInput(Activity activity) {
		hideSoftInput(activity);
	}

	/** Before a dialog or a loading view comes up: the keyboard goes down. */
	public static void prepare(Activity activity) {
		hideSoftInput(activity);
	}

	public static void prepareForLoading(Activity activity) {
		hideSoftInput(activity);
	}

	public static void prepareForDialog(Activity activity) {
		hideSoftInput(activity);
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, String message) {
		showToast(context, message);
	}
}
