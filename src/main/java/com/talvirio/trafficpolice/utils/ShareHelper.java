/*
 * Builds share intents for one chosen app. findShareActivity looks among the activities that
 * accept a plain-text ACTION_SEND for one whose package matches a given name; the ResolveInfo it
 * returns is then passed to a share method. Each share method pins its intent to that package,
 * sets FLAG_ACTIVITY_NEW_TASK, and starts it through a chooser using the Context given to the
 * constructor. A null ResolveInfo (no match) makes the share methods throw NullPointerException,
 * so callers check the lookup result first.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {
    private Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * 查询分享Activity
     */
    private List<ResolveInfo> queryShareActivities() {
        List<ResolveInfo> emptyList = new ArrayList<ResolveInfo>();
        // The query matches activities that declare ACTION_SEND with type text/plain and
        // CATEGORY_DEFAULT; flags 0 apply no extra filtering.
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        return activities;
    }

    /**
     * 找到活动
     *
     * @param activePackageName 活动包名
     */
    public ResolveInfo findShareActivity(String activePackageName) {
        List<ResolveInfo> activities = queryShareActivities();
        if (activities != null) {
            int count = activities.size();
            for (int i = 0; i < count; i++) {
                final ResolveInfo r = activities.get(i);
                final ActivityInfo info = r.activityInfo;
                // Package names are compared ignoring case, and the first matching activity in the
                // query order wins when one app has several.
                if (info.packageName.equalsIgnoreCase(activePackageName)) {
                    return r;
                }
            }
            // No matching package gives null.
            return null;
        }
        return null;
    }

    /**
     * 发送图片
     *
     * @param info     活动
     * @param img_path 图片地址
     * @param message  消息
     */
    public void shareImage(ResolveInfo info, String img_path, CharSequence message) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // A stream is attached only when img_path is non-empty. The message is always sent; without
        // a stream it goes as text/plain, the type the target was found by.
        if (!CommonUtils.isEmpty(img_path)) {
            File f = new File(img_path);
            Uri uri = Uri.fromFile(f);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType(CommonUtils.isEmpty(img_path) ? "text/plain" : "image/*");
        // Pinning the package limits the chooser to that app's activities.
        intent.setPackage(info.activityInfo.packageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null chooser title leaves the title to the system.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * 文字分享
     *
     * @param info     活动
     * @param img_path 图片地址
     * @param message  消息
     */
    public void shareText(ResolveInfo info, String img_path, CharSequence message) {
        System.out.println("分享图片地址：" + img_path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A stream is attached when a path is given, but the type stays text/plain here, unlike
        // shareImage.
        if (!CommonUtils.isEmpty(img_path)) {
            File f = new File(img_path);
            Uri uri = Uri.fromFile(f);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(info.activityInfo.packageName);
        // The chooser carries a fixed title, while the other share methods pass null.
        context.startActivity(Intent.createChooser(intent, "请选择"));
    }

    /**
     * 只分享文字
     *
     * @param info    活动
     * @param message 消息
     */
    public void shareTextOnly(ResolveInfo info, CharSequence message) {
        // Sends only EXTRA_TEXT, with no stream or subject.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        intent.setPackage(info.activityInfo.packageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, null));
    }

}
