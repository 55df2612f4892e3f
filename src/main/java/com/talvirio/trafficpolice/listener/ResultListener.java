package com.talvirio.trafficpolice.listener;

public interface ResultListener {
}
