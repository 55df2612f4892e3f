package com.talvirio.trafficpolice.activity.police;

import com.talvirio.trafficpolice.BaseActivity;

public class PoliceExampleActivity extends BaseActivity {
}
