package com.talvirio.trafficpolice.empty;

public class NoticeInfo {
}
