package com.talvirio.trafficpolice.model;

public class BookingTransactModel {
}
