/*
 * Runs the app's self-update. It asks a version service for the latest release and compares that
 * release's version code with the installed one. It then shows either a result popup
 * (VERSION_CHECK mode) or an update prompt, and finally downloads and installs the APK.
 * VersionResponseHandler parses the reply into versionInfo and then either posts messages to
 * updateHandler or calls showUpdatePopup. The click listeners in this package read and change the
 * package-private fields directly. versionInfo must be set before popup text or the download
 * dialog is built, and the popup methods cast the context to Activity.
 */
package com.talvirio.android.hightway.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvirio.android.hightway.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import com.talvirio.trafficpolice.setting.ServerSetting;

/**
 * 软件版本升级管理类
 */
public class SoftUpdateManager {
    /**
     * Must be an Activity for the popup and store-dialog methods, which cast it; it is also used
     * for preferences, package lookups and dialogs.
     */
    Context context;

    /**
     * Inflated once in the constructor and reused each time showUpdatePopup runs.
     */
    View softUpdateView;
    private View versionCheckView;
    /**
     * Created on the first showUpdatePopup and kept for later calls; UpdateClickListener and
     * PopupCancelListener dismiss it.
     */
    PopupWindow updatePopup;
    /**
     * Created on the first showVersionCheckPopup; CheckPopupCloseListener and PopupDismissListener
     * dismiss it.
     */
    PopupWindow versionCheckPopup;
    MobileNetworkChecker networkChecker;

    private TextView currentVersionText;
    private TextView newVersionText;
    private TextView versionSizeText;
    private TextView updateContentText;
    private TextView isMustText;

    private LinearLayout alterLayout;
    private LinearLayout newVersionLayout;
    private LinearLayout versionSizeLayout;
    private LinearLayout updateContentLayout;
    private LinearLayout progressLayout;

    private RelativeLayout confirmLayout;

    private CheckBox notAlterCheckBox;
    private ImageView confirmButton;
    private ImageView cancelButton;

    private TextView checkAlterText;
    private TextView cancelText;
    private TextView noNewVersionText;
    private ProgressBar checkProgress;

    /**
     * Receives message 21 from showUpdatePopup and messages 234242 and 234243 from
     * VersionResponseHandler.
     */
    ProgressHandler updateHandler;

    private AlertDialog downloadDialog;
    ProgressBar downloadProgress;
    TextView downloadRateText;
    private ImageView cancelDownloadButton;
    TextView downloadSizeText;
    private ImageView downloadIcon;
    private TextView downloadTitleText;



    /**
     * In VERSION_CHECK mode the check popup opens at construction, results reach updateHandler
     * instead of the update prompt, and cancelling a download skips the failure callback.
     */
    VersionEnum mode;

    private String installedVersion = "";
    private String versionName = "";
    /**
     * Always ends with a slash, because installApk appends apkFileName directly.
     */
    String downloadDir = "";
    /**
     * DownloadCancelListener clears this when the user cancels a download.
     */
    boolean downloading;
    /**
     * VersionResponseHandler sets this from the server's isMust field before it calls
     * showUpdatePopup.
     */
    boolean mustUpdate = false;
    private boolean isChecking = false;

    VersionInfo2 versionInfo;
    /**
     * Stays -1 until fetchVersionInfo reads the installed version code; -1 after that read means
     * the lookup failed.
     */
    int versionCode = -1;
    int maxProgress;
    int progress;
    /**
     * installApk looks for downloadDir plus this name, for example <storage
     * root>/dock/hightway.apk.
     */
    static String apkFileName = "hightway.apk";
    int lastProgress;

    /**
     * Inflates both popup layouts, then creates the network checker and handler and picks the
     * download folder. In VERSION_CHECK mode it shows the check popup right away, so it must run
     * on the main thread with a live Activity.
     */
    public SoftUpdateManager(Context c, VersionEnum mode){
        this.context = c;
        this.mode = mode;

        inflateViews();
        networkChecker = new MobileNetworkChecker(context);
        updateHandler = new ProgressHandler(this,this);

        initDownloadDir();

        if(mode == VersionEnum.VERSION_CHECK){
            showVersionCheckPopup();
        }
    }

    /**
     * 生成所有界面View
     */
    private void inflateViews(){
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; the PopupWindow later gives it the full display size.
        softUpdateView = mInflater.inflate(R.layout.softupdate_popup_lib, null);
        versionCheckView = mInflater.inflate(R.layout.version_check_popup_lib, null);
    }

