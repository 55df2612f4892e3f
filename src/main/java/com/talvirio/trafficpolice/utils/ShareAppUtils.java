/*
 * Finds installed activities that take plain-text ACTION_SEND shares and starts share intents
 * aimed at one chosen package. A caller gets a ResolveInfo by package name with getResolveInfo and
 * passes it to SharePhoto or sendMultiple. Each of these builds an ACTION_SEND intent limited to
 * that package and starts it through a chooser from the stored context.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareAppUtils {
	/**
	 * Used both for PackageManager queries and for startActivity, where FLAG_ACTIVITY_NEW_TASK
	 * lets a non-Activity context start the chooser.
	 */
	private Context context;

	public ShareAppUtils(Context context) {
		this.context = context;
	}

	/**
	 * 获取分享应用列表
	 * @return
	 */
	private List<ResolveInfo> getShareApps()
	{
		List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
		// Only activities that declare ACTION_SEND with the default category and a text/plain type
		// are matched.
		Intent intent = new Intent(Intent.ACTION_SEND, null);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setType("text/plain");
		PackageManager pManager = context.getPackageManager();
		mApps = pManager.queryIntentActivities(intent, 0);
		return mApps;
	}

	/**
	 * Scans the list in order and returns the first entry whose package name equals the argument,
	 * ignoring case; returns null when the list is null or nothing matches.
	 */
	public ResolveInfo getResolveInfo(String packageName)
	{
		List<ResolveInfo> mApps = getShareApps();
		int size;
		if (mApps != null) {
			size = mApps.size();
		} else {
			return null;
		}
		for (int i = 0; i < size; i++) {
			ResolveInfo info = mApps.get(i);
			if (info.activityInfo.packageName.equalsIgnoreCase(packageName)) {
				return info;
			}
		}
		return null;
	}
	/**
	 * 分享图片
	 * @param resolveInfo
	 * @param fileURL 图片的地址，不包括网址
	 * @param msg 分享内容
	 */
	public void SharePhoto(ResolveInfo resolveInfo, String fileURL,
			CharSequence msg) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		if (!StringUtil.isEmpty(fileURL)) {
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(new File(fileURL)));
		}
		shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
		shareIntent.setType("image/*");
		// setPackage limits the chooser to activities of that one package.
		shareIntent.setPackage(resolveInfo.activityInfo.packageName);
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(shareIntent, null));
	}
	/**
	 * Attaches at most one file as EXTRA_STREAM, labels the share text/plain, and adds a fixed
	 * subject and chooser title.
	 */
	public void sendMultiple(ResolveInfo info,
			String _imagePath,
			CharSequence msg) {
		System.out.println("分享图片地址："+_imagePath);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		// 判断是否选择了照片
		if (!StringUtil.isEmpty(_imagePath)) {
		
			shareIntent.putExtra(Intent.EXTRA_STREAM,
					Uri.fromFile(new File(_imagePath)));
		}
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
		shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		shareIntent.setPackage(info.activityInfo.packageName);
		context.startActivity(Intent.createChooser(shareIntent, "请选择"));
	}
	
	/**
	 * 分享文字
	 * @param resolveInfo
	 * @param msg
	 */
	public void SharePhoto(ResolveInfo resolveInfo, CharSequence msg) {
		// Text-only overload: no stream extra, type text/plain.
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
		shareIntent.setType("text/plain");
		shareIntent.setPackage(resolveInfo.activityInfo.packageName);
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(shareIntent, null));
	}

}
