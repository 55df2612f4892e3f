package com.talvirio.trafficpolice.widget;

/** Marks a screen that handles the clicks of its own views. */
public interface onVClickListener {
}
