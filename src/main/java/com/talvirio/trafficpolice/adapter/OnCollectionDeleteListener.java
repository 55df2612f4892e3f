package com.talvirio.trafficpolice.adapter;

public interface OnCollectionDeleteListener {
}
