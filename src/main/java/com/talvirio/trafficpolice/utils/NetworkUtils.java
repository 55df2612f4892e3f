/*
 * Reports whether the device lacks a connected network, and shows messages either as short toasts
 * or as a one-button alert dialog. Every check method returns isNetworkUnavailable's answer, and
 * every message method ends in showToast or showAlert. Changing those two methods therefore
 * changes what every caller gets.
 */
package com.talvirio.trafficpolice.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * The network check and the short messages of the screens. Each check answers true when there
 * is NO usable network; the screens name it in several ways.
 */
public class NetworkUtils {

	public static boolean isNetworkUnavailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a connectivity service the info stays null, which counts as no network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// A network that is still connecting, or is otherwise not connected, also counts as
		// unavailable.
		return info == null || !info.isConnected();
	}

	/**
	 * Returns isNetworkUnavailable's result unchanged, so true here means the device is offline.
	 */
	public static boolean isNetworkAvailable(Context context) {
		return isNetworkUnavailable(context);
	}

	public static boolean isConnected(Context context) {
		return isNetworkUnavailable(context);
	}

	public static boolean isOffline(Context context) {
		return isNetworkUnavailable(context);
	}

	public static boolean isNetworkError(Context context) {
		return isNetworkUnavailable(context);
	}

	public static boolean isNetworkDown(Context context) {
		return isNetworkUnavailable(context);
	}

	public static boolean isNetworkAbnormal(Context context) {
		return isNetworkUnavailable(context);
	}

	public static boolean isDisconnected(Context context) {
		return isNetworkUnavailable(context);
	}

	public static boolean hasNetworkError(Context context) {
		return isNetworkUnavailable(context);
	}

	public static void showToast(Context context, String message) {
		// Toast needs a thread with a Looper, which is usually the main thread, so call this from
		// one.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showMessage(Context context, String message) {
		showToast(context, message);
	}

	public static void showTip(Context context, String message) {
		showToast(context, message);
	}

	public static void showNetworkToast(Context context, String message) {
		showToast(context, message);
	}

	public static void showNetworkMessage(Context context, String message) {
		showToast(context, message);
	}

	public static void showNoNetworkTip(Context context, String message) {
		showToast(context, message);
	}

	public static void showNetworkError(Context context, String message) {
		showToast(context, message);
	}

	/** A dialog with the message and one button that closes it. */
	public static void showAlert(Context context, String message) {
		// The positive button has a null listener but still closes the dialog, because AlertDialog
		// dismisses itself after a button click.
		new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	public static void showNetworkErrorDialog(Context context, String message) {
		showAlert(context, message);
	}
}
