package com.sankuai.ngboss.app;

/**
 * Generated resource constants of the app.
 */
public final class AppResources {

    /**
     * View and attribute ids.
     */
    public static final class Id {

        /**
         * Every value in this class has 0x7f09 as its upper 16 bits, and the lower 16 bits count
         * up by one from 0x0000 with no gaps. This first name therefore holds index 0. Each field
         * is a compile-time constant, so Java copies its value into every class that reads it. If
         * a value changes here, callers compiled earlier keep the old number until they are
         * recompiled.
         */
        public static final int ALT = 0x7f090000;

        public static final int CTRL = 0x7f090001;

        public static final int FILL = 0x7f090002;

        public static final int FUNCTION = 0x7f090003;

        /**
         * Names are ordered by raw character code, not alphabetically ignoring case. Upper-case
         * letters come before lower-case ones, so FUNCTION (0x7f090003) precedes FixedBehind
         * (0x7f090004) because 'U' sorts before 'i'.
         */
        public static final int FixedBehind = 0x7f090004;

        public static final int FixedFront = 0x7f090005;

        public static final int META = 0x7f090006;

        /**
         * The same ordering puts MULTI (0x7f090007) before MatchLayout (0x7f090008), because 'U'
         * sorts before 'a'.
         */
        public static final int MULTI = 0x7f090007;

        public static final int MatchLayout = 0x7f090008;

        public static final int NONE = 0x7f090009;

        public static final int NO_DEBUG = 0x7f09000a;

        public static final int ProgressBar = 0x7f09000b;

        public static final int SHIFT = 0x7f09000c;

        public static final int SHOW_ALL = 0x7f09000d;

        public static final int SHOW_PATH = 0x7f09000e;

        public static final int SHOW_PROGRESS = 0x7f09000f;

        public static final int SINGLE = 0x7f090010;

        public static final int SINGLE_IRREVOCABLY = 0x7f090011;

        public static final int STROKE = 0x7f090012;

        public static final int SYM = 0x7f090013;

        /**
         * Scale comes after SYM for the same reason: 'Y' has a lower character code than 'c'.
         */
        public static final int Scale = 0x7f090014;

        public static final int Translate = 0x7f090015;

        /**
         * This is the first name that starts with a lower-case letter. The 22 names before it, ALT
         * through Translate, take indices 0x00 to 0x15. Every lower-case name starts at 0x16.
         */
        public static final int aDec = 0x7f090016;

        public static final int abl_bar = 0x7f090017;

        public static final int about = 0x7f090018;

        public static final int ac = 0x7f090019;

        /**
         * The values depend on position, not on the name. If a regenerated list gains a name that
         * sorts between ac and accelerate, accelerate moves from 0x7f09001a to 0x7f09001b, and
         * every later name also moves up by one.
         */
        public static final int accelerate = 0x7f09001a;

        public static final int accessibility_actions = 0x7f09001b;

        public static final int accessibility_hint = 0x7f09001c;

        public static final int accessibility_label = 0x7f09001d;

        public static final int accessibility_role = 0x7f09001e;

        public static final int accessibility_state = 0x7f09001f;

        public static final int accessibility_value = 0x7f090020;

        public static final int account_ict = 0x7f090021;

        public static final int account_line = 0x7f090022;

        public static final int account_list = 0x7f090023;

        public static final int account_list_layout = 0x7f090024;

        public static final int account_login = 0x7f090025;

        public static final int account_login_btn = 0x7f090026;

        public static final int account_name = 0x7f090027;

        public static final int account_name_tips = 0x7f090028;

        public static final int account_phone = 0x7f090029;

        public static final int account_select = 0x7f09002a;

        public static final int account_title = 0x7f09002b;

        public static final int account_tv = 0x7f09002c;

        public static final int action = 0x7f09002d;

        /**
         * A digit sorts before a letter, so action0 (0x7f09002e) sits directly after action and
         * before actionDone.
         */
        public static final int action0 = 0x7f09002e;

