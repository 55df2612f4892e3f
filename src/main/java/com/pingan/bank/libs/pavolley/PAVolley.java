/*
 * Holds one process-wide Volley request queue and image loader, a java.net cookie manager and
 * store, a shared header map and the choice of pinned key. init must run first: it sets the
 * User-Agent header and debug flag, installs the cookie manager as the default CookieHandler, then
 * builds the queue and an image loader whose bitmap cache is sized from the device memory class.
 * The queue and image getters throw IllegalStateException until then. Requests carry a tag so they
 * can be cancelled as a group. Cookies gathered in the store can be copied into WebView with
 * syncCookies or wiped from both stores with clearCookies.
 */
package com.pingan.bank.libs.pavolley;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.pingan.bank.libs.pavolley.cache.BitmapLruCache;
import com.pingan.bank.libs.pavolley.toolbox.PACookiePolicy;
import com.pingan.bank.libs.pavolley.toolbox.PACookieStore;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Http Volley Helper
 */
public class PAVolley {

    // Request Tag
    private static final String TAG = "PingAn-Volley";

    // Request Queue
    private static RequestQueue mRequestQueue;

    // Image Loader
    private static ImageLoader mImageLoader;

    // Cookie
    private static String cookies;

    // Cookie Manager
    private static CookieManager cm;

    // CookieStore
    private static PACookieStore cookieStore;

    // SSL Debug
    private static boolean SSL_DEBUG = false;

    // CER Test
    private static String SSL_PUB_KEY_TEST = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100b6487a5433c2279719bfcc911e1e536eae1b4a8d56179e31e0796f268e9f81aafb24e4047895f91009ec75daf9083056f9ae7de97901278cab0e48ae8b1d5504bc46d7cbe4c38915c649392790135fe2639a071d79789d177f6e93dab46ff41634adcc6427176333d81002f621f65785caa4a23bcb716b69a58d3dfb52a27e68165c95d70ea084f3da84f3c0bb405709700498013f925affc816680e20cdb3f9aa09b0b8b43e11700d04f16b48970eddffc818de69b017fb4df8393c99730f6078162435ef635147d7d7956202084403665c7c163e25b43dc6e7a5f7fb3ee5de2d15036660178fcebc36e547c2ba98debf399b19d7b3841dc437dd5d35fcefbb0203010001";

    // CER Release
    private static String SSL_PUB_KEY_Release = "30820122300d06092a864886f70d01010105000382010f003082010a0282010100e312d6c6c92d2dde50267ace27ce627fdd4f1123c3ff210441ee1a9f41b78022007cddba5d4e825ecf4e2a9502ee925f88772eddee3078ff2082bcb55269c7e5f73a38debc3188b6b93c882f83288c4e3c4d8b615839481068a23d8168f2200c0ffaa0f0cddb6ff4983b796023bf7b00dbf51094fb0a9a7a2f68c714dd9ab6f080cd6eca5e6e871d6bdb98eea1228e52f9875478374f3bc5dcc7d453c3c66d7dc1e622d99ae2742a310783d1b320f8009c8d03e8b8cb1294ca51c465c5e172c852596cff7e131b866b6ef6b73bc248a9a52b2b9e640c19c9f18c4a63887feebd7b813914132b43946bdff4d4b3a5d8e2976268805e1a186e1fc8e4790db3bd0d0203010001";

    // Headers
    private static HashMap<String, String> HEADERS = new HashMap<>();


    /**
     * Null until init calls setHeader_User_Agent, which never leaves it empty.
     */
    private static String HEADER_USER_AGENT;
    private static final String HEADER_KEY_USER_AGENT = "User-Agent";

    // Private Constructor
    private PAVolley() {

    }


    /**
     * 添加Header
     *
     * @param key
     * @param value
     */
    public static void addHeader(String key, String value) {
        // Replaces any earlier value for the same key; HEADERS is the same map getHeaders hands
        // out, so every holder sees the change.
        HEADERS.put(key, value);
    }

