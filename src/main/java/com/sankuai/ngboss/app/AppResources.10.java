package com.sankuai.ngboss.app;

/**
 * Holder for int constants only. It is final, so it cannot be subclassed, and it declares nothing
 * of its own beyond the nested Id class. Callers therefore read every value as
 * AppResources.Id.name.
 */
public final class AppResources {
    /**
     * Every field here is static final int with a literal initializer, which makes it a
     * compile-time constant. javac copies the number into each class that reads it, so changing a
     * value here does not reach classes already compiled against the old number until they are
     * rebuilt. Because all shown values are distinct, any mix of them can serve as case labels in
     * one switch. If two were given the same number, that switch would fail with a duplicate case
     * label.
     */
    public static final class Id {
        /**
         * The first five constants rise in value but are not adjacent. confirm is 2131296630 and
         * protocol_content is 2131299223, a gap of 2593. Only protocol_content and
         * protocol_content_scroll differ by exactly one; refused sits 69 above
         * protocol_content_scroll.
         */
        public static final int confirm = 2131296630;
        public static final int protocol_content = 2131299223;
        public static final int protocol_content_scroll = 2131299224;
        public static final int refused = 2131299293;
        /**
         * title (2131299703) is 410 above refused and 161 below tv_login_type. It is a separate
         * constant from tv_title (2131299968, 265 higher), and passing one where the other is
         * meant still compiles.
         */
        public static final int title = 2131299703;
        /**
         * From here to the last field, each value is exactly one more than the line above.
         * tv_login_type is 2131299864 and yoda_webview_container is 2131300241, giving 2131300241
         * − 2131299864 + 1 = 378 constants with no gaps or repeats. Names in this run are in
         * character-code order, so a constant placed by name in the middle keeps the one-step run
         * only if every later value moves up by one.
         */
        public static final int tv_login_type = 2131299864;
        public static final int tv_main_imageFolders = 2131299865;
        public static final int tv_main_preview = 2131299866;
        public static final int tv_manager_quick_msg = 2131299867;
        public static final int tv_mandatory = 2131299868;
        public static final int tv_manual_input_tip = 2131299869;
        public static final int tv_manual_list_title = 2131299870;
        public static final int tv_max_length = 2131299871;
        public static final int tv_merchant_code = 2131299872;
        public static final int tv_merchant_code_tile = 2131299873;
        public static final int tv_message = 2131299874;
        public static final int tv_method = 2131299875;
        public static final int tv_method_text = 2131299876;
        public static final int tv_mobile = 2131299877;
        public static final int tv_mobile_verfiy_code = 2131299878;
        public static final int tv_msg = 2131299879;
        public static final int tv_name = 2131299880;
        public static final int tv_name1 = 2131299881;
        public static final int tv_name_and_count = 2131299882;
        public static final int tv_name_text = 2131299883;
        public static final int tv_network = 2131299884;
        public static final int tv_new_pwd = 2131299885;
        public static final int tv_next = 2131299886;
        public static final int tv_ng_dish_icon_preview_bottom_choose = 2131299887;
        public static final int tv_ng_dish_icon_preview_bottom_repick = 2131299888;
        public static final int tv_note = 2131299889;
        public static final int tv_num = 2131299890;
        /**
         * Character order puts "00" between "0" and "1", so the digit keys are not numbered by
         * digit value. tv_num_0 is 2131299891, tv_num_00 is 2131299892 and tv_num_1 is 2131299893.
         * A digit's id cannot be got as tv_num_0 + digit, since tv_num_1 is tv_num_0 + 2 and
         * tv_num_9 is tv_num_0 + 10.
         */
        public static final int tv_num_0 = 2131299891;
        public static final int tv_num_00 = 2131299892;
        public static final int tv_num_1 = 2131299893;
        public static final int tv_num_2 = 2131299894;
        public static final int tv_num_3 = 2131299895;
        public static final int tv_num_4 = 2131299896;
        public static final int tv_num_5 = 2131299897;
        public static final int tv_num_6 = 2131299898;
        public static final int tv_num_7 = 2131299899;
        public static final int tv_num_8 = 2131299900;
        public static final int tv_num_9 = 2131299901;
        /**
         * tv_num_clear, tv_num_confirm and tv_num_dot follow tv_num_9 by name, not by any keypad
         * layout. Their values 2131299902 to 2131299904 continue the run straight after tv_num_9.
         */
        public static final int tv_num_clear = 2131299902;
        public static final int tv_num_confirm = 2131299903;
        public static final int tv_num_dot = 2131299904;
        public static final int tv_number = 2131299905;
        public static final int tv_offline_btn = 2131299906;
        public static final int tv_ok = 2131299907;
        public static final int tv_old_key = 2131299908;
        public static final int tv_old_pwd = 2131299909;
        public static final int tv_online_desc = 2131299910;
        public static final int tv_online_size = 2131299911;
        public static final int tv_order_goods = 2131299912;
        public static final int tv_order_num = 2131299913;
        public static final int tv_order_status = 2131299914;
        public static final int tv_order_user = 2131299915;
        public static final int tv_os = 2131299916;
        public static final int tv_os_text = 2131299917;
        public static final int tv_percent = 2131299918;
        public static final int tv_pre_custom_action = 2131299919;
        public static final int tv_previous = 2131299920;
        public static final int tv_privacy_check_text = 2131299921;
        public static final int tv_privacy_error_msg = 2131299922;
        public static final int tv_proportion = 2131299923;
        public static final int tv_protocol = 2131299924;
        public static final int tv_protocol_bubble_tip = 2131299925;
        public static final int tv_pwd = 2131299926;
        public static final int tv_pwd_tips = 2131299927;
        public static final int tv_rank = 2131299928;
        public static final int tv_recommend = 2131299929;
        public static final int tv_refused_content = 2131299930;
        public static final int tv_remark = 2131299931;
        public static final int tv_remind = 2131299932;
        public static final int tv_repick = 2131299933;
        public static final int tv_reply_content = 2131299934;
        public static final int tv_request_config_count = 2131299935;
        public static final int tv_request_config_count_text = 2131299936;
        public static final int tv_ring_compare_result = 2131299937;
        public static final int tv_ring_compare_text = 2131299938;
        public static final int tv_router = 2131299939;
        public static final int tv_search_text = 2131299940;
        public static final int tv_select_btn_custom_btn = 2131299941;
        public static final int tv_select_btn_detail_title = 2131299942;
        public static final int tv_select_btn_dot = 2131299943;
        public static final int tv_select_btn_layout = 2131299944;
        public static final int tv_select_btn_sub_title = 2131299945;
        public static final int tv_select_btn_title = 2131299946;
        public static final int tv_select_btn_title_layout = 2131299947;
        public static final int tv_shopname = 2131299948;
        public static final int tv_source_name = 2131299949;
        public static final int tv_source_name_text = 2131299950;
        public static final int tv_source_text = 2131299951;
        public static final int tv_stack_info = 2131299952;
        /**
         * tv_subTitle (2131299953) and tv_sub_title (2131299954) are two different ids. An
         * upper-case letter has a lower character code than '_', so the camel-case name sorts
         * first. Using one where the other is meant still compiles.
         */
        public static final int tv_subTitle = 2131299953;
        public static final int tv_sub_title = 2131299954;
        public static final int tv_suggest_margin_rate = 2131299955;
        public static final int tv_tab1_text = 2131299956;
        public static final int tv_tab2_text = 2131299957;
        public static final int tv_table_batch_add = 2131299958;
        public static final int tv_table_batch_change = 2131299959;
        public static final int tv_table_batch_delete = 2131299960;
        public static final int tv_tag_text = 2131299961;
        public static final int tv_threshold = 2131299962;
        public static final int tv_time = 2131299963;
        public static final int tv_time_text = 2131299964;
        /**
         * tv_tip (2131299965) and tv_tips (2131299966) differ by one letter in the name and by one
         * in value. Nothing in the type system tells them apart.
         */
        public static final int tv_tip = 2131299965;
        public static final int tv_tips = 2131299966;
        public static final int tv_titans_title_content = 2131299967;
        public static final int tv_title = 2131299968;
        public static final int tv_type = 2131299969;
        public static final int tv_upgrade = 2131299970;
        public static final int tv_url = 2131299971;
        public static final int tv_url_list_item_key = 2131299972;
        public static final int tv_url_list_item_url = 2131299973;
        public static final int tv_url_text = 2131299974;
        public static final int tv_user_name = 2131299975;
        public static final int tv_user_protocol = 2131299976;
        public static final int tv_value = 2131299977;
        public static final int tv_verfiy_code = 2131299978;
        public static final int tv_voice_login = 2131299979;
        public static final int tv_wechat_bind_content = 2131299980;
        public static final int tv_wechat_bind_title = 2131299981;
        public static final int tv_wheel_item = 2131299982;
        public static final int two = 2131299983;
        public static final int txt_result = 2131299984;
        public static final int type = 2131299985;
        public static final int type_radio_group = 2131299986;
        public static final int type_tag = 2131299987;
        public static final int uncheck = 2131299988;
        public static final int unchecked_img = 2131299989;
        public static final int underline = 2131299990;
        public static final int uniform = 2131299991;
        public static final int unlabeled = 2131299992;
        public static final int unspecific = 2131299993;
        public static final int up = 2131299994;
        public static final int update_content = 2131299995;
        public static final int update_content_transition = 2131299996;
        public static final int update_failed = 2131299997;
        public static final int update_logo = 2131299998;
        /**
         * update_tips (2131299999) and update_title (2131300000) are plain neighbours in the run.
         * The change in leading digits has no meaning beyond adding one.
         */
        public static final int update_tips = 2131299999;
        public static final int update_title = 2131300000;
        public static final int url = 2131300001;
        public static final int url_content = 2131300002;
        /**
         * useLogo (2131300003) sorts before use_desc_tv (2131300004) because 'L' has a lower code
         * than '_'. This is the same rule that places tv_subTitle before tv_sub_title.
         */
        public static final int useLogo = 2131300003;
        public static final int use_desc_tv = 2131300004;
        public static final int user_account = 2131300005;
        public static final int user_password_login = 2131300006;
        public static final int user_password_login_question = 2131300007;
        public static final int user_register_button_submit = 2131300008;
        public static final int user_register_captcha = 2131300009;
        public static final int user_register_login = 2131300010;
        public static final int user_register_phone = 2131300011;
        public static final int user_sms_login = 2131300012;
        public static final int username_container = 2131300013;
        public static final int username_line = 2131300014;
        public static final int username_title_tv = 2131300015;
        public static final int utn_enabled = 2131300016;
        public static final int v2_edit_tag_dialog_ensure_bt = 2131300017;
        public static final int v2_edit_tag_dialog_et = 2131300018;
        /**
         * vDec (2131300019) precedes v_dark_mask (2131300020) for the same
         * upper-case-before-underscore reason. A new name starting with "v" plus a capital would
         * land before every "v_" entry.
         */
        public static final int vDec = 2131300019;
        public static final int v_dark_mask = 2131300020;
        public static final int v_item_check_clickarea = 2131300021;
        public static final int v_mask = 2131300022;
        public static final int v_selected = 2131300023;
        public static final int v_tab1_underline = 2131300024;
        public static final int v_tab2_underline = 2131300025;
        public static final int value = 2131300026;
        public static final int verification_account_figure_left = 2131300027;
        public static final int verification_account_figure_right = 2131300028;
        public static final int verification_account_license = 2131300029;
        public static final int verification_account_subhead = 2131300030;
        public static final int verification_account_title = 2131300031;
        public static final int verification_account_way = 2131300032;
        public static final int verification_mode_tv = 2131300033;
        public static final int verify_layout = 2131300034;
        public static final int version_layout = 2131300035;
        public static final int version_textview = 2131300036;
        public static final int vertical = 2131300037;
        public static final int video = 2131300038;
        public static final int videoProgressBar = 2131300039;
        public static final int videolib_img_download_bg = 2131300040;
        public static final int videolib_img_play_screenshot = 2131300041;
        public static final int videolib_progress_play = 2131300042;
        public static final int videolib_progress_play_download = 2131300043;
        public static final int videolib_rl_play_video = 2131300044;
        public static final int videolib_surface_record = 2131300045;
        public static final int videolib_tv_play_choose = 2131300046;
        public static final int videolib_tv_play_disclaimer = 2131300047;
        public static final int videolib_tv_play_return = 2131300048;
        public static final int videolib_tv_play_touch = 2131300049;
        public static final int videolib_tv_record_remind = 2131300050;
        public static final int videolib_tv_video_record_return = 2131300051;
        public static final int videolib_videoview_play_video = 2131300052;
        public static final int view = 2131300053;
        /**
         * viewPager (2131300054) and view_pager (2131300066) are distinct constants 12 apart. Each
         * one is bound only to its own name.
         */
        public static final int viewPager = 2131300054;
        public static final int view_arrow_bottom = 2131300055;
        public static final int view_arrow_left = 2131300056;
        public static final int view_arrow_right = 2131300057;
        public static final int view_arrow_top = 2131300058;
        public static final int view_content = 2131300059;
        public static final int view_divider = 2131300060;
        public static final int view_env_item_root = 2131300061;
        public static final int view_flipper = 2131300062;
        public static final int view_group_close = 2131300063;
        public static final int view_line = 2131300064;
        public static final int view_offset_helper = 2131300065;
        public static final int view_pager = 2131300066;
        public static final int view_tag_instance_handle = 2131300067;
        public static final int view_tag_native_id = 2131300068;
        public static final int view_url = 2131300069;
        public static final int view_url_sk_network_input = 2131300070;
        public static final int viewfinder_view = 2131300071;
        public static final int viewgroup_drawed = 2131300072;
        /**
         * vipPrice_divide, vipPrice_ev and vip_price_ev (2131300073 to 2131300075) are three
         * separate ids. vipPrice_ev and vip_price_ev differ only in spelling style, so choosing
         * between them needs the exact name.
         */
        public static final int vipPrice_divide = 2131300073;
        public static final int vipPrice_ev = 2131300074;
        public static final int vip_price_ev = 2131300075;
        public static final int visible = 2131300076;
        public static final int vlvSpeechLine = 2131300077;
        public static final int voice_plugin = 2131300078;
        public static final int vp_banner_pager = 2131300079;
        public static final int vp_hint = 2131300080;
        public static final int vp_indicate = 2131300081;
        public static final int vp_main_preImage = 2131300082;
        public static final int vp_photos = 2131300083;
        public static final int vv_pre_video = 2131300084;
        public static final int weak = 2131300085;
        public static final int weak_action_bar = 2131300086;
        public static final int weak_pw_hint = 2131300087;
        public static final int weak_root = 2131300088;
        public static final int web_layout = 2131300089;
        public static final int web_navi_bar = 2131300090;
        public static final int web_title_bar = 2131300091;
        /**
         * web_view, web_webview and webview (2131300092 to 2131300094) are three distinct ids in a
         * row. webview_container (2131300095) and web_layout (2131300089) are further separate
         * values.
         */
        public static final int web_view = 2131300092;
        public static final int web_webview = 2131300093;
        public static final int webview = 2131300094;
        public static final int webview_container = 2131300095;
        public static final int welcome_book_container_1 = 2131300096;
        public static final int welcome_book_container_2 = 2131300097;
        public static final int welcome_book_title = 2131300098;
        public static final int welcome_title_1 = 2131300099;
        public static final int welcome_title_2 = 2131300100;
        public static final int welcome_title_3 = 2131300101;
        public static final int wheel = 2131300102;
        public static final int widget_loading_bar = 2131300103;
        public static final int widget_loading_container = 2131300104;
        public static final int widget_loading_des = 2131300105;
        public static final int widget_spinner_arrow = 2131300106;
        public static final int widget_spinner_selected_text = 2131300107;
        public static final int widget_title_ivIcon = 2131300108;
        public static final int widget_title_tvleft = 2131300109;
        public static final int widget_titlebar_hold_middlespace = 2131300110;
        public static final int withText = 2131300111;
        public static final int wns_enabled = 2131300112;
        public static final int work_bench_tab = 2131300113;
        public static final int wrap = 2131300114;
        public static final int wrap_content = 2131300115;
        public static final int wrap_reverse = 2131300116;
        public static final int wx_info_layout = 2131300117;
        public static final int wx_login_icon = 2131300118;
        public static final int wx_login_layout = 2131300119;
        public static final int xm_sdk_banner = 2131300120;
        public static final int xm_sdk_btn_at = 2131300121;
        public static final int xm_sdk_btn_del = 2131300122;
        public static final int xm_sdk_btn_del_mask = 2131300123;
        public static final int xm_sdk_btn_forward_container = 2131300124;
        public static final int xm_sdk_btn_unread_bottom = 2131300125;
        public static final int xm_sdk_button = 2131300126;
        public static final int xm_sdk_chat_gif_view = 2131300127;
        public static final int xm_sdk_chat_img_adaptive_view = 2131300128;
        public static final int xm_sdk_chat_img_view = 2131300129;
        public static final int xm_sdk_chat_message_fail_tip_text = 2131300130;
        public static final int xm_sdk_chat_msg_bottom_side_container = 2131300131;
        public static final int xm_sdk_chat_msg_inner_side_container = 2131300132;
        public static final int xm_sdk_chat_msg_status = 2131300133;
        public static final int xm_sdk_chat_msg_time = 2131300134;
        public static final int xm_sdk_chat_msg_top_side_container = 2131300135;
        public static final int xm_sdk_edit = 2131300136;
        public static final int xm_sdk_emotion_panel_top_divider = 2131300137;
        public static final int xm_sdk_gif_icon = 2131300138;
        public static final int xm_sdk_image_name = 2131300139;
        public static final int xm_sdk_image_status = 2131300140;
        public static final int xm_sdk_image_view = 2131300141;
        public static final int xm_sdk_img_chat_msg_portrait = 2131300142;
        public static final int xm_sdk_img_chat_msg_send_failed = 2131300143;
        public static final int xm_sdk_img_chat_msg_voice = 2131300144;
        public static final int xm_sdk_img_chat_single_link_container = 2131300145;
        public static final int xm_sdk_img_chat_single_link_detail = 2131300146;
        public static final int xm_sdk_img_chat_single_link_pic = 2131300147;
        public static final int xm_sdk_indicator = 2131300148;
        public static final int xm_sdk_item_list = 2131300149;
        public static final int xm_sdk_iv_chat_emotion = 2131300150;
        public static final int xm_sdk_iv_chat_file_pic = 2131300151;
        public static final int xm_sdk_iv_chat_voice_unread = 2131300152;
        public static final int xm_sdk_msg_check_box = 2131300153;
        public static final int xm_sdk_msg_layout_tag = 2131300154;
        public static final int xm_sdk_msg_list = 2131300155;
        public static final int xm_sdk_msg_list_footer_panel = 2131300156;
        public static final int xm_sdk_msg_list_top_divider = 2131300157;
        public static final int xm_sdk_msg_list_wrapper = 2131300158;
        public static final int xm_sdk_msg_nick_name = 2131300159;
        public static final int xm_sdk_msg_progress = 2131300160;
        public static final int xm_sdk_msg_side_view = 2131300161;
        public static final int xm_sdk_msg_wrapper = 2131300162;
        public static final int xm_sdk_msg_wrapper_stub = 2131300163;
        public static final int xm_sdk_other_msg_kind = 2131300164;
        public static final int xm_sdk_page_view = 2131300165;
        public static final int xm_sdk_placeholder = 2131300166;
        public static final int xm_sdk_progress_chat_msg_sending = 2131300167;
        public static final int xm_sdk_recording_cancel_btn = 2131300168;
        public static final int xm_sdk_recording_cancel_btn_circle = 2131300169;
        public static final int xm_sdk_recording_cancel_btn_x = 2131300170;
        public static final int xm_sdk_recording_cancel_tip = 2131300171;
        public static final int xm_sdk_recording_press_btn = 2131300172;
        public static final int xm_sdk_recording_press_btn_icon = 2131300173;
        public static final int xm_sdk_recording_send_tip = 2131300174;
        public static final int xm_sdk_recording_wave_text = 2131300175;
        public static final int xm_sdk_rl_chatmsg_content = 2131300176;
        public static final int xm_sdk_rl_chatmsg_content_stub = 2131300177;
        public static final int xm_sdk_send_panel = 2131300178;
        public static final int xm_sdk_send_panel_bottom_divider = 2131300179;
        public static final int xm_sdk_send_panel_input_forbidden = 2131300180;
        public static final int xm_sdk_send_panel_input_normal = 2131300181;
        public static final int xm_sdk_send_panel_plugin_icon = 2131300182;
        public static final int xm_sdk_send_panel_top_divider = 2131300183;
        public static final int xm_sdk_session = 2131300184;
        public static final int xm_sdk_session_ll = 2131300185;
        public static final int xm_sdk_status_bar_util_translucent_view = 2131300186;
        public static final int xm_sdk_status_text = 2131300187;
        public static final int xm_sdk_tab_img = 2131300188;
        public static final int xm_sdk_title_bar = 2131300189;
        public static final int xm_sdk_tv_chat_emotion_default = 2131300190;
        public static final int xm_sdk_tv_chat_file_name = 2131300191;
        public static final int xm_sdk_tv_chat_file_size = 2131300192;
        public static final int xm_sdk_tv_chat_long_text_describe = 2131300193;
        public static final int xm_sdk_tv_chat_long_text_link = 2131300194;
        public static final int xm_sdk_tv_chat_long_text_more = 2131300195;
        public static final int xm_sdk_tv_chat_msg_time = 2131300196;
        public static final int xm_sdk_tv_chat_single_link_title = 2131300197;
        public static final int xm_sdk_tv_chat_txt_msg = 2131300198;
        public static final int xm_sdk_tv_chat_voice_dur = 2131300199;
        public static final int xm_sdk_video_msg_iv_icon = 2131300200;
        public static final int xm_sdk_video_msg_iv_screenshot = 2131300201;
        public static final int xm_sdk_video_msg_progress = 2131300202;
        public static final int xm_sdk_video_msg_tv_dur = 2131300203;
        public static final int xm_sdk_view_pager = 2131300204;
        public static final int xm_sdk_view_tab = 2131300205;
        public static final int xm_sdk_visibility_tag = 2131300206;
        public static final int yellow_color = 2131300207;
        public static final int yoda_activity_rootView = 2131300208;
        public static final int yoda_auth_activity_rootView = 2131300209;
        public static final int yoda_auth_guide_content = 2131300210;
        public static final int yoda_auth_guide_img = 2131300211;
        public static final int yoda_auth_guide_title = 2131300212;
        public static final int yoda_btn_change_verify = 2131300213;
        public static final int yoda_change_verify = 2131300214;
        public static final int yoda_cl_textView0 = 2131300215;
        public static final int yoda_cl_textView1 = 2131300216;
        public static final int yoda_error_choose_other_type = 2131300217;
        public static final int yoda_error_img = 2131300218;
        public static final int yoda_error_textView0 = 2131300219;
        public static final int yoda_error_textView1 = 2131300220;
        public static final int yoda_facedetection_choose_other_type = 2131300221;
        public static final int yoda_facedetection_guide_content = 2131300222;
        public static final int yoda_facedetection_guide_img = 2131300223;
        public static final int yoda_facedetection_guide_title = 2131300224;
        public static final int yoda_fragment_toolbar = 2131300225;
        public static final int yoda_fragment_toolbar_icon = 2131300226;
        public static final int yoda_fragment_toolbar_title = 2131300227;
        public static final int yoda_help = 2131300228;
        public static final int yoda_list_item_type_name = 2131300229;
        public static final int yoda_list_recyclerView = 2131300230;
        public static final int yoda_mark_view = 2131300231;
        public static final int yoda_pop_window_change_verify = 2131300232;
        public static final int yoda_pop_window_change_verify_title = 2131300233;
        public static final int yoda_pop_window_help = 2131300234;
        public static final int yoda_real_name = 2131300235;
        public static final int yoda_real_name_layout = 2131300236;
        public static final int yoda_real_num = 2131300237;
        public static final int yoda_statusBar_toolbar = 2131300238;
        public static final int yoda_toolbar_title = 2131300239;
        public static final int yoda_voice_choose_other_type = 2131300240;
        /**
         * This is the last and highest value, 2131300241. Every value in the class is positive and
         * below Integer.MAX_VALUE (2147483647), so none of them is 0 or negative, and adding one
         * more constant at the end of the run stays well inside int range.
         */
        public static final int yoda_webview_container = 2131300241;
    }
}
