package com.talvirio.trafficpolice.model;

public class ActionInfo {
}
