/*
 * Second step of the form: takes the HKMAExitId sent under "exit" and shows extra sections
 * depending on its CJSY value. The user ticks one or two endorsement categories and picks a
 * frequency for each from a shared list dialog. pendingCategory records which category text the
 * next pick belongs to. togetherGo decides whether both boxes may be ticked at once or only one.
 * After validation, confirm writes the destinations, frequency codes and form fields back into the
 * same record and forwards it to ReceiveMannerActivity under the same key.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.HKMAExitId;
import com.talvirio.trafficpolice.utils.CodeDictionary;
import com.talvirio.trafficpolice.utils.CommonUtils;
import com.talvirio.trafficpolice.widget.AlterListDialog;
import com.talvirio.trafficpolice.widget.ExitConfirmDialog;
import com.talvirio.trafficpolice.widget.ItemSelectListener;
import com.talvirio.trafficpolice.widget.SearchView;
import com.talvirio.trafficpolice.widget.TitleView2;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAudit2 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ItemSelectListener {

    /**
     * 签注种类显示文本
     */
    private TextView category1Text, category2Text;
    /**
     * 取消
     */
    private Button cancelButton;
    /**
     * 确定
     */
    private Button submitButton;
    /**
     * checkbox控件
     */
    private CheckBox category1CheckBox, category2CheckBox;

    /**
     * 手机短信息前面的checkbox
     */
    private CheckBox mobileCheckBox;
    /**
     * 团号、联系电话、手机短信息
     */
    private SearchView teamView, contactPhoneView, mobileView;
    /**
     * Used by the business and spouse-visit sections. Their values are still copied into the
     * record on confirm even when the sections are hidden.
     */
    private SearchView orgCodeView, idNumberView, addressView, contactNameView;
    /**
     * 三角形箭头
     */
    private ImageView category1Arrow, category2Arrow;
    /**
     * 团号
     */
    private LinearLayout teamLayout;
    /**
     * Shown and hidden by showBusinessFields and showSpouseFields depending on the travel reason.
     */
    private LinearLayout businessLayout, addressLayout, contactLayout, spouseLayout;
    private TitleView2 titleView;
    private LinearLayout formLayout;
    private RelativeLayout extraLayout;

    /**
     * 弹出框
     */
    private AlterListDialog picker;

    /**
     * The record received from UserInfoAudit1. It is changed in place on confirm and then passed
     * on.
     */
    private HKMAExitId exitInfo;

    /**
     * 签注种类pickList标记
     */
    private int pendingCategory = 0;

    /**
     * Replaced on each tap of a category text, before the picker is filled.
     */
    private List<String> categoryList = null;

    /**
     * Copied from isTogetherGoHKGMAC. When true, both category boxes may be checked together; when
     * false, checking one unchecks the other.
     */
    private boolean togetherGo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_audit2);
        ExitConfirmDialog.addActivity(this);
        // The extra and its CJSY must be non-null, because CJSY is compared with equals here and
        // in validateInput.
        exitInfo = (HKMAExitId) getIntent().getSerializableExtra("exit");
        categoryList = new ArrayList<String>();
        togetherGo = exitInfo.isTogetherGoHKGMAC();
        // Must run before the branches below, which change layouts that initViews binds. initViews
        // also reads exitInfo for the prefills and the title.
        initViews();
        // Team tour shows the team-number row. Business shows the form, hides extraLayout and
        // shows the business fields. Spouse visit shows the form and the spouse fields. Any other
        // reason keeps the layout's default visibility.
        if (exitInfo.getCJSY().equals("团队旅游")) {
            teamLayout.setVisibility(View.VISIBLE);
        } else if (exitInfo.getCJSY().equals("商务")) {
            formLayout.setVisibility(View.VISIBLE);
            extraLayout.setVisibility(View.GONE);
            showBusinessFields();
        } else if (exitInfo.getCJSY().equals("夫妻探亲")) {
            formLayout.setVisibility(View.VISIBLE);
            showSpouseFields();
        }
    }

    private void initViews() {
        cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.confirmButton);
        submitButton.setOnClickListener(this);

        category1Text = (TextView) findViewById(R.id.class1Text);
        category2Text = (TextView) findViewById(R.id.class2Text);
        category1Text.setOnClickListener(this);
        category2Text.setOnClickListener(this);

        category1CheckBox = (CheckBox) findViewById(R.id.class1Box);
        category1CheckBox.setOnCheckedChangeListener(this);
        category2CheckBox = (CheckBox) findViewById(R.id.class2Box);
        category2CheckBox.setOnCheckedChangeListener(this);
        mobileCheckBox = (CheckBox) findViewById(R.id.mobileBox);
        mobileCheckBox.setOnCheckedChangeListener(this);

        category1Arrow = (ImageView) findViewById(R.id.class1Arrow);
        category2Arrow = (ImageView) findViewById(R.id.class2Arrow);

        teamLayout = (LinearLayout) findViewById(R.id.litGrp);
        teamView = (SearchView) findViewById(R.id.teamSearch);
        contactPhoneView = (SearchView) findViewById(R.id.contactnoSearch);
        // LXDH and SJHM were both set to the stored phone number by UserInfoAudit1, so both fields
        // usually start with the same number.
        if (!CommonUtils.isEmpty(exitInfo.getLXDH()))
            contactPhoneView.setTexg(exitInfo.getLXDH());
        mobileView = (SearchView) findViewById(R.id.mobileSearch);
        if (!CommonUtils.isEmpty(exitInfo.getSJHM()))
            mobileView.setTexg(exitInfo.getSJHM());

        formLayout = (LinearLayout) findViewById(R.id.formLay);
        orgCodeView = (SearchView) findViewById(R.id.licensePlate);
        idNumberView = (SearchView) findViewById(R.id.idcardSearch);
        addressLayout = (LinearLayout) findViewById(R.id.addressLay);
        addressView = (SearchView) findViewById(R.id.addressSearch);
        contactNameView = (SearchView) findViewById(R.id.contactnameSearch);
        businessLayout = (LinearLayout) findViewById(R.id.businessLay);
        contactLayout = (LinearLayout) findViewById(R.id.contactLay);
        spouseLayout = (LinearLayout) findViewById(R.id.spouseLay);

        titleView = (TitleView2) findViewById(R.id.title1);
        // For example, a business trip gives the enter string followed by " (商务)".
        titleView.setTilte(getString(R.string.enter) + " (" + exitInfo.getCJSY() + ")");
        extraLayout = (RelativeLayout) findViewById(R.id.extraLay);
    }

    /**
     * 输入验证
     *
     * @return 输入有效时为 true
     */
    private boolean validateInput() {
        // First requires at least one checked category, and a picked value for each checked one
        // (the text must differ from the placeholder). Then the checks depend on CJSY: team tour
        // needs only the team number; business needs an org code accepted by isPlateNumber, a
        // valid ID card number and an address; spouse visit needs an ID, an address and a contact
        // name. Any other reason needs a contact phone, and a mobile number only when the mobile
        // box is checked. Only the first failure shows a toast.
        boolean flag = false;
        if (!category1CheckBox.isChecked() && !category2CheckBox.isChecked()) {
            showToast(getString(R.string.category_is_not_null));
        } else if (category1CheckBox.isChecked()
                && category1Text.getText().toString().equals(getString(R.string.text_please_select))) {
            showToast(getString(R.string.text_select_class1));
        } else if (category2CheckBox.isChecked()
                && category2Text.getText().toString().equals(getString(R.string.text_please_select))) {
            showToast(getString(R.string.text_select_class2));
        } else {
            if (exitInfo.getCJSY().equals("团队旅游")) {
                if (CommonUtils.isEmpty(teamView.getText())) {
                    showToast(getString(R.string.team_error));
                } else
                    flag = true;
            } else if (exitInfo.getCJSY().equals("商务")) {
                if (CommonUtils.isEmpty(orgCodeView.getText())) {
                    showToast(getString(R.string.organization_code_not_null));
                } else if (!CommonUtils.isPlateNumber(orgCodeView.getText())) {
                    showToast(getString(R.string.organization_code_error));
                } else if (CommonUtils.isEmpty(idNumberView.getText())) {
                    showToast(getString(R.string.idnumber_not_null));
                } else if (!CommonUtils.isIdCard(idNumberView.getText())) {
                    showToast(getString(R.string.idnumber_error));
                } else if (CommonUtils.isEmpty(addressView.getText())) {
                    showToast(getString(R.string.work_unit_address_not_null));
                } else
                    return true;
            } else if (exitInfo.getCJSY().equals("夫妻探亲")) {

                if (CommonUtils.isEmpty(idNumberView.getText())) {
                    showToast(getString(R.string.idnumber_not_null));
                } else if (!CommonUtils.isIdCard(idNumberView.getText())) {
                    showToast(getString(R.string.idnumber_error));
                } else if (CommonUtils.isEmpty(addressView.getText())) {
                    showToast(getString(R.string.work_unit_address_not_null));
                } else if (CommonUtils.isEmpty(contactNameView.getText())) {
                    showToast(getString(R.string.contact_name_not_null));
                } else
                    return true;

            } else {
                if (CommonUtils.isEmpty(contactPhoneView.getText())) {
                    showToast(getString(R.string.mobile_error));
                } else if (mobileCheckBox.isChecked() && CommonUtils.isEmpty(mobileView.getText())) {
                    showToast(getString(R.string.mobile_empty));
                } else {
                    flag = true;
                }
            }
        }

        return flag;

    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        String desc = null;
        switch (v.getId()) {
            case R.id.cancelButton:
                ExitConfirmDialog.finishCurrent();
                break;
            case R.id.confirmButton:
                if (validateInput()) {
                    // Joins the checked boxes' labels into the destination and their mapped
                    // frequency codes into desc, in box order. For example, with both boxes
                    // labelled A and B and frequencies mapping to x and y, QWD becomes "A,B" and
                    // QZZL becomes "x,y"; with only B checked, they are "B" and "y".
                    String destination = null;
                    if (category1CheckBox.isChecked()) {
                        destination = category1CheckBox.getText().toString();
                        desc = CodeDictionary
                                .entryFrequencyCode(category1Text.getText().toString());
                    }
                    if (category2CheckBox.isChecked()) {
                        if (category1CheckBox.isChecked()) {
                            destination = destination + "," + category2CheckBox.getText().toString();
                            desc = desc + "," + CodeDictionary
                                    .entryFrequencyCode(category2Text.getText().toString());
                        } else {
                            destination = category2CheckBox.getText().toString();
                            desc = CodeDictionary
                                    .entryFrequencyCode(category2Text.getText().toString());
                        }
                    }
                    exitInfo.setQWD(destination);
                    // Replaces any QZZL that UserInfoAudit1 set.
                    exitInfo.setQZZL(desc);
                    // Team, ID and org code are lower-cased and written only when non-empty.
                    // Contact phone, mobile, address and contact name are written even when empty
                    // or hidden.
                    if ( !CommonUtils.isEmpty(teamView.getText())) {
                        exitInfo.setTH(teamView.getText().toLowerCase()+"");
                    }
                    exitInfo.setLXDH(contactPhoneView.getText());
                    exitInfo.setSJHM(mobileView.getText()+"");
                    if (!CommonUtils.isEmpty(idNumberView.getText())) {
                        exitInfo.setSFZH(idNumberView.getText().toLowerCase()+"");
                    }
                    if (!CommonUtils.isEmpty(orgCodeView.getText())) {
                        exitInfo.setZZJGDM(orgCodeView.getText().toLowerCase()+"");
                    }
                    exitInfo.setXZZ(addressView.getText());
                    exitInfo.setGXRXM(contactNameView.getText());

                    // Forwards the same record under "exit", the key this screen itself reads.
                    Intent i = new Intent(this, ReceiveMannerActivity.class);
                    i.putExtra("exit", exitInfo);
                    this.startActivity(i);
                }
                break;
            case R.id.class1Text:
                // The first category draws its options from entryFrequenciesForType, while the
                // second uses entryFrequencyOptions.
                if (!CommonUtils.isEmpty(exitInfo.getQZZL()))
                    categoryList = CodeDictionary
                            .entryFrequenciesForType(exitInfo.getCJSY());
                else
                    categoryList = CodeDictionary
                            .entryFrequenciesForType(exitInfo.getCJSY());
                // Set before the picker opens so that the pick goes to the first category text.
                pendingCategory = 1;
                // One dialog is created on first use and reused later; on reuse it gets the new
                // list through setData and is reopened with showAgain.
                if (picker == null) {
                    picker = new AlterListDialog(this);
                    picker.setTitle("签注种类");
                    picker.setItemListener(this);
                    picker.setData(categoryList);
                } else {
                    picker.setData(categoryList);
                    picker.showAgain();
                }

                break;
            case R.id.class2Text:
                pendingCategory = 2;
                if (!CommonUtils.isEmpty(exitInfo.getQZZL()))
                    categoryList = CodeDictionary
                            .entryFrequencyOptions(exitInfo.getCJSY());
                else
                    categoryList = CodeDictionary
                            .entryFrequencyOptions(exitInfo.getCJSY());
                if (picker == null) {
                    picker = new AlterListDialog(this);
                    picker.setItemListener(this);
                    picker.setTitle("签注种类");
                    picker.setData(categoryList);
                } else {
                    picker.setData(categoryList);
                    picker.showAgain();
                }
                break;
            case R.id.birthdateValue:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemSelected(String value) {
        picker.hide();// hide picker

        if (pendingCategory == 1) {
            category1Text.setText(value);

        } else
            category2Text.setText(value);
        pendingCategory = 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // CompoundButton calls this listener only when the checked state actually changes, so
        // setChecked on the box that fired does nothing more. When togetherGo is false, unchecking
        // the other box calls this method again for that box, and its else branch hides that box's
        // text and arrow. For example, checking box 1 while box 2 is checked unchecks box 2, and
        // the nested call hides category2Text and category2Arrow.
        switch (buttonView.getId()) {
            case R.id.class1Box:
                if (togetherGo) {
                    if (isChecked) {
                        category1Text.setVisibility(View.VISIBLE);
                        category1Arrow.setVisibility(View.VISIBLE);
                        category1CheckBox.setChecked(true);
                    } else {
                        category1CheckBox.setChecked(false);
                        category1Text.setVisibility(View.GONE);
                        category1Arrow.setVisibility(View.GONE);
                    }
                } else {

                    if (isChecked) {
                        category1Text.setVisibility(View.VISIBLE);
                        category1Arrow.setVisibility(View.VISIBLE);
                        category1CheckBox.setChecked(true);
                        category2CheckBox.setChecked(false);
                        category2Text.setVisibility(View.GONE);
                        category2Arrow.setVisibility(View.GONE);
                    } else {
                        category1Text.setVisibility(View.GONE);
                        category1Arrow.setVisibility(View.GONE);
                        category1CheckBox.setChecked(false);
                    }
                }
                break;
            case R.id.class2Box:
                if (togetherGo) {
                    if (isChecked) {
                        category2Text.setVisibility(View.VISIBLE);
                        category2Arrow.setVisibility(View.VISIBLE);
                        category2CheckBox.setChecked(true);
                    } else {
                        category2Text.setVisibility(View.GONE);
                        category2Arrow.setVisibility(View.GONE);
                        category2CheckBox.setChecked(false);
                    }

                } else {
                    if (isChecked) {
                        category2Text.setVisibility(View.VISIBLE);
                        category2Arrow.setVisibility(View.VISIBLE);
                        category2CheckBox.setChecked(true);
                        category1CheckBox.setChecked(false);
                        category1Text.setVisibility(View.GONE);
                        category1Arrow.setVisibility(View.GONE);
                    } else {
                        category2Text.setVisibility(View.GONE);
                        category2Arrow.setVisibility(View.GONE);
                        category2CheckBox.setChecked(false);
                    }
                }
                break;
            case R.id.mobileBox:
                // Shows the mobile field only while its box is checked. In the default validation
                // branch the mobile field is required only when this box is checked.
                if (isChecked) {
                    mobileView.setVisibility(View.VISIBLE);
                } else {
                    mobileView.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ExitConfirmDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Business trip: shows the business, address and contact rows and hides the spouse row.
     */
    private void showBusinessFields() {
        businessLayout.setVisibility(View.VISIBLE);
        addressLayout.setVisibility(View.VISIBLE);
        contactLayout.setVisibility(View.VISIBLE);
        spouseLayout.setVisibility(View.GONE);
    }

    /**
     * Spouse visit: hides the business row and shows the address, contact and spouse rows.
     */
    private void showSpouseFields() {
        businessLayout.setVisibility(View.GONE);
        addressLayout.setVisibility(View.VISIBLE);
        contactLayout.setVisibility(View.VISIBLE);
        spouseLayout.setVisibility(View.VISIBLE);
    }


}
