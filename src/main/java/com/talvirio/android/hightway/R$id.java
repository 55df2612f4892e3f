/*
 * Holds 234 view id constants with type byte 0x0a under package byte 0x7f, each a compile-time int
 * copied into any class that reads it. Unlike the drawable table they are listed out of numeric
 * order, so neighbours in the listing can be far apart: bn_close at 0x08cf sits between 0x0134 and
 * 0x03ba. Several names nearly coincide with each other or with names in other resource tables;
 * each is a separate number, and Activity.findViewById given a lookalike returns a different view
 * or null.
 */
package com.talvirio.android.hightway;

public final class R$id {
    /**
     * activity_hightway_ivBrandLogo (0x0132), cityinfo_map_top_logo (0x0133) and
     * activity_hightway_tv_toSqlk (0x0134) are consecutive entries despite being listed apart.
     */
    public static final int activity_hightway_ivBrandLogo=0x7f0a0132;
    public static final int activity_hightway_tv_toSqlk=0x7f0a0134;
    /**
     * bn_close (0x08cf) and btn_close (0x012d) are two unrelated ids, as are btn_cancel (0x03ba)
     * and btn_cancle (0x07a6); a lookup finds only the view carrying the exact number it was
     * given.
     */
    public static final int bn_close=0x7f0a08cf;
    public static final int btn_cancel=0x7f0a03ba;
    public static final int btn_cancle=0x7f0a07a6;
    public static final int btn_close=0x7f0a012d;
    public static final int btn_confilm=0x7f0a07a5;
    public static final int btn_ok=0x7f0a0878;
    public static final int btn_save=0x7f0a03ab;
    public static final int btn_search=0x7f0a0140;//搜索
    public static final int btn_share=0x7f0a082a;
    public static final int check_alter=0x7f0a08b4;
    public static final int check_progress=0x7f0a08b3;
    public static final int cityinfo_map_top_logo=0x7f0a0133;
    /**
     * backbtn (0x04a7) and title (0x04a8) share the common_layout_topbarlayout prefix with
     * R$layout.common_layout_topbarlayout (0x7f0300ca) and with entries in R$string and R$dimen;
     * the numbers are unrelated across those types.
     */
    public static final int common_layout_topbarlayout_backbtn=0x7f0a04a7;
    public static final int common_layout_topbarlayout_title=0x7f0a04a8;
    public static final int current_version=0x7f0a08b1;
    public static final int et_content=0x7f0a03aa;
    public static final int et_search=0x7f0a0146;
    public static final int eventLV=0x7f0a0814;
    public static final int footerViewprogressBar=0x7f0a0382;
    public static final int footerView_text=0x7f0a0383;
    /**
     * rl_header (0x0006) through tv_text (0x000b) are the six lowest entries here, taking 0x0006
     * to 0x000b without a gap; R$drawable also has a header_bg with type byte 0x02.
     */
    public static final int header_bg=0x7f0a0007;//头部背景
    public static final int hightway_listview=0x7f0a071a;
    public static final int home_view=0x7f0a0130;
    public static final int imageViewpager=0x7f0a081d;
    public static final int imgEndStation=0x7f0a07a3;
    public static final int imgEventType=0x7f0a0810;
    public static final int imgPic=0x7f0a03e0;
    public static final int imgReturn=0x7f0a0818;
    public static final int imgStartStation=0x7f0a07a1;
    public static final int imgStatus=0x7f0a080f;
    public static final int indicator=0x7f0a0632;
    public static final int isAlter=0x7f0a0882;
    public static final int isMustText=0x7f0a087d;
    /**
     * Left and right twins often differ by 0x10: leftDistance1 0x068c against rightDistance1
     * 0x069c, and ll_area, ll_radio, iv_radio and iv_baoliao likewise. The gap breaks further on:
     * ll_camera is 0x0691 against 0x06a2 (0x11) and ll_raolu 0x0695 against 0x06a1 (0x0c), so pair
     * them by name.
     */
    public static final int item_roadlist_info_lib_tv_leftDistance1=0x7f0a068c;
    public static final int item_roadlist_info_lib_tv_rightDistance1=0x7f0a069c;
    public static final int ivHeaderBack=0x7f0a0008;
    public static final int ivPagerViewWithIndicatorIndicator=0x7f0a08c0;
    /**
     * ivRoadEvent and ivText interleave: 0x0673 with 0x0674, 0x0676 with 0x0677, 0x0679 with
     * 0x067a, 0x067b with 0x067c. The step between groups goes 3, 3, 2, so index them through an
     * explicit array of constants rather than by adding a stride.
     */
    public static final int ivRoadEvent1=0x7f0a0673;
    public static final int ivRoadEvent2=0x7f0a0676;
    public static final int ivRoadEvent3=0x7f0a0679;
    public static final int ivRoadEvent4=0x7f0a067b;
    public static final int ivRoadTop=0x7f0a0671;
    public static final int ivRoadType=0x7f0a066f;
    public static final int ivText1=0x7f0a0674;
    public static final int ivText2=0x7f0a0677;
    public static final int ivText3=0x7f0a067a;
    public static final int ivText4=0x7f0a067c;
    /**
     * iv_baoliao (0x081a) lies in a different range from iv_baoliao_left and _right (0x0690,
     * 0x06a0), and the drawable of the same name is 0x7f02019b.
     */
    public static final int iv_baoliao=0x7f0a081a;
    public static final int iv_baoliao_left=0x7f0a0690;
    public static final int iv_baoliao_right=0x7f0a06a0;
    public static final int iv_cancle=0x7f0a06fc;
    public static final int iv_chengji=0x7f0a081e;
    public static final int iv_download=0x7f0a06fb;
    public static final int iv_gonggao=0x7f0a0636;
    public static final int iv_help=0x7f0a0143;
    public static final int iv_other=0x7f0a03a7;
    public static final int iv_play=0x7f0a0715;
    public static final int iv_play_traffic=0x7f0a081b;
    public static final int iv_radio_left=0x7f0a068f;
    public static final int iv_radio_right=0x7f0a069f;
    /**
     * iv_road_left1 (0x0697) comes before iv_road_left (0x0698), tv_distance takes 0x0699, then
     * iv_road_right1 (0x069a) and iv_road_right (0x069b).
     */
    public static final int iv_road_left=0x7f0a0698;
    public static final int iv_road_left1=0x7f0a0697;
    public static final int iv_road_right=0x7f0a069b;
    public static final int iv_road_right1=0x7f0a069a;
    /**
     * iv_search (0x0135) and iv_search_hightway (0x0147) are distinct views; R$drawable.iv_search
     * is a third number with type byte 0x02.
     */
    public static final int iv_search=0x7f0a0135;
    public static final int iv_search_hightway=0x7f0a0147;
    public static final int iv_shigong=0x7f0a03a6;
    public static final int iv_station=0x7f0a0688;
    public static final int iv_traffic=0x7f0a03a4;
    public static final int iv_traffic_gz=0x7f0a03a3;
    public static final int iv_weather=0x7f0a03a5;
    public static final int layoutGaoSuLuKuangHeader=0x7f0a0131;
    public static final int layoutIcon=0x7f0a0853;
    public static final int layoutMobileIcon=0x7f0a06b8;
    public static final int layoutPic=0x7f0a03df;
    public static final int layoutRoadInfoMain=0x7f0a03dc;
    public static final int layoutTrafficIcon=0x7f0a080e;
    public static final int left_iv_yanbian=0x7f0a0689;
    public static final int list_title=0x7f0a08bc;
    public static final int ll=0x7f0a0088;
    /**
     * The four PagerViewWithIndicator ids take consecutive entries from 0x08be (Titles) through
     * 0x08c1 (vpPagerViewWithIndicatorContent), just after tvNameHint 0x08bb, list_title 0x08bc
     * and lvGaoSuLuKuang 0x08bd.
     */
    public static final int llPagerViewWithIndicatorIndicator=0x7f0a08bf;
    public static final int llPagerViewWithIndicatorTitles=0x7f0a08be;
    public static final int ll_ad=0x7f0a0136;
    public static final int ll_area_left=0x7f0a068d;
    public static final int ll_area_right=0x7f0a069d;
    public static final int ll_bottom_road_info=0x7f0a0713;
    public static final int ll_camera_left=0x7f0a0691;
    public static final int ll_camera_right=0x7f0a06a2;
    public static final int ll_center=0x7f0a0696;
    public static final int ll_changeline=0x7f0a0693;
    public static final int ll_changeline_right=0x7f0a06a4;
    public static final int ll_distance=0x7f0a06fe;
    public static final int ll_icon=0x7f0a0138;
    public static final int ll_isAlter=0x7f0a0881;
    public static final int ll_left=0x7f0a068b;
    /**
     * ll_lineA 0x06e9, tv_tuijian 0x06ea, tv_linea 0x06eb, tv_lineA_fee 0x06ec and tv_lineA_mile
     * 0x06ed; lineB starts at 0x06ee and lineC at 0x06f2, so A spans five entries and B and C four
     * each, and one offset from ll_lineA cannot reach both the B and C views.
     */
    public static final int ll_lineA=0x7f0a06e9;
    public static final int ll_lineB=0x7f0a06ee;
    public static final int ll_lineC=0x7f0a06f2;
    public static final int ll_location=0x7f0a0701;
    public static final int ll_name=0x7f0a06b3;
    public static final int ll_new_version=0x7f0a08b6;
    public static final int ll_progress=0x7f0a08b2;
    public static final int ll_radio_left=0x7f0a068e;
    public static final int ll_radio_right=0x7f0a069e;
    public static final int ll_raolu_left=0x7f0a0695;
    public static final int ll_raolu_right=0x7f0a06a1;
    public static final int ll_road_name=0x7f0a070d;
    public static final int ll_roadname=0x7f0a06fd;
    public static final int ll_search_bg=0x7f0a0145;
    public static final int ll_sign_left=0x7f0a0692;
    public static final int ll_sign_right=0x7f0a06a3;
    public static final int ll_spiners_layout=0x7f0a0139;
    public static final int ll_test=0x7f0a0886;
    public static final int ll_top=0x7f0a0819;
    public static final int ll_top_road_info=0x7f0a0711;
    public static final int ll_update_content=0x7f0a08b8;
    public static final int ll_version_size=0x7f0a08b7;
    public static final int lvChengJiGaoSuResult=0x7f0a08c7;
    public static final int lvGaoSuLuKuang=0x7f0a08bd;
    public static final int lvGaoSuLuKuangCharHint=0x7f0a0633;
    public static final int lv_search_result=0x7f0a0148;
    public static final int mvDistrictRoadMap=0x7f0a0466;
    public static final int nearby_hightway_layout=0x7f0a0703;
    /**
     * new_version (0x087e), version_size (0x087f) and update_content (0x0880) have ll_-prefixed
     * namesakes at 0x08b6 to 0x08b8; each pair is two separate views, not a container and its
     * child by any rule in these numbers.
     */
    public static final int new_version=0x7f0a087e;
    public static final int next_image=0x7f0a03de;
    public static final int no_new_version=0x7f0a08b5;
    public static final int picLayout=0x7f0a06b7;
    public static final int popup_cancel=0x7f0a0884;
    public static final int popup_cancel_text=0x7f0a0885;
    public static final int popup_confirm=0x7f0a0883;
    public static final int pre_image=0x7f0a03dd;
    /**
     * The download ids run consecutively from tv_download_title 0x06f6 through iv_cancle 0x06fc,
     * with this progress id at 0x06f9.
     */
    public static final int progressDownloadUpdate=0x7f0a06f9;
    public static final int r1=0x7f0a0672;
    public static final int r2=0x7f0a0675;
    public static final int r3=0x7f0a0678;
    public static final int r4=0x7f0a0702;
    public static final int rLayout=0x7f0a080d;
    public static final int right_iv_yanbian=0x7f0a068a;
    public static final int rl_header=0x7f0a0006;
    public static final int rl_hightwayList=0x7f0a0142;
    public static final int rl_popup_confirm=0x7f0a08b9;
    /**
     * From ll_spiners_layout 0x0139 to btn_search 0x0140 eight ids run without a gap:
     * rl_spiner_first, sp_starting_city, sp_starting_node, rl_spiner_second, sp_ending_city,
     * sp_ending_node in that numeric order.
     */
    public static final int rl_spiner_first=0x7f0a013a;
    public static final int rl_spiner_second=0x7f0a013d;
    public static final int rl_top=0x7f0a0687;
    public static final int road_content=0x7f0a08c6;
    public static final int road_info_pic_lib_tbl_header=0x7f0a0816;
    public static final int road_info_pic_lib_tv_toSqlk=0x7f0a0817;
    /**
     * road_name (0x05ac), tvRoadName (0x05bd) and tv_road_name (0x070e) are three views; road_time
     * (0x08c4) and tv_road_time (0x08c5) are another distinct pair.
     */
    public static final int road_name=0x7f0a05ac;
    public static final int road_time=0x7f0a08c4;
    public static final int row_layout=0x7f0a080c;
    public static final int rr_header=0x7f0a06e2;
    public static final int search_relativelayout=0x7f0a0631;
    public static final int sp_direction=0x7f0a03a9;
    /**
     * sp_end_city (0x0717) and sp_start_city (0x0716) differ from sp_ending_city (0x013e) and
     * sp_starting_city (0x013b); the short and long names reach different views.
     */
    public static final int sp_end_city=0x7f0a0717;
    public static final int sp_ending_city=0x7f0a013e;
    public static final int sp_ending_node=0x7f0a013f;
    public static final int sp_start_city=0x7f0a0716;
    public static final int sp_starting_city=0x7f0a013b;
    public static final int sp_starting_node=0x7f0a013c;
    public static final int spliteLayout=0x7f0a06b5;
    public static final int store_name=0x7f0a0877;
    public static final int sv_layout=0x7f0a081c;
    public static final int titleLayout=0x7f0a07a0;
    public static final int topImg=0x7f0a0821;
    public static final int tvAddress=0x7f0a0854;
    public static final int tvClearTime=0x7f0a0829;
    public static final int tvContent=0x7f0a0852;
    public static final int tvDirection=0x7f0a0827;
    public static final int tvDownloadUpdateRate=0x7f0a06fa;
    public static final int tvEndStation=0x7f0a0820;
    /**
     * Header ids run from tvHeaderBack 0x06e3 through tv_header4 0x06e8 with mixed spellings:
     * tv_header1, tvHeader, tv_header2, tvheader3, tv_header4. Java names are case-sensitive, so
     * each must be written exactly as declared.
     */
    public static final int tvHeader=0x7f0a06e5;
    public static final int tvHeaderBack=0x7f0a06e3;
    public static final int tvNameHint=0x7f0a08bb;
    public static final int tvPosition=0x7f0a082b;
    public static final int tvRoadDest=0x7f0a0670;
    public static final int tvRoadName=0x7f0a05bd;
    public static final int tvRoadPart=0x7f0a0828;
    public static final int tvRoadSummary=0x7f0a05c1;
    public static final int tvStartStation=0x7f0a0815;
    public static final int tvSummary=0x7f0a06b6;
    public static final int tvTelphone=0x7f0a06b9;
    public static final int tvTime=0x7f0a0826;
    public static final int tvTip=0x7f0a0812;
    /**
     * tvTitle (0x03a2) differs from tv_title (0x0009), and tvAddress (0x0854) from tv_address
     * (0x052d).
     */
    public static final int tvTitle=0x7f0a03a2;
    public static final int tv_address=0x7f0a052d;
    public static final int tv_buttom_node=0x7f0a0714;
    public static final int tv_city=0x7f0a03a8;
    public static final int tv_connect_road_name=0x7f0a0694;
    public static final int tv_connect_road_name_right=0x7f0a06a5;
    public static final int tv_decription=0x7f0a06b4;
    public static final int tv_distance=0x7f0a0699;
    public static final int tv_distance_danwei=0x7f0a0700;
    public static final int tv_distance_num=0x7f0a06ff;
    public static final int tv_distance_of_node=0x7f0a0710;
    public static final int tv_download_size=0x7f0a06f8;
    public static final int tv_download_size_hint=0x7f0a06f7;
    public static final int tv_download_title=0x7f0a06f6;
    public static final int tv_ending_point=0x7f0a0635;
    public static final int tv_gonggao=0x7f0a0637;
    public static final int tv_header1=0x7f0a06e4;
    public static final int tv_header2=0x7f0a06e6;
    public static final int tv_header4=0x7f0a06e8;
    public static final int tv_item=0x7f0a0669;
    public static final int tv_lineA_fee=0x7f0a06ec;
    public static final int tv_lineA_mile=0x7f0a06ed;
    public static final int tv_lineB_fee=0x7f0a06f0;
    public static final int tv_lineB_mile=0x7f0a06f1;
    public static final int tv_lineC_fee=0x7f0a06f4;
    public static final int tv_lineC_mile=0x7f0a06f5;
    public static final int tv_linea=0x7f0a06eb;
    public static final int tv_lineb=0x7f0a06ef;
    public static final int tv_linec=0x7f0a06f3;
    public static final int tv_name=0x7f0a0491;
    public static final int tv_nearby_hw=0x7f0a0141;
    public static final int tv_nearby_node=0x7f0a070f;
    public static final int tv_publish_time=0x7f0a0813;
    public static final int tv_road_name=0x7f0a070e;
    public static final int tv_road_time=0x7f0a08c5;
    /**
     * search_relativelayout 0x0631 through tv_gonggao 0x0637 form one gapless run, with
     * tv_starting_point at 0x0634 and tv_ending_point at 0x0635; the R$string ids starting_point
     * and ending_point share those stems but carry type byte 0x07.
     */
    public static final int tv_starting_point=0x7f0a0634;
    public static final int tv_test1=0x7f0a081f;
    public static final int tv_text=0x7f0a000b;
    public static final int tv_title=0x7f0a0009;
    public static final int tv_top_node=0x7f0a0712;
    public static final int tv_tuijian=0x7f0a06ea;
    public static final int tvheader3=0x7f0a06e7;
    public static final int update_content=0x7f0a0880;
    public static final int version_size=0x7f0a087f;
    /**
     * viewpager (0x0137), vpGaoSuLuKuang (0x0144), imageViewpager (0x081d) and
     * vpPagerViewWithIndicatorContent (0x08c1) are four separate ids.
     */
    public static final int viewpager=0x7f0a0137;
    public static final int vp=0x7f0a00fa;
    public static final int vpGaoSuLuKuang=0x7f0a0144;
    public static final int vpPagerViewWithIndicatorContent=0x7f0a08c1;
    /**
     * Though listed last, webview has entry 0x000a, among the lowest here.
     */
    public static final int webview=0x7f0a000a;
}
