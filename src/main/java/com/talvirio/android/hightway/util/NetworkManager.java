/*
 * A singleton entry point for network work. post starts a new HttpPostTask for each request, and
 * that task reports to the given callback; isNetworkAvailable checks the active connection.
 */
package com.talvirio.android.hightway.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

public class NetworkManager {

    private static NetworkManager instance = new NetworkManager();

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return instance;
    }

    public void post(String requestUrl, JSONObject parameter, ResponseCallback responseCallback) {
        // A null URL is skipped silently, so the callback never fires for it.
        if (requestUrl != null) {
            HttpPostTask task = new HttpPostTask(this, parameter, responseCallback);
            task.execute(requestUrl);
        }
    }
    
    /**
     * 检测网络是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        } else {
            NetworkInfo networkinfo = connMgr.getActiveNetworkInfo();
            // No active network, or one reporting itself unavailable, yields false.
            return networkinfo == null ? false : networkinfo.isAvailable();
        }
    }
}
