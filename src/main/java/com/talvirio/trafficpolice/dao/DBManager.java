package com.talvirio.trafficpolice.dao;

public class DBManager {
}
