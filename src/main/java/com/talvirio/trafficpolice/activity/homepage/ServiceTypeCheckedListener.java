/*
 * Switches the home page login area between two service types when the type radio group changes.
 * The query choice hides the account layout and banner, shows the login-type layout and help text,
 * and sets loginType to ELoginUserType._3. The personal choice reverses this, checks the phone
 * option, sets ELoginUserType._1 and calls switchToPhoneLogin. Other ids leave the screen
 * unchanged.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.talvirio.trafficpolice.R;
import com.talvirio.trafficpolice.model.emodle.ELoginUserType;

/**
 * 功能类型选择监听器
 */
class ServiceTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final HomePageActivity activity;

    ServiceTypeCheckedListener(HomePageActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioQuery: {
                this.activity.accountLayout.setVisibility(View.GONE);
                // Captcha clickability is reapplied from captchaEnabled on each switch.
                this.activity.captchaButton.setClickable(this.activity.captchaEnabled);
                this.activity.loginTypeLayout.setVisibility(View.VISIBLE);
                this.activity.loginType = ELoginUserType._3.getCode();

                // The same text view reads register in query mode and forgot password in personal
                // mode.
                this.activity.forgotPasswordText.setText(this.activity.getString(R.string.register));
                this.activity.forgotPasswordText.setGravity(Gravity.NO_GRAVITY);

                this.activity.helpText.setVisibility(View.VISIBLE);
                this.activity.bannerLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.radioPersonal: {
                this.activity.accountLayout.setVisibility(View.VISIBLE);
                this.activity.captchaButton.setClickable(this.activity.captchaEnabled);
                this.activity.loginTypeLayout.setVisibility(View.GONE);

                // If loginTypeGroup has a checked-change listener, check() invokes it when the
                // selection changes, which happens before loginType is assigned on the next line.
                this.activity.loginTypeGroup.check(R.id.radioPhone);
                this.activity.loginType = ELoginUserType._1.getCode();

                this.activity.forgotPasswordText.setText(this.activity.getString(R.string.forgot_password));
                this.activity.forgotPasswordText.setGravity(Gravity.NO_GRAVITY);

                this.activity.helpText.setVisibility(View.GONE);
                this.activity.bannerLayout.setVisibility(View.VISIBLE);

                this.activity.switchToPhoneLogin();
                break;
            }
            default:
                break;
        }
    }
}
