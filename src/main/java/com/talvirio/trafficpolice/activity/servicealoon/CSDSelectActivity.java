package com.talvirio.trafficpolice.activity.servicealoon;

import com.talvirio.trafficpolice.BaseActivity;

public class CSDSelectActivity extends BaseActivity {
}
