/*
 * Shows a read-only summary of an appointment passed in the intent as a parcelable under
 * "submitcarinfo", with close, cancel and submit buttons. Each button's click handling lives in a
 * separate listener class that is given this activity. submitApply starts an ApplyInfoConfirmTask
 * with a request JSON and an AtomicInteger counter. showProgress, hideProgress and
 * showSuccessDialog are non-private, so those other classes can drive the dialogs. The progress
 * dialog is created once and reused, while the success dialog is rebuilt on every call.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.analytics.ActionReporter;
import com.talvirio.trafficpolice.examined.dialog.ActionDialog;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.model.emodle.EUserAction;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ApplyInfoSureActivity extends BaseActivity {
    private Button backButton;
    private Button cancelButton;
    private Button submitButton;

    private TextView dateTextView;
    private TextView officeTextView;
    private TextView addressTextView;
    private TextView ownerTextView;
    private TextView codeTextView;

    /**
     * Created lazily by showProgress and then reused, so repeated submits redisplay one dialog
     * instead of stacking new ones.
     */
    ProgressDialog progressDialog;
    ActionDialog messageDialog;

    SubmitCarInfo submitCarInfo;
    JSONObject requestJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_apply_info_sure);

        // initViews must run first, because bindListeners and fillData both dereference the view
        // fields it assigns and would throw on nulls.
        initViews();
        bindListeners();
        fillData();
    }

    private void initViews() {
        backButton = (Button) findViewById(R.id.back_btn_my_loc);

        cancelButton = (Button) findViewById(R.id.btn_apply_sure_cancel);
        submitButton = (Button) findViewById(R.id.btn_apply_sure_submit);

        dateTextView = (TextView) findViewById(R.id.tv_apply_sure_date);
        officeTextView = (TextView) findViewById(R.id.tv_apply_sure_office);
        addressTextView = (TextView) findViewById(R.id.tv_apply_sure_address);
        ownerTextView = (TextView) findViewById(R.id.tv_apply_sure_owner);
        codeTextView = (TextView) findViewById(R.id.tv_apply_sure_plate);

    }

    private void bindListeners() {
        backButton.setOnClickListener(new ApplyInfoSureCloseListener(this));
        cancelButton.setOnClickListener(new ApplyInfoSureBackListener(this));
        submitButton.setOnClickListener(new ApplyInfoSubmitListener(this));
    }

    /**
     * Only starts the confirm task with the caller's JSON and counter; this method neither shows
     * progress nor checks the network itself.
     */
    final void submitApply(JSONObject json, AtomicInteger timeout) {
        new ApplyInfoConfirmTask(this, json, timeout).execute();
    }

    /**
     * The dialog cannot be cancelled and is built on first use only. A second call while it is up
     * shows nothing new, because of the isShowing check below.
     */
    final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在提交...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so it can be called on
     * every completion path without a prior check.
     */
    public final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void fillData() {
        Intent intent = getIntent();
        // Without the "submitcarinfo" extra the user gets a message, and every text view keeps its
        // layout default.
        if (intent == null || !intent.getExtras().containsKey("submitcarinfo")) {
            showMessage("初始化数据失败数据失败");
            return;
        }

        SubmitCarInfo submitCarInfo = (SubmitCarInfo) intent.getParcelableExtra("submitcarinfo");
        // The date row joins getYyrq and getYysjd with a single space. Each other row copies one
        // getter: the plate view gets getZbbh and the owner view gets getSyr.
        dateTextView.setText(new StringBuilder().append(submitCarInfo.getYyrq()).append(" ").append(submitCarInfo.getYysjd()).toString());
        officeTextView.setText(submitCarInfo.getFsmc());
        addressTextView.setText(submitCarInfo.getYydz());
        codeTextView.setText(submitCarInfo.getZbbh());
        ownerTextView.setText(submitCarInfo.getSyr());
    }

    /**
     * A new ActionDialog is built on each call and cannot be cancelled, so the user can only leave
     * it through its button, which dialogClickListener handles.
     */
    final void showSuccessDialog() {
        messageDialog = new ActionDialog(this, dialogClickListener);

        messageDialog.setMessage(getResources().getString(R.string.applyconfirm_succ));
        messageDialog.setCancelable(false);
        messageDialog.show();

        // The success event is reported only after the dialog is shown, using the number of the
        // EUserAction entry.
        ActionReporter.getInstance(this).postUserAction(EUserAction._98251009.getNumber());
    }

    /**
     * Assigned during construction, before onCreate runs, and shared by every success dialog this
     * activity builds.
     */
    View.OnClickListener dialogClickListener = new CarManageReturnClickListener(this);

}
