package com.talvirio.trafficpolice.listener;

/** The listener of a search's results, held by the screen that shows them. */
public interface ResultListener {
}
