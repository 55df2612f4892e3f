/*
 * Lists 173 drawable resource ids, each a compile-time int in Android's packed form: 0x7f as the
 * top byte, 0x02 as the type byte for every constant here, and a 16-bit entry index below. Since
 * the fields are static final with literal values, Java copies each number into the classes that
 * read it, so a changed value reaches them only after they are recompiled. Listing order matches
 * rising numeric order, but many indices are skipped, so the distance between two ids predicts
 * nothing about a third.
 */
package com.talvirio.android.hightway;

public final class R$drawable {
    /**
     * activity_main_new_tab (0x0003) and its _curr partner (0x0004) sit on adjacent entries;
     * several plain and selected pairs below also land one apart, but nothing in the constants
     * promises that spacing, so refer to each partner by name.
     */
    public static final int activity_main_new_tab=0x7f020003;
    public static final int activity_main_new_tab_curr=0x7f020004;
    public static final int alter_pp_bg=0x7f020008;
    public static final int ambitus_arrowhead=0x7f02000b;
    public static final int ambitus_arrowhead_pre=0x7f02000d;
    public static final int banner_bg=0x7f020025;
    public static final int baoliao_dialog=0x7f020027;
    public static final int baoliao_dialog_btn=0x7f020028;
    public static final int baoliao_dialog_title=0x7f020029;
    public static final int baoliao_diaolog_bg=0x7f02002a;
    public static final int baoliao_left=0x7f02002b;
    public static final int baoliao_right=0x7f02002c;
    public static final int bg_dialog_body_green=0x7f02002e;
    public static final int bg_dialog_body_red=0x7f02002f;
    public static final int bg_dialog_body_yellow=0x7f020030;
    public static final int bg_service_area_hightway_lib=0x7f02003a;
    public static final int bg_title_for_all_banner=0x7f02003c;
    public static final int bg_yellow=0x7f02003d;
    public static final int button_bg=0x7f02006e;
    public static final int camera_left=0x7f020070;
    public static final int camera_right=0x7f020071;
    public static final int cancel_top=0x7f020073;
    public static final int cancle=0x7f020075;
    /**
     * The car images come in three triples: car_green 0x007e with _left 0x007f and _right 0x0080,
     * red at 0x0082 to 0x0084, yellow at 0x0086 to 0x0088. Stepping by 4 from green reaches red
     * and yellow, and adding 1 or 2 gives a side variant, but that arithmetic holds only for these
     * exact values.
     */
    public static final int car_green=0x7f02007e;
    public static final int car_green_left=0x7f02007f;
    public static final int car_green_right=0x7f020080;
    public static final int car_red=0x7f020082;
    public static final int car_red_left=0x7f020083;
    public static final int car_red_right=0x7f020084;
    public static final int car_yellow=0x7f020086;
    public static final int car_yellow_left=0x7f020087;
    public static final int car_yellow_right=0x7f020088;
    public static final int char_hint_bg=0x7f02008d;
    public static final int chengji_gonggao_bg=0x7f020094;
    public static final int chengji_line_press=0x7f020095;
    public static final int chenji_button=0x7f020096;
    public static final int chenji_gonggao=0x7f020097;
    public static final int chenji_line=0x7f020098;
    public static final int chenji_title_bg=0x7f020099;
    public static final int close_bg=0x7f0200c2;
    public static final int color_progressbar=0x7f0200ca;
    public static final int defluat_ad=0x7f0200d4;
    public static final int dialog_btn=0x7f0200d5;
    public static final int down_1=0x7f0200d7;
    public static final int download=0x7f0200d9;
    public static final int download_bg=0x7f0200da;
    public static final int edit_bg=0x7f0200fc;
    public static final int ev_search_bg=0x7f0200ff;
    /**
     * From g14 (0x0109) to g9411 (0x0117) fifteen entries run with no gap, and gaosu01 and gaosu02
     * continue at 0x0118 and 0x0119; code choosing among them should still name each constant
     * rather than count from the first.
     */
    public static final int g14=0x7f020109;
    public static final int g15=0x7f02010a;
    public static final int g1501=0x7f02010b;
    public static final int g25=0x7f02010c;
    public static final int g35=0x7f02010d;
    public static final int g4=0x7f02010e;
    public static final int g45=0x7f02010f;
    public static final int g4511=0x7f020110;
    public static final int g4w=0x7f020111;
    public static final int g55=0x7f020112;
    public static final int g75=0x7f020113;
    public static final int g78=0x7f020114;
    public static final int g80=0x7f020115;
    public static final int g94=0x7f020116;
    public static final int g9411=0x7f020117;
    public static final int gaosu01=0x7f020118;
    public static final int gaosu02=0x7f020119;
    public static final int green_bg=0x7f02011f;
    public static final int header_back_bg_hw_lib=0x7f02012d;
    /**
     * This header_bg (0x7f02012e) shares its name with R$id.header_bg (0x7f0a0007); the type bytes
     * differ, so the drawable value cannot stand in for the view id or the reverse.
     */
    public static final int header_bg=0x7f02012e;
    public static final int header_indicator=0x7f02012f;
    public static final int help=0x7f020130;
    /**
     * hightway_down1 to _down3 take 0x0132 to 0x0134 and hightway_up1 to _up3 take 0x0136 to
     * 0x0138, with hightway_top_btn_bg at 0x0135 between them, so down3 plus one lands on
     * top_btn_bg, not on up1.
     */
    public static final int hightway_down1=0x7f020132;
    public static final int hightway_down2=0x7f020133;
    public static final int hightway_down3=0x7f020134;
    public static final int hightway_top_btn_bg=0x7f020135;
    public static final int hightway_up1=0x7f020136;
    public static final int hightway_up2=0x7f020137;
    public static final int hightway_up3=0x7f020138;
    public static final int ic_launcher=0x7f020141;
    public static final int icon_book=0x7f02014c;
    public static final int icon_car=0x7f02014f;
    public static final int icon_chongzhi=0x7f020150;
    public static final int icon_dinner=0x7f020151;
    public static final int icon_info=0x7f020152;
    public static final int icon_lukuangshipin_tag_bg=0x7f020153;
    public static final int icon_lukuangshipin_tag_selected=0x7f020154;
    public static final int icon_oil=0x7f020155;
    /**
     * Each _select variant follows its base by one: icon_other 0x0156 to 0x0157, icon_shigong
     * 0x0160 to 0x0161, icon_traffic 0x0163 to 0x0164, icon_weather 0x0166 to 0x0167, and jtgz
     * 0x01ae to 0x01af further down.
     */
    public static final int icon_other=0x7f020156;
    public static final int icon_other_select=0x7f020157;
    public static final int icon_recharge=0x7f020159;
    public static final int icon_repair=0x7f02015a;
    public static final int icon_rescue_edit_bg=0x7f02015b;
    /**
     * Here both states carry a suffix, noselected at 0x015c and selected at 0x015d, so there is no
     * bare base name to pair with as in the _select icons.
     */
    public static final int icon_rescue_list_bg_noselected=0x7f02015c;
    public static final int icon_rescue_list_bg_selected=0x7f02015d;
    public static final int icon_rescue_search_bg=0x7f02015e;
    public static final int icon_shigong=0x7f020160;
    public static final int icon_shigong_select=0x7f020161;
    public static final int icon_shopping=0x7f020162;
    public static final int icon_traffic=0x7f020163;
    public static final int icon_traffic_select=0x7f020164;
    public static final int icon_weather=0x7f020166;
    public static final int icon_weather_select=0x7f020167;
    public static final int icon_wlan=0x7f020168;
    public static final int icon_yanbian_left=0x7f020169;
    public static final int icon_yanbian_right=0x7f02016a;
    public static final int icon_yuexing100=0x7f02016b;
    /**
     * iv_baoliao (0x019b) and iv_search (0x019c) also exist in R$id as 0x7f0a081a and 0x7f0a0135;
     * the class that qualifies the name decides which number is used.
     */
    public static final int iv_baoliao=0x7f02019b;
    public static final int iv_search=0x7f02019c;
    public static final int iv_search_bg=0x7f02019d;
    public static final int jtgz=0x7f0201ae;
    public static final int jtgz_select=0x7f0201af;
    /**
     * Every left_-prefixed constant here has a right_ twin exactly 0x99 higher: left_bg_1 0x01b2
     * against right_bg_1 0x024b, left_lksj_01 0x01b4 against right_lksj_01 0x024d, left_raoxing
     * 0x01b9 against right_raoxing 0x0252. The match comes only from these values, so refer to the
     * right side by name instead of adding 0x99.
     */
    public static final int left_bg_1=0x7f0201b2;
    public static final int left_changeline=0x7f0201b3;
    public static final int left_lksj_01=0x7f0201b4;
    public static final int left_lksj_02=0x7f0201b5;
    public static final int left_lksj_03=0x7f0201b6;
    public static final int left_lksj_04=0x7f0201b7;
    public static final int left_lksj_05=0x7f0201b8;
    public static final int left_raoxing=0x7f0201b9;
    public static final int list_bg_selector=0x7f0201bd;
    public static final int ll_top_bg=0x7f0201be;
    public static final int location_bg=0x7f0201c0;
    public static final int logo=0x7f0201cb;
    /**
     * Five map_road_block ids: left green, red and yellow at 0x01db, 0x01dd and 0x01de, right red
     * and yellow at 0x01e0 and 0x01e1; the green name has two underscores before green, so a
     * lookup by built-up name string must use that exact spelling.
     */
    public static final int map_road_block_left__green=0x7f0201db;
    public static final int map_road_block_left_red=0x7f0201dd;
    public static final int map_road_block_left_yellow=0x7f0201de;
    public static final int map_road_block_right_red=0x7f0201e0;
    public static final int map_road_block_right_yellow=0x7f0201e1;
    public static final int map_road_info_pic_top_bg=0x7f0201e3;
    public static final int map_tollgate_bg_hw_lib=0x7f0201e8;
    public static final int play_traffic=0x7f02022a;
    public static final int putoff_lacotion=0x7f020239;
    public static final int puton_location=0x7f02023a;
    /**
     * radio_bg through radio_right take five consecutive entries, 0x023e to 0x0242.
     */
    public static final int radio_bg=0x7f02023e;
    public static final int radio_left=0x7f02023f;
    public static final int radio_on=0x7f020240;
    public static final int radio_purse=0x7f020241;
    public static final int radio_right=0x7f020242;
    public static final int red_bg=0x7f020246;
    public static final int right_bg_1=0x7f02024b;
    public static final int right_changeline=0x7f02024c;
    public static final int right_lksj_01=0x7f02024d;
    public static final int right_lksj_02=0x7f02024e;
    public static final int right_lksj_03=0x7f02024f;
    public static final int right_lksj_04=0x7f020250;
    public static final int right_lksj_05=0x7f020251;
    public static final int right_raoxing=0x7f020252;
    public static final int road_bg_1=0x7f020254;
    /**
     * The five road_event ids run consecutively from 0x0255 to 0x0259, while the five sign ids
     * below step by two from 0x02a6 to 0x02ae; their suffixes match except fix against mend, and
     * the differing strides mean no single offset turns one family into the other.
     */
    public static final int road_event_accident=0x7f020255;
    public static final int road_event_control=0x7f020256;
    public static final int road_event_fix=0x7f020257;
    public static final int road_event_other=0x7f020258;
    public static final int road_event_weather=0x7f020259;
    /**
     * road_status (0x025c) and road_status_bg (0x025d) are drawables; the road_status_red, _green
     * and _yellow names in R$color carry type byte 0x06 and are unrelated numbers.
     */
    public static final int road_status=0x7f02025c;
    public static final int road_status_bg=0x7f02025d;
    public static final int search_button_bg=0x7f020275;
    public static final int service_bg=0x7f02027c;
    public static final int share=0x7f020298;
    /**
     * Entries 0x02a6, 0x02a8, 0x02aa, 0x02ac and 0x02ae, two apart each, in the same suffix order
     * as road_event above apart from mend.
     */
    public static final int sign_accident=0x7f0202a6;
    public static final int sign_control=0x7f0202a8;
    public static final int sign_mend=0x7f0202aa;
    public static final int sign_other=0x7f0202ac;
    public static final int sign_weather=0x7f0202ae;
    public static final int spinner_bg=0x7f0202b6;
    public static final int tiancai=0x7f0202bf;
    public static final int top_back=0x7f0202c3;
    public static final int top_background=0x7f0202c4;
    public static final int top_home=0x7f0202c6;
    public static final int topxian=0x7f0202ca;
    public static final int tuijian_icon=0x7f0202d1;
    /**
     * up_1 (0x02f3) and down_1 (0x00d7) match in form but sit far apart, so one cannot be derived
     * from the other.
     */
    public static final int up_1=0x7f0202f3;
    public static final int update_alter_icon=0x7f0202f4;//软件升级图片
    public static final int wenhao=0x7f020316;
    /**
     * At 0x031e this is the highest drawable entry, since the listing here follows numeric order.
     */
    public static final int xingchealertdialog=0x7f02031e;
}
