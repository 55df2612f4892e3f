package com.talvirio.trafficpolice.service;

public class ConnectivityReceiver {
}