        public static final int actionDone = 0x7f09002f;

        public static final int actionNext = 0x7f090030;

        /**
         * An underscore sorts after upper-case letters, so actionNext (0x7f090030) comes before
         * action_bar (0x7f090031).
         */
        public static final int action_bar = 0x7f090031;

        public static final int action_bar_activity_content = 0x7f090032;

        public static final int action_bar_container = 0x7f090033;

        public static final int action_bar_root = 0x7f090034;

        public static final int action_bar_spinner = 0x7f090035;

        public static final int action_bar_subtitle = 0x7f090036;

        public static final int action_bar_title = 0x7f090037;

        public static final int action_container = 0x7f090038;

        public static final int action_context_bar = 0x7f090039;

        public static final int action_divider = 0x7f09003a;

        public static final int action_image = 0x7f09003b;

        public static final int action_menu_divider = 0x7f09003c;

        public static final int action_menu_presenter = 0x7f09003d;

        public static final int action_mode_bar = 0x7f09003e;

        public static final int action_mode_bar_stub = 0x7f09003f;

        public static final int action_mode_close_button = 0x7f090040;

        public static final int action_text = 0x7f090041;

        public static final int actions = 0x7f090042;

        public static final int activity_chooser_view_content = 0x7f090043;

        public static final int activity_main = 0x7f090044;

        public static final int activity_root = 0x7f090045;

        public static final int add = 0x7f090046;

        public static final int add_image = 0x7f090047;

        public static final int add_image_layout = 0x7f090048;

        public static final int additional_information_text = 0x7f090049;

        public static final int address_name = 0x7f09004a;

        public static final int adjust = 0x7f09004b;

        public static final int agree_tv = 0x7f09004c;

        public static final int agreement_rb = 0x7f09004d;

        public static final int agreement_tv = 0x7f09004e;

        public static final int agreement_wrap = 0x7f09004f;

        public static final int agreenment_container = 0x7f090050;

        public static final int album = 0x7f090051;

        public static final int alertTitle = 0x7f090052;

        public static final int alignBounds = 0x7f090053;

        public static final int alignMargins = 0x7f090054;

        public static final int aligned = 0x7f090055;

        public static final int all = 0x7f090056;

        /**
         * all_Item (0x7f090057) comes before all_guard_layout (0x7f090058) because 'I' sorts
         * before 'g'. Case inside a name still changes the order.
         */
        public static final int all_Item = 0x7f090057;

        public static final int all_guard_layout = 0x7f090058;

        public static final int all_model_warning = 0x7f090059;

        public static final int all_pic_btn = 0x7f09005a;

        public static final int allsize_textview = 0x7f09005b;

        public static final int always = 0x7f09005c;

        public static final int anim_icon = 0x7f09005d;

        public static final int animateToEnd = 0x7f09005e;

        public static final int animateToStart = 0x7f09005f;

        public static final int api_item = 0x7f090060;

        public static final int appVersion = 0x7f090061;

        public static final int apply_image = 0x7f090062;

        public static final int apply_image_line = 0x7f090063;

        public static final int apply_paper_image_title = 0x7f090064;

        public static final int appsize_textview = 0x7f090065;

        public static final int area_name = 0x7f090066;

        public static final int arrow = 0x7f090067;

        public static final int asConfigured = 0x7f090068;

        public static final int async = 0x7f090069;

        public static final int auth_code_edit = 0x7f09006a;

        public static final int auth_fail = 0x7f09006b;

        public static final int auth_type_icon = 0x7f09006c;

        public static final int auth_type_name = 0x7f09006d;

        public static final int authorization_down_load = 0x7f09006e;

        public static final int authorization_example = 0x7f09006f;

        public static final int auto = 0x7f090070;

        public static final int autoComplete = 0x7f090071;

        public static final int autoCompleteToEnd = 0x7f090072;

        public static final int autoCompleteToStart = 0x7f090073;

        public static final int back = 0x7f090074;

        public static final int back_icon = 0x7f090075;

