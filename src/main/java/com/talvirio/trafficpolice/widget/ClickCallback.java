package com.talvirio.trafficpolice.widget;

/** Told when the search view's button (or field, when it only opens a search) is pressed. */
public interface ClickCallback {
	void onClick();
}
