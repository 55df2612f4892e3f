package com.talvirio.trafficpolice.activity.servicealoon;

import android.content.Intent;

import com.talvirio.trafficpolice.claims.activity.AllServiceStation;
import com.talvirio.trafficpolice.widget.ValueItem;

/**
 * 菜单项“查询快赔点”：打开快赔服务点列表
 */
class ClaimPointQueryItem extends ValueItem {
    final ServiceSaloonActivity activity;

    ClaimPointQueryItem(ServiceSaloonActivity activityX, String name, int drawable) {
        super(name, drawable);
        this.activity = activityX;
    }

    @Override
    public void onClick() {
        this.activity.startActivity(new Intent(this.activity, AllServiceStation.class));
    }
}
