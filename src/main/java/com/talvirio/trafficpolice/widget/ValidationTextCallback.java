/*
 * SMS listener that writes a received verification code straight into ViewValidationCode's captcha
 * field.
 */
package com.talvirio.trafficpolice.widget;

import com.talvirio.trafficpolice.utils.SmsCodeListener;

class ValidationTextCallback implements SmsCodeListener {
    final ViewValidationCode owner;
    
    ValidationTextCallback(ViewValidationCode owner) {
        this.owner = owner;
    }
    
    @Override
    public void onCodeReceived(String code) {
        owner.captchaEdit.setText(code);
    }
}
