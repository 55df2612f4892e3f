/*
 * Collects the contact and mailing details for the appointment and merges them into the
 * submitcarinfo parcel from the previous screen. onCreate shows the owner's name and phone from
 * that parcel. The use-nature row opens a picker, and its result under request code 11 is stored
 * as a code and shown as a name. validateInput checks the fields in a fixed order and
 * collectSubmitInfo writes the trimmed values into the parcel; both are package-visible so the
 * listeners can call them.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talvirio.trafficpolice.BaseActivity;
import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.examined.entity.SubmitCarInfo;
import com.talvirio.trafficpolice.utils.EmailUtil;

/**
 * 填写预约信息，选择联系方式
 */
public class InputApplyInfoActivity extends BaseActivity {
  private View backButton;

  private TextView nameText;
  private TextView phoneText;

  private View useNatureView;
  private TextView useNatureText;
  /**
   * Set only from a picker result; validateInput rejects the form while it is empty.
   */
  private String useNatureCode;

  private EditText addressEdit;
  private EditText postcodeEdit;
  private EditText landlineEdit;
  private EditText emailEdit;

  private View contactRow;
  private View emailRow;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.input_applyinfo);

    bindViews();

    bindListeners();

    // 初始化联系人信息
    fillOwnerInfo();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both keys must be present; otherwise any earlier choice stays unchanged.
    if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
      if (data != null && data.getExtras() != null
          && data.getExtras().containsKey("result_use_nature")
          && data.getExtras().containsKey("result_use_nature_name")) {

        String nature = data.getExtras().getString("result_use_nature_name");

        this.useNatureCode = data.getExtras().getString("result_use_nature");
        this.useNatureText.setText(nature);
        // Switches the label to a fixed colour once a value arrives.
        this.useNatureText.setTextColor(Color.parseColor("#2a9cdd"));
      }
    }
  }

  private void bindViews() {
    backButton = findViewById(R.id.main_left_back);

    nameText = (TextView) findViewById(R.id.applyinfo_name);
    phoneText = (TextView) findViewById(R.id.applyinfo_phone);

    useNatureView = findViewById(R.id.applyinfo_use_nature);
    useNatureText = (TextView) findViewById(R.id.applyinfo_use_nature_text);

    addressEdit = (EditText) findViewById(R.id.applyinfo_address);
    postcodeEdit = (EditText) findViewById(R.id.applyinfo_postcode);
    landlineEdit = (EditText) findViewById(R.id.applyinfo_landline);
    emailEdit = (EditText) findViewById(R.id.applyinfo_email);

    contactRow = findViewById(R.id.applyinfo_contactrow);
    emailRow = findViewById(R.id.applyinfo_emailrow);
  }

  private void bindListeners() {
    backButton.setOnClickListener(new ApplyInfoBackListener(this));

    contactRow.setOnClickListener(new ApplyInfoCancelListener(this));
    useNatureView.setOnClickListener(new UseNatureOpenListener(this));
    emailRow.setOnClickListener(new ReservationNextClickListener(this));
  }

  // 从上一页获取机主信息，回显一下
  private void fillOwnerInfo() {
    Intent intent = getIntent();
    // Only the name and phone are shown here; collectSubmitInfo reads the parcel from the Intent
    // again later.
    if (intent != null && intent.getExtras().containsKey("submitcarinfo")) {
      SubmitCarInfo submitCarInfo =
          (SubmitCarInfo) intent.getParcelableExtra("submitcarinfo");

      nameText.setText(submitCarInfo.getSyr());
      phoneText.setText(submitCarInfo.getSjhm());
    }
  }

  // 判断输入的预约信息是否有效
  final boolean validateInput() {
    // Checks run in order and stop at the first failure, which shows its own toast and returns
    // false; the method returns true only when every check passes.
    if (TextUtils.isEmpty(useNatureCode)) {
      showToast("\u8bf7\u9009\u62e9\u4f7f\u7528\u6027\u8d28");
    } else if (TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
      showToast("\u8bf7\u586b\u5199\u90ae\u5bc4\u5730\u5740");
    } else {
      String postcode = postcodeEdit.getText().toString().trim();

      if (TextUtils.isEmpty(postcode)) {
        showToast("\u8bf7\u586b\u5199\u90ae\u653f\u7f16\u7801");
      } else if (postcode.length() != 6) {
        showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u90ae\u653f\u7f16\u7801");
      } else {
        String landline = landlineEdit.getText().toString().trim();

        // The landline is optional, but when given it must be exactly 7 characters.
        if (!TextUtils.isEmpty(landline) && landline.length() != 7) {
          showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u56fa\u5b9a\u7535\u8bdd");
        } else {
          String email = emailEdit.getText().toString().trim();

          // The email is optional too; a non-empty value must pass EmailUtil.isValidEmail.
          if (!TextUtils.isEmpty(email) && !EmailUtil.isValidEmail(email)) {
            showToast("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u7535\u5b50\u90ae\u7bb1");
          } else {
            return true;
          }
        }
      }
    }
    return false;
  }

  private void showToast(CharSequence text) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
  }

  // 组合需要保存到Intent中的数据
  final SubmitCarInfo collectSubmitInfo() {
    // Writes onto the parcel read from the Intent without validating anything itself; blank
    // optional fields are stored as empty strings.
    SubmitCarInfo submitCarInfo =
        getIntent().getParcelableExtra("submitcarinfo");

    submitCarInfo.setSyxz(useNatureCode);
    submitCarInfo.setYjdz(addressEdit.getText().toString().trim());
    submitCarInfo.setYzbm(postcodeEdit.getText().toString().trim());
    submitCarInfo.setGddh(landlineEdit.getText().toString().trim());
    submitCarInfo.setDzyx(emailEdit.getText().toString().trim());

    return submitCarInfo;
  }
}