    /**
     * 版本升级弹出窗口
     */
    public void showUpdatePopup(boolean mustUpdate, final DownloadCallback callback){
        // Builds the popup at the full display size, fills it from versionInfo and wires its
        // buttons. Any exception, such as versionInfo being null, is printed and reported through
        // onCancel.
        try {
            final Activity act = (Activity)context;
            Display display = act.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();

            // 创建一个PopuWidow对象
            if (updatePopup == null) {
                updatePopup = new PopupWindow(softUpdateView,width, height);
            }

            // These lookups run on every call and overwrite fields that showVersionCheckPopup may
            // have bound to the other layout.
            isMustText = (TextView) softUpdateView.findViewById(R.id.isMustText);
            newVersionText = (TextView) softUpdateView.findViewById(R.id.new_version);
            versionSizeText = (TextView) softUpdateView.findViewById(R.id.version_size);
            updateContentText = (TextView) softUpdateView.findViewById(R.id.update_content);

            notAlterCheckBox = (CheckBox) softUpdateView.findViewById(R.id.isAlter);
            confirmButton = (ImageView) softUpdateView.findViewById(R.id.popup_confirm);
            cancelButton = (ImageView) softUpdateView.findViewById(R.id.popup_cancel);
            alterLayout = (LinearLayout) softUpdateView.findViewById(R.id.ll_isAlter);
            cancelText = (TextView)softUpdateView.findViewById(R.id.popup_cancel_text);

            // For a mandatory update, the do-not-remind row is hidden and the cancel label reads
            // as exit; PopupCancelListener then finishes the activity.
            if(mustUpdate){
                alterLayout.setVisibility(View.GONE);
                cancelText.setText("退出");
                isMustText.setText("您有新的版本，不升级不可使用");
            }

            newVersionText.setText(versionInfo.getVersionName());
            versionSizeText.setText(versionInfo.getVersionSize());
            if(versionInfo.getUpdateContent() != null && !"".equals(versionInfo.getUpdateContent())){
                // Literal backslash-n sequences in the server text become real line breaks.
                updateContentText.setText(versionInfo.getUpdateContent().replace("\\n","\n"));
            }

            PreferenceUtil.setString(context, "notAlterVersion", "yes");
            notAlterCheckBox.setOnCheckedChangeListener(new AlterCheckListener(this));

            confirmButton.setOnClickListener(new UpdateClickListener(this, callback));

            cancelButton.setOnClickListener(new PopupCancelListener(this, mustUpdate, act, callback));

            // Nothing in this method displays updatePopup; the empty message 21 is posted only
            // after every listener is attached.
            updateHandler.sendEmptyMessage(21);

        }catch (Exception e){
            e.printStackTrace();
            callback.onCancel();
        }
    }

