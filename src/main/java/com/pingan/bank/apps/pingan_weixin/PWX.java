/*
 * Sets up a payment entry point and first checks that the installed package has not been altered.
 * The constructor validates its arguments and stores the merchant key, the package name and the
 * upper-cased signing signature. It then sets up the networking layer and compares each entry of a
 * Base64-encoded JSON manifest in assets against the CRC of the matching APK entry, or against the
 * MD5 of a raw resource, throwing on any mismatch. Static fields hold the activity and the three
 * Wx credentials read by the static getters, so the most recently constructed instance supplies
 * them. start() needs a constructed instance and launches DefaultActivity with request code 4096,
 * reporting progress through PaBack.
 */
package com.pingan.bank.apps.pingan_weixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pingan.bank.apps.pingan_weixin.model.FileCRC;
import com.pingan.bank.apps.pingan_weixin.model.FileEntry;
import com.pingan.bank.apps.pingan_weixin.model.SerializableData;
import com.pingan.bank.apps.pingan_weixin.util.Base64;
import com.pingan.bank.apps.pingan_weixin.util.LogTool;
import com.pingan.bank.apps.pingan_weixin.util.MD5Util;
import com.pingan.bank.apps.pingan_weixin.util.SignUtil;
import com.pingan.bank.libs.pavolley.PAVolley;
import com.pingan.bank.libs.pavolley.toolbox.VolleyErrorHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PWX {

    /**
     * Static although assigned in the constructor, so each new instance replaces it for
     * getAppContext and for start.
     */
    static Activity mContext;

    private static final String USER_AGENT = "PingAn_Bank_ANDROID Pingan_Weixin/1/1.0";

    String appKey;

    String source;

    String appSign;

    /**
     * Copied into Common.isDebug by the constructor, which also passes it to the networking layer
     * and VolleyLog.
     */
    private static boolean debug = false;

    /**
     * These three stay null until a constructor runs, and the getters turn null into an empty
     * string.
     */
    private static String Weixin_APPID;

    private static String Weixin_APPKEY;

    private static String Weixin_PartnerId;

    private String noncestr;

    private String timestamp;

    /**
     * @param context   上下文
     * @param appKey    听商户给的key
     * @param debugMode debug 模式
     */
    public PWX(Activity context, String appKey, boolean debugMode,
               String wxCode, String wxKey,String wxPartnerId) {
        // Set before validation, so isDebug() already holds the new mode when it is copied into
        // Common.isDebug below, even if a later check throws.
        setDebug(debugMode);
        Log.i("PWX", "PingAn Bank PWX -> Version: 1/1.0");
        if (context == null) {
            throw new IllegalArgumentException("PWX: Context is Null!");
        }

        // TextUtils.isEmpty rejects both null and an empty string, but a whitespace-only value
        // passes.
        if(TextUtils.isEmpty(appKey)){
            throw new IllegalArgumentException("PWX: appKey is Null!");
        }
        if(TextUtils.isEmpty(wxCode)){
            throw new IllegalArgumentException("PWX: wxAppId is Null!");
        }
        if(TextUtils.isEmpty(wxKey)){
            throw new IllegalArgumentException("PWX: wxAppKey is Null!");
        }

        if(TextUtils.isEmpty(wxPartnerId)){
            throw new IllegalArgumentException("PWX: wxPartnerId is Null!");
        }
        Common.isDebug = isDebug();
        setWeixinAppID(wxCode);
        setWeixinAppKey(wxKey);
        setWeixinPartnerId(wxPartnerId);

        this.mContext = context;


        // get the sign of this package
        this.appKey = appKey;
        source = context.getPackageName();
        // The upper-cased signature is sent as appSign in every intent extra and request parameter
        // built later.
        appSign = SignUtil.getSignature(context,source).toUpperCase();

        // init PAVolley with the user agent
        PAVolley.init(context, USER_AGENT, Common.isDebug);

        VolleyLog.DEBUG = Common.isDebug;

        // calculate the crc from zip
            String apkPath = context.getApplicationInfo().sourceDir;
            // Collects the name and CRC of every non-directory entry in the installed APK. If
            // reading fails, the list is partial or empty, and every manifest entry it lacks is
            // then reported as a missing file.
            List<FileEntry> feList = new ArrayList<FileEntry>();
            try {
                ZipFile zipFile = new ZipFile(new File(apkPath));
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    String zipEntryName = zipEntry.getName();
                    if (zipEntry.isDirectory()) {
                        continue;
                    }
                    // Logs each entry's CRC only in debug mode, and only when the signature equals
                    // the fixed value.
                    if(debugMode) {
                        if ("d3514f6981ae99de5f14d2c9ba2fb4b9".equalsIgnoreCase(appSign)) {
                            Log.d("Zip", "--1-->crc" + zipEntry.getCrc() + " name->" + zipEntry.getName());
                        }
                    }
                    FileEntry fe = new FileEntry();
                    fe.setCrc(zipEntry.getCrc());
                    fe.setName(zipEntry.getName());
                    feList.add(fe);

                }
                zipFile.close();

            } catch (IOException e) {
            }

            // check crc
            // open json which include crcs
            // 得到手动计算的文件信息
            Map<String, FileEntry> fesMap = new HashMap<String, FileEntry>();
            for (FileEntry fe : feList) {
                fesMap.put(fe.getName(), fe);
            }
            try {
                // The asset named "file" holds Base64 text whose decoded form is JSON mapped onto
                // FileCRC.
                InputStream open = context.getResources().getAssets().open("file");//获取assets路径中的文件
                byte[] buffer = new byte[1024];
                int len = 0;
                ByteArrayOutputStream result = new ByteArrayOutputStream();

                while ((len = open.read(buffer)) != -1) {
                    result.write(buffer, 0, len);
                }
                byte[] results = result.toByteArray();
                result.close();
                open.close();


                // Decodes the bytes with the platform default charset before Base64 decoding.
                String jsonStringBase64 = new String(results);
                String jsonString = new String(Base64.decode(jsonStringBase64));
                Gson gson = new Gson();
                FileCRC fc = gson.fromJson(jsonString, FileCRC.class);
                // An unparsable manifest, or one with no file list, aborts construction.
                if (fc == null || fc.getFiles() == null) {
                    throw new NullPointerException("!!!CRC校验失败--未识别信息!!!");
                }
                // compare
                for (FileEntry fen : fc.getFiles()) {
                    // Every manifest entry needs a non-empty name present in the APK, or
                    // construction fails as a missing file. APK entries absent from the manifest
                    // are never checked.
                    if (!TextUtils.isEmpty(fen.getName()) && fesMap.containsKey(fen.getName())) {
                        FileEntry cfen = fesMap.get(fen.getName());
                        // Entries with an id are checked by the MD5 of the raw resource found by
                        // that id and type in this package. The expected md5 passes if it merely
                        // contains the computed hash, ignoring case. Entries without an id need an
                        // exact CRC match.
                        if (!TextUtils.isEmpty(fen.getId())) {
                            String md5 = MD5Util.getMD5(context.getResources().openRawResource(context.getResources().getIdentifier(fen.getId(), fen.getType(), context.getPackageName()))).toLowerCase();
                            if (!TextUtils.isEmpty(fen.getMd5()) && fen.getMd5().toLowerCase().contains(md5)) {

                            } else {
                                throw new RuntimeException("!!!MD5校验失败--文件校验失败 " + fen.getName() + "!!!");
                            }
                        } else {
                            if (cfen != null && fen.getCrc() == cfen.getCrc()) {

                            } else {
                                throw new RuntimeException("!!!CRC校验失败--文件校验失败 " + fen.getName() + "!!!");
                            }

                        }
                    } else {
                        throw new RuntimeException("!!!CRC校验失败--缺失文件 " + fen.getName() + "!!!");
                    }
                }

            } catch (IOException e) {
                // Any IOException from reading the asset or a raw resource surfaces as a
                // NullPointerException with a fixed message.
                throw new NullPointerException("!!!CRC校验失败--未读取信息!!!");
            }
    }


    /**
     * Returns the activity of the latest constructed instance, or null if none was constructed.
     */
    public static Context getAppContext() {
        return mContext;
    }

    public static String getWxAppId() {
        return Weixin_APPID == null ? "" : Weixin_APPID;
    }

    public static String getWxAppKey() {
        return Weixin_APPKEY == null ? "" : Weixin_APPKEY;
    }

    public static String getWxPartnerId() {
        return Weixin_PartnerId == null ? "" : Weixin_PartnerId;
    }

    /**
     * Package-private accessors, so only classes in this package can read or change the shared
     * mode and credentials.
     */
    static boolean isDebug() {
        return debug;
    }

    static void setDebug(boolean debug) {
        PWX.debug = debug;
    }


    static void setWeixinAppID(String WeixinAppID) {
        Weixin_APPID = WeixinAppID;
    }

    static void setWeixinAppKey(String WeixinAppKey) {
        Weixin_APPKEY = WeixinAppKey;
    }

    static void setWeixinPartnerId(String WeixinPartnerId) {
        Weixin_PartnerId = WeixinPartnerId;
    }

    /**
     * 检查缴费单号，然后启动支付页面
     * @param mPaBack 回调
     */
    public void start(final PaBack mPaBack, HashMap<String, String> map) {
        // Carries the order map plus the package name, signature and key into DefaultActivity as
        // the "data" extra.
        final SerializableData pd = new SerializableData();
        Iterator<Map.Entry<String,String>> entries = map.entrySet().iterator();
        // Copies the caller's entries into a new map, so the data passed on is held in a separate
        // map, not the caller's own.
        HashMap<String,String> colorMap = new HashMap<>();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            colorMap.put(entry.getKey(),entry.getValue());
        }


        // A missing orderid and one that is blank after trimming both fail through failedCheck,
        // each with its own message.
        if (colorMap.containsKey("orderid")) {
            if(TextUtils.isEmpty(colorMap.get("orderid").toString().trim())){
                if (mPaBack != null) mPaBack.failedCheck("缴费单号为空，不能处理该请求");
            }else{
                pd.setMapData(colorMap);

                pd.setSource(source);
                pd.setAppSign(appSign);
                pd.setAppKey(appKey);


                Response.Listener<String> listener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        PAVolley.syncCookies(mContext);
                        VolleyLog.v("Response: %s", response);
                        if (mPaBack != null) mPaBack.processCheck();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // A retCode other than "000000" reports retMsg as a failure, but a
                            // response without retCode counts as success and opens
                            // DefaultActivity.
                            if (jsonObject.has("retCode") && !"000000".equalsIgnoreCase(jsonObject.get("retCode").toString())) {
                                //失败
                                if (jsonObject.has("retMsg") && mPaBack != null)
                                    mPaBack.failedCheck(jsonObject.get("retMsg").toString());
                            } else {
                                //成功
                                if (mPaBack != null) mPaBack.finishCheck();
                                Intent intent = new Intent(mContext, DefaultActivity.class);
                                intent.putExtra("data", pd);
                                intent.putExtra("source", PWX.this.source);
                                intent.putExtra("appSign", PWX.this.appSign);
                                intent.putExtra("appKey", PWX.this.appKey);
                                intent.putExtra("type", Common.TYPE_PA_INIT);
                                mContext.startActivityForResult(intent, 4096);
                            }
                        } catch (JSONException e) {
                            if (mPaBack != null) {

                                // Unparsable JSON is reported to the callback as a generic start
                                // failure.
                                mPaBack.failedCheck("启动异常");
                            }
                            e.printStackTrace();
                        }
                    }
                };
                Response.ErrorListener error = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPaBack != null) {
                            // VolleyErrorHelper turns the network error into a message shown
                            // through failedCheck.
                            mPaBack.failedCheck(VolleyErrorHelper.getErrorMessage(error, mContext));
                        }
                    }
                };
                StringRequest jsonObjectRequest = new StringRequest(Common.URL_AppServerAgent, listener, error) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // Adds the package name, merchant key and signature to whatever parameters
                        // the base request supplies.
                        Map<String, String> volleyParams = super.getParams();
                        volleyParams.put("packagename", source);
                        volleyParams.put("appkey", appKey);
                        volleyParams.put("appsign", appSign);
                        LogTool.logMap(volleyParams);
                        return volleyParams;
                    }
                };

                // Callbacks fire in the order startCheck, activity launch, then finishCheck. So
                // finishCheck only means the activity was started, and its outcome reaches the
                // host activity's onActivityResult under request code 4096.
                if (mPaBack != null) mPaBack.startCheck();
                Intent intent = new Intent(mContext, DefaultActivity.class);
                intent.putExtra("data", pd);
                intent.putExtra("source", source);
                intent.putExtra("appSign", appSign);
                intent.putExtra("appKey", appKey);
                intent.putExtra("type", Common.TYPE_PA_INIT);
                mContext.startActivityForResult(intent, 4096);
                if (mPaBack != null) mPaBack.finishCheck();
            }
        } else {
            if (mPaBack != null) mPaBack.failedCheck("未包含缴费单号，不能处理该请求");
        }

    }
}