        public static final int backward = 0x7f090076;

        public static final int baidu = 0x7f090077;

        public static final int banner_item = 0x7f090078;

        public static final int banquet_classification_level = 0x7f090079;

        public static final int banquet_classification_parent = 0x7f09007a;

        public static final int banquet_cost_price = 0x7f09007b;

        public static final int banquet_percent = 0x7f09007c;

        public static final int banquet_price = 0x7f09007d;

        public static final int barcode_divide = 0x7f09007e;

        public static final int barrier = 0x7f09007f;

        public static final int base_category_img = 0x7f090080;

        public static final int base_category_title = 0x7f090081;

        public static final int base_state_des = 0x7f090082;

        public static final int base_state_icon = 0x7f090083;

        public static final int baseline = 0x7f090084;

        public static final int basic = 0x7f090085;

        public static final int basic_clear = 0x7f090086;

        public static final int basic_title = 0x7f090087;

        public static final int battery_time = 0x7f090088;

        public static final int beauty_item = 0x7f090089;

        public static final int beginOnFirstDraw = 0x7f09008a;

        public static final int beginning = 0x7f09008b;

        public static final int belongs = 0x7f09008c;

        public static final int belongs_type = 0x7f09008d;

        public static final int belongs_type_container = 0x7f09008e;

        public static final int bg_camera = 0x7f09008f;

        public static final int bg_checkbox = 0x7f090090;

        public static final int big = 0x7f090091;

        public static final int bindBut = 0x7f090092;

        public static final int bind_area = 0x7f090093;

        public static final int bind_phone_title = 0x7f090094;

        public static final int biz_code_layout = 0x7f090095;

        public static final int biz_list_item_country_tv = 0x7f090096;

        public static final int biz_list_item_selected_iv = 0x7f090097;

        public static final int black_color = 0x7f090098;

        public static final int block_filter = 0x7f090099;

        public static final int blocking = 0x7f09009a;

        public static final int bold = 0x7f09009b;

        public static final int booking_item = 0x7f09009c;

        public static final int boss_content = 0x7f09009d;

        public static final int both = 0x7f09009e;

        public static final int bottom = 0x7f09009f;

        public static final int bottom_container = 0x7f0900a0;

        public static final int bottom_divider = 0x7f0900a1;

        public static final int bottom_layout = 0x7f0900a2;

        public static final int bottom_margin = 0x7f0900a3;

        public static final int bottom_one_btn = 0x7f0900a4;

        public static final int bottom_operation = 0x7f0900a5;

        public static final int bottom_side = 0x7f0900a6;

        public static final int bottom_tabs = 0x7f0900a7;

        public static final int bottom_two_btn = 0x7f0900a8;

        public static final int bounce = 0x7f0900a9;

        public static final int box_category = 0x7f0900aa;

        public static final int box_count = 0x7f0900ab;

        public static final int box_name = 0x7f0900ac;

        public static final int box_name_line = 0x7f0900ad;

        public static final int box_select_divide = 0x7f0900ae;

        public static final int browser_actions_header_text = 0x7f0900af;

        public static final int browser_actions_menu_item_icon = 0x7f0900b0;

        public static final int browser_actions_menu_item_text = 0x7f0900b1;

        public static final int browser_actions_menu_items = 0x7f0900b2;

        public static final int browser_actions_menu_view = 0x7f0900b3;

        public static final int bs_title = 0x7f0900b4;

        /**
         * btConfirm through btStop come before btn because upper-case letters after "bt" sort
         * ahead of 'n'. That places btn at 0x7f0900ba.
         */
        public static final int btConfirm = 0x7f0900b5;

        public static final int btNegative = 0x7f0900b6;

        public static final int btPositive = 0x7f0900b7;

        public static final int btRecord = 0x7f0900b8;

        public static final int btStop = 0x7f0900b9;

        public static final int btn = 0x7f0900ba;

        public static final int btnClose = 0x7f0900bb;

        public static final int btn_add = 0x7f0900bc;