    /**
     * Builds the full-screen check popup and shows it at once, before any server reply arrives;
     * applyCheckResult later switches which parts are visible.
     */
    public void showVersionCheckPopup(){
        Activity act = (Activity)context;
        Display display = act.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        // 创建一个PopuWidow对象
        if (versionCheckPopup == null) {
            versionCheckPopup = new PopupWindow(versionCheckView,width, height);
        }

        // These lookups share fields with showUpdatePopup, so applyCheckResult writes into
        // whichever layout was bound last.
        currentVersionText = (TextView) versionCheckView.findViewById(R.id.current_version);
        newVersionText = (TextView) versionCheckView.findViewById(R.id.new_version);
        versionSizeText = (TextView) versionCheckView.findViewById(R.id.version_size);
        updateContentText = (TextView) versionCheckView.findViewById(R.id.update_content);

        confirmButton = (ImageView) versionCheckView.findViewById(R.id.popup_confirm);
        cancelButton = (ImageView) versionCheckView.findViewById(R.id.popup_cancel);

        newVersionLayout = (LinearLayout) versionCheckView.findViewById(R.id.ll_new_version);
        versionSizeLayout = (LinearLayout) versionCheckView.findViewById(R.id.ll_version_size);
        updateContentLayout = (LinearLayout) versionCheckView.findViewById(R.id.ll_update_content);
        progressLayout = (LinearLayout) versionCheckView.findViewById(R.id.ll_progress);

        checkAlterText = (TextView) versionCheckView.findViewById(R.id.check_alter);
        noNewVersionText = (TextView) versionCheckView.findViewById(R.id.no_new_version);

        checkProgress = (ProgressBar) versionCheckView.findViewById(R.id.check_progress);
        confirmLayout = (RelativeLayout)versionCheckView.findViewById(R.id.rl_popup_confirm);
        cancelText = (TextView)versionCheckView.findViewById(R.id.popup_cancel_text);

        try {
            PackageManager pm = context.getPackageManager();
            // If the package is not found, the current-version text stays unchanged and the stack
            // trace is only printed.
            PackageInfo info = pm.getPackageInfo("com.talvirio.android.lightt", 0);

            String nowVersion = info.versionName;
            currentVersionText.setText(nowVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        confirmButton.setOnClickListener(new CheckPopupCloseListener(this));

        cancelButton.setOnClickListener(new PopupDismissListener(this));

        versionCheckPopup.setFocusable(true);
        versionCheckPopup.setBackgroundDrawable(new BitmapDrawable());
        versionCheckPopup.showAtLocation(versionCheckView, Gravity.CENTER,
                0, 0);
        versionCheckPopup.update();
    }

    /**
     * Needs showVersionCheckPopup to have run first, because it uses the views that method binds.
     * "0" reveals the new-version rows filled from versionInfo, which must then be set. Any other
     * code, including the empty one fetchVersionInfo passes on failure, hides the spinner, shows
     * the no-new-version text and relabels the cancel button.
     */
    void applyCheckResult(String returnCode, String msg){
        if("0".equals(returnCode)){
            newVersionLayout.setVisibility(View.VISIBLE);
            versionSizeLayout.setVisibility(View.VISIBLE);
            updateContentLayout.setVisibility(View.VISIBLE);
            confirmLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
            versionSizeText.setText(versionInfo.getVersionSize());
            newVersionText.setText(versionInfo.getVersionName());
            if(versionInfo.getUpdateContent() != null && !"".equals(versionInfo.getUpdateContent())){
                updateContentText.setText(versionInfo.getUpdateContent().replace("\\n","\n"));
            }
            versionCheckPopup.update();
        }else{
            if(cancelText != null){
                cancelText.setText("确    定");
            }
            checkAlterText.setVisibility(View.GONE);
            checkProgress.setVisibility(View.GONE);
            noNewVersionText.setVisibility(View.VISIBLE);
            versionCheckPopup.update();
        }
    }

    /**
     * Creates the download dialog but does not show it; showDownloadDialog and
     * dismissDownloadDialog act on it. The progress bar and the rate and size texts are
     * package-visible so other classes here can update them. versionInfo must be set, because the
     * title uses its version name.
     */
    final void buildDownloadDialog(final DownloadCallback callback){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_download_update_lib, null);
        downloadProgress = (ProgressBar) v.findViewById(R.id.progressDownloadUpdate);
        downloadTitleText = (TextView) v.findViewById(R.id.tv_download_title);
        downloadTitleText.setText("高速模块" + this.versionInfo.getVersionName() + "版下载");
        downloadSizeText = (TextView) v.findViewById(R.id.tv_download_size);
        cancelDownloadButton = (ImageView)v.findViewById(R.id.iv_cancle);
        cancelDownloadButton.setOnClickListener(new DownloadCancelListener(this, callback));
        downloadIcon = (ImageView)v.findViewById(R.id.iv_download);
        downloadRateText = (TextView)v.findViewById(R.id.tvDownloadUpdateRate);
        builder.setView(v);
        // With setCancelable(false) the back key does not close the dialog, so the cancel icon is
        // the user's only way out.
        builder.setCancelable(false);
        downloadDialog = builder.create();
    }

    /**
     * With mounted external storage the folder is <storage root>/dock/; otherwise a fixed path
     * under the app's data folder is used.
     */
    private void initDownloadDir(){
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            downloadDir = Environment.getExternalStorageDirectory().getPath() + "/dock/";
        } else {
            downloadDir = "/data/data/com.talvirio.android.hightway/download/";
        }
    }

    /**
     * Without a network it reports the message through onSuccess and sends no request; otherwise
     * it continues in fetchVersionInfo.
     */
    public void checkUpdate(DownloadCallback callback){
        if(!NetworkManager.isNetworkAvailable(context)){
            callback.onSuccess("网络异常");
        } else {
            fetchVersionInfo(callback, "");
        }
    }

