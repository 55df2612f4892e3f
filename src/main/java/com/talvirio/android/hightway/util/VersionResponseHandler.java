/*
 * Turns the version service's JSON reply into an update decision. A returnCode of "1" with a body
 * is parsed into VersionInfo2 and stored on the manager. Equal version codes lead to no update. A
 * different code makes VERSION_CHECK mode post message 234242, while other modes show the update
 * popup, which is mandatory when isMust is "1". The remaining outcomes report through onFailure or
 * onSuccess, and in VERSION_CHECK mode they also post message 234243.
 */
package com.talvirio.android.hightway.util;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class VersionResponseHandler extends ResponseListener {
    final SoftUpdateManager manager;
    private final DownloadCallback callback;

    VersionResponseHandler(SoftUpdateManager manager, DownloadCallback callback) {
        super();

        this.manager = manager;
        this.callback = callback;
    }

    /**
     * A request error only calls onFailure; the check popup gets no handler message from this
     * path.
     */
    @Override
    public void onError(Object tag, Exception error) {
		/*
		 * 更新异常
		 */
        callback.onFailure();
    }

    /**
     * The checks run in this order: returnCode, then body, then the version-code comparison.
     */
    @Override
    public void onResponse(Object tag, String response) {
        try {
            JSONObject versionJson = new JSONObject(response);
            String returnCode = null;
            // A reply without returnCode falls to the failure-message branch below.
            if(versionJson.has("returnCode")){
                returnCode = versionJson.getString("returnCode");
            }
            if(returnCode != null && returnCode.equals("1")){
                String body = versionJson.getString("body");
                // Both a Java null and the literal text "null" take the no-update branch.
                if(body != null && !"null".equals(body)){
                    VersionInfo2 versionInfo2 = (VersionInfo2) JsonParser.getInstance().parseObject(body, VersionInfo2.class);
                    // Stored before the comparison, so the popup and download code can read it
                    // later.
                    manager.versionInfo = versionInfo2;
                    // Only equality counts as up to date. For example, installed code 12 with
                    // server "12" takes this branch, while server "13" or "11" takes the update
                    // branch.
                    if(manager.versionCode == Integer.parseInt(versionInfo2.getVersionCode())){
                        if(manager.mode == VersionEnum.VERSION_CHECK){
                            // 已是最新版本
                            Message msg = manager.updateHandler.obtainMessage();
                            msg.obj = versionInfo2;
                            msg.what = 234243;
                            manager.updateHandler.sendMessage(msg);
                        }

                       /*
					* 不更新
					*/
                        callback.onFailure();
                    } else{
                        if(manager.mode == VersionEnum.VERSION_CHECK){
                            // 有新版本
                            Message msg = manager.updateHandler.obtainMessage();
                            msg.obj = versionInfo2;
                            msg.what = 234242;
                            manager.updateHandler.sendMessage(msg);
                        }else if("1".equals(versionInfo2.getIsMust())){//是否必须升级
                            manager.mustUpdate = true;
                            manager.showUpdatePopup(manager.mustUpdate, callback);
                        }else {
                            manager.mustUpdate = false;
                            // Only the exact text "true", which AlterCheckListener writes when the
                            // box is ticked, suppresses the optional popup.
                            String isAlter = PreferenceUtil.getString2(manager.context, "isNotAlterSoftUpdate");
                            if (isAlter != null && "true".equals(isAlter)) {
                  		    /*
                      		* 不更新
                      		*/
                                callback.onFailure();
                            } else {
                                manager.showUpdatePopup(manager.mustUpdate, callback);
                            }
                        }
                    }
                } else {
                    /*
              		 * 不更新
              		 */
                    if(manager.mode == VersionEnum.VERSION_CHECK){
                        Message msg = manager.updateHandler.obtainMessage();
                        msg.obj = manager.versionInfo;
                        msg.what = 234243;
                        manager.updateHandler.sendMessage(msg);
                    }
                    callback.onFailure();
                }
            } else {
                if (callback != null) {
                    // 获取信息失败
                    String msg = versionJson.has("returnMsg") ? versionJson.getString("returnMsg") : "获取版本信息失败，请稍后再试";
                    // Failure text is passed through onSuccess, as in checkUpdate's no-network
                    // case.
                    callback.onSuccess(msg);
                    // This sits inside the callback check, so with a null callback VERSION_CHECK
                    // mode gets no message here.
                    if (manager.mode == VersionEnum.VERSION_CHECK) {
                        Message message = manager.updateHandler.obtainMessage();
                        message.obj = manager.versionInfo;
                        message.what = 234243;
                        manager.updateHandler.sendMessage(message);
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON still posts message 234243 in VERSION_CHECK mode, then reports the
            // parser's message through onSuccess.
            if(manager.mode == VersionEnum.VERSION_CHECK){
                Message msg = manager.updateHandler.obtainMessage();
                msg.obj = manager.versionInfo;
                msg.what = 234243;
                manager.updateHandler.sendMessage(msg);
            }
            e.printStackTrace();
            // json 解析错误
            if(callback != null) callback.onSuccess(e.getMessage());
        }
    }
}
