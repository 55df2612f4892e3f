/*
 * Swaps the home page login form between phone and password modes when the login-type radio group
 * changes. The chosen form is shown and the other is made INVISIBLE, so it keeps its space. The
 * auto-login box is cleared and loginType is set to ELoginUserType._1 or _2. Other ids do nothing.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.view.View;
import android.widget.RadioGroup;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.ELoginUserType;

/**
 * 用户类型选择监听器
 */
class UserTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final HomePageActivity activity;

    UserTypeCheckedListener(HomePageActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioPhone:
                // Only the phone branch rebinds the login views from login_normal_layout before
                // changing visibility.
                this.activity.bindLoginViews(this.activity.findViewById(R.id.login_normal_layout));
                this.activity.passwordLoginLayout.setVisibility(View.INVISIBLE);
                this.activity.phoneLoginLayout.setVisibility(View.VISIBLE);
                this.activity.captchaButton.setClickable(this.activity.captchaEnabled);
                this.activity.autoLoginBox.setChecked(false);
                this.activity.loginType = ELoginUserType._1.getCode();
                break;

            case R.id.radioPassword:
                this.activity.phoneLoginLayout.setVisibility(View.INVISIBLE);
                // Captcha clickability follows captchaEnabled in both modes.
                this.activity.captchaButton.setClickable(this.activity.captchaEnabled);
                this.activity.passwordLoginLayout.setVisibility(View.VISIBLE);
                this.activity.autoLoginBox.setChecked(false);
                this.activity.loginType = ELoginUserType._2.getCode();
                break;
        }
    }
}