    /**
     * 向服务器查询最新版本信息
     * @param callback 查询结果回调
     */
    private void fetchVersionInfo(final DownloadCallback callback,String body){
        // If this lookup throws, versionCode keeps its previous value, which is -1 on a first
        // call.
        try {
            versionCode = context.getPackageManager().getPackageInfo("com.talvirio.android.hightway", 0).versionCode;
            versionName = context.getPackageManager().getPackageInfo("com.talvirio.android.hightway", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            if(callback != null){
                callback.onSuccess(e.getMessage());
            }
        }
        // With -1 the failure text goes to onSuccess, and in VERSION_CHECK mode the popup switches
        // to its no-new-version state through the empty return code; both happen only when
        // callback is non-null.
        if(versionCode == -1){
            if (callback != null) {
                callback.onSuccess(context.getString(R.string.get_current_version_failed));

                if (mode == VersionEnum.VERSION_CHECK) {
                    applyCheckResult("", context.getString(R.string.get_current_version_failed));
                }
            }
        } else {
            installedVersion = versionName;
            if (versionName == null) {
                versionName = "unknown";
            }

            try {
                // The app_key meta-data value is turned into a string, so a missing entry gives
                // "null"; missing meta-data throws into the generic catch below.
                String channelKey = context.getPackageManager().getApplicationInfo("com.talvirio.android.hightway", PackageManager.GET_META_DATA).metaData.get("app_key")+"";

                JSONObject versionCheckJson = new JSONObject();
                versionCheckJson.put("systemPlatform", "android");
                versionCheckJson.put("projectCode", "10");
                versionCheckJson.put("channelKey", channelKey);

                // Posts systemPlatform, projectCode and channelKey as JSON; VersionResponseHandler
                // handles the reply or the error.
                HttpRequester.getInstance().postJson(ServerSetting.address("http://version.update-service.example") + "/version-api/services/versionService/findVersion", versionCheckJson, new VersionResponseHandler(this, callback));
            } catch (JSONException e) {
                // A setup error closes a download dialog if one is open and reports failure.
                dismissDownloadDialog();
                callback.onFailure();
            } catch (Exception e) {
                dismissDownloadDialog();
                callback.onFailure();
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts an ApkDownloadTask only when versionInfo has a download URL; otherwise the call does
     * nothing and the callback is never called.
     */
    public void downloadApk(DownloadCallback callback){
        if(versionInfo != null && versionInfo.getDownloadUrl() != null){
            new ApkDownloadTask(this, callback).execute(null, null, null);
        }
    }

    /**
     * Does nothing if buildDownloadDialog has not run yet or the dialog is already showing.
     */
    final void showDownloadDialog(){
        if(downloadDialog != null && !downloadDialog.isShowing()){
            downloadDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    final void dismissDownloadDialog(){
        if(downloadDialog != null){
            if(downloadDialog.isShowing()){
                downloadDialog.dismiss();
            }
        }
    }

    /**
     * 安装apk
     */
    final void installApk() {
        File apkfile = new File(downloadDir + apkFileName);
        if (apkfile.exists()) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(
                    Uri.parse("file://" + apkfile.toString()),
                    "application/vnd.android.package-archive");
            context.startActivity(i);
        }
    }

    /**
     * Shows a confirm dialog with a message. OK goes to CancelDialogListener and cancel goes to
     * DialogCancelListener, and both listeners hold the same dialog and callback.
     */
    public void showStoreDialog(String msg, DownloadCallback callback){
        Activity act = (Activity)context;
        Display display = act.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Integer arithmetic: on a 1080x1920 display the dialog becomes 1080*7/9 = 840 wide and
        // 1920/2 = 960 high.
        int dialogWidth = width * 7/9;
        int dialogHeight = height /2;
        dialog.getWindow().setLayout(dialogWidth,dialogHeight);

        dialog.setTitle(R.string.tips);
        dialog.setContentView(R.layout.shrew_exit_dialog2_lib);
        TextView tv = (TextView) dialog.findViewById(R.id.store_name);
        tv.setText(msg);
        Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new CancelDialogListener(this, dialog, callback));

        Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new DialogCancelListener(this, dialog, callback));
    }
}
