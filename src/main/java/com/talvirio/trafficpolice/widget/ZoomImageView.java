package com.talvirio.trafficpolice.widget;

public class ZoomImageView {
}
