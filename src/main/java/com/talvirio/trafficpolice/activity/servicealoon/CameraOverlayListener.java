/*
 * Callback that receives the index of the tapped camera pin.
 */
package com.talvirio.trafficpolice.activity.servicealoon;

public interface CameraOverlayListener {
    public void onClick(int pos);
}
