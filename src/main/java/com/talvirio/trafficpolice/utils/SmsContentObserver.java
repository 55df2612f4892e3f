/*
 * Watches SMS content and hands a verification code from an unread inbox message to a
 * CallBcakSmsContent callback. onChange queries the inbox and then unregisters the observer. It
 * needs the context and callback, which only the three-argument constructor sets.
 */
package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * 利用ContentObserver实现读取短信验证码
 *
 */

public class SmsContentObserver extends ContentObserver {
    private Context context;
    Handler hd;
    CallBcakSmsContent call_Back;

    /**
     * Sets only the handler, so context and call_Back stay null.
     */
    public SmsContentObserver(Handler handler) {
        super(handler);
        this.hd = handler;
    }

    public SmsContentObserver(Context context, Handler handler,
                              CallBcakSmsContent callBcakSmsContent) {
        super(handler);
        this.context = context;
        this.hd = handler;
        this.call_Back = callBcakSmsContent;
    }

    /**
     * Takes the newest unread inbox message (read=0, type=1) and, when it holds "验证码：", passes the
     * four characters after it to the callback. Any exception is only printed. The observer unregisters itself in
     * finally, so it fires at most once per registration.
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Cursor cursor = null;
        try {
            // 先获取未读短信，如果没有未读短信，则返回
            cursor = context.getContentResolver().query(
                    Uri.parse("content://sms/inbox"), null,
                    " read=? and type=?", new String[] { "0",
                            "1" }, "date desc");
            if (cursor != null) {
                // With "date desc" ordering, the first row is the newest unread message.
                while (cursor.moveToNext()) {
                    String smsbodyResult = cursor.getString(cursor.getColumnIndex("body")); // 短信内容
                    if (smsbodyResult != null){
                      int markerIndex = smsbodyResult.indexOf("验证码：");
                      // The marker and the code are four characters each, so the body must hold
                      // eight characters from the marker on. For example, in "您的验证码：1234" the
                      // marker is at 2, 2 + 8 = 10 equals the length, and substring(6, 10) gives
                      // "1234".
                      if (markerIndex >= 0 && markerIndex + 8 <= smsbodyResult.length()) {
                        String  smsbody = smsbodyResult.substring(markerIndex+4,markerIndex+8);
                        call_Back.callBack(smsbody);
                      }
                      // Stops after the first message with a body, even when it has no marker, so
                      // older unread messages are never checked.
                      break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            context.getContentResolver().unregisterContentObserver(this);
        }
    }

    /**
     * Not referenced anywhere in this class.
     */
    public static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    public interface CallBcakSmsContent {
        public void callBack(String result);
    }
}
