package com.talvirio.trafficpolice.examined.trafficviolation;

import android.view.View;
import android.widget.RadioGroup;

import com.talvirio.trafficpolice.R;

class IllegalRetrieveTypeChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    /**
     * 当前Activity
     */
    final IllegalRetrievePasswordActivity illegalRetrieveActivity;

    IllegalRetrieveTypeChangeListener(IllegalRetrievePasswordActivity illegalRetrieveActivity) {
        this.illegalRetrieveActivity = illegalRetrieveActivity;
    }

    /**
     * The value written to typeCode is what IllegalRetrieveClickListener sends as ywlx. It
     * also decides which inputs are cleared.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // radio_first shows typeLayout, hides plateLayout and selects "02".
        if(R.id.radio_first == checkedId) {   //操作密码按车牌号方式
            illegalRetrieveActivity.typeLayout.setVisibility(View.VISIBLE);
            illegalRetrieveActivity.plateLayout.setVisibility(View.GONE);
            illegalRetrieveActivity.typeCode = "02";
        }
        // radio_second shows plateLayout, hides typeLayout and selects "01". Any other id changes
        // nothing.
        if(R.id.radio_second == checkedId) {  //交款单补办方式
            illegalRetrieveActivity.typeLayout.setVisibility(View.GONE);
            illegalRetrieveActivity.plateLayout.setVisibility(View.VISIBLE);
            illegalRetrieveActivity.typeCode = "01";
        }
    }
}
