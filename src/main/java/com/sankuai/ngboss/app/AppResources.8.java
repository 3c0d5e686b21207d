package com.sankuai.ngboss.app;

/**
 * Holds int identifiers grouped under nested classes, so callers write AppResources.Id.name
 * instead of repeating a bare number. Nothing in this class changes at run time, so any thread can
 * read it without locking.
 */
public final class AppResources {
    /**
     * Every initialized field here is a static final int with a literal value, which makes it a
     * constant variable in Java terms. Classes compiled against it copy the number into their own
     * code. Changing a value here therefore has no effect on those classes until they are rebuilt
     * too. Reading such a field also never runs this class's static initialization.
     */
    public static final class Id {
        /**
         * The order is plain character-code order of the name, so uppercase letters sort before
         * lowercase ones and underscores sort by their own code. Keep that order when adding
         * names, because the value sequence follows it.
         */
        public static final int nick_name = 2131298980;
        public static final int nickname_container = 2131298981;
        public static final int nickname_et = 2131298982;
        public static final int no_permission_view = 2131298983;
        public static final int none = 2131298984;
        public static final int normal = 2131298985;
        public static final int normal_tip = 2131298986;
        /**
         * notOpenView comes before notification_background because 'O' has a lower character code
         * than 'i'. Its value, 2131298987, is one below notification_background's 2131298988.
         */
        public static final int notOpenView = 2131298987;
        public static final int notification_background = 2131298988;
        public static final int notification_icon = 2131298989;
        public static final int notification_main_column = 2131298990;
        public static final int notification_main_column_container = 2131298991;
        public static final int nowrap = 2131298992;
        public static final int np_back = 2131298993;
        public static final int np_show_album = 2131298994;
        public static final int np_title = 2131298995;
        public static final int ns_scroll = 2131298996;
        public static final int num = 2131298997;
        public static final int num_0 = 2131298998;
        public static final int num_1 = 2131298999;
        public static final int num_2 = 2131299000;
        public static final int num_3 = 2131299001;
        public static final int num_4 = 2131299002;
        public static final int num_5 = 2131299003;
        public static final int num_6 = 2131299004;
        public static final int num_7 = 2131299005;
        public static final int num_8 = 2131299006;
        public static final int num_9 = 2131299007;
        public static final int num_a = 2131299008;
        public static final int num_bg = 2131299009;
        public static final int num_i = 2131299010;
        public static final int number = 2131299011;
        public static final int oauth_page_progressbar = 2131299012;
        public static final int object_name = 2131299013;
        /**
         * The name is used exactly as spelled, and lookups must match it character for character.
         * Its place in the order and its value 2131299014 follow from that spelling.
         */
        public static final int oerson_name_ll = 2131299014;
        public static final int off = 2131299015;
        public static final int oldPhoneEt = 2131299016;
        public static final int oldSmsCodeEt = 2131299017;
        public static final int on = 2131299018;
        /**
         * onAttachStateChangeListener and onDateChanged are plain ints like the rest. Sharing a
         * name with a listener type or callback gives them no other meaning here.
         */
        public static final int onAttachStateChangeListener = 2131299019;
        public static final int onDateChanged = 2131299020;
        public static final int one = 2131299021;
        public static final int openView = 2131299022;
        public static final int open_voice = 2131299023;
        public static final int operatePanel = 2131299024;
        public static final int operatorName = 2131299025;
        public static final int option_view_pager = 2131299026;
        public static final int order = 2131299027;
        public static final int order_content = 2131299028;
        public static final int origin_account = 2131299029;
        public static final int origin_account_name = 2131299030;
        public static final int origin_pwd = 2131299031;
        public static final int other_dialog = 2131299032;
        public static final int other_item_text = 2131299033;
        public static final int other_login_icon = 2131299034;
        public static final int outer_china_mobile = 2131299035;
        public static final int outer_dynamic_account = 2131299036;
        public static final int outer_side = 2131299037;
        public static final int outline = 2131299038;
        public static final int outside_right_warning = 2131299039;
        public static final int oval = 2131299040;
        public static final int packed = 2131299041;
        public static final int page_not_found_img = 2131299042;
        public static final int page_not_found_msg = 2131299043;
        public static final int page_not_found_view = 2131299044;
        /**
         * Sorted by its spelling, this name falls between page_not_found_view (2131299044) and
         * parallax (2131299046), so it takes 2131299045.
         */
        public static final int papssport_mobile_scrollview = 2131299045;
        public static final int parallax = 2131299046;
        public static final int parent = 2131299047;
        public static final int parentPanel = 2131299048;
        public static final int parentRelative = 2131299049;
        public static final int parent_layout = 2131299050;
        public static final int parent_matrix = 2131299051;
        public static final int passport_account_center_tips = 2131299052;
        public static final int passport_account_checkbox = 2131299053;
        public static final int passport_account_privacy_tips = 2131299054;
        public static final int passport_account_tips = 2131299055;
        public static final int passport_account_tips_container = 2131299056;
        public static final int passport_am_window = 2131299057;
        public static final int passport_bindmobile_clear_code = 2131299058;
        public static final int passport_bindmobile_dynamicCode = 2131299059;
        public static final int passport_bindmobile_getCode = 2131299060;
        public static final int passport_bindmobile_login = 2131299061;
        public static final int passport_bindmobile_mobile = 2131299062;
        public static final int passport_center_tips = 2131299063;
        public static final int passport_chinamobile_service = 2131299064;
        public static final int passport_close_tv = 2131299065;
        public static final int passport_code_tips = 2131299066;
        public static final int passport_container = 2131299067;
        public static final int passport_country_code = 2131299068;
        public static final int passport_index_account_tip_term_agree = 2131299069;
        public static final int passport_index_inputmobile = 2131299070;
        public static final int passport_index_other = 2131299071;
        public static final int passport_index_tip_term_agree = 2131299072;
        public static final int passport_index_title = 2131299073;
        public static final int passport_login_other = 2131299074;
        public static final int passport_mobile_delete = 2131299075;
        public static final int passport_mobile_index = 2131299076;
        public static final int passport_mobile_next = 2131299077;
        public static final int passport_mobile_operator_checkbox = 2131299078;
        public static final int passport_mobile_operator_tip_container = 2131299079;
        public static final int passport_mobile_operator_tip_term_agree = 2131299080;
        public static final int passport_mobile_operator_tip_view = 2131299081;
        public static final int passport_mobile_phone = 2131299082;
        public static final int passport_mobile_privacy_tips = 2131299083;
        public static final int passport_mobile_tips = 2131299084;
        public static final int passport_more_other = 2131299085;
        public static final int passport_more_other_bg = 2131299086;
        public static final int passport_more_other_cancel = 2131299087;
        public static final int passport_more_other_layout = 2131299088;
        public static final int passport_msg_confirm_subtitle = 2131299089;
        public static final int passport_msg_confirm_title = 2131299090;
        public static final int passport_other_container = 2131299091;
        public static final int passport_privacy_agreement_agree = 2131299092;
        public static final int passport_privacy_agreement_bg = 2131299093;
        public static final int passport_privacy_agreement_click = 2131299094;
        public static final int passport_privacy_agreement_message = 2131299095;
        public static final int passport_privacy_agreement_reject = 2131299096;
        public static final int passport_privacy_agreement_reject_click = 2131299097;
        public static final int passport_privacy_agreement_title = 2131299098;
        public static final int passport_progress_text = 2131299099;
        public static final int passport_tips_container = 2131299100;
        public static final int passport_warning_agree = 2131299101;
        public static final int passport_warning_bg = 2131299102;
        public static final int passport_warning_cancel = 2131299103;
        public static final int passport_warning_image = 2131299104;
        public static final int passport_warning_message = 2131299105;
        public static final int passport_warning_title = 2131299106;
        public static final int password = 2131299107;
        public static final int password_clean = 2131299108;
        public static final int password_container = 2131299109;
        public static final int password_et = 2131299110;
        public static final int password_eye = 2131299111;
        public static final int password_eye_img = 2131299112;
        public static final int password_line = 2131299113;
        public static final int password_title_tv = 2131299114;
        public static final int path = 2131299115;
        public static final int pathRelative = 2131299116;
        public static final int pay = 2131299117;
        public static final int pay_item = 2131299118;
        public static final int pb_load = 2131299119;
        public static final int pb_progress = 2131299120;
        public static final int per_price = 2131299121;
        public static final int percent = 2131299122;
        public static final int percent_count = 2131299123;
        public static final int permission_desc_tv = 2131299124;
        public static final int permissionner_item_body = 2131299125;
        public static final int permissionner_item_icon = 2131299126;
        public static final int permissionner_item_title = 2131299127;
        public static final int person_id_card_edit = 2131299128;
        public static final int person_last_name_tv = 2131299129;
        public static final int person_name = 2131299130;
        public static final int person_name_edit = 2131299131;
        public static final int person_name_et = 2131299132;
        public static final int person_name_tip = 2131299133;
        public static final int person_phone_edit = 2131299134;
        public static final int person_surname_tv = 2131299135;
        public static final int personal_layout = 2131299136;
        public static final int personal_type = 2131299137;
        public static final int pfet_input_account = 2131299138;
        public static final int pfet_input_password = 2131299139;
        public static final int phone = 2131299140;
        public static final int phoneEt = 2131299141;
        public static final int phone_layout = 2131299142;
        public static final int phone_line = 2131299143;
        public static final int phone_number = 2131299144;
        public static final int phone_number_ict = 2131299145;
        public static final int photo_bottom_bar = 2131299146;
        public static final int photo_list = 2131299147;
        public static final int photo_list_container = 2131299148;
        public static final int photo_number = 2131299149;
        public static final int pick_main_container = 2131299150;
        public static final int picture_grid = 2131299151;
        public static final int pie_chart = 2131299152;
        public static final int pin = 2131299153;
        public static final int placeholder_view = 2131299154;
        public static final int playerId = 2131299155;
        public static final int playerState = 2131299156;
        public static final int playerType = 2131299157;
        public static final int playerView = 2131299158;
        public static final int player_layout = 2131299159;
        public static final int plugin_corner_mark = 2131299160;
        public static final int plugin_icon_container = 2131299161;
        public static final int plugin_name = 2131299162;
        public static final int plus = 2131299163;
        public static final int poi_address = 2131299164;
        public static final int poi_address_layout = 2131299165;
        public static final int poi_category = 2131299166;
        public static final int poi_land_market = 2131299167;
        public static final int poi_name = 2131299168;
        public static final int poi_tel = 2131299169;
        public static final int pop_window = 2131299170;
        public static final int popup_city_filter = 2131299171;
        public static final int position = 2131299172;
        public static final int positive_button = 2131299173;
        public static final int postLayout = 2131299174;
        /**
         * posuiMsgDialogBtnLeft (2131299175) and psouiMsgDialogBtnRight (2131299241) are not
         * neighbours. The second name starts with "ps" and so sorts after every "pr" entry. Code
         * that handles both buttons must name each field and must not work out one value from the
         * other.
         */
        public static final int posuiMsgDialogBtnLeft = 2131299175;
        public static final int posuiMsgDialogTvContent = 2131299176;
        public static final int posuiMsgDialogTvTitle = 2131299177;
        public static final int posui_dialog_cancel = 2131299178;
        public static final int posui_et_input = 2131299179;
        public static final int posui_iv_input_back = 2131299180;
        public static final int posui_iv_input_close = 2131299181;
        public static final int posui_normal_keyboard = 2131299182;
        public static final int posui_progress = 2131299183;
        public static final int posui_progress_text = 2131299184;
        public static final int posui_title = 2131299185;
        public static final int posui_tv_input_title = 2131299186;
        public static final int pre_btn = 2131299187;
        public static final int prefix_txt = 2131299188;
        public static final int press_to_talk = 2131299189;
        public static final int pretty_cancel = 2131299190;
        public static final int pretty_forget_account_password = 2131299191;
        public static final int pretty_forget_password = 2131299192;
        public static final int preview_back = 2131299193;
        public static final int preview_bottom_container = 2131299194;
        public static final int preview_cancel_btn = 2131299195;
        public static final int preview_count = 2131299196;
        public static final int preview_menu = 2131299197;
        public static final int preview_pager = 2131299198;
        public static final int preview_parent_view = 2131299199;
        public static final int preview_select = 2131299200;
        public static final int preview_send_btn = 2131299201;
        public static final int preview_text = 2131299202;
        public static final int preview_title = 2131299203;
        public static final int preview_view = 2131299204;
        public static final int price = 2131299205;
        public static final int price_category = 2131299206;
        public static final int price_change = 2131299207;
        public static final int price_divide = 2131299208;
        public static final int price_ev = 2131299209;
        public static final int print_divide = 2131299210;
        public static final int privacy_view = 2131299211;
        public static final int progress = 2131299212;
        public static final int progress_bar = 2131299213;
        public static final int progress_bar_record_video = 2131299214;
        public static final int progress_chry_loading = 2131299215;
        public static final int progress_chry_loading_logo = 2131299216;
        public static final int progress_circular = 2131299217;
        public static final int progress_container = 2131299218;
        public static final int progress_horizontal = 2131299219;
        public static final int promotion_detail_text = 2131299220;
        public static final int promotion_festival = 2131299221;
        /**
         * protocol is the last constant before two fields that have no literal value. Those two
         * are set when Id is first initialized rather than written into other classes. They cannot
         * be used as case labels in a switch, and reading them triggers initialization of Id.
         */
        public static final int protocol = 2131299222;
        // assigned during class initialization
        public static final int protocol_content;
        // assigned during class initialization
        public static final int protocol_content_scroll;
        /**
         * From here on the literals carry on in the same one-step rising order after the two
         * fields set at initialization.
         */
        public static final int proxy_authorization_certificate_describe_ll = 2131299225;
        public static final int proxy_authorization_certificate_image = 2131299226;
        public static final int proxy_authorization_certificate_title_tv = 2131299227;
        public static final int proxy_business_license_describe_tv = 2131299228;
        public static final int proxy_business_license_image = 2131299229;
        public static final int proxy_business_license_title_tv = 2131299230;
        public static final int proxy_describe_tv = 2131299231;
        public static final int proxy_information_auth_code = 2131299232;
        public static final int proxy_information_card = 2131299233;
        public static final int proxy_information_name = 2131299234;
        public static final int proxy_information_phone = 2131299235;
        public static final int proxy_information_title_tv = 2131299236;
        public static final int proxy_legal_information = 2131299237;
        /**
         * Match this name exactly as spelled when looking it up. A differently spelled name would
         * not resolve to this field.
         */
        public static final int proxy_legal_person_crad = 2131299238;
        public static final int proxy_legal_person_name = 2131299239;
        public static final int proxy_title_tv = 2131299240;
        /**
         * This value sits among the "ps"/"pu" entries because of its spelling. See
         * posuiMsgDialogBtnLeft for the matching left button's value.
         */
        public static final int psouiMsgDialogBtnRight = 2131299241;
        public static final int publish_type = 2131299242;
        public static final int pullDownFromTop = 2131299243;
        public static final int pullFromEnd = 2131299244;
        public static final int pullFromStart = 2131299245;
        public static final int pullUpFromBottom = 2131299246;
        public static final int pull_to_refresh_frame_image = 2131299247;
        public static final int pull_to_refresh_image = 2131299248;
        public static final int pull_to_refresh_progress = 2131299249;
        public static final int pull_to_refresh_sub_text = 2131299250;
        public static final int pull_to_refresh_text = 2131299251;
        public static final int push_big_bigtext_defaultView = 2131299252;
        public static final int push_big_bigview_defaultView = 2131299253;
        public static final int push_big_defaultView = 2131299254;
        public static final int push_big_notification = 2131299255;
        public static final int push_big_notification_content = 2131299256;
        public static final int push_big_notification_date = 2131299257;
        public static final int push_big_notification_icon = 2131299258;
        public static final int push_big_notification_icon2 = 2131299259;
        public static final int push_big_notification_title = 2131299260;
        public static final int push_big_pic_default_Content = 2131299261;
        public static final int push_big_text_notification_area = 2131299262;
        public static final int push_pure_bigview_banner = 2131299263;
        public static final int push_pure_bigview_expanded = 2131299264;
        public static final int push_pure_close = 2131299265;
        public static final int qrcode_switch = 2131299266;
        public static final int radio = 2131299267;
        public static final int radio_group = 2131299268;
        public static final int radiogroup1 = 2131299269;
        public static final int ratio = 2131299270;
        public static final int ratio_group = 2131299271;
        public static final int rb_pick_multi = 2131299272;
        public static final int rb_pick_single = 2131299273;
        public static final int rb_take_photo = 2131299274;
        public static final int reClipIcon = 2131299275;
        public static final int react_lx_id = 2131299276;
        public static final int react_test_id = 2131299277;
        public static final int real_time = 2131299278;
        public static final int rect = 2131299279;
        public static final int rectangle = 2131299280;
        public static final int rectangles = 2131299281;
        /**
         * recycleView, recycle_view, recycler, recyclerView and recycler_view are five separate
         * ids with five different values, 2131299282 through 2131299287 with recycler_legend in
         * between. Looking one up under a similar-looking name yields a different number.
         */
        public static final int recycleView = 2131299282;
        public static final int recycle_view = 2131299283;
        public static final int recycler = 2131299284;
        public static final int recyclerView = 2131299285;
        public static final int recycler_legend = 2131299286;
        public static final int recycler_view = 2131299287;
        public static final int redEye = 2131299288;
        public static final int reduce = 2131299289;
        public static final int refresh = 2131299290;
        public static final int refreshing_image = 2131299291;
        /**
         * The field after this one has no literal and is set when Id is initialized. Unlike
         * refuse_tv, it is not copied into other classes at compile time.
         */
        public static final int refuse_tv = 2131299292;
        // assigned during class initialization
        public static final int refused;
        /**
         * The literal sequence picks up again here, in the same name order as before.
         */
        public static final int register_btn = 2131299294;
        public static final int register_ui_btn = 2131299295;
        public static final int register_ui_tips = 2131299296;
        public static final int register_ui_title = 2131299297;
        public static final int register_warning_tv = 2131299298;
        public static final int reloadView = 2131299299;
        public static final int remark_one = 2131299300;
        public static final int remark_two = 2131299301;
        public static final int remember_pw = 2131299302;
        public static final int remember_pw_layout = 2131299303;
        public static final int replaceIcon = 2131299304;
        public static final int replay = 2131299305;
        public static final int replayImg = 2131299306;
        public static final int replayTxt = 2131299307;
        public static final int request_type = 2131299308;
        public static final int reset_feed_back_btn = 2131299309;
        public static final int response_text = 2131299310;
        public static final int restart = 2131299311;
        public static final int restart_or_pause = 2131299312;
        public static final int retry = 2131299313;
        public static final int reverse = 2131299314;
        public static final int reverseSawtooth = 2131299315;
        public static final int right = 2131299316;
        public static final int right_add_view_layout = 2131299317;
        public static final int right_btn = 2131299318;
        public static final int right_icon = 2131299319;
        public static final int right_image_icon = 2131299320;
        public static final int right_line = 2131299321;
        public static final int right_recycler_view = 2131299322;
        public static final int right_side = 2131299323;
        public static final int right_tab = 2131299324;
        public static final int rl_actionBar = 2131299325;
        public static final int rl_container = 2131299326;
        public static final int rl_header = 2131299327;
        public static final int rl_header_container = 2131299328;
        public static final int rl_main_bottom = 2131299329;
        public static final int rl_title = 2131299330;
        public static final int rl_video_record = 2131299331;
        public static final int rl_wechat_bind = 2131299332;
        /**
         * Every rms_datetime_picker_ and rms_datetime_range_picker_ entry is a separate value.
         * Sharing a prefix does not make them a contiguous block to iterate over, because other
         * names could sort between them.
         */
        public static final int rms_datetime_picker_chinese = 2131299333;
        public static final int rms_datetime_picker_close = 2131299334;
        public static final int rms_datetime_picker_confirm = 2131299335;
        public static final int rms_datetime_picker_datetime_range_view = 2131299336;
        public static final int rms_datetime_picker_datetime_view = 2131299337;
        public static final int rms_datetime_picker_normal = 2131299338;
        public static final int rms_datetime_picker_title = 2131299339;
        public static final int rms_datetime_range_picker_close = 2131299340;
        public static final int rms_datetime_range_picker_confirm = 2131299341;
        public static final int rms_datetime_range_picker_define = 2131299342;
        public static final int rms_datetime_range_picker_define_end = 2131299343;
        public static final int rms_datetime_range_picker_define_start = 2131299344;
        public static final int rms_datetime_range_picker_quick_select = 2131299345;
        public static final int rms_datetime_range_picker_quick_select_container = 2131299346;
        public static final int rms_datetime_range_picker_tips = 2131299347;
        public static final int rms_datetime_range_picker_title = 2131299348;
        public static final int rms_loading_bar = 2131299349;
        public static final int rms_loading_des = 2131299350;
        public static final int rms_loading_ll = 2131299351;
        public static final int rms_view_day = 2131299352;
        public static final int rms_view_hour = 2131299353;
        public static final int rms_view_minute = 2131299354;
        public static final int rms_view_month = 2131299355;
        public static final int rms_view_year = 2131299356;
        public static final int roleText = 2131299357;
        public static final int role_custom_layout = 2131299358;
        public static final int role_name = 2131299359;
        /**
         * root, rootView, root_layout and root_view are four distinct ids (2131299360 to
         * 2131299363). Swapping one for another changes which value is passed.
         */
        public static final int root = 2131299360;
        public static final int rootView = 2131299361;
        public static final int root_layout = 2131299362;
        public static final int root_view = 2131299363;
        /**
         * These two differ only in their last word and hold consecutive values, 2131299364 and
         * 2131299365. The one-step gap comes only from their adjacent spelling.
         */
        public static final int root_view_xm_sdk_title_bar_left = 2131299364;
        public static final int root_view_xm_sdk_title_bar_right = 2131299365;
        public static final int rotate = 2131299366;
        public static final int router = 2131299367;
        public static final int row = 2131299368;
        public static final int row_reverse = 2131299369;
        public static final int rule_cell = 2131299370;
        public static final int rule_count = 2131299371;
        public static final int rule_description = 2131299372;
        public static final int rule_title = 2131299373;
        public static final int rule_type_header = 2131299374;
        public static final int rule_way = 2131299375;
        public static final int rvDirs = 2131299376;
        public static final int rvFiles = 2131299377;
        public static final int rv_city = 2131299378;
        public static final int rv_list = 2131299379;
        public static final int rv_main_imageFolders = 2131299380;
        public static final int rv_main_images = 2131299381;
        public static final int rv_photos = 2131299382;
        public static final int rv_promotion_detail = 2131299383;
        public static final int rv_province = 2131299384;
        public static final int rv_quick_reply_list = 2131299385;
        public static final int rv_report = 2131299386;
        public static final int rv_rule = 2131299387;
        public static final int sale_state = 2131299388;
        public static final int sale_time_divide = 2131299389;
        public static final int sales_promotion_container = 2131299390;
        public static final int save = 2131299391;
        public static final int save_add = 2131299392;
        public static final int save_button = 2131299393;
        public static final int save_edit = 2131299394;
        public static final int save_image_matrix = 2131299395;
        public static final int save_non_transition_alpha = 2131299396;
        public static final int save_scale_type = 2131299397;
        public static final int sawtooth = 2131299398;
        /**
         * The scale_ names sort by character code, so scale_16_9 (2131299399) comes before
         * scale_1_1 (2131299400). That is because '6' sorts before '_', not because of any size
         * order.
         */
        public static final int scale_16_9 = 2131299399;
        public static final int scale_1_1 = 2131299400;
        public static final int scale_4_3 = 2131299401;
        public static final int scale_control_view = 2131299402;
        public static final int scale_original = 2131299403;
        public static final int scanCodeView = 2131299404;
        public static final int scan_action_bar = 2131299405;
        public static final int scan_image = 2131299406;
        public static final int scan_qr_warning = 2131299407;
        public static final int score_bar = 2131299408;
        public static final int score_layout = 2131299409;
        public static final int score_text = 2131299410;
        public static final int screen = 2131299411;
        public static final int scroll = 2131299412;
        public static final int scrollIndicatorDown = 2131299413;
        /**
         * scrollIndicatorDown holds the highest shown value, 2131299414. A name that sorts after
         * it would take the next value up.
         */
        public static final int scrollIndicatorUp = 2131299414;
    }
}
