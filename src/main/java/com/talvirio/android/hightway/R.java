package com.talvirio.android.hightway;

public final class R {
}
