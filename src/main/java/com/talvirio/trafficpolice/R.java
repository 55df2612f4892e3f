package com.talvirio.trafficpolice;

public final class R 
{
	public static final class anim
	{
		public static final int anim_item = 2130968576;
		public static final int anim_list_view = 2130968577;
		public static final int into_from_right = 2130968578;
		public static final int out_from_right = 2130968579;
		public static final int push_left_in = 2130968580;
		public static final int push_left_out = 2130968581;
		public static final int push_right_in = 2130968582;
		public static final int push_right_out = 2130968583;
		public static final int push_up_in = 2130968584;
		public static final int push_up_in_notify = 2130968585;
		public static final int push_up_out = 2130968586;
		public static final int push_up_out_notify = 2130968587;
		public static final int rotate_down = 2130968588;
		public static final int rotate_up = 2130968589;
		public static final int scale_in = 2130968590;
		public static final int scale_out = 2130968591;
		public static final int sina_comments = 2130968592;
		public static final int translate_animation = 2130968593;
		public static final int translate_animation2 = 2130968594;
		public static final int zoomin = 2130968595;
		public static final int zoomout = 2130968596;
	}
	public static final class array
	{
		public static final int according_payment = 2131296273;
		public static final int apply_style = 2131296274;
		public static final int array_city = 2131296256;
		public static final int carType = 2131296266;
		public static final int carTypeCode = 2131296267;
		public static final int car_change_business_explain = 2131296280;
		public static final int car_change_business_type = 2131296278;
		public static final int car_change_business_type_code = 2131296279;
		public static final int car_change_chandi = 2131296283;
		public static final int car_change_chandi_code = 2131296284;
		public static final int car_change_pinpai_type = 2131296281;
		public static final int car_change_pinpai_type_code = 2131296282;
		public static final int driver_ticense_test_questions = 2131296268;
		public static final int examined_newcar_cardtype_names = 2131296257;
		public static final int examined_newcar_cardtype_notices = 2131296259;
		public static final int examined_newcar_cardtype_values = 2131296258;
		public static final int examined_newcar_chandi_names = 2131296260;
		public static final int examined_newcar_type_names = 2131296261;
		public static final int examined_newcar_usenature_names = 2131296262;
		public static final int examined_newcar_usenature_values = 2131296263;
		public static final int gd_citys = 2131296272;
		public static final int hpzl_array = 2131296271;
		public static final int management_mode_array = 2131296264;
		public static final int management_mode_array_code = 2131296265;
		public static final int setting_array = 2131296270;
		public static final int setting_feedback_array = 2131296269;
		public static final int user_type = 2131296275;
		public static final int user_type2 = 2131296276;
		public static final int voice_event = 2131296277;
	}
	public static final class attr
	{
		public static final int allowSingleTap = 2130771988;
		public static final int animateOnClick = 2130771989;
		public static final int bottomOffset = 2130771986;
		public static final int clickable = 2130771976;
		public static final int content = 2130771985;
		public static final int defaultImage = 2130771983;
		public static final int handle = 2130771984;
		public static final int input_type = 2130771975;
		public static final int isVisible = 2130771979;
		public static final int length = 2130771977;
		public static final int lineSpacingExtra = 2130771972;
		public static final int right_image = 2130771978;
		public static final int sv_hint = 2130771974;
		public static final int sv_right_image = 2130771973;
		public static final int textColor = 2130771971;
		public static final int textSize = 2130771970;
		public static final int textwidth = 2130771968;
		public static final int title_name = 2130771980;
		public static final int topOffset = 2130771987;
		public static final int typeface = 2130771969;
		public static final int widget_background = 2130771981;
		public static final int widget_color = 2130771982;
	}
	public static final class color
	{
		public static final int BLACK = 2131099658;
		public static final int BLUE = 2131099661;
		public static final int Calendar_DayBgColor = 2131099712;
		public static final int Calendar_WeekBgColor = 2131099710;
		public static final int Calendar_WeekFontColor = 2131099711;
		public static final int DARK_GRAY = 2131099663;
		public static final int GRAY = 2131099662;
		public static final int RED = 2131099660;
		public static final int WHITE = 2131099659;
		public static final int bg = 2131099687;
		public static final int bg_item_normal = 2131099648;
		public static final int bg_item_press = 2131099649;
		public static final int bgcolor = 2131099707;
		public static final int black = 2131099657;
		public static final int blue_hightway = 2131099655;
		public static final int blue_tv = 2131099724;
		public static final int border_color = 2131099694;
		public static final int business_list_item_focused = 2131099721;
		public static final int business_list_item_pressed = 2131099722;
		public static final int business_list_item_selected = 2131099723;
		public static final int business_list_item_unfocused = 2131099720;
		public static final int calendar_background = 2131099692;
		public static final int cjrj_text_bg = 2131099690;
		public static final int commonReminder = 2131099718;
		public static final int content_backcolor = 2131099668;
		public static final int current_day_color = 2131099701;
		public static final int day_color = 2131099696;
		public static final int gray = 2131099719;
		public static final int green = 2131099664;
		public static final int hall_no_bg = 2131099731;
		public static final int icon_text = 2131099674;
		public static final int inner_grid_color = 2131099697;
		public static final int isHoliday_BgColor = 2131099713;
		public static final int isPresentMonth_FontColor = 2131099715;
		public static final int isToday_BgColor = 2131099716;
		public static final int list_divider = 2131099685;
		public static final int list_selector = 2131099691;
		public static final int list_view_child_bg_color = 2131099673;
		public static final int list_view_child_text_color = 2131099672;
		public static final int listview_solid_color = 2131099735;
		public static final int listview_title_bg_color = 2131099737;
		public static final int ll_bg_color = 2131099728;
		public static final int ll_search_activity_bg = 2131099654;
		public static final int login_verify_code = 2131099684;
		public static final int main_font_color = 2131099688;
		public static final int map_1 = 2131099675;
		public static final int map_2 = 2131099676;
		public static final int map_3 = 2131099677;
		public static final int map_4 = 2131099678;
		public static final int map_solid_1 = 2131099682;
		public static final int map_tab_1 = 2131099680;
		public static final int map_tab_2 = 2131099681;
		public static final int new_baby_bg = 2131099732;
		public static final int new_baby_ts = 2131099733;
		public static final int normal_text_color = 2131099666;
		public static final int park_table_header_backcolor = 2131099670;
		public static final int park_talbe_row_backcolor = 2131099671;
		public static final int pp_info_color = 2131099738;
		public static final int prev_next_month_day_color = 2131099698;
		public static final int push_transparent = 2131099679;
		public static final int recordremind_background = 2131099693;
		public static final int recordremindtext_color = 2131099700;
		public static final int red = 2131099709;
		public static final int road_status_green = 2131099651;
		public static final int road_status_red = 2131099650;
		public static final int road_status_yellow = 2131099652;
		public static final int search_activity_bg = 2131099653;
		public static final int search_bg = 2131099686;
		public static final int select_city_tv = 2131099683;
		public static final int specialReminder = 2131099717;
		public static final int sunday_saturday_color = 2131099704;
		public static final int sunday_saturday_prev_next_month_day_color = 2131099705;
		public static final int table_border_color = 2131099667;
		public static final int table_header_backcolor = 2131099669;
		public static final int text_color = 2131099699;
		public static final int textview_bg = 2131099689;
		public static final int title_text_color = 2131099665;
		public static final int today_background_color = 2131099702;
		public static final int today_color = 2131099703;
		public static final int traffic_text_color = 2131099736;
		public static final int transparent = 2131099706;
		public static final int tv_bg = 2131099727;
		public static final int tv_blue = 2131099729;
		public static final int tv_more = 2131099726;
		public static final int tv_red = 2131099730;
		public static final int txtcolor = 2131099708;
		public static final int unPresentMonth_FontColor = 2131099714;
		public static final int verify_tv = 2131099725;
		public static final int weekname_color = 2131099695;
		public static final int white = 2131099656;
		public static final int yellobg = 2131099734;
	}
	public static final class dimen
	{
		public static final int activity_claims_confirm_margintop = 2131230725;
		public static final int activity_horizontal_margin = 2131230727;
		public static final int activity_vertical_margin = 2131230728;
		public static final int common_layout_topbarlayout_title_height = 2131230721;
		public static final int common_layout_topbarlayout_title_size = 2131230720;
		public static final int examined_newcar_inputcarinfo_et_zhengjianhaoma2_width = 2131230726;
		public static final int padding_large = 2131230724;
		public static final int padding_medium = 2131230723;
		public static final int padding_small = 2131230722;
	}
	public static final class raw
	{
		public static final int database = 2131034112;
		public static final int traffic_police = 2131034113;
	}
	public static final class style
	{
		public static final int AnimationPreview = 2131427353;
		public static final int AppTheme = 2131427328;
		public static final int CustomDialog = 2131427341;
		public static final int CustomDialogNew = 2131427342;
		public static final int DialogAnimation = 2131427343;
		public static final int ProgressBar_Mini = 2131427358;
		public static final int Theme_Transparent = 2131427384;
		public static final int activity_select_illegal_record_checkbox = 2131427379;
		public static final int activity_select_illegal_record_layout = 2131427380;
		public static final int activity_select_illegal_record_layout2 = 2131427381;
		public static final int activity_select_illegal_record_layout3 = 2131427382;
		public static final int apply_style = 2131427356;
		public static final int car_change_cb_style = 2131427369;
		public static final int client_push_checkbox = 2131427337;
		public static final int contacts_ads_item_btn_style = 2131427355;
		public static final int contacts_ads_item_style = 2131427354;
		public static final int driver_ticense_test_item_tv = 2131427339;
		public static final int item_tv = 2131427346;
		public static final int list_item_button_nolayout_style = 2131427367;
		public static final int list_item_button_style = 2131427368;
		public static final int list_item_container_style = 2131427360;
		public static final int list_item_label_nolayout_style = 2131427361;
		public static final int list_item_label_nolayout_style2 = 2131427362;
		public static final int list_item_label_style = 2131427363;
		public static final int list_item_splitor_style = 2131427366;
		public static final int list_item_textfield_style = 2131427364;
		public static final int list_item_textfield_style2 = 2131427365;
		public static final int message_push_checkbox = 2131427338;
		public static final int mini_activity = 2131427340;
		public static final int msg_setting_style = 2131427359;
		public static final int progressBarStyleHorizontal = 2131427383;
		public static final int reallogin_personal_tv = 2131427344;
		public static final int retreve_password_EditText = 2131427375;
		public static final int retreve_password_btn = 2131427378;
		public static final int retreve_password_imageview = 2131427377;
		public static final int retreve_password_line = 2131427376;
		public static final int retreve_password_linearlayout = 2131427371;
		public static final int retreve_password_radioButton = 2131427370;
		public static final int retreve_password_textview_left = 2131427372;
		public static final int retreve_password_textview_left2 = 2131427373;
		public static final int retreve_password_view = 2131427374;
		public static final int setting_about_1 = 2131427330;
		public static final int setting_about_2 = 2131427331;
		public static final int setting_about_3 = 2131427332;
		public static final int setting_item_tv = 2131427329;
		public static final int sina_weibolist_item_1 = 2131427333;
		public static final int sina_weibolist_item_2 = 2131427334;
		public static final int sina_weibolist_item_3 = 2131427335;
		public static final int sina_weibolist_item_4 = 2131427336;
		public static final int text_style = 2131427348;
		public static final int traffic_btn_style_down = 2131427350;
		public static final int traffic_btn_style_payment = 2131427357;
		public static final int traffic_btn_style_up = 2131427349;
		public static final int traffic_business_title_tv_style = 2131427347;
		public static final int traffic_item_stye = 2131427352;
		public static final int traffic_textview_style = 2131427351;
		public static final int user_info_bind_btn = 2131427345;
	}
	public static final class styleable
	{
		public static final int[] CYTextView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
		public static final int CYTextView_lineSpacingExtra = 4;
		public static final int CYTextView_textColor = 3;
		public static final int CYTextView_textSize = 2;
		public static final int CYTextView_textwidth = 0;
		public static final int CYTextView_typeface = 1;
		public static final int[] SearchView = { 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009 };
		public static final int SearchView_clickable = 3;
		public static final int SearchView_input_type = 2;
		public static final int SearchView_length = 4;
		public static final int SearchView_sv_hint = 1;
		public static final int SearchView_sv_right_image = 0;
		public static final int[] SlidingDrawer = { 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 };
		public static final int SlidingDrawer_allowSingleTap = 4;
		public static final int SlidingDrawer_animateOnClick = 5;
		public static final int SlidingDrawer_bottomOffset = 2;
		public static final int SlidingDrawer_content = 1;
		public static final int SlidingDrawer_handle = 0;
		public static final int SlidingDrawer_topOffset = 3;
		public static final int[] WebImageView = { 0x7f01000f };
		public static final int WebImageView_defaultImage = 0;
		public static final int[] WicityTab = { 0x7f01000d, 0x7f01000e };
		public static final int WicityTab_widget_background = 0;
		public static final int WicityTab_widget_color = 1;
		public static final int[] WicityTitle = { 0x7f01000a, 0x7f01000b, 0x7f01000c };
		public static final int WicityTitle_isVisible = 1;
		public static final int WicityTitle_right_image = 0;
		public static final int WicityTitle_title_name = 2;
	}
}