    /**
     * 添加请求
     *
     * @param req
     * @param <T>
     */
    public static <T> void addToRequestQueue(Request<T> req) {
        // Every request queued through this overload gets the default tag, so
        // cancelPendingRequests(null) cancels it.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }


    /**
     * Adds the specified request to the global queue, if tag is specified
     * then it is used else Default TAG is used.
     *
     * @param req
     * @param tag
     */
    public static <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);

        VolleyLog.d("Adding request to queue: %s", req.getUrl());

        getRequestQueue().add(req);
    }

    /**
     * 取消请求
     *
     * @param tag
     */
    public static void cancelPendingRequests(Object tag) {
        if (getRequestQueue() != null) {
            // A null tag falls back to the default tag, which also covers requests queued with an
            // empty tag.
            if (tag != null) {
                getRequestQueue().cancelAll(tag);
            } else {
                getRequestQueue().cancelAll(TAG);
            }
        }
    }

    /**
     * 清空Cookies
     *
     * @param mContext
     */
    public static void clearCookies(Context mContext) {
        // cookieStore is null until init, so init must come first.
        cookieStore.removeAll();
        cookies = "";
        CookiePolicy cp = new PACookiePolicy();
        // The new default manager wraps the same store object that cm wraps, so cm and
        // getCookieStore still see the emptied store.
        CookieHandler.setDefault(new CookieManager(cookieStore, cp));
        //清除WebView
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager.getInstance().startSync();
        // Clears WebView's own cookies as well, so both cookie stores end up empty.
        android.webkit.CookieManager.getInstance().removeAllCookie();
    }

    /**
     * 获取CookieManager
     *
     * @return
     */
    public static CookieManager getCookieManager() {
        // Set only by initCookieManager, which init calls.
        if (cm == null) {
            throw new IllegalStateException(CookieManager.class.getSimpleName() + " not initialized");
        }
        return cm;
    }

    /**
     * 获取CookieStore
     *
     * @return
     */
    public static PACookieStore getCookieStore() {
        return cookieStore;
    }

    /**
     * 获取Cookies
     *
     * @return
     */
    public static String getCookies() {
        // A plain string kept apart from cookieStore; null until setCookies runs, "" after
        // clearCookies.
        return cookies;
    }

    public static String getHeader_User_Agent() {
        // After init HEADER_USER_AGENT is never empty, so this fallback applies only before init.
        return TextUtils.isEmpty(HEADER_USER_AGENT) ? "PAVolley 1.0" : HEADER_USER_AGENT;
    }


    /**
     * 获取Header
     *
     * @return
     */
    public static HashMap<String, String> getHeaders() {
        // Returns the live map, so edits made by callers change the headers every later caller
        // reads.
        return HEADERS;
    }


    public static ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            throw new IllegalStateException("ImageLoader not initialized");
        }

        return mImageLoader;
    }

    /**
     * 获取RequestQueue
     */
    public static RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }

        return mRequestQueue;
    }

    public static String getSslPubKey() {
        // HTTPSTrustManager reads this once when its class loads, so the debug flag must be set by
        // init before that class is first used.
        return SSL_DEBUG ? SSL_PUB_KEY_TEST : SSL_PUB_KEY_Release;
    }


    /**
     * 初始化
     *
     * @param context
     * @param userAgent
     * @param isSslDebug
     */
    public static void init(Context context, String userAgent, boolean isSslDebug) {
        // The User-Agent goes into HEADERS before any request can be built.
        setHeader_User_Agent(userAgent);
        SSL_DEBUG = isSslDebug;
        // The default cookie handler is installed before the queue is created and before any
        // request is sent through it.
        initCookieManager();
        mRequestQueue = Volley.newRequestQueue(context);
        // Memory class is the per-app heap limit in megabytes. For example, 64 gives 1024 * 1024 *
        // 64 / 8 = 8,388,608 bytes, or 8 MB of bitmap cache; values up to 512 stay within int
        // range.
        int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();

        // Use 1/8th of the available memory for this memory cache.
        int cacheSize = 1024 * 1024 * memClass / 8;
        mImageLoader = new ImageLoader(mRequestQueue, new BitmapLruCache(cacheSize));

    }

    /**
     * 初始化CookieManager
     */
    private static void initCookieManager() {
        // Each call starts with an empty store, so cookies from an earlier init are dropped.
        cookieStore = new PACookieStore();
        CookiePolicy cp = new PACookiePolicy();
        cm = new CookieManager(cookieStore, cp);
        // setDefault is process-wide: java.net connections made by any code in the process now
        // read and write cookies through this store and policy.
        CookieHandler.setDefault(cm);
    }

    public static boolean isSSL_DEBUG() {
        return SSL_DEBUG;
    }


    /**
     * 设置Cookies
     *
     * @param cookies
     */
    public static void setCookies(String cookies) {
        // Only stores the string; neither cookieStore nor WebView is touched.
        PAVolley.cookies = cookies;
        VolleyLog.d("Cookie: %s", cookies);
    }

    private static void setHeader_User_Agent(String header_user_agent) {
        // Both null and "" get the default value.
        if (TextUtils.isEmpty(header_user_agent)) {
            header_user_agent = "PAVolley Android 1.0";
        }

        HEADER_USER_AGENT = header_user_agent;
        // Replaces any User-Agent entry already in HEADERS.
        addHeader(HEADER_KEY_USER_AGENT, HEADER_USER_AGENT);
    }


    /**
     * 设置Header
     *
     * @param headers
     */
    public static void setHeaders(HashMap<String, String> headers) {
        // A null or empty map leaves the current headers, User-Agent included, as they are.
        if (headers == null || headers.isEmpty()) return;
        HEADERS.clear();
        HEADERS.putAll(headers);

        // 确认包含 user agent
        if (!HEADERS.containsKey(HEADER_KEY_USER_AGENT)) {
            // A User-Agent supplied by the caller wins; otherwise the current one is added back.
            // For example, {"X":"1"} becomes {X=1, User-Agent=<init value>}.
            HEADERS.put(HEADER_KEY_USER_AGENT, getHeader_User_Agent());
        }
    }


    /**
     * 同步Cookies
     *
     * @param context
     */
    public static void syncCookies(Context context) {
        // Before init cookieStore is null, so this only logs and returns.
        if (cookieStore == null || context == null) {
            VolleyLog.d("Cookie Sync %s", "PACookieStore or Context is null!");
            return;
        }
        cookieStore.removeExpiredCookies();
        List<HttpCookie> cookies = cookieStore.getCookies();
        // With nothing to copy, WebView's store is left as it is.
        if (cookies == null || cookies.isEmpty()) return;

        StringBuffer sb;
        HttpCookie cookie;

        CookieSyncManager.createInstance(context);
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.removeExpiredCookie();

        try {

            // Each cookie is written as a Set-Cookie style line, "name=value; domain=d; path=p",
            // with an expires part added when needed.
            for (Iterator<HttpCookie> it = cookies.iterator(); it.hasNext(); ) {
                cookie = it.next();
                sb = new StringBuffer();
                sb.append(cookie.getName());
                sb.append("=").append(cookie.getValue());
                sb.append("; domain=").append(cookie.getDomain());
                sb.append("; path=").append(cookie.getPath());
                // Only a positive max-age adds expires. Session cookies, whose max-age is -1, get
                // none, so WebView keeps them as session cookies. For example, max-age 3600 gives
                // expires = now + 3,600,000 ms.
                if (cookie.getMaxAge() > 0) {
                    VolleyLog.d("MaxAge: " + cookie.getMaxAge());
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(calendar.getTimeInMillis() + cookie.getMaxAge() * 1000);
                    sb.append("; expires=").append(calendar.getTime().toGMTString());
                }

                VolleyLog.d("Cookie Sync %s", sb.toString());


                // The cookie's domain is used as the URL key. sync runs once for each cookie
                // copied.
                cookieManager.setCookie(cookie.getDomain(), sb.toString());
                CookieSyncManager.getInstance().sync();

            }
        } catch (Exception e) {
            // The first exception ends the loop; cookies already copied stay in WebView.
            VolleyLog.e("Cookie Sync %s", "Sync Cookie Error! " + e.getMessage());
        }
    }

}
