package com.talvirio.trafficpolice.adapter;

public class HPZLSpinnerAdapter {
}
