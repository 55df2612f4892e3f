package com.talvirio.trafficpolice.model.emodle;

public enum ENoticeType {
}