        public static final int btn_add_continue_save = 0x7f0900bd;

        public static final int btn_album = 0x7f0900be;

        public static final int btn_auth_verify = 0x7f0900bf;

        public static final int btn_back = 0x7f0900c0;

        public static final int btn_background = 0x7f0900c1;

        public static final int btn_bind = 0x7f0900c2;

        public static final int btn_cancel = 0x7f0900c3;

        public static final int btn_choose_custom = 0x7f0900c4;

        public static final int btn_choose_img = 0x7f0900c5;

        public static final int btn_close = 0x7f0900c6;

        public static final int btn_close_network_monitor = 0x7f0900c7;

        public static final int btn_close_verify = 0x7f0900c8;

        public static final int btn_complete = 0x7f0900c9;

        public static final int btn_confirm = 0x7f0900ca;

        public static final int btn_constom = 0x7f0900cb;

        public static final int btn_create = 0x7f0900cc;

        public static final int btn_cut = 0x7f0900cd;

        public static final int btn_delete = 0x7f0900ce;

        public static final int btn_detail = 0x7f0900cf;

        public static final int btn_download = 0x7f0900d0;

        public static final int btn_edit = 0x7f0900d1;

        public static final int btn_finish = 0x7f0900d2;

        public static final int btn_flash_light = 0x7f0900d3;

        public static final int btn_focus_config = 0x7f0900d4;

        public static final int btn_full_screen = 0x7f0900d5;

        public static final int btn_group_ll = 0x7f0900d6;

        public static final int btn_i_know = 0x7f0900d7;

        public static final int btn_modify = 0x7f0900d8;

        public static final int btn_modify_setting = 0x7f0900d9;

        public static final int btn_more = 0x7f0900da;

        public static final int btn_mrn = 0x7f0900db;

        public static final int btn_negative = 0x7f0900dc;

        public static final int btn_network_list = 0x7f0900dd;

        public static final int btn_ok = 0x7f0900de;

        public static final int btn_open_camera = 0x7f0900df;

        public static final int btn_open_logan = 0x7f0900e0;

        public static final int btn_open_network_monitor = 0x7f0900e1;

        public static final int btn_open_url = 0x7f0900e2;

        public static final int btn_phone_inactive = 0x7f0900e3;

        public static final int btn_phone_inactive_first = 0x7f0900e4;

        public static final int btn_play = 0x7f0900e5;

        public static final int btn_positive = 0x7f0900e6;

        public static final int btn_preview = 0x7f0900e7;

        public static final int btn_reset = 0x7f0900e8;

        public static final int btn_right_image_button = 0x7f0900e9;

        public static final int btn_right_image_button2 = 0x7f0900ea;

        public static final int btn_right_text_button = 0x7f0900eb;

        public static final int btn_save = 0x7f0900ec;

        public static final int btn_send = 0x7f0900ed;

        public static final int btn_send_email = 0x7f0900ee;

        public static final int btn_single_full = 0x7f0900ef;

        public static final int btn_sort = 0x7f0900f0;

        public static final int btn_start_verify = 0x7f0900f1;

        public static final int btn_take_picture = 0x7f0900f2;

        public static final int btn_test = 0x7f0900f3;

        public static final int btn_today = 0x7f0900f4;

        public static final int btn_turn_camera = 0x7f0900f5;

        public static final int btn_uninitialied_list = 0x7f0900f6;

        public static final int btn_user_protocol = 0x7f0900f7;

        public static final int btn_video_record = 0x7f0900f8;

        public static final int btn_voice_print = 0x7f0900f9;

        public static final int btn_yesterday = 0x7f0900fa;

        public static final int bu_name_tv = 0x7f0900fb;

        public static final int bucket_cover = 0x7f0900fc;

        public static final int bucket_name = 0x7f0900fd;

        public static final int businessLayout = 0x7f0900fe;

