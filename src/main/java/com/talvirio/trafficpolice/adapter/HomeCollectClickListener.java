/*
 * Shared click handler for home favourites rows. It reads the row position from the view's tag and
 * reports taps on the right favourite icon only.
 */
package com.talvirio.trafficpolice.adapter;

import android.view.View;

import com.talvirio.trafficpolice.R;

class HomeCollectClickListener implements View.OnClickListener {

    final HomePageCollectAdapter adapter;

    HomeCollectClickListener(HomePageCollectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must hold an Integer, because the cast and unboxing rely on it.
        final int position = (Integer) v.getTag();
        switch (v.getId()) {

            case R.id.right_favor_icon:
                this.adapter.myCallback.onItemClick(position);

                break;

            default:
                break;
        }
    }
}
