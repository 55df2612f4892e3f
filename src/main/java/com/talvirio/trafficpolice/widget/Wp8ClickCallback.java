package com.talvirio.trafficpolice.widget;

/** Told when the finger lifts from the image view. */
public interface Wp8ClickCallback {
	void onClick(Wp8ImageView view);
}