        /**
         * businessLayoutNew holds 0x7f0900ff. The next name, businessRecyclerView, holds
         * 0x7f090100, so the count carries into the next hex digit with no gap.
         */
        public static final int businessLayoutNew = 0x7f0900ff;

        public static final int businessRecyclerView = 0x7f090100;

        public static final int business_data_footer = 0x7f090101;

        public static final int button = 0x7f090102;

        public static final int buttonPanel = 0x7f090103;

        public static final int button_01 = 0x7f090104;

        public static final int button_02 = 0x7f090105;

        public static final int button_cancel = 0x7f090106;

        public static final int button_confirm = 0x7f090107;

        public static final int button_container = 0x7f090108;

        public static final int button_divider = 0x7f090109;

        public static final int button_ll = 0x7f09010a;

        public static final int button_lr = 0x7f09010b;

        public static final int button_negative = 0x7f09010c;

        public static final int button_neutral = 0x7f09010d;

        public static final int button_positive = 0x7f09010e;

        public static final int button_rl = 0x7f09010f;

        public static final int button_rr = 0x7f090110;

        public static final int cacheInfo = 0x7f090111;

        public static final int cache_measures = 0x7f090112;

        public static final int call_service = 0x7f090113;

        public static final int camera = 0x7f090114;

        public static final int cameraView = 0x7f090115;

        public static final int cancel = 0x7f090116;

        public static final int cancel_action = 0x7f090117;

        public static final int cancel_bg = 0x7f090118;

        public static final int cancel_btn = 0x7f090119;

        public static final int cancel_imageview = 0x7f09011a;

        public static final int capsule = 0x7f09011b;

        public static final int capsule_divider = 0x7f09011c;

        public static final int cardTab = 0x7f09011d;

        public static final int card_empty = 0x7f09011e;

        public static final int card_error = 0x7f09011f;

        public static final int card_loading = 0x7f090120;

        public static final int card_network_error = 0x7f090121;

        public static final int category = 0x7f090122;

        public static final int category_a_img = 0x7f090123;

        public static final int category_a_title = 0x7f090124;

        public static final int category_b_img = 0x7f090125;

        public static final int category_b_title = 0x7f090126;

        public static final int category_divide = 0x7f090127;

        public static final int category_picture = 0x7f090128;

        public static final int category_title = 0x7f090129;

        public static final int category_type = 0x7f09012a;

        public static final int category_type_divider = 0x7f09012b;

        /**
         * cb is used exactly as named. Its value is 0x7f09012c, the next index after
         * category_type_divider.
         */
        public static final int cb = 0x7f09012c;

        public static final int cb_do_not_show = 0x7f09012d;

        public static final int cb_get = 0x7f09012e;

        public static final int cb_post = 0x7f09012f;

        public static final int cb_privacy_check = 0x7f090130;

        public static final int cb_remind = 0x7f090131;

        public static final int cb_save = 0x7f090132;

        public static final int center = 0x7f090133;

        public static final int center_container = 0x7f090134;

        public static final int center_horizontal = 0x7f090135;

        public static final int center_layout = 0x7f090136;

        public static final int center_part = 0x7f090137;

        public static final int center_start = 0x7f090138;

        public static final int center_vertical = 0x7f090139;

        public static final int chain = 0x7f09013a;

        public static final int chains = 0x7f09013b;

        public static final int change_phone_num = 0x7f09013c;

        public static final int change_position = 0x7f09013d;

        public static final int change_position_current = 0x7f09013e;

        public static final int change_position_progress = 0x7f09013f;

        public static final int change_price_line = 0x7f090140;

        public static final int chat_unread_num = 0x7f090141;

        public static final int check = 0x7f090142;

        public static final int checkItem = 0x7f090143;

        public static final int check_box_0 = 0x7f090144;

        public static final int check_box_1 = 0x7f090145;

        public static final int check_box_2 = 0x7f090146;

        public static final int check_img = 0x7f090147;

        public static final int checkbox = 0x7f090148;

        public static final int checkbox_wrapper = 0x7f090149;

        public static final int checked_img = 0x7f09014a;

