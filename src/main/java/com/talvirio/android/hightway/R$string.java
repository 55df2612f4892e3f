/*
 * Twenty string ids with type byte 0x07 whose entries fill 0x0000 to 0x0013 without a gap or
 * repeat, though listed out of numeric order. As compile-time ints they are copied into any code
 * that reads them.
 */
package com.talvirio.android.hightway;

public final class R$string {
    public static final int allhightway=0x7f070009;//全部高速
    public static final int app_name=0x7f070003;//应用名称
    public static final int chengji=0x7f070008;
    public static final int chenji_gaosu=0x7f07000b;
    public static final int click_add_mord=0x7f07000d;
    /**
     * backbtn_text and title_text take entries 0x0000 and 0x0001 and share the
     * common_layout_topbarlayout prefix with ids in R$id, R$dimen and R$layout, each a different
     * number.
     */
    public static final int common_layout_topbarlayout_backbtn_text=0x7f070000;
    public static final int common_layout_topbarlayout_title_text=0x7f070001;
    public static final int ending_point=0x7f070005;//目的地
    public static final int get_current_version_failed=0x7f07000e;
    public static final int hello=0x7f070002;//测试HelloWorld
    public static final int input_search_keyword=0x7f070007;
    public static final int line_plan=0x7f07000f;
    public static final int nearby_hw=0x7f070010;
    public static final int nearby_node=0x7f070011;
    public static final int no_result=0x7f070013;
    public static final int nohightwayhint=0x7f07000a;
    public static final int search=0x7f070006;
    public static final int search_toast=0x7f070012;
    public static final int starting_point=0x7f070004;//出发地
    public static final int tips=0x7f07000c;
}
