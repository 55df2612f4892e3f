/*
 * Forty-four layout ids with type byte 0x03, listed in rising numeric order from 0x0000 to 0x01e5
 * with many gaps; like the other tables they are compile-time ints copied into any code that reads
 * them. Most names end in _lib, but four do not (activity_hightway_search,
 * common_layout_topbarlayout, layout_nearby_higway_item, test), so the suffix cannot be assumed
 * when writing a name.
 */
package com.talvirio.android.hightway;

public final class R$layout {
    public static final int activity_ad_layout_lib=0x7f030000;
    public static final int activity_gaosu_guide_lib=0x7f030031;
    /**
     * activity_hightway_home_lib, activity_hightway_main_lib and activity_hightway_search take
     * consecutive entries 0x0039 to 0x003b.
     */
    public static final int activity_hightway_home_lib=0x7f030039;
    public static final int activity_hightway_main_lib=0x7f03003a;
    public static final int activity_hightway_search=0x7f03003b;
    public static final int ambitus_companyinfo_footer_lib=0x7f030091;
    public static final int baoliao_dialog_layout_lib=0x7f03009c;
    public static final int camera_image_lib=0x7f0300a5;
    /**
     * Shares its prefix with R$id, R$string and R$dimen constants; across those types the numbers
     * are unrelated, so each must be taken from its own class.
     */
    public static final int common_layout_topbarlayout=0x7f0300ca;
    public static final int hight_activity_list_lib=0x7f03011a;
    public static final int hightway_activity_chengji_lib=0x7f03011b;
    public static final int item_chengji_road_lib=0x7f030130;
    public static final int item_hightway_list_lib=0x7f030134;
    public static final int item_roadlist_info_lib=0x7f030143;
    public static final int item_yanbian_layout_lib=0x7f03014a;
    public static final int layout_chengji_lib=0x7f03015b;
    public static final int layout_download_update_lib=0x7f03015d;
    public static final int layout_header_with_no_back_to_main_lib=0x7f03015e;
    public static final int layout_item_gaosulukuang_lib=0x7f03015f;
    public static final int layout_nearby_higway_item=0x7f030162;
    public static final int layout_play_traffic_lib=0x7f030163;
    public static final int layout_popupwindow_lib=0x7f030164;
    public static final int list_view_lib=0x7f030168;
    public static final int main_lib=0x7f030169;
    public static final int map_layout_lib=0x7f03016b;
    public static final int overly_gaosulukuang_lib=0x7f03017c;
    public static final int popmt_layout_lib=0x7f030188;
    public static final int road_event_list_row_lib=0x7f03019a;
    public static final int road_event_pop_dialog_lib=0x7f03019c;
    public static final int road_info_pic_lib=0x7f03019e;
    /**
     * The 2-suffixed variant has the smaller entry (0x01a1) and the plain name the larger
     * (0x01a2), so name order and suffix say nothing about numeric order between them.
     */
    public static final int road_info_pop_dialog2_lib=0x7f0301a1;
    public static final int road_info_pop_dialog_lib=0x7f0301a2;
    public static final int service_area2_lib=0x7f0301ab;
    public static final int shrew_exit_dialog2_lib=0x7f0301bc;
    public static final int softupdate_popup_lib=0x7f0301c2;
    public static final int test=0x7f0301c4;
    public static final int version_check_popup_lib=0x7f0301d4;
    public static final int view_character_hint_lib=0x7f0301d6;
    public static final int view_gaosulukuang_lib=0x7f0301d7;
    public static final int view_pagerview_with_indicator_lib=0x7f0301d9;
    public static final int view_popup_char_lib=0x7f0301da;
    /**
     * view_zuixinlukuang_item_lib (0x01de) and view_zuixinlukuang_lib (0x01df) are adjacent but
     * distinct layouts.
     */
    public static final int view_zuixinlukuang_item_lib=0x7f0301de;
    public static final int view_zuixinlukuang_lib=0x7f0301df;
    public static final int yanbian_window_layout_lib=0x7f0301e5;
}