        public static final int china_mobile = 0x7f09014b;

        public static final int choose_content_view = 0x7f09014c;

        public static final int chronometer = 0x7f09014d;

        public static final int circleTextView = 0x7f09014e;

        public static final int circle_text = 0x7f09014f;

        public static final int cl_device_title = 0x7f090150;

        public static final int cl_title_header = 0x7f090151;

        public static final int classification_type = 0x7f090152;

        public static final int clear = 0x7f090153;

        public static final int clear_code = 0x7f090154;

        public static final int clear_mapi_cache = 0x7f090155;

        public static final int clear_title = 0x7f090156;

        public static final int clip_horizontal = 0x7f090157;

        public static final int clip_layout = 0x7f090158;

        public static final int clip_vertical = 0x7f090159;

        public static final int close = 0x7f09015a;

        public static final int close_btn = 0x7f09015b;

        public static final int close_button = 0x7f09015c;

        public static final int close_button_inner = 0x7f09015d;

        public static final int close_button_layout = 0x7f09015e;

        public static final int code = 0x7f09015f;

        public static final int codeEt = 0x7f090160;

        public static final int collapseActionView = 0x7f090161;

        public static final int column = 0x7f090162;

        public static final int column_reverse = 0x7f090163;

        public static final int combo_barcode_divide = 0x7f090164;

        public static final int combo_member_divide = 0x7f090165;

        public static final int combo_min_divide = 0x7f090166;

        public static final int combo_sale_status_divide = 0x7f090167;

        public static final int comment = 0x7f090168;

        public static final int comment_detail_list = 0x7f090169;

        public static final int comment_edit_text = 0x7f09016a;

        public static final int comment_group_list = 0x7f09016b;

        public static final int comment_type = 0x7f09016c;

        public static final int commit_btn = 0x7f09016d;

        public static final int common = 0x7f09016e;

        public static final int compass_view = 0x7f09016f;

        public static final int complete_button = 0x7f090170;

        public static final int complete_text = 0x7f090171;

        public static final int completed = 0x7f090172;

        public static final int config_header = 0x7f090173;

        public static final int config_item = 0x7f090174;

        public static final int config_list = 0x7f090175;

        public static final int confirm = 0x7f090176;

        public static final int confirm_btn = 0x7f090177;

        public static final int confirm_password_et = 0x7f090178;

        public static final int confirm_password_ict = 0x7f090179;

        public static final int confirm_password_layout = 0x7f09017a;

        public static final int confirm_protocol = 0x7f09017b;

        public static final int confirm_pwd = 0x7f09017c;

        public static final int confirm_user_protocol = 0x7f09017d;

        public static final int constraint = 0x7f09017e;

        public static final int container = 0x7f09017f;

        public static final int container_bg = 0x7f090180;

        public static final int container_button = 0x7f090181;

        public static final int container_icon = 0x7f090182;

        public static final int container_main_message = 0x7f090183;

        public static final int container_sub_message = 0x7f090184;

        public static final int container_tv_content = 0x7f090185;

        public static final int content = 0x7f090186;

        public static final int contentPanel = 0x7f090187;

        public static final int content_area = 0x7f090188;

        public static final int content_container = 0x7f090189;

        public static final int content_horn = 0x7f09018a;

        public static final int content_layout = 0x7f09018b;

        public static final int content_skeleton = 0x7f09018c;

        public static final int content_textview = 0x7f09018d;

        public static final int coordinator = 0x7f09018e;

        public static final int cos = 0x7f09018f;

        public static final int costPrice_ev = 0x7f090190;

        /**
         * cost_price_ev (0x7f090191) and costPrice_ev (0x7f090190) are separate names with
         * separate values. A lookup by one of these ids never matches the other.
         */
        public static final int cost_price_ev = 0x7f090191;

        public static final int count = 0x7f090192;

        public static final int count_down = 0x7f090193;

        public static final int cpuMem = 0x7f090194;

        public static final int create_combo_divide_line = 0x7f090195;

