/*
 * Click handler for one city search result row. It turns the row's name into a city record and
 * hands that record back to the calling screen, together with the adapter's province.
 */
package com.talvirio.trafficpolice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvirio.trafficpolice.model.HKCityInfo;
import com.talvirio.trafficpolice.utils.RegionRepository;

class CitySearchClickListener implements View.OnClickListener {
    final CitySearchAdapter adapter;
    private final int position;

    CitySearchClickListener(final CitySearchAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // 返回所选城市并关闭页面
        final HKCityInfo cityInfo = RegionRepository.getInstance(
                this.adapter.mContext).findCityByName(
                this.adapter.getItem(this.position));
        // If no city matches the row's name, the click does nothing and the page stays open.
        if (null != cityInfo) {
            // The result carries the matched city under cityInfo and the adapter's province under
            // proInfo, sent with result code 2. mContext must be an Activity for the casts that
            // follow to succeed.
            final Intent intent = new Intent();
            intent.putExtra("cityInfo", cityInfo);
            intent.putExtra("proInfo", this.adapter.province);
            ((Activity) this.adapter.mContext).setResult(
                    2, intent);
            ((Activity) this.adapter.mContext).finish();
        }
    }
}
