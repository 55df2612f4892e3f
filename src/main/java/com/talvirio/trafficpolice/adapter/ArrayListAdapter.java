package com.talvirio.trafficpolice.adapter;

public class ArrayListAdapter<T> {
}
