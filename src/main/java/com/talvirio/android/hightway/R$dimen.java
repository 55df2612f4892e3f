/*
 * Two dimension ids sharing one prefix, size at entry 0x0000 and height at 0x0001.
 */
package com.talvirio.android.hightway;

public final class R$dimen {
    public static final int common_layout_topbarlayout_title_height=0x7f080001;
    public static final int common_layout_topbarlayout_title_size=0x7f080000;
}
