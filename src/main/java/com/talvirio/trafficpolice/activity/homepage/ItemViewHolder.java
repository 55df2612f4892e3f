package com.talvirio.trafficpolice.activity.homepage;

import android.widget.TextView;

/**
 * Holds the text views of one row. Every field stays null until assigned.
 */
class ItemViewHolder {
    final PersonalMessagerActivity activity;

    ItemViewHolder(PersonalMessagerActivity activity) {
        this.activity = activity;
    }

    TextView codeView;
    TextView statusView;
    TextView titleView;
    TextView dateView;
    TextView placeView;
    TextView amountView;
    TextView valueView;
    TextView noteView;
}
