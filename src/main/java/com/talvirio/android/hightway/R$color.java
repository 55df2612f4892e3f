/*
 * Ten color resource ids whose entries fill 0x0000 to 0x0009 with none repeated, though they are
 * listed out of numeric order. As static final literals they are compile-time constants, copied
 * into any code that reads them.
 */
package com.talvirio.android.hightway;

public final class R$color {
    public static final int black=0x7f060009;
    public static final int blue_hightway=0x7f060007;
    public static final int bg_item_normal=0x7f060000;//item正常背景
    public static final int bg_item_press=0x7f060001;//item按钮点击背景
    public static final int ll_search_activity_bg=0x7f060006;
    public static final int road_status_green=0x7f060003;//路况绿色
    public static final int road_status_red=0x7f060002;//路况红色
    public static final int road_status_yellow=0x7f060004;//路况黄色
    public static final int search_activity_bg=0x7f060005;
    public static final int white=0x7f060008;
}
