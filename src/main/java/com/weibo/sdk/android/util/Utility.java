/*
 * Converts between URL query strings and key-value collections, and shows simple alert dialogs.
 * parseUrl splits a URL into its query and its fragment and runs both through decodeUrl, while
 * encodeUrl turns a WeiboParameters list back into a query string.
 */
package com.weibo.sdk.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.weibo.sdk.android.WeiboParameters;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class Utility {

    private static char[] encodes =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
                .toCharArray();
    private static byte[] decodes =
        new byte[256];

    /**
     * Parse a URL query and fragment parameters into a key-value bundle.
     *
     * @param url the URL to parse
     * @return a dictionary bundle of keys and values
     */
    public static Bundle parseUrl(String url) {
        try {
            URL u = new URL(url);
            Bundle bundle = decodeUrl(u.getQuery());
            // Fragment values overwrite query values that have the same key, because putAll runs
            // second.
            bundle.putAll(decodeUrl(u.getRef()));
            return bundle;
        } catch (MalformedURLException e) {
            // A malformed URL yields an empty bundle rather than an exception.
            return new Bundle();
        }
    }

    public static Bundle decodeUrl(String query) {

        Bundle bundle = new Bundle();
        if (query != null) {
            String[] array = query.split("&");
            for (String parameter : array) {
                // The limit -1 keeps a trailing empty piece, so "a=" and "a" both map a to an
                // empty string; in "a=b=c" only b is kept, and a later duplicate key overwrites an
                // earlier one.
                String[] v = parameter.split("=", -1);
                bundle.putString(URLDecoder.decode(v[0]),
                        v.length > 1 ? URLDecoder.decode(v[1]) : "");
            }
        }
        return bundle;
    }

    /**
     * Encode the parameters into a URL string ("key=value&key=value").
     *
     * @param parameters the parameters to encode
     * @return the URL-encoded query string
     */
    public static String encodeUrl(WeiboParameters parameters) {
        if (parameters != null) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (int loc = 0; loc < parameters.size(); loc++) {
                if (first) {
                    first = false;
                } else {
                    // The separator is written before each entry after the first, even when that
                    // entry is then skipped.
                    sb.append("&");
                }
                String key = parameters.getKey(loc);
                if(parameters.getValue(key) != null) {
                    // URLEncoder writes spaces as plus signs, so the pairs a=1 and b="x y" become
                    // a=1&b=x+y.
                    sb.append(URLEncoder.encode(parameters.getKey(loc)) + "="
                            + URLEncoder.encode(parameters.getValue(loc)));

                }else {
                    Log.i("encodeUrl", "key:" +key + " 's value is null");
                }
            }
            return sb.toString();
        }
        return "";
    }

    public static void showAlert(Context context, String title, String text) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(text);
        alertBuilder.create().show();
    }

}
