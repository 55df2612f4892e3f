/*
 * Receives a tapped overlay item and its action code from BusinessOverlay.
 */
package com.talvirio.trafficpolice.overlay;

import com.amap.mapapi.core.OverlayItem;

public interface ItemClickListener {
	public void onClick(OverlayItem item, int actionType); 
}
