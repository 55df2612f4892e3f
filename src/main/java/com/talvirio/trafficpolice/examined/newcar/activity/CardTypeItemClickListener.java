/*
 * Returns the tapped card type to the caller of the chooser screen as an activity result and
 * closes the chooser.
 */
package com.talvirio.trafficpolice.examined.newcar.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CardTypeItemClickListener implements AdapterView.OnItemClickListener {
    private final String[] cardTypeCodes;
    private final String[] cardTypeNames;
    final ChooseCardTypeActivity activity;

    CardTypeItemClickListener(ChooseCardTypeActivity activity, String[] cardTypeCodes, String[] cardTypeNames) {
        this.activity = activity;
        this.cardTypeCodes = cardTypeCodes;
        this.cardTypeNames = cardTypeNames;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps with no codes, or past the end of the codes array, are ignored; cardTypeNames must
        // be at least as long as cardTypeCodes for the lookup below.
        if (cardTypeCodes == null || cardTypeCodes.length == 0 || position >= cardTypeCodes.length) {
            return;
        }
        Intent resultIntent = new Intent();
        // For position 2 the result carries cardTypeCodes[2], cardTypeNames[2] and index 2 under
        // these three keys.
        resultIntent.putExtra("result_card_type", cardTypeCodes[position]);
        resultIntent.putExtra("result_card_type_name", cardTypeNames[position]);
        resultIntent.putExtra("result_card_type_index", position);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
