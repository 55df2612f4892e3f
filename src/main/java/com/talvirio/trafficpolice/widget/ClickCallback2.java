package com.talvirio.trafficpolice.widget;

/** Told when the finger lifts from the image view. */
public interface ClickCallback2 {
	void onClick(Wp8ImageView view);
}