        public static final int create_dish_divide_line = 0x7f090196;

        public static final int create_layout = 0x7f090197;

        public static final int custom = 0x7f090198;

        public static final int customContainer = 0x7f090199;

        public static final int customNavigationBar = 0x7f09019a;

        public static final int customPanel = 0x7f09019b;

        public static final int custom_config = 0x7f09019c;

        public static final int custom_item = 0x7f09019d;

        public static final int custom_keyboard_view = 0x7f09019e;

        public static final int custom_recyclerView = 0x7f09019f;

        public static final int custom_select_iv = 0x7f0901a0;

        public static final int customer_name = 0x7f0901a1;

        public static final int customer_title_tv = 0x7f0901a2;

        public static final int customer_type_enterprise = 0x7f0901a3;

        public static final int customer_type_personage = 0x7f0901a4;

        public static final int customer_type_title = 0x7f0901a5;

        public static final int cv = 0x7f0901a6;

        public static final int dataBinding = 0x7f0901a7;

        public static final int data_container = 0x7f0901a8;

        public static final int data_list_view = 0x7f0901a9;

        public static final int data_tip = 0x7f0901aa;

        public static final int debug_domain = 0x7f0901ab;

        public static final int debug_force_network_error = 0x7f0901ac;

        public static final int debug_logan_test = 0x7f0901ad;

        public static final int debug_network_delay = 0x7f0901ae;

        public static final int debug_network_error = 0x7f0901af;

        public static final int debug_sv_log = 0x7f0901b0;

        public static final int debug_tv_log = 0x7f0901b1;

        public static final int decelerate = 0x7f0901b2;

        public static final int decelerateAndComplete = 0x7f0901b3;

        public static final int decor_content_parent = 0x7f0901b4;

        public static final int default_activity_button = 0x7f0901b5;

        public static final int delete = 0x7f0901b6;

        public static final int deleteIcon = 0x7f0901b7;

        /**
         * delete_icon (0x7f0901b8) and deleteIcon (0x7f0901b7) are likewise two separate ids. Code
         * that checks for one does not also catch the other.
         */
        public static final int delete_icon = 0x7f0901b8;

        public static final int delete_image_btn = 0x7f0901b9;

        public static final int delete_specs = 0x7f0901ba;

        public static final int deltaRelative = 0x7f0901bb;

        public static final int demo_item_recycler_view = 0x7f0901bc;

        public static final int demo_item_recycler_view_single = 0x7f0901bd;

        public static final int demo_item_text = 0x7f0901be;

        public static final int demo_item_text_single = 0x7f0901bf;

        public static final int dependency_ordering = 0x7f0901c0;

        public static final int desc_container = 0x7f0901c1;

        public static final int describe_tv = 0x7f0901c2;

        public static final int description = 0x7f0901c3;

        public static final int design_bottom_sheet = 0x7f0901c4;

        public static final int design_menu_item_action_area = 0x7f0901c5;

        public static final int design_menu_item_action_area_stub = 0x7f0901c6;

        public static final int design_menu_item_text = 0x7f0901c7;

        public static final int design_navigation_view = 0x7f0901c8;

        public static final int detail_memo = 0x7f0901c9;

        public static final int dev_fps_kit_tag_id = 0x7f0901ca;

        public static final int dev_kit_tag_id = 0x7f0901cb;

        public static final int dev_type_list = 0x7f0901cc;

        public static final int device = 0x7f0901cd;

        public static final int device_log_tips = 0x7f0901ce;

        public static final int device_manage_tips = 0x7f0901cf;

        public static final int device_management_info = 0x7f0901d0;

        /**
         * This is the last entry, at index 0x1d1, which is 465, so the class holds 466 ids. No two
         * fields share a value, so any of them can appear together as case labels in one switch.
         * Because the values follow sorted position, a number saved in one build may name a
         * different entry after the list is regenerated.
         */
        public static final int device_recyclerview = 0x7f0901d1;
    }
}
