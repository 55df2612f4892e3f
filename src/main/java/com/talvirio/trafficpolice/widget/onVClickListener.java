package com.talvirio.trafficpolice.widget;

public interface onVClickListener {
}
