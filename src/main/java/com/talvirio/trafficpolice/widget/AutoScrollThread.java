package com.talvirio.trafficpolice.widget;

class AutoScrollThread extends Thread {

    AutoScrollThread(HandView handView) {
        super();
        this.owner = handView;
    }

    final HandView owner;

    @Override
    public void run() {

        // triggers a notice flip every 4 seconds while the flag is set
        while (owner.noticeFlag) {
            try {
                // An interrupt is only logged and does not stop the loop. Only clearing noticeFlag
                // ends it, and one more message is sent after the final sleep.
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // sends a signal without content to the animation (Handler)
            owner.animHandler.sendEmptyMessage(0);
        }
    }

}
