package com.talvirio.trafficpolice.utils;

/** A {@link ResponseCallback} under the name that the consult screens extend. */
public abstract class RequestCallback extends ResponseCallback {
}
