package com.talvirio.trafficpolice.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * One-shot observer. On the first change it reads the newest unread inbox message, passes its code
 * to the listener, and unregisters itself.
 */
public class SmsCodeObserver extends ContentObserver {
    Handler handler;
    SmsCodeListener listener;
    private Context context;

    public SmsCodeObserver(Context c, Handler ha, SmsCodeListener ls) {
        super(ha);
        context = c;
        handler = ha;
        listener = ls;
    }

    @Override
    public void onChange(boolean selfChange) {

        super.onChange(selfChange);
        Cursor cursor = null;
        try {
            // read=0 and type=1 select unread received messages. "date desc" puts the newest
            // first.
            cursor = context.getContentResolver().query(
                    Uri.parse("content://sms/inbox"), null, " read=? and type=?",
                    new String[]{"0", "1"}, "date desc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String body = cursor.getString(cursor
                            .getColumnIndex("body"));
                    String address = cursor.getString(cursor
                            .getColumnIndex("address"));
                    if (body != null) {
                        System.out.println(address + ": " + body);
                        // The code is the four characters following the marker
                        int pos = body.indexOf("验证码：");
                        // Takes the four characters after the four-character marker, e.g.
                        // "验证码：1234" gives "1234". Without the marker, or with fewer than four
                        // characters after it, no code is reported.
                        if (pos >= 0 && pos + 8 <= body.length()) {
                            String code = body.substring(pos + 4, pos + 8);
                            listener.onCodeReceived(code);
                        }
                        // Only the newest message with a non-null body is examined.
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
            // Unregisters in finally, so observation stops after one onChange even if no code was
            // found.
            context.getContentResolver().unregisterContentObserver(this);
        }
    }
}
