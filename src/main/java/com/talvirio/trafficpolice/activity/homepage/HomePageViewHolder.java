/*
 * Holder of public view references (two icons, two linear layouts, a title and a subtitle text)
 * filled in by its user, plus the HomePageActivity given at construction.
 */
package com.talvirio.trafficpolice.activity.homepage;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HomePageViewHolder {
    public ImageView bottomIcon;
    public ImageView topIcon;
    public LinearLayout topLayout;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout bottomLayout;

    public HomePageViewHolder(HomePageActivity homePageActivity) {
        this.activity = homePageActivity;
    }

    final HomePageActivity activity;
}
