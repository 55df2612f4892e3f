/*
 * Settings screen that wires eight text entries and a back control to one click handler. The
 * handler maps each view id to a settings screen, adding extras where needed, or to a driver
 * licence query task. onCreate reads the phone number from the launching intent and the account
 * from stored user info, and both are later passed on as extras. The back control and the back key
 * both end the screen with RESULT_OK. The progress dialog is shared state, driven through
 * showProgress and hideProgress.
 */
package com.talvirio.trafficpolice.activity.carManageService;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.activity.carManageService.mydriverlicense.ActivityCarManagerSettingChangeBindPhoneNum;
import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityAddressManagement;
import com.talvirio.trafficpolice.activity.carManageService.settings.ActivityBankCardInfo;
import com.talvirio.trafficpolice.activity.carManageService.settings.UserBaseInfoActivity;
import com.talvirio.trafficpolice.activity.homepage.ActivityRealLoginBindMotorVehicleList;
import com.talvirio.trafficpolice.activity.servicealoon.AdministrationMsgSettingActivity;
import com.talvirio.trafficpolice.activity.servicealoon.ImmigrationMsgSettingActivity;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.session.UserInfoStore;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

public class ActivityCarManageServerSetting extends BaseActivity implements View.OnClickListener {

    String account;
    private TextView addressView;
    private TextView adminMsgView;
    private TextView bankCardView;
    private TextView immigrationMsgView;
    private String phoneNum;
    private TextView phoneView;
    /**
     * Created during field initialization with this activity, before onCreate runs; it posts user
     * action numbers for three of the entries.
     */
    ActionReporter logger = ActionReporter.getInstance(this);
    private ProgressDialog progressDialog;
    private TextView syncView;
    private TextView userInfoView;
    private TextView vehicleListView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(0x7f03007f);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\u52A0\u8F7D\u4E2D...");
        // Neither the back key nor an outside touch can dismiss the dialog, so it stays up until
        // hideProgress dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Null when the launching intent has no phoneNum extra; it is forwarded unchanged to the
        // user info screen.
        phoneNum = getIntent().getStringExtra("phoneNum");
        account = UserInfoStore.loadUserInfo(this).getAccount();
        // The back control shares the single click handler, where its id leads to
        // finishWithResult.
        findViewById(0x7f0a003b).setOnClickListener(this);
        initViews();
    }

    private void initViews() {
        userInfoView = (TextView)findViewById(0x7f0a0334);
        userInfoView.setOnClickListener(this);
        addressView = (TextView)findViewById(0x7f0a0335);
        addressView.setOnClickListener(this);
        vehicleListView = (TextView)findViewById(0x7f0a0336);
        vehicleListView.setOnClickListener(this);
        syncView = (TextView)findViewById(0x7f0a0337);
        syncView.setOnClickListener(this);
        phoneView = (TextView)findViewById(0x7f0a0332);
        phoneView.setOnClickListener(this);
        bankCardView = (TextView)findViewById(0x7f0a0333);
        bankCardView.setOnClickListener(this);
        adminMsgView = (TextView)findViewById(0x7f0a0339);
        adminMsgView.setOnClickListener(this);
        immigrationMsgView = (TextView)findViewById(0x7f0a0338);
        immigrationMsgView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Ids that are not listed fall through to default and do nothing.
        switch (view.getId()) {
            case 0x7f0a003b:
                finishWithResult();
                break;
            case 0x7f0a0332:
                startActivity(new Intent(this, ActivityCarManagerSettingChangeBindPhoneNum.class));
                break;
            case 0x7f0a0333:
                startActivity(new Intent(this, ActivityBankCardInfo.class));
                break;
            case 0x7f0a0334: {
                Intent intent = new Intent(this, UserBaseInfoActivity.class);
                intent.putExtra("phoneNum", phoneNum);
                startActivity(intent);
                break;
            }
            case 0x7f0a0335: {
                Intent intent = new Intent(this, ActivityAddressManagement.class);
                // The source extra carries this class's simple name,
                // ActivityCarManageServerSetting.
                intent.putExtra("source", ActivityCarManageServerSetting.class.getSimpleName());
                startActivity(intent);
                break;
            }
            case 0x7f0a0336: {
                // The vehicle list entry and both message setting entries report a user action
                // before starting their screen; the other entries report nothing.
                logger.postUserAction(EUserAction._98113042.getNumber());
                Intent intent = new Intent(this, ActivityRealLoginBindMotorVehicleList.class);
                intent.putExtra("source", ActivityCarManageServerSetting.class.getSimpleName());
                // account comes from stored user info read in onCreate, not from the intent.
                intent.putExtra("account", account);
                startActivity(intent);
                break;
            }
            case 0x7f0a0337:
                startSync();
                break;
            case 0x7f0a0338:
                logger.postUserAction(EUserAction._98113044.getNumber());
                startActivity(new Intent(this, ImmigrationMsgSettingActivity.class));
                break;
            case 0x7f0a0339:
                logger.postUserAction(EUserAction._98113045.getNumber());
                startActivity(new Intent(this, AdministrationMsgSettingActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Both the back button and the back key report success.
     */
    void finishWithResult() {
        // The result has to be set before finish so that the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key is consumed here so the result is set before finishing.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finishWithResult();
            handled = true;
        }else{
            // Every other key keeps the default handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void startSync() {
        (new QueryDriverLicenseTask(this)).execute(new Void[0]);
    }

    final void showProgress() {
        // The isShowing checks make repeated calls harmless: show runs only while the dialog is
        // hidden, and dismiss only while it is shown.
        if(progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }
    public final void hideProgress(){
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
