/*
 * Callback that receives the position of a tapped favourites item.
 */
package com.talvirio.trafficpolice.adapter;

public interface HomeCollectCallback {
    void onItemClick(int position);
}
