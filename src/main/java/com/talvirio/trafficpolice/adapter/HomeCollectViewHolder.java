/*
 * Holds one favourites row's left icon, right icon and title, plus the adapter that owns the row.
 */
package com.talvirio.trafficpolice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HomeCollectViewHolder {

    ImageView leftIcon; // 收藏栏左边图标
    ImageView rightIcon; // 收藏栏右边边图标
    TextView title; // 收藏栏title
    final HomePageCollectAdapter adapter;

    HomeCollectViewHolder(HomePageCollectAdapter adapter) {
        this.adapter = adapter;
    }
}
