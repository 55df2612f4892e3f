/*
 * Advances the owning HandView's notice index, wrapping to 0 when it reaches the list size, then
 * starts the slide-in animation; the message contents are ignored.
 */
package com.talvirio.trafficpolice.widget;

import android.os.Handler;
import android.os.Message;

class HandViewFlipHandler extends Handler {

    final HandView owner;

    HandViewFlipHandler(HandView handView) {
        this.owner = handView;
    }

    @Override
    public void handleMessage(Message message) {
        owner.currentIndex++;
        if (owner.currentIndex == owner.notices.size())
            owner.currentIndex = 0;
        owner.noticeText.startAnimation(owner.slideInAnimation);
    }

}
