/*
 * A plain holder for the eight text views of one row. It lets each view be looked up once and then
 * reused.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.widget.TextView;

class ItemViewHolder {
    final PersonalMessagerActivity activity;

    ItemViewHolder(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    TextView checkView;
    TextView statusText;
    TextView behaviorText;
    TextView dateText;
    TextView placeText;
    TextView fineText;
    TextView timeText;
    TextView agencyText;
}
