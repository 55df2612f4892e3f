/*
 * Callback receiving a tapped map item and the popup's action code.
 */
package com.talvirio.trafficpolice.claims.overlay;

import com.amap.mapapi.core.OverlayItem;

public interface OverlayClickListener {
	public abstract void onClick(OverlayItem item, int action);
}
