package com.talvirio.android.hightway.activity;

public class ActivityAD {
}
