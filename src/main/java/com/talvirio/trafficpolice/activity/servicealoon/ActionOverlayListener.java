/*
 * Callback that receives the index of the tapped action pin.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

public interface ActionOverlayListener {
    public void onClick(int pos);
}
