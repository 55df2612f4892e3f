package com.talvirio.trafficpolice.examined.dialog;

import android.view.View;

import com.talvirio.trafficpolice.examined.entity.CarInfo;

/**
 * <strong>CarSelectListener</strong> for select car view and return result from
 * {@link com.talvirio.trafficpolice.examined.dialog.CarListDialog#setListener(CarSelectListener)} .
 */
public interface CarSelectListener {
    void onCarSelected(View v, CarInfo carInfo);
    /**
     * Receives the trimmed text of the view passed to CarListDialog.getCityName.
     */
    void onCityPicked(String cityName);
}
