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
     * The value written to selectedType is what IllegalRetrieveClickListener sends as ywlx. It
     * also decides which inputs are cleared.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // typeRadio1 shows typeLayout, hides plateLayout and selects "02".
        if(R.id.typeRadio1 == checkedId) {   //操作密码按车牌号方式
            illegalRetrieveActivity.typeLayout.setVisibility(View.VISIBLE);
            illegalRetrieveActivity.plateLayout.setVisibility(View.GONE);
            illegalRetrieveActivity.selectedType = "02";
        }
        // typeRadio2 shows plateLayout, hides typeLayout and selects "01". Any other id changes
        // nothing.
        if(R.id.typeRadio2 == checkedId) {  //交款单补办方式
            illegalRetrieveActivity.typeLayout.setVisibility(View.GONE);
            illegalRetrieveActivity.plateLayout.setVisibility(View.VISIBLE);
            illegalRetrieveActivity.selectedType = "01";
        }
    }
}
