/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.talvirio.trafficpolice.adapter;

public interface ListItemMarker {
}
