/*
 * Callback through which OfficeListFragment reports the office a user tapped.
 */
package com.talvirio.trafficpolice.activity.police.office;

import com.talvirio.trafficpolice.model.PoliceOffice;

public interface OnOfficeSelectedListener {
    void onOfficeSelected(PoliceOffice office);
}
