/*
 * Maps each layout resource name to the int ID that Android resource APIs use to find that layout.
 * The class holds 495 public static final int constants and has no methods and no mutable state.
 * Each value is 0x7F030000 plus the constant's zero-based position in the list. The high byte 0x7F
 * is the application's own package, the next byte 0x03 is the type shared by every entry here, and
 * the low 16 bits are the entry index, which runs from 0 to 494 with no gaps or repeats. Callers
 * only read these values, so there is no call order to keep.
 */
package com.talvirio.trafficpolice;

/**
 * Final, so it cannot be subclassed, and it declares no constructor, so any instance carries
 * nothing. Every field is a compile-time constant because it is static final and set from a
 * literal. Java therefore copies the literal into each class that refers to it, and a changed
 * number here reaches already-compiled callers only after they are recompiled. For the same reason
 * these names can serve as case labels in a switch statement.
 */
public final class R$layout {
    /**
     * First entry, at position 0. The value is built as 0x7F000000 (2130706432) plus 0x030000
     * (196608) plus 0, which gives 2130903040 = 0x7F030000. An int of this form is what
     * setContentView(int) and LayoutInflater.inflate(int, ViewGroup) take as a layout ID. The
     * number must agree with the compiled resource table. If it does not, a lookup finds a
     * different layout or Resources throws NotFoundException.
     */
    public static final int activity_ad_layout_lib = 2130903040;
    /**
     * Names run in ascending character order, and each value is one above the one before.
     * activity_ad_layout_lib comes before activity_add_contacts_address because, after the shared
     * "activity_ad", '_' (0x5F) sorts before 'd' (0x64). That places it at position 0 with
     * 2130903040, and this name at position 1 with 2130903041.
     */
    public static final int activity_add_contacts_address = 2130903041;
    public static final int activity_administration = 2130903042;
    public static final int activity_administration_dynamic = 2130903043;
    public static final int activity_administration_msg_setting = 2130903044;
    /**
     * activity_app is a whole prefix of activity_apply_administration, and a shorter prefix sorts
     * first. So activity_app takes position 5 (2130903045) and the longer name takes position 6
     * (2130903046).
     */
    public static final int activity_app = 2130903045;
    public static final int activity_apply_administration = 2130903046;
    public static final int activity_apply_info = 2130903047;
    public static final int activity_apply_info_personinfo = 2130903048;
    public static final int activity_apply_info_personinfo_item = 2130903049;
    public static final int activity_appointment_query = 2130903050;
    public static final int activity_article = 2130903051;
    public static final int activity_article_detail = 2130903052;
    public static final int activity_backcode_sample = 2130903053;
    public static final int activity_bank_authorization = 2130903054;
    public static final int activity_bank_card_info = 2130903055;
    public static final int activity_bank_complete_confirm = 2130903056;
    public static final int activity_bank_info = 2130903057;
    public static final int activity_bank_payment_condition = 2130903058;
    public static final int activity_bhl_certificate_logo_submit_information = 2130903059;
    public static final int activity_bind_driverlicense = 2130903060;
    public static final int activity_bind_motorvehicle = 2130903061;
    public static final int activity_bind_motorvehicle_list = 2130903062;
    public static final int activity_bind_phonenumber = 2130903063;
    public static final int activity_bus_detail = 2130903064;
    /**
     * activity_business_guide comes after activity_bus_detail because '_' sorts before 'i' in the
     * fourth letter after "activity_". That leaves bus_detail at position 24 (2130903064) and this
     * name at position 25 (2130903065).
     */
    public static final int activity_business_guide = 2130903065;
    public static final int activity_business_must_know = 2130903066;
    public static final int activity_cancel_immigration = 2130903067;
    public static final int activity_car_change_out = 2130903068;
    public static final int activity_car_sample = 2130903069;
    public static final int activity_carmanage_settings_upateaddress = 2130903070;
    public static final int activity_change_jdcsyrlxfs_submit_information = 2130903071;
    public static final int activity_check_data = 2130903072;
    public static final int activity_choose_my_route = 2130903073;
    public static final int activity_city_select = 2130903074;
    public static final int activity_confirm_bind_driverlicense = 2130903075;
    public static final int activity_confirm_confirmation = 2130903076;
    public static final int activity_consult_administration = 2130903077;
    public static final int activity_consult_detail_administration = 2130903078;
    public static final int activity_consult_detail_immigration = 2130903079;
    public static final int activity_consult_immigration = 2130903080;
    public static final int activity_consult_next_administration = 2130903081;
    public static final int activity_consult_next_immigration = 2130903082;
    public static final int activity_custom = 2130903083;
    public static final int activity_driverlicense_info = 2130903084;
    public static final int activity_driverviolation_list = 2130903085;
    public static final int activity_driverviolationlist_item_info = 2130903086;
    public static final int activity_edit_post_address = 2130903087;
    public static final int activity_fill_in_submit_information = 2130903088;
    public static final int activity_gaosu_guide_lib = 2130903089;
    public static final int activity_grounp = 2130903090;
    public static final int activity_guide = 2130903091;
    public static final int activity_gzjj_sina = 2130903092;
    public static final int activity_hall_style_apply = 2130903093;
    public static final int activity_hall_style_sure = 2130903094;
    public static final int activity_hdpopup = 2130903095;
    public static final int activity_hdpopup_webview = 2130903096;
    public static final int activity_hightway_home_lib = 2130903097;
    public static final int activity_hightway_main_lib = 2130903098;
    public static final int activity_hightway_search = 2130903099;
    public static final int activity_history_layout = 2130903100;
    public static final int activity_homepage = 2130903101;
    public static final int activity_huanling_motor_vehicle_license = 2130903102;
    public static final int activity_idcard_residence_permit_sample = 2130903103;
    public static final int activity_illegal_information_confirm = 2130903104;
    public static final int activity_illegal_retrive_password = 2130903105;
    public static final int activity_immigration = 2130903106;
    public static final int activity_immigration_apply = 2130903107;
    public static final int activity_immigration_dynamic = 2130903108;
    public static final int activity_immigration_msg_setting = 2130903109;
    public static final int activity_immigration_query = 2130903110;
    public static final int activity_immigration_treaty = 2130903111;
    public static final int activity_interim_plate_check_data = 2130903112;
    public static final int activity_interim_plate_submit_information = 2130903113;
    public static final int activity_invite_friend = 2130903114;
    public static final int activity_jdc_send_msg = 2130903115;
    public static final int activity_kuaichelipei = 2130903116;
    public static final int activity_main = 2130903117;
    public static final int activity_motor_vehicle_choose = 2130903118;
    public static final int activity_msg_sure = 2130903119;
    public static final int activity_my_car_info = 2130903120;
    public static final int activity_my_route_home_page = 2130903121;
    public static final int activity_my_route_named = 2130903122;
    public static final int activity_myroute_info = 2130903123;
    public static final int activity_news = 2130903124;
    public static final int activity_notice_detail = 2130903125;
    public static final int activity_order_status_query = 2130903126;
    public static final int activity_personal_messager = 2130903127;
    public static final int activity_police_bizlist_main = 2130903128;
    public static final int activity_police_example_main = 2130903129;
    public static final int activity_police_permit_main = 2130903130;
    public static final int activity_police_policeoffice_main = 2130903131;
    public static final int activity_police_querycase_main = 2130903132;
    public static final int activity_pretrial_business = 2130903133;
    public static final int activity_query_administration = 2130903134;
    public static final int activity_queue_info = 2130903135;
    public static final int activity_real_login = 2130903136;
    public static final int activity_receive_manner = 2130903137;
    public static final int activity_reservation_inquiry = 2130903138;
    public static final int activity_reservation_userinfo_audit2 = 2130903139;
    public static final int activity_reservation_userinfo_audit4 = 2130903140;
    public static final int activity_reservation_userinfo_audit5 = 2130903141;
    /**
     * activity_reservation_userinfo_audit5_new directly follows audit5 because the shorter name is
     * its prefix. Names compare exactly as spelled, so the activity_resvervation_ names on the
     * next lines sort after every activity_reservation_ name: at the fourth letter of that word,
     * 'e' sorts before 'v'. A caller must reference each one in the spelling declared here.
     */
    public static final int activity_reservation_userinfo_audit5_new = 2130903142;
    public static final int activity_resvervation_userinfo_audit1 = 2130903143;
    public static final int activity_resvervation_userinfo_audit3 = 2130903144;
    public static final int activity_retrieve_password = 2130903145;
    public static final int activity_rush_hall = 2130903146;
    public static final int activity_select_address = 2130903147;
    public static final int activity_select_illegal_record = 2130903148;
    public static final int activity_servicesaloon = 2130903149;
    public static final int activity_submit_information = 2130903150;
    public static final int activity_traffic = 2130903151;
    public static final int activity_traffic_fine_choose = 2130903152;
    public static final int activity_traffic_illegal = 2130903153;
    public static final int activity_traffic_illegal_confirm = 2130903154;
    public static final int activity_traffic_illegal_item_image = 2130903155;
    public static final int activity_traffic_illegal_verification_code = 2130903156;
    public static final int activity_traffic_setting_change_bindphonenum = 2130903157;
    public static final int activity_traffic_setting_change_bindphonenum_setnewtel = 2130903158;
    public static final int activity_traffic_violation_order = 2130903159;
    public static final int activity_traffic_violation_order_brigade = 2130903160;
    public static final int activity_traffic_violation_order_date = 2130903161;
    public static final int activity_traffic_violation_order_info = 2130903162;
    public static final int activity_traffic_violation_order_select = 2130903163;
    public static final int activity_traffic_violation_order_success = 2130903164;
    public static final int activity_traffic_violation_order_time = 2130903165;
    public static final int activity_traffic_violation_permit = 2130903166;
    public static final int activity_user_info_setting = 2130903167;
    public static final int activity_userinfo_audit1 = 2130903168;
    public static final int activity_userinfo_audit2 = 2130903169;
    /**
     * activity_userinfo_audit22 follows activity_userinfo_audit2 because comparison goes character
     * by character and the shorter name is a prefix. The digits are not read as numbers. This name
     * sits at position 130, which gives 2130903040 + 130 = 2130903170.
     */
    public static final int activity_userinfo_audit22 = 2130903170;
    public static final int activity_userinfo_sure = 2130903171;
    public static final int activity_vehicle_message = 2130903172;
    public static final int activity_vehicle_message_item = 2130903173;
    public static final int activity_vehicle_message_item_details = 2130903174;
    public static final int activity_vehicle_message_main = 2130903175;
    public static final int activity_webview = 2130903176;
    public static final int activity_yy_state_query = 2130903177;
    /**
     * Last of the activity_ names, at position 138. That is 0x8A, so the value is 0x7F03008A =
     * 2130903178.
     */
    public static final int activity_ziyuan_cary_type_item = 2130903178;
    /**
     * The next name takes position 139 (0x8B, 2130903179) without any break. The activity_ prefix
     * gets no block of its own, and all 495 names share one numbering sequence.
     */
    public static final int add_collection_view = 2130903179;
    public static final int administration_result = 2130903180;
    public static final int administration_result2 = 2130903181;
    public static final int alert_item = 2130903182;
    public static final int allservicestation_item_layout = 2130903183;
    public static final int allservicestation_layout = 2130903184;
    public static final int ambitus_companyinfo_footer_lib = 2130903185;
    public static final int animation_tab_host = 2130903186;
    public static final int animation_tab_widget = 2130903187;
    public static final int app_wap = 2130903188;
    public static final int applyprogress_alertdiglog = 2130903189;
    public static final int appointment_layout = 2130903190;
    public static final int appointment_time_layout = 2130903191;
    public static final int arrayadapter_view = 2130903192;
    public static final int bank_card_binding_item = 2130903193;
    public static final int bank_dialog = 2130903194;
    public static final int bank_list_item = 2130903195;
    public static final int baoliao_dialog_layout_lib = 2130903196;
    public static final int bind_mobile_layout = 2130903197;
    public static final int bookingsituation_list_item = 2130903198;
    public static final int boundvehicles_layout_item = 2130903199;
    /**
     * bus_detail_list_item sits at position 160 = 0xA0, so its value is 0x7F0300A0 = 2130903200.
     * As with every entry, the type byte 0x03 is unchanged; only the low 16 bits move.
     */
    public static final int bus_detail_list_item = 2130903200;
    public static final int bus_route_detail = 2130903201;
    public static final int business_list_item = 2130903202;
    public static final int calendar_main = 2130903203;
    public static final int camera_image = 2130903204;
    public static final int camera_image_lib = 2130903205;
    public static final int cancel_dialog = 2130903206;
    public static final int cancel_order_dialog = 2130903207;
    public static final int car_manage_businesstransact = 2130903208;
    public static final int car_manage_cars_problem = 2130903209;
    public static final int car_manage_chapter_exercises = 2130903210;
    public static final int car_manage_driver_info = 2130903211;
    public static final int car_manage_driver_ticense_section_practice = 2130903212;
    public static final int car_manage_driver_ticense_test = 2130903213;
    public static final int car_manage_exam_answer = 2130903214;
    public static final int car_manage_main = 2130903215;
    /**
     * car_manage_main2 follows car_manage_main because the shorter name is its prefix.
     */
    public static final int car_manage_main2 = 2130903216;
    public static final int car_manage_motor_vehicle_info = 2130903217;
    public static final int car_manage_test_check_results = 2130903218;
    public static final int car_manage_test_results = 2130903219;
    /**
     * The car_mange_ names come after every car_manage_ name. In the word after "car_", 'a' sorts
     * before 'g' at the fourth letter, so the two spellings form separate runs and must be
     * referenced as declared.
     */
    public static final int car_mange_bdp_view = 2130903220;
    public static final int car_mange_driver_info_view = 2130903221;
    public static final int car_mange_driving_license_info_view = 2130903222;
    public static final int car_mange_vehicle_info_view = 2130903223;
    public static final int car_mange_wf_inquires_view = 2130903224;
    public static final int car_type_popupwindows_layout = 2130903225;
    public static final int certificate_logo_submit_info_item = 2130903226;
    public static final int certify_jsz_activity_submit_information = 2130903227;
    public static final int change_lx_jsz_activity_submit_information = 2130903228;
    public static final int check_data_item = 2130903229;
    public static final int choose_photos_popupwindows_layout = 2130903230;
    public static final int circle_manager = 2130903231;
    public static final int city = 2130903232;
    public static final int city_action_popup = 2130903233;
    public static final int city_camera_popup = 2130903234;
    public static final int city_eye_popup = 2130903235;
    public static final int city_traffic_main = 2130903236;
    public static final int city_traffic_my_voice_assistant = 2130903237;
    public static final int city_traffic_simple = 2130903238;
    public static final int cityselect_item_view = 2130903239;
    public static final int claimsinfo_layout = 2130903240;
    public static final int claimsinfonext_layout = 2130903241;
    public static final int common_layout_topbarlayout = 2130903242;
    public static final int confirminfor_layout = 2130903243;
    public static final int contacts_address_item = 2130903244;
    public static final int custom_dialog_cancel = 2130903245;
    public static final int custom_dialog_layout = 2130903246;
    public static final int custom_dialog_normal = 2130903247;
    public static final int custom_dialog_title = 2130903248;
    public static final int custom_list_item = 2130903249;
    public static final int custom_message_list = 2130903250;
    public static final int custom_message_list_item = 2130903251;
    public static final int dialog_police_querycase = 2130903252;
    public static final int driver_ticense_chapter_dir_item = 2130903253;
    public static final int driver_ticense_test_dir_item = 2130903254;
    public static final int dw_layout = 2130903255;
    public static final int editmyinfo_miniactivity_layout = 2130903256;
    public static final int en_alert_item = 2130903257;
    /**
     * en_alertdiglog comes after en_alert_item because '_' sorts before 'd'. The two are distinct
     * resources with IDs 2130903258 and 2130903257.
     */
    public static final int en_alertdiglog = 2130903258;
    public static final int ensure_order_dialog = 2130903259;
    public static final int examined_car_change_chooseapplyfensuo = 2130903260;
    public static final int examined_car_change_chooseapplyfensuo_new = 2130903261;
    public static final int examined_car_change_chooseapplytime = 2130903262;
    public static final int examined_car_change_image = 2130903263;
    public static final int examined_car_change_messagediglog = 2130903264;
    public static final int examined_carchange_affirm = 2130903265;
    public static final int examined_carchange_inputcar_new_per_main = 2130903266;
    public static final int examined_carchange_inputcar_out_main = 2130903267;
    public static final int examined_carchange_inputcar_shift_to_main = 2130903268;
    public static final int examined_carchange_inputcar_transfer_main = 2130903269;
    public static final int examined_carchange_inputcarinfo_main = 2130903270;
    public static final int examined_carchange_select = 2130903271;
    public static final int examined_messagediglog = 2130903272;
    public static final int examined_newcar_address_item = 2130903273;
    public static final int examined_newcar_address_item_child = 2130903274;
    public static final int examined_newcar_address_item_group = 2130903275;
    public static final int examined_newcar_address_main = 2130903276;
    public static final int examined_newcar_applytime_item = 2130903277;
    public static final int examined_newcar_cancel_main = 2130903278;
    public static final int examined_newcar_chooseapplytime_main = 2130903279;
    public static final int examined_newcar_choosecardtype_main = 2130903280;
    public static final int examined_newcar_chooseusenature_dialog = 2130903281;
    public static final int examined_newcar_chooseusenature_main = 2130903282;
    public static final int examined_newcar_infosure_main = 2130903283;
    public static final int examined_newcar_inputapplyinfo_main = 2130903284;
    public static final int examined_newcar_inputcarinfo_main = 2130903285;
    public static final int examined_newcar_jiaophotoexample_main = 2130903286;
    public static final int examined_newcar_map_main = 2130903287;
    public static final int examined_newcar_map_popup = 2130903288;
    public static final int examined_newcar_messagevalidate_main = 2130903289;
    public static final int examined_newcar_newphotoexample_main = 2130903290;
    public static final int examined_newcar_permit_main = 2130903291;
    public static final int examined_newcar_result_main = 2130903292;
    public static final int examined_newcar_uploadcarphotos_main = 2130903293;
    public static final int examined_traffic_spot_transgress_info_select = 2130903294;
    /**
     * At position 255 = 0xFF, the value is 0x7F0300FF = 2130903295. This is the last index that
     * fits in one byte.
     */
    public static final int examinedinfo_item_layout = 2130903295;
    /**
     * At position 256 = 0x100, the value is 0x7F030100 = 2130903296. The entry index is 16 bits
     * wide, so passing 0xFF changes only the low half and leaves type byte 0x03 alone. Only an
     * index above 65535, beyond 0x7F03FFFF = 2130968575, could touch the type byte. Even that
     * bound is below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
     */
    public static final int examinedinfo_layout = 2130903296;
    public static final int examinedinfo_layout_item = 2130903297;
    public static final int examinedinfo_layout_new = 2130903298;
    public static final int exit_alertdiglog = 2130903299;
    public static final int footer_view = 2130903300;
    public static final int forgotpassword_layout = 2130903301;
    public static final int freeway_road_list_filter = 2130903302;
    public static final int freeway_road_list_item = 2130903303;
    public static final int freeway_road_main = 2130903304;
    public static final int freeway_road_main_item = 2130903305;
    public static final int gangao_yw_alertdiglog = 2130903306;
    public static final int gangao_yw_payway_alertdiglog = 2130903307;
    public static final int gdgsmap_listview_item = 2130903308;
    public static final int gdnl_jsz_activity_submit_information = 2130903309;
    public static final int gz_crj_yw_alert_diglog = 2130903310;
    public static final int gz_lwga_layout = 2130903311;
    public static final int gz_lwtw_layout = 2130903312;
    public static final int gz_no_user_info_audit = 2130903313;
    public static final int gz_user_info_audit = 2130903314;
    public static final int gz_user_info_audit_3 = 2130903315;
    public static final int gz_yy_message = 2130903316;
    public static final int gz_yy_message_item = 2130903317;
    public static final int gzjj_sina_weibo_item = 2130903318;
    public static final int hall_list_item = 2130903319;
    public static final int hand_view = 2130903320;
    public static final int has_login_car_manage_motor_vehicle_info = 2130903321;
    public static final int hight_activity_list_lib = 2130903322;
    public static final int hightway_activity_chengji_lib = 2130903323;
    public static final int homepage_collect_grid_item = 2130903324;
    public static final int homepage_message_list_client_item = 2130903325;
    public static final int homepage_message_list_item = 2130903326;
    public static final int homepage_popupwindow_layout = 2130903327;
    public static final int hz_view_verification_code = 2130903328;
    public static final int immigration_group = 2130903329;
    public static final int immigration_query_iteml = 2130903330;
    public static final int immigration_result = 2130903331;
    public static final int info_change_jsz_activity_submit_information = 2130903332;
    public static final int info_change_jsz_submit_info_item = 2130903333;
    public static final int inspectionstation_layout = 2130903334;
    public static final int item_administration_consul = 2130903335;
    public static final int item_administration_consul_detail = 2130903336;
    public static final int item_administration_consul_detail_img = 2130903337;
    public static final int item_article_detail = 2130903338;
    public static final int item_bindvehicle = 2130903339;
    public static final int item_bus_route = 2130903340;
    public static final int item_business_traffic = 2130903341;
    public static final int item_car_model = 2130903342;
    public static final int item_change_email_address = 2130903343;
    public static final int item_chengji_road_lib = 2130903344;
    public static final int item_dialog_gridview = 2130903345;
    public static final int item_drivelicense_info = 2130903346;
    public static final int item_driverviolation_info = 2130903347;
    public static final int item_hightway_list_lib = 2130903348;
    public static final int item_hpzl_model = 2130903349;
    public static final int item_immigration_consul = 2130903350;
    public static final int item_immigration_consul_detail = 2130903351;
    public static final int item_immigration_consul_detail_img = 2130903352;
    /**
     * item_my_route_info_img, item_my_route_info_tv and item_my_voice all sort before
     * item_myroute_info_image, because '_' sorts before 'r' at the character after "item_my". The
     * names with and without the underscore are separate resources with separate IDs.
     */
    public static final int item_my_route_info_img = 2130903353;
    public static final int item_my_route_info_tv = 2130903354;
    public static final int item_my_voice = 2130903355;
    public static final int item_myroute_info_image = 2130903356;
    public static final int item_personal_car = 2130903357;
    public static final int item_pop_btn = 2130903358;
    public static final int item_post_address = 2130903359;
    public static final int item_reallogin_drvlicense = 2130903360;
    public static final int item_reallogin_nottransact = 2130903361;
    public static final int item_reallogin_vehicle = 2130903362;
    public static final int item_roadlist_info_lib = 2130903363;
    public static final int item_textview = 2130903364;
    public static final int item_traffic_article = 2130903365;
    public static final int item_traffic_fine_choose = 2130903366;
    public static final int item_trafficeyes_marker = 2130903367;
    public static final int item_user_base_info = 2130903368;
    public static final int item_weibo_listview = 2130903369;
    public static final int item_yanbian_layout_lib = 2130903370;
    public static final int item_yzs = 2130903371;
    public static final int jingwai_user_info_audit = 2130903372;
    public static final int jingwai_user_info_audit2 = 2130903373;
    public static final int jingwai_user_info_audit3 = 2130903374;
    public static final int jsz_activity_buling_motor_vehicle_license = 2130903375;
    public static final int jsz_activity_check_data = 2130903376;
    public static final int jsz_activity_driverlicense_info = 2130903377;
    public static final int jsz_activity_get_method = 2130903378;
    public static final int jsz_activity_jdc_send_msg = 2130903379;
    public static final int jsz_activity_modeler = 2130903380;
    public static final int jsz_activity_submit_information = 2130903381;
    public static final int jsz_item_drivelicense_info = 2130903382;
    public static final int jsz_submit_info_item = 2130903383;
    public static final int jwyw_success_alertdiglog = 2130903384;
    public static final int kuaiche_service_station = 2130903385;
    public static final int kuaichelipei_detail = 2130903386;
    public static final int layout_chengji_lib = 2130903387;
    public static final int layout_dialog_gridview = 2130903388;
    public static final int layout_download_update_lib = 2130903389;
    public static final int layout_header_with_no_back_to_main_lib = 2130903390;
    public static final int layout_item_gaosulukuang_lib = 2130903391;
    /**
     * layout_login sits at position 352. Since 352 = 256 + 96 = 0x160, its value is 0x7F030160 =
     * 2130903392.
     */
    public static final int layout_login = 2130903392;
    public static final int layout_myroute = 2130903393;
    public static final int layout_nearby_higway_item = 2130903394;
    public static final int layout_play_traffic_lib = 2130903395;
    public static final int layout_popupwindow_lib = 2130903396;
    public static final int layout_textview_more = 2130903397;
    public static final int layout_title_hphm = 2130903398;
    public static final int list_item = 2130903399;
    public static final int list_view_lib = 2130903400;
    public static final int main_lib = 2130903401;
    public static final int map = 2130903402;
    public static final int map_layout_lib = 2130903403;
    public static final int map_popup_overlay = 2130903404;
    public static final int messagediglog = 2130903405;
    public static final int motor_vehicle_choose_item = 2130903406;
    public static final int my_alertdiglog = 2130903407;
    public static final int my_route_point_item = 2130903408;
    public static final int myroute_gridview_item = 2130903409;
    public static final int newbaby_alertdiglog = 2130903410;
    public static final int no_gz_userinfo_audit1 = 2130903411;
    public static final int notice_item_view = 2130903412;
    public static final int notice_listview_item = 2130903413;
    public static final int notice_reallogin_personalinfo = 2130903414;
    public static final int notice_slidingdrawer = 2130903415;
    public static final int notice_tab_view = 2130903416;
    public static final int noticeview_freeway_layout = 2130903417;
    public static final int noticeview_layout = 2130903418;
    public static final int operater_guide = 2130903419;
    public static final int overly_gaosulukuang_lib = 2130903420;
    public static final int part_hospital_name = 2130903421;
    public static final int part_jingwai2_2 = 2130903422;
    public static final int part_jingwai3_1 = 2130903423;
    public static final int part_jingwai3_2 = 2130903424;
    public static final int part_jingwai3_3 = 2130903425;
    public static final int part_jingwai3_3_visit = 2130903426;
    public static final int part_visit_friends = 2130903427;
    public static final int personal_drive_license_list_item = 2130903428;
    public static final int personal_illegal_list_item = 2130903429;
    public static final int photohelp_layout = 2130903430;
    public static final int playvideo = 2130903431;
    public static final int popmt_layout_lib = 2130903432;
    public static final int popup_binding_prompt = 2130903433;
    public static final int popup_logout = 2130903434;
    public static final int popup_post_address = 2130903435;
    public static final int popup_submit = 2130903436;
    public static final int popup_submit_fail = 2130903437;
    public static final int popup_submit_result = 2130903438;
    public static final int popup_submit_success = 2130903439;
    public static final int popup_trafficillega_verfication = 2130903440;
    public static final int popupwindow = 2130903441;
    public static final int pp_list = 2130903442;
    public static final int public_popupwindows_layout = 2130903443;
    public static final int qe_alert_item = 2130903444;
    public static final int replacement_reason_popupwindows_layout = 2130903445;
    public static final int reservation_alertdiglog = 2130903446;
    public static final int reservation_first_page = 2130903447;
    public static final int retrive_password_dialog_layout = 2130903448;
    /**
     * road_event_list_row and road_event_list_row_lib are two resources whose IDs differ by one.
     * Both are plain ints, so passing the wrong one of such a pair compiles without error and
     * inflates the other layout at runtime.
     */
    public static final int road_event_list_row = 2130903449;
    public static final int road_event_list_row_lib = 2130903450;
    public static final int road_event_pop_dialog = 2130903451;
    public static final int road_event_pop_dialog_lib = 2130903452;
    public static final int road_info_pic = 2130903453;
    public static final int road_info_pic_lib = 2130903454;
    public static final int road_info_pop_dialog = 2130903455;
    /**
     * road_info_pop_dialog2 and road_info_pop_dialog2_lib fall between road_info_pop_dialog and
     * road_info_pop_dialog_lib, because '2' (0x32) sorts before '_' (0x5F). They therefore hold
     * 2130903456 and 2130903457, and the _lib form of the plain name comes after them at
     * 2130903458.
     */
    public static final int road_info_pop_dialog2 = 2130903456;
    public static final int road_info_pop_dialog2_lib = 2130903457;
    public static final int road_info_pop_dialog_lib = 2130903458;
    public static final int scenario_view = 2130903459;
    public static final int scrollview_item_jdc_business = 2130903460;
    public static final int scrollview_item_jsz_business = 2130903461;
    public static final int search_city_item = 2130903462;
    public static final int search_editext_layout = 2130903463;
    public static final int search_view = 2130903464;
    public static final int select_address_item = 2130903465;
    public static final int service_area = 2130903466;
    public static final int service_area2_lib = 2130903467;
    public static final int service_station_item = 2130903468;
    public static final int service_station_map = 2130903469;
    public static final int setting_popupwindows_layout = 2130903470;
    /**
     * setting_popupwindows_layout comes before settings_about_layout, because '_' sorts before 's'
     * right after "setting". The four settings_ names follow at 2130903471 through 2130903474.
     */
    public static final int settings_about_layout = 2130903471;
    public static final int settings_feedback_layout = 2130903472;
    public static final int settings_item = 2130903473;
    public static final int settings_layout = 2130903474;
    public static final int share_aadcircle = 2130903475;
    public static final int share_app_item = 2130903476;
    public static final int share_circle = 2130903477;
    public static final int share_email = 2130903478;
    public static final int share_friend_result = 2130903479;
    public static final int share_image_item = 2130903480;
    public static final int share_message = 2130903481;
    public static final int share_result = 2130903482;
    public static final int share_sina = 2130903483;
    public static final int shrew_exit_dialog2_lib = 2130903484;
    public static final int simple_image_grid_item = 2130903485;
    public static final int sina_gridview_item_layout = 2130903486;
    public static final int sina_popupwindow_layout = 2130903487;
    public static final int sms_ensure_dialog = 2130903488;
    public static final int snsconfirmation_layout = 2130903489;
    public static final int softupdate_popup_lib = 2130903490;
    public static final int submit_info_item = 2130903491;
    /**
     * test sits at position 452. Since 452 = 256 + 196 = 0x1C4, its value is 0x7F0301C4 =
     * 2130903492. test_json follows at 2130903493 because the shorter name is its prefix.
     */
    public static final int test = 2130903492;
    public static final int test_json = 2130903493;
    public static final int timepicker = 2130903494;
    public static final int title = 2130903495;
    public static final int titleview = 2130903496;
    public static final int traffic_violation_order_brigade_item_child = 2130903497;
    public static final int traffic_violation_order_brigade_item_group = 2130903498;
    public static final int traffic_violation_order_date_item = 2130903499;
    public static final int traffic_violation_order_time_item = 2130903500;
    public static final int tv_divide = 2130903501;
    public static final int upload_image_layout = 2130903502;
    public static final int uploadinfo_layout = 2130903503;
    public static final int user_info_bind_title = 2130903504;
    public static final int user_info_bind_title_image = 2130903505;
    public static final int vehicle_message_view = 2130903506;
    public static final int vehicles_items = 2130903507;
    public static final int version_check_popup_lib = 2130903508;
    public static final int view_business_must_know = 2130903509;
    public static final int view_character_hint_lib = 2130903510;
    public static final int view_gaosulukuang_lib = 2130903511;
    /**
     * view_pagerview_with_indicator and its _lib twin hold 2130903512 and 2130903513. Like the
     * other _lib pairs, they are separate layouts that are picked only by which constant is used.
     */
    public static final int view_pagerview_with_indicator = 2130903512;
    public static final int view_pagerview_with_indicator_lib = 2130903513;
    public static final int view_popup_char_lib = 2130903514;
    public static final int view_verification_code = 2130903515;
    public static final int view_welcomepage = 2130903516;
    public static final int view_welcomepage_item = 2130903517;
    public static final int view_zuixinlukuang_item_lib = 2130903518;
    public static final int view_zuixinlukuang_lib = 2130903519;
    public static final int violation_list_item = 2130903520;
    public static final int weibo = 2130903521;
    public static final int weibo_top_userinfo = 2130903522;
    public static final int weixin_pp = 2130903523;
    public static final int welcome_page = 2130903524;
    public static final int yanbian_window_layout_lib = 2130903525;
    public static final int yw_alertdiglog = 2130903526;
    public static final int yw_success_alertdiglog = 2130903527;
    public static final int yxq_jsz_activity_submit_information = 2130903528;
    public static final int ziyuan_jsz_activity_submit_information = 2130903529;
    public static final int zjyxq_query_error_dialog = 2130903530;
    /**
     * Last name in the ascending run, at position 491 = 0x1EB, so its value is 0x7F0301EB =
     * 2130903531.
     */
    public static final int zrhz_jsz_activity_submit_information = 2130903531;
    /**
     * The three pa_x_ names break the ascending name order, since 'p' sorts before 'z', yet their
     * numbering continues from 492 = 0x1EC (2130903532). So for these entries the name order does
     * not give the value; only the rule "value = 0x7F030000 + position in the list" holds for
     * every constant here.
     */
    public static final int pa_x_activity_default = 2130903532;
    public static final int pa_x_fragment_pre = 2130903533;
    /**
     * Final entry, at position 494 = 0x1EE, with the largest value 0x7F0301EE = 2130903534.
     * Together the entries make 495 constants covering every index from 0 to 494.
     * Resources.getResourceEntryName(int) maps a value back to its name at runtime; for example,
     * 2130903534 gives pa_x_fragment_web.
     */
    public static final int pa_x_fragment_web = 2130903534;
}
