/*
 * Holds integer identifier constants, grouped in the nested Id class, that other code reads as
 * plain int values. Every field is public static final with a literal initializer, so each is a
 * compile-time constant. Java copies such a value into each class that uses it, so a changed value
 * only reaches those classes after they are recompiled. The values start at 0x7f090000 and rise by
 * one for each name in declaration order. Names are ordered by character code, so uppercase names
 * come before lowercase ones. Some literals are written in decimal, but they continue the same
 * single sequence.
 */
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
         * First entry: 0x7f090000 is the base of the sequence. Each later constant adds one for
         * its position in the list, so the low 16 bits act as a zero-based index; for example
         * aDec, the 23rd name, holds 0x7f090016 (22).
         */
        public static final int ALT = 0x7f090000;

        public static final int CTRL = 0x7f090001;

        /**
         * Separate from the lowercase fill declared further down, which holds 0x7f09026d. Java
         * names are case-sensitive, so the two are distinct constants with distinct values and
         * must not be swapped for each other.
         */
        public static final int FILL = 0x7f090002;

        public static final int FUNCTION = 0x7f090003;

        public static final int FixedBehind = 0x7f090004;

        public static final int FixedFront = 0x7f090005;

        public static final int META = 0x7f090006;

        public static final int MULTI = 0x7f090007;

        public static final int MatchLayout = 0x7f090008;

        /**
         * Separate from the lowercase none declared later, which holds 2131298984 (0x7f090aa8);
         * only the case of the name tells them apart.
         */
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

        public static final int Scale = 0x7f090014;

        public static final int Translate = 0x7f090015;

        /**
         * Lowercase names begin here because the order follows character codes, where every
         * uppercase letter precedes every lowercase one. Keeping the values consecutive in this
         * order means a name inserted mid-list shifts every value after it by one.
         */
        public static final int aDec = 0x7f090016;

        public static final int abl_bar = 0x7f090017;

        public static final int about = 0x7f090018;

        public static final int ac = 0x7f090019;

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

        public static final int action0 = 0x7f09002e;

        public static final int actionDone = 0x7f09002f;

        public static final int actionNext = 0x7f090030;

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

        public static final int device_recyclerview = 0x7f0901d1;

        public static final int device_swipe_refresh = 0x7f0901d2;

        public static final int dialog_root = 0x7f0901d3;

        public static final int dimensions = 0x7f0901d4;

        public static final int direct = 0x7f0901d5;

        public static final int disableHome = 0x7f0901d6;

        public static final int disablePostScroll = 0x7f0901d7;

        public static final int disableScroll = 0x7f0901d8;

        public static final int disabled = 0x7f0901d9;

        public static final int dish_box_setting = 0x7f0901da;

        public static final int dish_category_alias_name = 0x7f0901db;

        public static final int dish_category_alias_name_divider = 0x7f0901dc;

        public static final int dish_category_checked_image = 0x7f0901dd;

        public static final int dish_category_checked_image_root = 0x7f0901de;

        public static final int dish_category_level = 0x7f0901df;

        public static final int dish_category_mnemonic = 0x7f0901e0;

        public static final int dish_category_mnemonic_divider = 0x7f0901e1;

        public static final int dish_category_name = 0x7f0901e2;

        public static final int dish_category_parent = 0x7f0901e3;

        public static final int dish_category_parent_divider = 0x7f0901e4;

        public static final int dish_category_parent_line = 0x7f0901e5;

        public static final int dish_category_unchecked_image = 0x7f0901e6;

        public static final int dish_category_unchecked_image_root = 0x7f0901e7;

        public static final int dish_combo_category_divide = 0x7f0901e8;

        public static final int dish_combo_name_divide = 0x7f0901e9;

        public static final int dish_combo_price_divide = 0x7f0901ea;

        public static final int dish_department_custom = 0x7f0901eb;

        public static final int dish_department_custom_root = 0x7f0901ec;

        public static final int dish_department_inherit = 0x7f0901ed;

        public static final int dish_icon_preview = 0x7f0901ee;

        public static final int dish_list = 0x7f0901ef;

        public static final int dish_lowest_price = 0x7f0901f0;

        public static final int dish_lowest_price_divider = 0x7f0901f1;

        public static final int dish_more_layout = 0x7f0901f2;

        public static final int dish_name_divide = 0x7f0901f3;

        public static final int dish_num = 0x7f0901f4;

        public static final int dish_rule_header = 0x7f0901f5;

        public static final int dish_sale_status = 0x7f0901f6;

        public static final int dish_sale_time = 0x7f0901f7;

        public static final int dish_standard_conversion = 0x7f0901f8;

        public static final int dish_standard_line = 0x7f0901f9;

        public static final int dish_tax_rate_custom = 0x7f0901fa;

        public static final int dish_tax_rate_custom_root = 0x7f0901fb;

        public static final int dish_tax_rate_inherit = 0x7f0901fc;

        public static final int dish_title_container = 0x7f0901fd;

        public static final int dish_unit_type = 0x7f0901fe;

        public static final int displayName = 0x7f0901ff;

        public static final int div_v = 0x7f090200;

        public static final int divider = 0x7f090201;

        public static final int divider_freeze_account = 0x7f090202;

        public static final int divider_parent_org = 0x7f090203;

        public static final int divier_wechat = 0x7f090204;

        public static final int dlg_btn_view = 0x7f090205;

        public static final int dlg_content = 0x7f090206;

        public static final int dlg_edit_msg = 0x7f090207;

        public static final int dlg_left_btn = 0x7f090208;

        public static final int dlg_msg = 0x7f090209;

        public static final int dlg_right_btn = 0x7f09020a;

        public static final int dlg_title = 0x7f09020b;

        public static final int dlg_title_view = 0x7f09020c;

        public static final int domain_selector = 0x7f09020d;

        public static final int domain_selector_item = 0x7f09020e;

        public static final int done = 0x7f09020f;

        public static final int dot = 0x7f090210;

        public static final int down_load_apply_paper = 0x7f090211;

        public static final int downloadSpeed = 0x7f090212;

        public static final int downloadType = 0x7f090213;

        public static final int download_info_progress = 0x7f090214;

        public static final int dragDown = 0x7f090215;

        public static final int dragEnd = 0x7f090216;

        public static final int dragLeft = 0x7f090217;

        public static final int dragRight = 0x7f090218;

        public static final int dragStart = 0x7f090219;

        public static final int dragUp = 0x7f09021a;

        public static final int drop_down_list_view = 0x7f09021b;

        public static final int duration = 0x7f09021c;

        public static final int dynamicBaseStyleTag = 0x7f09021d;

        public static final int dynamicCode = 0x7f09021e;

        public static final int dynamic_account = 0x7f09021f;

        public static final int dynamic_account_login_ll_root = 0x7f090220;

        public static final int dynamic_checkbox = 0x7f090221;

        public static final int dynamic_verify = 0x7f090222;

        public static final int easeIn = 0x7f090223;

        public static final int easeInOut = 0x7f090224;

        public static final int easeOut = 0x7f090225;

        public static final int ed_cost = 0x7f090226;

        public static final int ed_gross_profit_input = 0x7f090227;

        public static final int ed_input_name = 0x7f090228;

        public static final int edit = 0x7f090229;

        public static final int edit_divider_line = 0x7f09022a;

        public static final int edit_password = 0x7f09022b;

        public static final int edit_query = 0x7f09022c;

        public static final int edit_text = 0x7f09022d;

        public static final int edit_text_view = 0x7f09022e;

        public static final int edit_vertical_guide_line = 0x7f09022f;

        public static final int editor_plugin = 0x7f090230;

        public static final int edt = 0x7f090231;

        public static final int effective_time = 0x7f090232;

        public static final int eh_layout = 0x7f090233;

        public static final int eh_title_bar = 0x7f090234;

        public static final int el_dish_category = 0x7f090235;

        public static final int elder_account_login = 0x7f090236;

        public static final int elder_china_mobile = 0x7f090237;

        public static final int elder_dynamic_account = 0x7f090238;

        public static final int elder_dynamic_verify = 0x7f090239;

        public static final int email = 0x7f09023a;

        public static final int emotion_plugin = 0x7f09023b;

        public static final int empty_add = 0x7f09023c;

        public static final int empty_text = 0x7f09023d;

        public static final int empty_view = 0x7f09023e;

        public static final int empty_view_content = 0x7f09023f;

        public static final int empty_view_iv = 0x7f090240;

        public static final int empty_view_tip = 0x7f090241;

        public static final int empty_view_title = 0x7f090242;

        public static final int enable_service_text = 0x7f090243;

        public static final int end = 0x7f090244;

        public static final int end_padder = 0x7f090245;

        public static final int enterAlways = 0x7f090246;

        public static final int enterAlwaysCollapsed = 0x7f090247;

        public static final int enterprise_crad_type_cl = 0x7f090248;

        public static final int enterprise_crad_type_tv = 0x7f090249;

        public static final int enterprise_layout = 0x7f09024a;

        public static final int enterprise_name = 0x7f09024b;

        public static final int enterprise_num_edit = 0x7f09024c;

        public static final int enterprise_person_name = 0x7f09024d;

        public static final int enterprise_type = 0x7f09024e;

        public static final int entrance_container = 0x7f09024f;

        public static final int entrance_relative_layout = 0x7f090250;

        public static final int entrance_relative_layout1 = 0x7f090251;

        public static final int ep_input_mobile = 0x7f090252;

        public static final int ep_input_smscode = 0x7f090253;

        public static final int ep_name_edit = 0x7f090254;

        public static final int error = 0x7f090255;

        public static final int errorCode = 0x7f090256;

        public static final int error_img = 0x7f090257;

        public static final int error_info = 0x7f090258;

        public static final int error_message = 0x7f090259;

        public static final int et_account = 0x7f09025a;

        public static final int et_banquet_classification_level = 0x7f09025b;

        public static final int et_config_name = 0x7f09025c;

        public static final int et_contact = 0x7f09025d;

        public static final int et_dish_category_level = 0x7f09025e;

        public static final int et_dish_select_type = 0x7f09025f;

        public static final int et_dish_unit_type = 0x7f090260;

        public static final int et_email_address = 0x7f090261;

        public static final int et_goods_limit = 0x7f090262;

        public static final int et_order_limit = 0x7f090263;

        public static final int et_quick_reply_msg = 0x7f090264;

        public static final int et_shopname = 0x7f090265;

        public static final int exitUntilCollapsed = 0x7f090266;

        public static final int expand_activities_button = 0x7f090267;

        public static final int expanded_menu = 0x7f090268;

        public static final int extra_panel_layout = 0x7f090269;

        public static final int extra_plugin = 0x7f09026a;

        public static final int failTip = 0x7f09026b;

        public static final int fake_status_bar_view = 0x7f09026c;

        public static final int fill = 0x7f09026d;

        public static final int fill_horizontal = 0x7f09026e;

        public static final int fill_vertical = 0x7f09026f;

        public static final int filled = 0x7f090270;

        public static final int filter_list = 0x7f090271;

        public static final int find_account_card_type = 0x7f090272;

        public static final int find_account_card_type_line = 0x7f090273;

        public static final int find_account_enterprise_num = 0x7f090274;

        public static final int find_account_person_id_card = 0x7f090275;

        public static final int find_account_person_name = 0x7f090276;

        public static final int find_account_tips_content = 0x7f090277;

        public static final int find_account_tips_title = 0x7f090278;

        public static final int find_account_title = 0x7f090279;

        public static final int firstFrameCost = 0x7f09027a;

        public static final int first_des_tv = 0x7f09027b;

        public static final int first_image_title = 0x7f09027c;

        public static final int first_tips = 0x7f09027d;

        public static final int five = 0x7f09027e;

        public static final int fixed = 0x7f09027f;

        public static final int fl_bottom_remind = 0x7f090280;

        public static final int fl_congtainer_content_view = 0x7f090281;

        public static final int fl_container = 0x7f090282;

        public static final int fl_container_icon = 0x7f090283;

        public static final int fl_inner = 0x7f090284;

        public static final int fl_save = 0x7f090285;

        public static final int flash_light = 0x7f090286;

        public static final int flex_end = 0x7f090287;

        public static final int flex_start = 0x7f090288;

        public static final int flip = 0x7f090289;

        public static final int forever = 0x7f09028a;

        public static final int forget_act_and_pwd = 0x7f09028b;

        public static final int forgot_old_password = 0x7f09028c;

        public static final int forward = 0x7f09028d;

        public static final int four = 0x7f09028e;

        public static final int fps_view = 0x7f09028f;

        public static final int fragment_container = 0x7f090290;

        public static final int fragment_container_identify = 0x7f090291;

        public static final int fragment_erestaurant_app_bar = 0x7f090292;

        public static final int fragment_erestaurant_coordinator_Layout = 0x7f090293;

        public static final int free_type_layout = 0x7f090294;

        public static final int free_type_layout_divider = 0x7f090295;

        public static final int front = 0x7f090296;

        public static final int frozenInfo = 0x7f090297;

        public static final int fsp_ignore_id = 0x7f090298;

        public static final int fullSize = 0x7f090299;

        public static final int full_screen = 0x7f09029a;

        public static final int fv_pager = 0x7f09029b;

        public static final int fvp_banner_pager = 0x7f09029c;

        public static final int fvp_top_banner_pager = 0x7f09029d;

        public static final int g_boss_qrcode_jump_manual_input_text = 0x7f09029e;

        public static final int ga_item = 0x7f09029f;

        public static final int gaode = 0x7f0902a0;

        public static final int getCode = 0x7f0902a1;

        public static final int get_code_container = 0x7f0902a2;

        public static final int ghost_view = 0x7f0902a3;

        public static final int gogo_51ping = 0x7f0902a4;

        public static final int gogo_dianping = 0x7f0902a5;

        public static final int gogo_mock = 0x7f0902a6;

        public static final int gogo_ppe = 0x7f0902a7;

        public static final int gone = 0x7f0902a8;

        public static final int graph = 0x7f0902a9;

        public static final int graph_wrap = 0x7f0902aa;

        public static final int gray_color = 0x7f0902ab;

        public static final int gridview = 0x7f0902ac;

        public static final int group_divider = 0x7f0902ad;

        public static final int group_name = 0x7f0902ae;

        public static final int group_price = 0x7f0902af;

        public static final int grouping = 0x7f0902b0;

        public static final int groups = 0x7f0902b1;

        public static final int guide1 = 0x7f0902b2;

        public static final int guide_image = 0x7f0902b3;

        public static final int guide_index = 0x7f0902b4;

        public static final int guide_line = 0x7f0902b5;

        public static final int guide_login = 0x7f0902b6;

        public static final int h5_container = 0x7f0902b7;

        public static final int hand_idcard_image = 0x7f0902b8;

        public static final int header = 0x7f0902b9;

        public static final int header_container = 0x7f0902ba;

        public static final int hint_tv = 0x7f0902bb;

        public static final int hms_message_text = 0x7f0902bc;

        public static final int hms_progress_bar = 0x7f0902bd;

        public static final int hms_progress_text = 0x7f0902be;

        public static final int home = 0x7f0902bf;

        public static final int homeAsUp = 0x7f0902c0;

        public static final int honorRequest = 0x7f0902c1;

        public static final int horizontal = 0x7f0902c2;

        public static final int horn_config = 0x7f0902c3;

        public static final int horn_debug_edit = 0x7f0902c4;

        public static final int hotel_address = 0x7f0902c5;

        public static final int hotel_area = 0x7f0902c6;

        public static final int hotel_desc = 0x7f0902c7;

        public static final int hotel_land_market = 0x7f0902c8;

        public static final int hotel_level = 0x7f0902c9;

        public static final int hotel_score = 0x7f0902ca;

        public static final int hotel_score_layout = 0x7f0902cb;

        public static final int hq_item_content = 0x7f0902cc;

        public static final int hq_item_text = 0x7f0902cd;

        public static final int http_enabled = 0x7f0902ce;

        public static final int http_type = 0x7f0902cf;

        public static final int huihui_item = 0x7f0902d0;

        public static final int ibClose = 0x7f0902d1;

        public static final int icon = 0x7f0902d2;

        public static final int icon_bottom_left = 0x7f0902d3;

        public static final int icon_bottom_right = 0x7f0902d4;

        public static final int icon_group = 0x7f0902d5;

        public static final int icon_line_1 = 0x7f0902d6;

        public static final int icon_line_2 = 0x7f0902d7;

        public static final int icon_state = 0x7f0902d8;

        public static final int icon_top_left = 0x7f0902d9;

        public static final int icon_top_right = 0x7f0902da;

        public static final int icon_view = 0x7f0902db;

        public static final int icon_waiting = 0x7f0902dc;

        public static final int id_image_load_image_tag = 0x7f0902dd;

        public static final int id_spacing_extra = 0x7f0902de;

        public static final int idcard_back_image = 0x7f0902df;

        public static final int idcard_front_image = 0x7f0902e0;

        public static final int identify_confirm_btn_ll = 0x7f0902e1;

        public static final int identify_place_holder = 0x7f0902e2;

        public static final int identify_title_ll = 0x7f0902e3;

        public static final int identify_user_msg_ll = 0x7f0902e4;

        public static final int identify_verify_confirm = 0x7f0902e5;

        public static final int identify_verify_image = 0x7f0902e6;

        public static final int identify_verify_image_ll = 0x7f0902e7;

        public static final int identify_verify_name = 0x7f0902e8;

        public static final int identify_verify_name_ll = 0x7f0902e9;

        public static final int identify_verify_not_confirm = 0x7f0902ea;

        public static final int identify_verify_phone_number = 0x7f0902eb;

        public static final int identify_verify_phone_number_ll = 0x7f0902ec;

        public static final int identify_verify_realname = 0x7f0902ed;

        public static final int identify_verify_realname_ll = 0x7f0902ee;

        public static final int identify_verify_register_time = 0x7f0902ef;

        public static final int identify_verify_register_time_ll = 0x7f0902f0;

        public static final int identify_verify_register_time_tag = 0x7f0902f1;

        public static final int ifRoom = 0x7f0902f2;

        public static final int ignore = 0x7f0902f3;

        public static final int ignoreRequest = 0x7f0902f4;

        public static final int image = 0x7f0902f5;

        public static final int image_count = 0x7f0902f6;

        public static final int image_delete = 0x7f0902f7;

        public static final int image_load = 0x7f0902f8;

        public static final int image_progress = 0x7f0902f9;

        public static final int image_selected = 0x7f0902fa;

        public static final int image_title = 0x7f0902fb;

        public static final int image_type_list = 0x7f0902fc;

        public static final int image_upload_text = 0x7f0902fd;

        public static final int image_view = 0x7f0902fe;

        public static final int image_viewpager = 0x7f0902ff;

        public static final int imageview = 0x7f090300;

        public static final int img_back = 0x7f090301;

        public static final int img_clear = 0x7f090302;

        public static final int img_file_dir = 0x7f090303;

        public static final int img_icon = 0x7f090304;

        public static final int img_indicator = 0x7f090305;

        public static final int img_menu = 0x7f090306;

        public static final int img_multi_item = 0x7f090307;

        public static final int img_snapshot = 0x7f090308;

        public static final int img_zoom_in = 0x7f090309;

        public static final int img_zoom_out = 0x7f09030a;

        public static final int include = 0x7f09030b;

        public static final int index_name = 0x7f09030c;

        public static final int indicator_image = 0x7f09030d;

        public static final int indicator_title = 0x7f09030e;

        public static final int indicator_top_icon = 0x7f09030f;

        public static final int indistinct_error_message = 0x7f090310;

        public static final int indoor_control_view = 0x7f090311;

        public static final int info = 0x7f090312;

        public static final int info_img = 0x7f090313;

        public static final int info_rv = 0x7f090314;

        public static final int info_text = 0x7f090315;

        public static final int infowindow_description = 0x7f090316;

        public static final int infowindow_title = 0x7f090317;

        public static final int inner_side = 0x7f090318;

        public static final int input = 0x7f090319;

        public static final int input_bar_container = 0x7f09031a;

        public static final int input_bar_forbidden_tv = 0x7f09031b;

        public static final int input_parent = 0x7f09031c;

        public static final int inside_right_warning = 0x7f09031d;

        public static final int instructionImg = 0x7f09031e;

        public static final int inter_code_arrow = 0x7f09031f;

        public static final int inter_code_container = 0x7f090320;

        public static final int inter_code_layout = 0x7f090321;

        public static final int inter_code_tv = 0x7f090322;

        public static final int international_code = 0x7f090323;

        public static final int international_code_arrow = 0x7f090324;

        public static final int international_code_container = 0x7f090325;

        public static final int international_code_tv = 0x7f090326;

        public static final int invisible = 0x7f090327;

        public static final int is_flatList_item_viewgroup = 0x7f090328;

        public static final int italic = 0x7f090329;

        public static final int itemArrow = 0x7f09032a;

        public static final int itemCheckBox = 0x7f09032b;

        public static final int itemCount = 0x7f09032c;

        public static final int itemInput = 0x7f09032d;

        public static final int itemRight1stPic = 0x7f09032e;

        public static final int itemRight2ndPic = 0x7f09032f;

        public static final int itemSubTitle = 0x7f090330;

        public static final int itemTitle = 0x7f090331;

        public static final int itemView = 0x7f090332;

        public static final int item_cb = 0x7f090333;

        public static final int item_container = 0x7f090334;

        public static final int item_name = 0x7f090335;

        public static final int item_parent = 0x7f090336;

        public static final int item_text = 0x7f090337;

        public static final int item_title = 0x7f090338;

        public static final int item_touch_helper_previous_elevation = 0x7f090339;

        public static final int ivFileType = 0x7f09033a;

        public static final int ivTrack = 0x7f09033b;

        public static final int iv_actionBar_back = 0x7f09033c;

        public static final int iv_add = 0x7f09033d;

        public static final int iv_address_icon = 0x7f09033e;

        public static final int iv_arrow = 0x7f09033f;

        public static final int iv_back = 0x7f090340;

        public static final int iv_back1 = 0x7f090341;

        public static final int iv_banner_item = 0x7f090342;

        public static final int iv_business_card_item_icon = 0x7f090343;

        public static final int iv_center_add = 0x7f090344;

        public static final int iv_clear = 0x7f090345;

        public static final int iv_close = 0x7f090346;

        public static final int iv_compare_question = 0x7f090347;

        public static final int iv_content = 0x7f090348;

        public static final int iv_delete = 0x7f090349;

        public static final int iv_device_icon = 0x7f09034a;

        public static final int iv_dir_cover = 0x7f09034b;

        public static final int iv_empty = 0x7f09034c;

        public static final int iv_expand_selected = 0x7f09034d;

        public static final int iv_expand_unselected = 0x7f09034e;

        public static final int iv_flashlight = 0x7f09034f;

        public static final int iv_fold = 0x7f090350;

        public static final int iv_fullscreen = 0x7f090351;

        public static final int iv_hb_down = 0x7f090352;

        public static final int iv_hb_up = 0x7f090353;

        public static final int iv_img = 0x7f090354;

        public static final int iv_item_check = 0x7f090355;

        public static final int iv_item_gif = 0x7f090356;

        public static final int iv_item_image = 0x7f090357;

        public static final int iv_item_imageCover = 0x7f090358;

        public static final int iv_item_video = 0x7f090359;

        public static final int iv_key = 0x7f09035a;

        public static final int iv_left_top_corner = 0x7f09035b;

        public static final int iv_list = 0x7f09035c;

        public static final int iv_location = 0x7f09035d;

        public static final int iv_main_imageFolders_icon = 0x7f09035e;

        public static final int iv_new_tag = 0x7f09035f;

        public static final int iv_num_delete = 0x7f090360;

        public static final int iv_pager = 0x7f090361;

        public static final int iv_photo = 0x7f090362;

        public static final int iv_pre_image = 0x7f090363;

        public static final int iv_pre_play = 0x7f090364;

        public static final int iv_rank = 0x7f090365;

        public static final int iv_remind_item = 0x7f090366;

        public static final int iv_right_arrow = 0x7f090367;

        public static final int iv_search_icon = 0x7f090368;

        public static final int iv_select_btn_label = 0x7f090369;

        public static final int iv_show_plain = 0x7f09036a;

        public static final int iv_tag_checked_ic = 0x7f09036b;

        public static final int iv_tb_down = 0x7f09036c;

        public static final int iv_tb_up = 0x7f09036d;

        public static final int iv_time_icon = 0x7f09036e;

        public static final int iv_titans_title_content = 0x7f09036f;

        public static final int iv_titleshadow = 0x7f090370;

        public static final int iv_top_bg = 0x7f090371;

        public static final int iv_wechat_bind_arrow = 0x7f090372;

        public static final int iv_wechat_bind_logo = 0x7f090373;

        public static final int jumpToEnd = 0x7f090374;

        public static final int jumpToStart = 0x7f090375;

        public static final int keep_password_tv = 0x7f090376;

        public static final int keyboard_top_view_ok_txt = 0x7f090377;

        public static final int label = 0x7f090378;

        public static final int labeled = 0x7f090379;

        public static final int land_market_name = 0x7f09037a;

        public static final int largeLabel = 0x7f09037b;

        public static final int largetext = 0x7f09037c;

        public static final int lay_navigator = 0x7f09037d;

        public static final int lay_title_bar = 0x7f09037e;

        public static final int lay_web_parent = 0x7f09037f;

        public static final int layout = 0x7f090380;

        public static final int layout_billing_recommend = 0x7f090381;

        public static final int layout_billing_update = 0x7f090382;

        public static final int layout_data_card = 0x7f090383;

        public static final int layout_form = 0x7f090384;

        public static final int layout_home_function = 0x7f090385;

        public static final int layout_manual_input = 0x7f090386;

        public static final int layout_time_filter = 0x7f090387;

        public static final int layout_url_list = 0x7f090388;

        public static final int layout_webview = 0x7f090389;

        public static final int left = 0x7f09038a;

        public static final int left_add_view_layout = 0x7f09038b;

        /**
         * Written in decimal: 2131297164 equals 0x7f09038c, exactly one more than
         * left_add_view_layout (0x7f09038b). Decimal literals continue from here, and the values
         * stay one apart each step.
         */
        public static final int left_btn = 2131297164;

        public static final int left_line = 2131297165;

        public static final int left_recycler_view = 2131297166;

        public static final int left_side = 2131297167;

        public static final int left_tab = 2131297168;

        public static final int legal_person_name = 2131297169;

        public static final int length = 2131297170;

        public static final int license_image = 2131297171;

        public static final int license_num = 2131297172;

        public static final int limit_delta = 2131297173;

        public static final int limit_divide = 2131297174;

        public static final int limit_min = 2131297175;

        public static final int limit_min_divide = 2131297176;

        public static final int line = 2131297177;

        public static final int line1 = 2131297178;

        public static final int line3 = 2131297179;

        public static final int line_fat = 2131297180;

        public static final int line_left = 2131297181;

        public static final int line_right = 2131297182;

        public static final int line_space = 2131297183;

        public static final int linear = 2131297184;

        public static final int linearLayout = 2131297185;

        public static final int linearlayout_button_vertical = 2131297186;

        public static final int linkage_layout = 2131297187;

        public static final int list = 2131297188;

        public static final int listMode = 2131297189;

        public static final int listView = 2131297190;

        public static final int list_env = 2131297191;

        public static final int list_env_back = 2131297192;

        public static final int list_env_empty = 2131297193;

        public static final int list_item = 2131297194;

        public static final int list_search = 2131297195;

        public static final int list_search_clear = 2131297196;

        public static final int list_view = 2131297197;

        public static final int llSpeechLineContainer = 2131297198;

        public static final int ll_account_name = 2131297199;

        public static final int ll_account_parent_org = 2131297200;

        public static final int ll_add_spec = 2131297201;

        public static final int ll_all_attribution = 2131297202;

        public static final int ll_apply_time = 2131297203;

        public static final int ll_bottom_container = 2131297204;

        public static final int ll_box = 2131297205;

        public static final int ll_campaign_time = 2131297206;

        public static final int ll_change_account_name = 2131297207;

        public static final int ll_change_password = 2131297208;

        public static final int ll_change_phone_number = 2131297209;

        public static final int ll_checkBox = 2131297210;

        public static final int ll_checkout_time = 2131297211;

        public static final int ll_circle_indicator = 2131297212;

        public static final int ll_city = 2131297213;

        public static final int ll_city_filter = 2131297214;

        public static final int ll_clear = 2131297215;

        public static final int ll_compare_container = 2131297216;

        public static final int ll_container = 2131297217;

        public static final int ll_des = 2131297218;

        public static final int ll_desc = 2131297219;

        public static final int ll_device_content = 2131297220;

        public static final int ll_device_top = 2131297221;

        public static final int ll_dish_box = 2131297222;

        public static final int ll_dish_category_parent = 2131297223;

        public static final int ll_freeze_account = 2131297224;

        public static final int ll_header = 2131297225;

        public static final int ll_item_videoInfo = 2131297226;

        public static final int ll_main_imageFolders = 2131297227;

        public static final int ll_ng_dish_icon_preview_bottom_container = 2131297228;

        public static final int ll_ng_dish_icon_preview_edit_container = 2131297229;

        public static final int ll_ng_dish_icon_preview_edit_sub_container = 2131297230;

        public static final int ll_note = 2131297231;

        public static final int ll_open_table_time = 2131297232;

        public static final int ll_order_time = 2131297233;

        public static final int ll_pickers = 2131297234;

        public static final int ll_protocols = 2131297235;

        public static final int ll_r_apply_time = 2131297236;

        public static final int ll_reply_list_manager = 2131297237;

        public static final int ll_ring_compare_container = 2131297238;

        public static final int ll_rule_detail = 2131297239;

        public static final int ll_save = 2131297240;

        public static final int ll_second_resale_appeal = 2131297241;

        public static final int ll_second_resale_root = 2131297242;

        public static final int ll_switch = 2131297243;

        public static final int ll_tab1 = 2131297244;

        public static final int ll_tab2 = 2131297245;

        public static final int ll_toast_layout = 2131297246;

        public static final int load_image_flag = 2131297247;

        public static final int load_text = 2131297248;

        public static final int loading = 2131297249;

        public static final int loading_content = 2131297250;

        public static final int loading_item_count = 2131297251;

        public static final int loading_item_progress = 2131297252;

        public static final int loading_message = 2131297253;

        public static final int loading_point = 2131297254;

        public static final int locate_item = 2131297255;

        public static final int location_iv = 2131297256;

        public static final int log_tv = 2131297257;

        public static final int logan_date_tv = 2131297258;

        public static final int logan_status_tv = 2131297259;

        public static final int login = 2131297260;

        public static final int login_button = 2131297261;

        public static final int login_et = 2131297262;

        public static final int login_hq_name = 2131297263;

        public static final int login_loading_page = 2131297264;

        public static final int login_poi_item = 2131297265;

        public static final int login_question = 2131297266;

        public static final int login_view_pager = 2131297267;

        public static final int logo_iv = 2131297268;

        public static final int logo_view = 2131297269;

        public static final int lottie_layer_name = 2131297270;

        public static final int lt_second_resale_know = 2131297271;

        public static final int lt_second_resale_main_body = 2131297272;

        public static final int lt_second_resale_title = 2131297273;

        public static final int lv_account_wrapper = 2131297274;

        public static final int lv_category_source = 2131297275;

        public static final int lv_contact_wrapper = 2131297276;

        public static final int lv_content = 2131297277;

        public static final int lv_shop_wrapper = 2131297278;

        public static final int ly_back_view = 2131297279;

        public static final int mAccountAndPassLoginBtn1 = 2131297280;

        public static final int mAccountEdit = 2131297281;

        public static final int mAccountText = 2131297282;

        public static final int mActionBtn = 2131297283;

        public static final int mActionTextView = 2131297284;

        public static final int mAuthAccountText = 2131297285;

        public static final int mAuthCodeView = 2131297286;

        public static final int mAuthPhoneText = 2131297287;

        public static final int mAvatarImg = 2131297288;

        public static final int mBack = 2131297289;

        public static final int mBackBtn = 2131297290;

        public static final int mCancelBtn = 2131297291;

        public static final int mCodeImg = 2131297292;

        public static final int mCodeProgress = 2131297293;

        public static final int mCodeText = 2131297294;

        public static final int mConfirmBtn = 2131297295;

        public static final int mContent = 2131297296;

        public static final int mCopyBtn = 2131297297;

        public static final int mCountryNameText = 2131297298;

        public static final int mDelBtn = 2131297299;

        public static final int mDeviceNameText = 2131297300;

        public static final int mDoneBtn = 2131297301;

        public static final int mDoneImg = 2131297302;

        public static final int mEdit = 2131297303;

        public static final int mEmptyImg = 2131297304;

        public static final int mEmptyLayout = 2131297305;

        public static final int mErrorLayout = 2131297306;

        public static final int mErrorText = 2131297307;

        public static final int mFeedBackBtn = 2131297308;

        public static final int mFeedbackBtn = 2131297309;

        public static final int mFlipper = 2131297310;

        public static final int mForgetBtn = 2131297311;

        public static final int mGetCodeBtn = 2131297312;

        public static final int mImageView = 2131297313;

        public static final int mInfoText = 2131297314;

        public static final int mInputLayout = 2131297315;

        public static final int mItem = 2131297316;

        public static final int mLetterView = 2131297317;

        public static final int mLogin = 2131297318;

        public static final int mLoginBtns = 2131297319;

        public static final int mLoginTitle = 2131297320;

        public static final int mMore = 2131297321;

        public static final int mMoreBtn = 2131297322;

        public static final int mMsgText = 2131297323;

        public static final int mNewPassAgainEdit = 2131297324;

        public static final int mNewPassEdit = 2131297325;

        public static final int mPasswordEdit = 2131297326;

        public static final int mPhoneEdit = 2131297327;

        public static final int mPhoneText = 2131297328;

        public static final int mRecyclerView = 2131297329;

        public static final int mRefreshLayout = 2131297330;

        public static final int mReloadBtn = 2131297331;

        public static final int mRootLayout = 2131297332;

        public static final int mRootView = 2131297333;

        public static final int mSelectedLetter = 2131297334;

        public static final int mSmsLoginBtn = 2131297335;

        public static final int mSwitchAuthBtn = 2131297336;

        public static final int mText = 2131297337;

        public static final int mTimerText = 2131297338;

        public static final int mTitleText = 2131297339;

        public static final int mToolbar = 2131297340;

        public static final int mUnableAuthBtn = 2131297341;

        public static final int mUserNameEdit = 2131297342;

        public static final int mWebView = 2131297343;

        public static final int main_ball = 2131297344;

        public static final int main_image_info = 2131297345;

        public static final int main_message = 2131297346;

        public static final int main_root = 2131297347;

        public static final int manager_account = 2131297348;

        public static final int manualOnly = 2131297349;

        public static final int map_zoom = 2131297350;

        public static final int map_zoom_container = 2131297351;

        public static final int mapi_item = 2131297352;

        public static final int markView = 2131297353;

        public static final int market_price = 2131297354;

        public static final int mask = 2131297355;

        public static final int masked = 2131297356;

        public static final int match_parent = 2131297357;

        public static final int mbar_anim_view = 2131297358;

        public static final int mbar_flashlight = 2131297359;

        public static final int mbar_icon_back = 2131297360;

        public static final int mbar_tip = 2131297361;

        public static final int media_actions = 2131297362;

        public static final int meituan_item = 2131297363;

        public static final int meituan_life_helper = 2131297364;

        public static final int membercard_item = 2131297365;

        public static final int memo = 2131297366;

        public static final int memory_letter = 2131297367;

        public static final int memory_number = 2131297368;

        public static final int menu = 2131297369;

        public static final int menu_item = 2131297370;

        public static final int menu_item_content = 2131297371;

        public static final int menu_item_name = 2131297372;

        public static final int menu_list = 2131297373;

        public static final int message = 2131297374;

        public static final int message_desc = 2131297375;

        public static final int message_title = 2131297376;

        public static final int meta = 2131297377;

        public static final int middle = 2131297378;

        public static final int middle_divider = 2131297379;

        public static final int mil_container = 2131297380;

        public static final int mini = 2131297381;

        public static final int mmp_about_back = 2131297382;

        public static final int mmp_about_desc = 2131297383;

        public static final int mmp_about_icon = 2131297384;

        public static final int mmp_about_more_data = 2131297385;

        public static final int mmp_about_name = 2131297386;

        public static final int mmp_about_phone = 2131297387;

        public static final int mmp_about_phone_num = 2131297388;

        public static final int mmp_about_setting = 2131297389;

        public static final int mmp_cancel = 2131297390;

        public static final int mmp_icon = 2131297391;

        public static final int mmp_loading = 2131297392;

        public static final int mmp_loading_bg = 2131297393;

        public static final int mmp_mum_dot1 = 2131297394;

        public static final int mmp_mum_dot2 = 2131297395;

        public static final int mmp_ok = 2131297396;

        public static final int mmp_page_container = 2131297397;

        public static final int mmp_picker1 = 2131297398;

        public static final int mmp_picker2 = 2131297399;

        public static final int mmp_picker3 = 2131297400;

        public static final int mmp_setting_back = 2131297401;

        public static final int mmp_share = 2131297402;

        public static final int mmp_title = 2131297403;

        public static final int mmp_title_container = 2131297404;

        public static final int mobile_area_code = 2131297405;

        public static final int mobile_container = 2131297406;

        public static final int mobile_edittext = 2131297407;

        public static final int mobile_et = 2131297408;

        public static final int mobile_insert_tag = 2131297409;

        public static final int mobile_login_btn = 2131297410;

        public static final int mobile_not_in_use_btn = 2131297411;

        public static final int model = 2131297412;

        public static final int modify_btn = 2131297413;

        public static final int more = 2131297414;

        public static final int more_button = 2131297415;

        public static final int more_button_inner = 2131297416;

        public static final int motion_base = 2131297417;

        public static final int movie_item = 2131297418;

        public static final int mrn_dev_kit_tag_id = 2131297419;

        public static final int mrn_dev_kit_tag_layout_change_listener = 2131297420;

        public static final int mrn_retry = 2131297421;

        public static final int msi_ll_pickers = 2131297422;

        public static final int msi_picker_cancel = 2131297423;

        public static final int msi_picker_ok = 2131297424;

        public static final int mt = 2131297425;

        public static final int mteditext_relative_container = 2131297426;

        public static final int mtedittext_inside_left_textview = 2131297427;

        public static final int mtedittext_inside_right_button = 2131297428;

        public static final int mtedittext_inside_right_textview = 2131297429;

        public static final int mtedittext_main_content = 2131297430;

        public static final int mtedittext_outside_right_textview = 2131297431;

        public static final int mtedittext_right_container = 2131297432;

        public static final int mtedittext_right_view = 2131297433;

        public static final int mtedittext_title = 2131297434;

        public static final int mtpicasso_view_target = 2131297435;

        public static final int mtrl_child_content_container = 2131297436;

        public static final int mtrl_internal_children_alpha_tag = 2131297437;

        public static final int mtwebview_same_layer_provider = 2131297438;

        public static final int multiline = 2131297439;

        public static final int multiline_all_hint = 2131297440;

        public static final int multiline_comment = 2131297441;

        public static final int multiline_hint = 2131297442;

        public static final int multiline_hint_border = 2131297443;

        public static final int multipart = 2131297444;

        public static final int multiply = 2131297445;

        public static final int mvq = 2131297446;

        public static final int name = 2131297447;

        public static final int name_layout = 2131297448;

        public static final int name_textview = 2131297449;

        public static final int name_type = 2131297450;

        public static final int nation_login_icon = 2131297451;

        public static final int nation_login_layout = 2131297452;

        public static final int native_component_turbo_event_id = 2131297453;

        public static final int native_component_turbo_node_tag = 2131297454;

        public static final int native_component_turbo_reset_event_id = 2131297455;

        public static final int nav_controller_view_tag = 2131297456;

        public static final int navigation_bar = 2131297457;

        public static final int navigation_header_container = 2131297458;

        public static final int negative_button = 2131297459;

        public static final int nestedScrollview_button = 2131297460;

        public static final int nestedscrollview = 2131297461;

        public static final int never = 2131297462;

        public static final int new_name_complete_button = 2131297463;

        public static final int new_password_ict = 2131297464;

        public static final int new_password_layout = 2131297465;

        public static final int new_pwd = 2131297466;

        public static final int new_pwd_ll = 2131297467;

        public static final int next_btn = 2131297468;

        public static final int ng_account = 2131297469;

        public static final int ng_account_book_child_position = 2131297470;

        public static final int ng_account_book_error_view = 2131297471;

        public static final int ng_account_book_group_position = 2131297472;

        public static final int ng_account_book_home_empty_text = 2131297473;

        public static final int ng_account_book_home_list = 2131297474;

        public static final int ng_account_book_home_tab = 2131297475;

        public static final int ng_account_book_information_header_cardview = 2131297476;

        public static final int ng_account_book_rule_sort = 2131297477;

        public static final int ng_account_book_start = 2131297478;

        public static final int ng_account_category = 2131297479;

        public static final int ng_account_container = 2131297480;

        public static final int ng_account_list = 2131297481;

        public static final int ng_account_tab_layout = 2131297482;

        public static final int ng_add = 2131297483;

        public static final int ng_add_btn = 2131297484;

        public static final int ng_add_business_operator = 2131297485;

        public static final int ng_add_category = 2131297486;

        public static final int ng_add_dish = 2131297487;

        public static final int ng_add_img = 2131297488;

        public static final int ng_add_method = 2131297489;

        public static final int ng_add_month = 2131297490;

        public static final int ng_add_next_rule = 2131297491;

        public static final int ng_add_note = 2131297492;

        public static final int ng_add_picture = 2131297493;

        public static final int ng_add_rule = 2131297494;

        public static final int ng_add_sub_count = 2131297495;

        public static final int ng_additional_price = 2131297496;

        public static final int ng_al_user_center_header = 2131297497;

        public static final int ng_all_details = 2131297498;

        public static final int ng_all_question = 2131297499;

        public static final int ng_arrow = 2131297500;

        public static final int ng_arrow_indicator = 2131297501;

        public static final int ng_assistant_close = 2131297502;

        public static final int ng_assistant_container = 2131297503;

        public static final int ng_assistant_question = 2131297504;

        public static final int ng_assword_title = 2131297505;

        public static final int ng_auto_calculate = 2131297506;

        public static final int ng_auto_calculate_question = 2131297507;

        public static final int ng_back = 2131297508;

        public static final int ng_back_tag_icon = 2131297509;

        public static final int ng_balance = 2131297510;

        public static final int ng_balance_price = 2131297511;

        public static final int ng_balance_price_diff = 2131297512;

        public static final int ng_balance_price_pre = 2131297513;

        public static final int ng_balance_price_suffix = 2131297514;

        public static final int ng_banner_layout = 2131297515;

        public static final int ng_banner_notice_btn = 2131297516;

        public static final int ng_banner_notice_content = 2131297517;

        public static final int ng_banner_notice_title = 2131297518;

        public static final int ng_banquet_cost_price = 2131297519;

        public static final int ng_banquet_count_ll = 2131297520;

        public static final int ng_banquet_name = 2131297521;

        public static final int ng_banquet_percent = 2131297522;

        public static final int ng_banquet_percent_ll = 2131297523;

        public static final int ng_barcode = 2131297524;

        public static final int ng_bargain_goods_list = 2131297525;

        public static final int ng_base_category = 2131297526;

        public static final int ng_base_department = 2131297527;

        public static final int ng_base_dialog_cacnel = 2131297528;

        public static final int ng_base_dialog_confirm = 2131297529;

        public static final int ng_base_dialog_message = 2131297530;

        public static final int ng_base_dialog_title = 2131297531;

        public static final int ng_base_message_dialog_btn = 2131297532;

        public static final int ng_base_message_dialog_title = 2131297533;

        public static final int ng_base_state_view = 2131297534;

        public static final int ng_base_tax_rate_item = 2131297535;

        public static final int ng_base_titlebar_fragment_bar = 2131297536;

        public static final int ng_base_titlebar_fragment_content = 2131297537;

        public static final int ng_base_titlebar_fragment_left = 2131297538;

        public static final int ng_base_titlebar_fragment_right = 2131297539;

        public static final int ng_base_titlebar_fragment_title = 2131297540;

        public static final int ng_belong_ll = 2131297541;

        public static final int ng_belong_text = 2131297542;

        public static final int ng_bg = 2131297543;

        public static final int ng_bind_container = 2131297544;

        public static final int ng_book_keeping_income_amout = 2131297545;

        public static final int ng_borrow_money_layout = 2131297546;

        public static final int ng_boss_dialog_end_time = 2131297547;

        public static final int ng_boss_dialog_start_time = 2131297548;

        public static final int ng_boss_qrcode_auto_focus = 2131297549;

        public static final int ng_boss_qrcode_choose_from_album = 2131297550;

        public static final int ng_boss_qrcode_decode = 2131297551;

        public static final int ng_boss_qrcode_decode_failed = 2131297552;

        public static final int ng_boss_qrcode_decode_succeeded = 2131297553;

        public static final int ng_boss_qrcode_jump_manual_input = 2131297554;

        public static final int ng_boss_qrcode_launch_product_query = 2131297555;

        public static final int ng_boss_qrcode_light_state_icon = 2131297556;

        public static final int ng_boss_qrcode_light_state_text = 2131297557;

        public static final int ng_boss_qrcode_open_or_close_light = 2131297558;

        public static final int ng_boss_qrcode_page_container = 2131297559;

        public static final int ng_boss_qrcode_preview_view = 2131297560;

        public static final int ng_boss_qrcode_quit = 2131297561;

        public static final int ng_boss_qrcode_restart_preview = 2131297562;

        public static final int ng_boss_qrcode_return_scan_result = 2131297563;

        public static final int ng_boss_qrcode_titlebar_container = 2131297564;

        public static final int ng_boss_qrcode_tv_left_title = 2131297565;

        public static final int ng_boss_qrcode_tv_right_title = 2131297566;

        public static final int ng_boss_qrcode_tv_title = 2131297567;

        public static final int ng_boss_qrcode_viewfinder_view = 2131297568;

        public static final int ng_boss_single_view_pager = 2131297569;

        public static final int ng_boss_state = 2131297570;

        public static final int ng_boss_wheel_date_switch = 2131297571;

        public static final int ng_boss_wheel_duration_end_time = 2131297572;

        public static final int ng_boss_wheel_duration_start_time = 2131297573;

        public static final int ng_boss_wheel_long_effect = 2131297574;

        public static final int ng_bottom_button = 2131297575;

        public static final int ng_bottom_container = 2131297576;

        public static final int ng_bottom_ll = 2131297577;

        public static final int ng_box_dish_search = 2131297578;

        public static final int ng_box_img = 2131297579;

        public static final int ng_box_picture_search = 2131297580;

        public static final int ng_box_sale_alone = 2131297581;

        public static final int ng_box_sale_by_Order = 2131297582;

        public static final int ng_box_select = 2131297583;

        public static final int ng_browser_button = 2131297584;

        public static final int ng_bsl_dish_browse_method = 2131297585;

        public static final int ng_bsl_dish_browse_side = 2131297586;

        public static final int ng_bsl_dish_browse_statistic_tag = 2131297587;

        public static final int ng_bsl_dish_browse_tag = 2131297588;

        public static final int ng_btn_cacnel = 2131297589;

        public static final int ng_btn_category = 2131297590;

        public static final int ng_btn_confirm = 2131297591;

        public static final int ng_btn_delete = 2131297592;

        public static final int ng_btn_dialog_cacnel = 2131297593;

        public static final int ng_btn_dialog_confirm = 2131297594;

        public static final int ng_btn_dish_add_box = 2131297595;

        public static final int ng_btn_dish_add_spec = 2131297596;

        public static final int ng_btn_dish_add_statistic_tag = 2131297597;

        public static final int ng_btn_dish_add_tag = 2131297598;

        public static final int ng_btn_dish_add_unit = 2131297599;

        public static final int ng_btn_dish_combo_group_add = 2131297600;

        public static final int ng_btn_dish_combo_group_manager_confirm = 2131297601;

        public static final int ng_btn_dish_menu_state_notice_button = 2131297602;

        public static final int ng_btn_dish_print_ok = 2131297603;

        public static final int ng_btn_dish_save_statistic_tag = 2131297604;

        public static final int ng_btn_dish_screen_confirm = 2131297605;

        public static final int ng_btn_dish_screen_reset = 2131297606;

        public static final int ng_btn_dish_sort = 2131297607;

        public static final int ng_btn_img_error = 2131297608;

        public static final int ng_btn_ok = 2131297609;

        public static final int ng_btn_picture_save = 2131297610;

        public static final int ng_btn_price = 2131297611;

        public static final int ng_btn_promotion_detail_action = 2131297612;

        public static final int ng_btn_save = 2131297613;

        public static final int ng_btn_save_and_and = 2131297614;

        public static final int ng_btn_shopinfo_save = 2131297615;

        public static final int ng_btn_submit = 2131297616;

        public static final int ng_btn_table_area_edit_save = 2131297617;

        public static final int ng_busy_tip = 2131297618;

        public static final int ng_button1 = 2131297619;

        public static final int ng_button2 = 2131297620;

        public static final int ng_buttonCenter = 2131297621;

        public static final int ng_can_select_num = 2131297622;

        public static final int ng_can_temp_correct = 2131297623;

        public static final int ng_cancel = 2131297624;

        public static final int ng_cancel_tv = 2131297625;

        public static final int ng_card_guide_arrow = 2131297626;

        public static final int ng_card_guide_btn = 2131297627;

        public static final int ng_card_guide_text = 2131297628;

        public static final int ng_card_guide_text_big = 2131297629;

        public static final int ng_card_guide_text_small = 2131297630;

        public static final int ng_card_layout = 2131297631;

        public static final int ng_card_loan_first = 2131297632;

        public static final int ng_category = 2131297633;

        public static final int ng_category_a = 2131297634;

        public static final int ng_category_b = 2131297635;

        public static final int ng_category_discount_add = 2131297636;

        public static final int ng_category_discount_dialog_cacnel = 2131297637;

        public static final int ng_category_discount_dialog_confirm = 2131297638;

        public static final int ng_category_discount_dialog_edit = 2131297639;

        public static final int ng_category_discount_dialog_message = 2131297640;

        public static final int ng_category_discount_dialog_title = 2131297641;

        public static final int ng_category_discount_edit_listview = 2131297642;

        public static final int ng_category_discount_edit_rate = 2131297643;

        public static final int ng_category_discount_edit_title = 2131297644;

        public static final int ng_category_discount_operate_all = 2131297645;

        public static final int ng_category_discount_title = 2131297646;

        public static final int ng_category_discount_top_name = 2131297647;

        public static final int ng_category_indicator = 2131297648;

        public static final int ng_category_name = 2131297649;

        public static final int ng_category_rank = 2131297650;

        public static final int ng_category_relate = 2131297651;

        public static final int ng_category_selected_title = 2131297652;

        public static final int ng_category_setting = 2131297653;

        public static final int ng_category_tip = 2131297654;

        public static final int ng_cb_dish_menu_item_check_status = 2131297655;

        public static final int ng_cb_promotion_menu_select = 2131297656;

        public static final int ng_cb_select_validity_item_advanced_checked = 2131297657;

        public static final int ng_cb_select_validity_item_expedience_checked = 2131297658;

        public static final int ng_change = 2131297659;

        public static final int ng_change_price = 2131297660;

        public static final int ng_change_price_tv = 2131297661;

        public static final int ng_check_status = 2131297662;

        public static final int ng_checkbox = 2131297663;

        public static final int ng_choose_category = 2131297664;

        public static final int ng_choose_print_config = 2131297665;

        public static final int ng_choose_role_fragment_container = 2131297666;

        public static final int ng_choose_role_item_bg = 2131297667;

        public static final int ng_choose_role_item_text = 2131297668;

        public static final int ng_choose_role_item_title = 2131297669;

        public static final int ng_choose_role_select = 2131297670;

        public static final int ng_choose_search_cancel = 2131297671;

        public static final int ng_choose_store_fragment_store_list = 2131297672;

        public static final int ng_choose_store_item_view = 2131297673;

        public static final int ng_choose_store_search = 2131297674;

        public static final int ng_cl_expend_layout = 2131297675;

        public static final int ng_clear_container = 2131297676;

        public static final int ng_clear_img = 2131297677;

        public static final int ng_clear_iv = 2131297678;

        public static final int ng_close = 2131297679;

        public static final int ng_collect_debt_money_layout = 2131297680;

        public static final int ng_combo_box = 2131297681;

        public static final int ng_combo_box_divider = 2131297682;

        public static final int ng_combo_box_setting = 2131297683;

        public static final int ng_combo_box_setting_divider = 2131297684;

        public static final int ng_combo_group = 2131297685;

        public static final int ng_combo_header = 2131297686;

        public static final int ng_combo_number = 2131297687;

        public static final int ng_combo_number_divider = 2131297688;

        public static final int ng_combo_scroll = 2131297689;

        public static final int ng_combo_switch = 2131297690;

        public static final int ng_combo_switch_divider = 2131297691;

        public static final int ng_combo_version = 2131297692;

        public static final int ng_comment = 2131297693;

        public static final int ng_common_empty = 2131297694;

        public static final int ng_confirm = 2131297695;

        public static final int ng_confirm_save = 2131297696;

        public static final int ng_confirm_tv = 2131297697;

        public static final int ng_content = 2131297698;

        public static final int ng_content_et = 2131297699;

        public static final int ng_cost_price = 2131297700;

        public static final int ng_cost_price_tv = 2131297701;

        public static final int ng_count = 2131297702;

        public static final int ng_ct_user_center_bar = 2131297703;

        public static final int ng_current_dish = 2131297704;

        public static final int ng_current_percent = 2131297705;

        public static final int ng_current_setting = 2131297706;

        public static final int ng_data_card = 2131297707;

        public static final int ng_date = 2131297708;

        public static final int ng_default = 2131297709;

        public static final int ng_delete = 2131297710;

        public static final int ng_department = 2131297711;

        public static final int ng_department_custom = 2131297712;

        public static final int ng_department_custom_divider = 2131297713;

        public static final int ng_department_select_view = 2131297714;

        public static final int ng_department_tax_rate_layout = 2131297715;

        public static final int ng_desc = 2131297716;

        public static final int ng_description = 2131297717;

        public static final int ng_deslayout = 2131297718;

        public static final int ng_dialog_cancel = 2131297719;

        public static final int ng_dialog_confirm = 2131297720;

        public static final int ng_dialog_horizontal_line = 2131297721;

        public static final int ng_dialog_message = 2131297722;

        public static final int ng_dialog_tip = 2131297723;

        public static final int ng_dialog_title = 2131297724;

        public static final int ng_dicount_save_button = 2131297725;

        public static final int ng_discount_switch = 2131297726;

        public static final int ng_dish_add = 2131297727;

        public static final int ng_dish_association = 2131297728;

        public static final int ng_dish_attribute_labels = 2131297729;

        public static final int ng_dish_banquet_classification_add = 2131297730;

        public static final int ng_dish_banquet_classification_manage_empty = 2131297731;

        public static final int ng_dish_banquet_classification_name = 2131297732;

        public static final int ng_dish_banquet_classification_status = 2131297733;

        public static final int ng_dish_banquet_menu_add = 2131297734;

        public static final int ng_dish_banquet_menu_add_container = 2131297735;

        public static final int ng_dish_banquet_menu_add_dish = 2131297736;

        public static final int ng_dish_banquet_menu_arrow = 2131297737;

        public static final int ng_dish_banquet_menu_belong = 2131297738;

        public static final int ng_dish_banquet_menu_belong_container = 2131297739;

        public static final int ng_dish_banquet_menu_category = 2131297740;

        public static final int ng_dish_banquet_menu_code = 2131297741;

        public static final int ng_dish_banquet_menu_code_container = 2131297742;

        public static final int ng_dish_banquet_menu_des = 2131297743;

        public static final int ng_dish_banquet_menu_description = 2131297744;

        public static final int ng_dish_banquet_menu_enable = 2131297745;

        public static final int ng_dish_banquet_menu_hq = 2131297746;

        public static final int ng_dish_banquet_menu_manage_empty = 2131297747;

        public static final int ng_dish_banquet_menu_manage_list = 2131297748;

        public static final int ng_dish_banquet_menu_name = 2131297749;

        public static final int ng_dish_banquet_menu_price = 2131297750;

        public static final int ng_dish_banquet_menu_sale_state = 2131297751;

        public static final int ng_dish_banquet_menu_sort = 2131297752;

        public static final int ng_dish_banquet_menu_sort_dish = 2131297753;

        public static final int ng_dish_banquet_menu_state_tag = 2131297754;

        public static final int ng_dish_banquet_menu_title = 2131297755;

        public static final int ng_dish_banquet_menu_title_container = 2131297756;

        public static final int ng_dish_banquet_second_classification_name = 2131297757;

        public static final int ng_dish_barcode = 2131297758;

        public static final int ng_dish_belong_type_labels = 2131297759;

        public static final int ng_dish_box_sale_select = 2131297760;

        public static final int ng_dish_box_select_view = 2131297761;

        public static final int ng_dish_category = 2131297762;

        public static final int ng_dish_category_item = 2131297763;

        public static final int ng_dish_category_item_child_name = 2131297764;

        public static final int ng_dish_category_item_child_tag = 2131297765;

        public static final int ng_dish_category_item_img = 2131297766;

        public static final int ng_dish_category_item_name = 2131297767;

        public static final int ng_dish_category_item_sort = 2131297768;

        public static final int ng_dish_category_item_tag = 2131297769;

        public static final int ng_dish_combo_association = 2131297770;

        public static final int ng_dish_combo_browse_fixed_group = 2131297771;

        public static final int ng_dish_combo_browse_optional_group = 2131297772;

        public static final int ng_dish_combo_can_multi_select = 2131297773;

        public static final int ng_dish_combo_edit_operation = 2131297774;

        public static final int ng_dish_combo_fix_group_title = 2131297775;

        public static final int ng_dish_combo_fixed_group_dish_title = 2131297776;

        public static final int ng_dish_combo_group_delete = 2131297777;

        public static final int ng_dish_combo_group_error_hint = 2131297778;

        public static final int ng_dish_combo_group_manager_add = 2131297779;

        public static final int ng_dish_combo_group_proportion = 2131297780;

        public static final int ng_dish_combo_group_sort = 2131297781;

        public static final int ng_dish_combo_manager_operation = 2131297782;

        public static final int ng_dish_combo_more_info = 2131297783;

        public static final int ng_dish_combo_optional_group_dish_title = 2131297784;

        public static final int ng_dish_combo_optional_group_title = 2131297785;

        public static final int ng_dish_combo_optional_set_operation = 2131297786;

        public static final int ng_dish_combo_price_type = 2131297787;

        public static final int ng_dish_combo_sku_sort = 2131297788;

        public static final int ng_dish_content = 2131297789;

        public static final int ng_dish_count = 2131297790;

        public static final int ng_dish_delete = 2131297791;

        public static final int ng_dish_dialog_confirm = 2131297792;

        public static final int ng_dish_dialog_message1 = 2131297793;

        public static final int ng_dish_dialog_message2 = 2131297794;

        public static final int ng_dish_dialog_message3 = 2131297795;

        public static final int ng_dish_dialog_title = 2131297796;

        public static final int ng_dish_divider_first = 2131297797;

        public static final int ng_dish_divider_two = 2131297798;

        public static final int ng_dish_field_prompt = 2131297799;

        public static final int ng_dish_head = 2131297800;

        public static final int ng_dish_header_container = 2131297801;

        public static final int ng_dish_image = 2131297802;

        public static final int ng_dish_list = 2131297803;

        public static final int ng_dish_list_layout = 2131297804;

        public static final int ng_dish_lunch_box = 2131297805;

        public static final int ng_dish_lunch_title = 2131297806;

        public static final int ng_dish_menu_batch_recycler_view = 2131297807;

        public static final int ng_dish_menu_item_img_mask = 2131297808;

        public static final int ng_dish_menu_selected_title = 2131297809;

        public static final int ng_dish_menu_view = 2131297810;

        public static final int ng_dish_method = 2131297811;

        public static final int ng_dish_more_info = 2131297812;

        public static final int ng_dish_name = 2131297813;

        public static final int ng_dish_optional_group_proportion = 2131297814;

        public static final int ng_dish_photo_introduction_button = 2131297815;

        public static final int ng_dish_photo_recognize_result_continue = 2131297816;

        public static final int ng_dish_photo_recognize_result_description = 2131297817;

        public static final int ng_dish_photo_recognize_result_garbage = 2131297818;

        public static final int ng_dish_photo_recognize_result_name = 2131297819;

        public static final int ng_dish_photo_recognize_result_price = 2131297820;

        public static final int ng_dish_photo_recognize_result_save = 2131297821;

        public static final int ng_dish_price = 2131297822;

        public static final int ng_dish_print_select_view = 2131297823;

        public static final int ng_dish_recycler_view = 2131297824;

        public static final int ng_dish_related_item = 2131297825;

        public static final int ng_dish_related_rcv = 2131297826;

        public static final int ng_dish_sale_status_labels = 2131297827;

        public static final int ng_dish_screen = 2131297828;

        public static final int ng_dish_screen_title = 2131297829;

        public static final int ng_dish_selected_num = 2131297830;

        public static final int ng_dish_sell_out_import_category = 2131297831;

        public static final int ng_dish_sell_out_import_fragment_next = 2131297832;

        public static final int ng_dish_sell_out_import_in_store_category = 2131297833;

        public static final int ng_dish_sell_out_import_name = 2131297834;

        public static final int ng_dish_sell_out_import_rule = 2131297835;

        public static final int ng_dish_sell_out_import_success_button = 2131297836;

        public static final int ng_dish_sell_out_import_success_icon = 2131297837;

        public static final int ng_dish_sell_out_import_success_num = 2131297838;

        public static final int ng_dish_sell_out_rule_content1 = 2131297839;

        public static final int ng_dish_sell_out_rule_content2 = 2131297840;

        public static final int ng_dish_sell_out_rule_content3 = 2131297841;

        public static final int ng_dish_sell_out_rule_content4 = 2131297842;

        public static final int ng_dish_sell_out_rule_content5 = 2131297843;

        public static final int ng_dish_sell_out_rule_content6 = 2131297844;

        public static final int ng_dish_sell_out_rule_content7 = 2131297845;

        public static final int ng_dish_sell_out_rule_content8 = 2131297846;

        public static final int ng_dish_sell_out_rule_desc = 2131297847;

        public static final int ng_dish_sell_out_rule_title1 = 2131297848;

        public static final int ng_dish_sell_out_rule_title2 = 2131297849;

        public static final int ng_dish_sell_out_rule_title3 = 2131297850;

        public static final int ng_dish_sell_out_rule_title4 = 2131297851;

        public static final int ng_dish_sell_out_rule_title5 = 2131297852;

        public static final int ng_dish_sell_out_rule_title6 = 2131297853;

        public static final int ng_dish_sell_out_rule_title7 = 2131297854;

        public static final int ng_dish_sell_out_rule_title8 = 2131297855;

        public static final int ng_dish_show_hide = 2131297856;

        public static final int ng_dish_side = 2131297857;

        public static final int ng_dish_spec_select_view = 2131297858;

        public static final int ng_dish_state_tag = 2131297859;

        public static final int ng_dish_statistic_tag_select_view = 2131297860;

        public static final int ng_dish_tag = 2131297861;

        public static final int ng_dish_tag_select_view = 2131297862;

        public static final int ng_dish_time_interval_dish_forceEffectivePeriods = 2131297863;

        public static final int ng_dish_time_interval_dish_item_delete = 2131297864;

        public static final int ng_dish_time_interval_dish_item_text = 2131297865;

        public static final int ng_dish_time_interval_dish_sale_date = 2131297866;

        public static final int ng_dish_time_interval_excludePeriod_add = 2131297867;

        public static final int ng_dish_time_interval_excludePeriods = 2131297868;

        public static final int ng_dish_time_interval_forceEffectivePeriods_add = 2131297869;

        public static final int ng_dish_time_interval_hq = 2131297870;

        public static final int ng_dish_time_interval_lists = 2131297871;

        public static final int ng_dish_time_interval_manage_dish = 2131297872;

        public static final int ng_dish_time_interval_manage_dish_title = 2131297873;

        public static final int ng_dish_time_interval_menu_add_time = 2131297874;

        public static final int ng_dish_time_interval_menu_belong = 2131297875;

        public static final int ng_dish_time_interval_menu_belong_container = 2131297876;

        public static final int ng_dish_time_interval_menu_code = 2131297877;

        public static final int ng_dish_time_interval_menu_code_container = 2131297878;

        public static final int ng_dish_time_interval_menu_create_ensure = 2131297879;

        public static final int ng_dish_time_interval_menu_create_name = 2131297880;

        public static final int ng_dish_time_interval_menu_enable = 2131297881;

        public static final int ng_dish_time_interval_menu_item = 2131297882;

        public static final int ng_dish_time_interval_menu_item_description = 2131297883;

        public static final int ng_dish_time_interval_menu_title = 2131297884;

        public static final int ng_dish_time_interval_menu_week = 2131297885;

        public static final int ng_dish_time_interval_multi_price = 2131297886;

        public static final int ng_dish_time_interval_price_setting = 2131297887;

        public static final int ng_dish_time_interval_scrollview = 2131297888;

        public static final int ng_dish_time_interval_time_detail = 2131297889;

        public static final int ng_dish_time_interval_time_edit = 2131297890;

        public static final int ng_dish_time_interval_time_settings = 2131297891;

        public static final int ng_dish_time_interval_time_settings_divider = 2131297892;

        public static final int ng_dish_time_interval_times = 2131297893;

        public static final int ng_dish_time_item_arrow = 2131297894;

        public static final int ng_dish_time_iterval_list_add = 2131297895;

        public static final int ng_dish_time_iterval_save = 2131297896;

        public static final int ng_dish_time_title = 2131297897;

        public static final int ng_dish_title = 2131297898;

        public static final int ng_dish_title_rl = 2131297899;

        public static final int ng_dish_type = 2131297900;

        public static final int ng_dish_type_labels = 2131297901;

        public static final int ng_dish_unit = 2131297902;

        public static final int ng_dish_unit_select_view = 2131297903;

        public static final int ng_dish_weight_tag = 2131297904;

        public static final int ng_divider = 2131297905;

        public static final int ng_divider_category = 2131297906;

        public static final int ng_divider_line = 2131297907;

        public static final int ng_divider_price = 2131297908;

        public static final int ng_double_layer_child_name = 2131297909;

        public static final int ng_double_layer_list = 2131297910;

        public static final int ng_double_layer_parent_name = 2131297911;

        public static final int ng_double_layer_sortview = 2131297912;

        public static final int ng_edit = 2131297913;

        public static final int ng_edit_name = 2131297914;

        public static final int ng_empty = 2131297915;

        public static final int ng_empty_view = 2131297916;

        public static final int ng_endpoint_container = 2131297917;

        public static final int ng_erestaurant_recycler_view = 2131297918;

        public static final int ng_erestaurant_tab_layout = 2131297919;

        public static final int ng_erestaurant_top_img = 2131297920;

        public static final int ng_error_content = 2131297921;

        public static final int ng_error_desc = 2131297922;

        public static final int ng_error_info = 2131297923;

        public static final int ng_error_question = 2131297924;

        public static final int ng_estimate_price = 2131297925;

        public static final int ng_et_change_account_name = 2131297926;

        public static final int ng_et_content = 2131297927;

        public static final int ng_et_dish_combo_description = 2131297928;

        public static final int ng_et_dish_combo_detail_description = 2131297929;

        public static final int ng_et_dish_combo_group_num = 2131297930;

        public static final int ng_et_dish_combo_num_mnmonic = 2131297931;

        public static final int ng_et_dish_max_price = 2131297932;

        public static final int ng_et_dish_min_price = 2131297933;

        public static final int ng_et_package_price = 2131297934;

        public static final int ng_et_reduce_value = 2131297935;

        public static final int ng_et_remark = 2131297936;

        public static final int ng_et_shop_and_group_input = 2131297937;

        public static final int ng_et_table_area_name = 2131297938;

        public static final int ng_et_threshold = 2131297939;

        public static final int ng_exclude_periods = 2131297940;

        public static final int ng_extra_add = 2131297941;

        public static final int ng_extra_lable = 2131297942;

        public static final int ng_extra_number = 2131297943;

        public static final int ng_fl_food_information_container = 2131297944;

        public static final int ng_fl_meituan_store = 2131297945;

        public static final int ng_fl_take_away = 2131297946;

        public static final int ng_fl_web = 2131297947;

        public static final int ng_floating_button_large = 2131297948;

        public static final int ng_floating_button_small = 2131297949;

        /**
         * Differs from the next constant only in the case of one letter. 2131297950 comes before
         * ng_force_periods at 2131297951 because 'P' sorts before 'p'.
         */
        public static final int ng_force_Periods = 2131297950;

        public static final int ng_force_periods = 2131297951;

        public static final int ng_forget = 2131297952;

        public static final int ng_full_reduce_dish_delete = 2131297953;

        public static final int ng_full_reduce_dish_name = 2131297954;

        public static final int ng_full_reduce_dish_price = 2131297955;

        public static final int ng_func_button = 2131297956;

        public static final int ng_garbage = 2131297957;

        public static final int ng_getSmsCode = 2131297958;

        public static final int ng_get_code_btn = 2131297959;

        public static final int ng_goods_buy_addition_common_view = 2131297960;

        public static final int ng_goods_discount_common_view = 2131297961;

        public static final int ng_goods_discount_divide = 2131297962;

        public static final int ng_goods_discount_limit = 2131297963;

        public static final int ng_goods_discount_limit_line = 2131297964;

        public static final int ng_goods_discount_rule_divider_fat = 2131297965;

        public static final int ng_goods_number = 2131297966;

        public static final int ng_goods_special_delete = 2131297967;

        public static final int ng_goods_special_title = 2131297968;

        public static final int ng_group_add_space = 2131297969;

        public static final int ng_group_edit = 2131297970;

        public static final int ng_group_empty = 2131297971;

        public static final int ng_group_name = 2131297972;

        public static final int ng_header_desc = 2131297973;

        public static final int ng_header_description = 2131297974;

        public static final int ng_history_container = 2131297975;

        public static final int ng_history_name = 2131297976;

        public static final int ng_home_amount = 2131297977;

        public static final int ng_home_arrow = 2131297978;

        public static final int ng_home_banner = 2131297979;

        public static final int ng_home_bottom_btn = 2131297980;

        public static final int ng_home_business_all = 2131297981;

        public static final int ng_home_business_canteen = 2131297982;

        public static final int ng_home_business_pick_up = 2131297983;

        public static final int ng_home_business_ratio_group = 2131297984;

        public static final int ng_home_business_takeout = 2131297985;

        public static final int ng_home_business_today = 2131297986;

        public static final int ng_home_business_type_ratio_group = 2131297987;

        public static final int ng_home_business_yesterday = 2131297988;

        public static final int ng_home_card_bottom_old_ll = 2131297989;

        public static final int ng_home_detail = 2131297990;

        public static final int ng_home_divide_line = 2131297991;

        public static final int ng_home_message_icon = 2131297992;

        public static final int ng_home_message_time = 2131297993;

        public static final int ng_home_message_title = 2131297994;

        public static final int ng_home_mrn_container_item = 2131297995;

        public static final int ng_home_next_time = 2131297996;

        public static final int ng_home_red_tip = 2131297997;

        public static final int ng_home_saas_notice_icon = 2131297998;

        public static final int ng_home_saas_notice_title = 2131297999;

        public static final int ng_home_single_smart_amount = 2131298000;

        public static final int ng_home_single_smart_detail = 2131298001;

        public static final int ng_home_single_smart_next_time = 2131298002;

        public static final int ng_home_single_smart_rmb = 2131298003;

        public static final int ng_home_single_smart_title = 2131298004;

        public static final int ng_home_title = 2131298005;

        public static final int ng_home_title_line = 2131298006;

        public static final int ng_home_title_time = 2131298007;

        public static final int ng_how_to_add_dish = 2131298008;

        public static final int ng_how_to_create_combo_dish = 2131298009;

        public static final int ng_how_to_create_dish = 2131298010;

        public static final int ng_hq_expand = 2131298011;

        public static final int ng_hq_goto_poi = 2131298012;

        public static final int ng_hq_goto_poi_container = 2131298013;

        public static final int ng_hq_item_no = 2131298014;

        public static final int ng_hq_item_org_code = 2131298015;

        public static final int ng_hq_select_icon = 2131298016;

        public static final int ng_icon = 2131298017;

        public static final int ng_icon_img = 2131298018;

        public static final int ng_icon_remark = 2131298019;

        public static final int ng_iem_category_single = 2131298020;

        public static final int ng_im_content = 2131298021;

        public static final int ng_im_content_item = 2131298022;

        public static final int ng_im_home_close = 2131298023;

        public static final int ng_im_home_layout = 2131298024;

        public static final int ng_im_home_pop_divider = 2131298025;

        public static final int ng_im_home_pop_offline_cb = 2131298026;

        public static final int ng_im_home_pop_offline_layout = 2131298027;

        public static final int ng_im_home_pop_offline_tv = 2131298028;

        public static final int ng_im_home_pop_online_cb = 2131298029;

        public static final int ng_im_home_pop_online_layout = 2131298030;

        public static final int ng_im_home_pop_online_tv = 2131298031;

        public static final int ng_im_home_pop_titlebar = 2131298032;

        public static final int ng_im_home_setting = 2131298033;

        public static final int ng_im_home_state_iv = 2131298034;

        public static final int ng_im_home_state_layout = 2131298035;

        public static final int ng_im_home_state_tv = 2131298036;

        public static final int ng_im_home_tab_layout = 2131298037;

        public static final int ng_im_home_title = 2131298038;

        public static final int ng_im_home_titlebar = 2131298039;

        public static final int ng_im_home_titlebar_root = 2131298040;

        public static final int ng_im_home_view_pager = 2131298041;

        public static final int ng_im_item_avatar = 2131298042;

        public static final int ng_im_time = 2131298043;

        public static final int ng_im_title = 2131298044;

        public static final int ng_image = 2131298045;

        public static final int ng_image_assistant = 2131298046;

        public static final int ng_image_preview = 2131298047;

        public static final int ng_img = 2131298048;

        public static final int ng_img_close = 2131298049;

        public static final int ng_img_content = 2131298050;

        public static final int ng_img_error = 2131298051;

        public static final int ng_img_fg = 2131298052;

        public static final int ng_img_qr = 2131298053;

        public static final int ng_in = 2131298054;

        public static final int ng_in_dot = 2131298055;

        public static final int ng_in_money = 2131298056;

        public static final int ng_in_out = 2131298057;

        public static final int ng_inter_code_arrow = 2131298058;

        public static final int ng_inter_code_container = 2131298059;

        public static final int ng_international_code = 2131298060;

        public static final int ng_is_print_kitchen = 2131298061;

        public static final int ng_item = 2131298062;

        public static final int ng_item_expansion = 2131298063;

        public static final int ng_item_img = 2131298064;

        public static final int ng_item_view = 2131298065;

        public static final int ng_items = 2131298066;

        public static final int ng_iv_account_login_password = 2131298067;

        public static final int ng_iv_account_login_username = 2131298068;

        public static final int ng_iv_browse_line_img = 2131298069;

        public static final int ng_iv_clear = 2131298070;

        public static final int ng_iv_close = 2131298071;

        public static final int ng_iv_combo_price_tip = 2131298072;

        public static final int ng_iv_delete = 2131298073;

        public static final int ng_iv_dish_combo_group_error_hint = 2131298074;

        public static final int ng_iv_dish_combo_optional_count_tip = 2131298075;

        public static final int ng_iv_dish_combo_optional_price_change_tip = 2131298076;

        public static final int ng_iv_dish_combo_type = 2131298077;

        public static final int ng_iv_dish_img_record = 2131298078;

        public static final int ng_iv_dish_import_take_out = 2131298079;

        public static final int ng_iv_dish_main_item_link = 2131298080;

        public static final int ng_iv_dish_main_manage = 2131298081;

        public static final int ng_iv_dish_main_record = 2131298082;

        public static final int ng_iv_dish_menu_item_img = 2131298083;

        public static final int ng_iv_dish_menu_item_link = 2131298084;

        public static final int ng_iv_dish_menu_state_mage = 2131298085;

        public static final int ng_iv_dish_normal_type = 2131298086;

        public static final int ng_iv_dish_search_empty_image = 2131298087;

        public static final int ng_iv_dish_voice_record = 2131298088;

        public static final int ng_iv_dish_weight_type = 2131298089;

        public static final int ng_iv_down = 2131298090;

        public static final int ng_iv_empty_image = 2131298091;

        public static final int ng_iv_feed_delete_img = 2131298092;

        public static final int ng_iv_feedback_img = 2131298093;

        public static final int ng_iv_feedback_img_upload = 2131298094;

        public static final int ng_iv_food_information_item_icon = 2131298095;

        public static final int ng_iv_full_reduce_delete = 2131298096;

        public static final int ng_iv_goods_discount_dish_delete = 2131298097;

        public static final int ng_iv_group_close = 2131298098;

        public static final int ng_iv_img = 2131298099;

        public static final int ng_iv_img_error = 2131298100;

        public static final int ng_iv_left_drawable = 2131298101;

        public static final int ng_iv_link = 2131298102;

        public static final int ng_iv_load_more = 2131298103;

        public static final int ng_iv_meituan = 2131298104;

        public static final int ng_iv_mobile_login = 2131298105;

        public static final int ng_iv_out_mark = 2131298106;

        public static final int ng_iv_picture = 2131298107;

        public static final int ng_iv_pre_question_mark = 2131298108;

        public static final int ng_iv_promotion_buy_addition_normal_operate_icon = 2131298109;

        public static final int ng_iv_promotion_delete = 2131298110;

        public static final int ng_iv_promotion_dish_selected_close = 2131298111;

        public static final int ng_iv_promotion_down = 2131298112;

        public static final int ng_iv_promotion_edit = 2131298113;

        public static final int ng_iv_promotion_manage_effected_type = 2131298114;

        public static final int ng_iv_promotion_manage_filter_time = 2131298115;

        public static final int ng_iv_promotion_manage_filter_type = 2131298116;

        public static final int ng_iv_promotion_refresh_empty_image = 2131298117;

        public static final int ng_iv_promotion_selected_dish_delete = 2131298118;

        public static final int ng_iv_promotion_up = 2131298119;

        public static final int ng_iv_promotion_vip = 2131298120;

        public static final int ng_iv_promotion_vip_close = 2131298121;

        public static final int ng_iv_question_mark = 2131298122;

        public static final int ng_iv_scan_icon = 2131298123;

        public static final int ng_iv_shop_and_group_arrow = 2131298124;

        public static final int ng_iv_shop_and_group_icon = 2131298125;

        public static final int ng_iv_shop_and_group_question = 2131298126;

        public static final int ng_iv_table_area_link = 2131298127;

        public static final int ng_iv_tag_link = 2131298128;

        public static final int ng_iv_tip = 2131298129;

        public static final int ng_iv_tip_arrow = 2131298130;

        public static final int ng_iv_tip_close = 2131298131;

        public static final int ng_iv_up = 2131298132;

        public static final int ng_iv_user_center_img = 2131298133;

        public static final int ng_iv_user_center_item_img = 2131298134;

        public static final int ng_iv_waimai = 2131298135;

        public static final int ng_iv_wechat_login = 2131298136;

        public static final int ng_kefu = 2131298137;

        public static final int ng_kefu_close = 2131298138;

        public static final int ng_kefu_icon_close = 2131298139;

        public static final int ng_kefu_question = 2131298140;

        public static final int ng_kefu_question_container = 2131298141;

        public static final int ng_key_mrn_container_associated_lifecycle_owner = 2131298142;

        public static final int ng_key_mrn_container_associated_merchant_no = 2131298143;

        public static final int ng_key_mrn_container_associated_uri = 2131298144;

        public static final int ng_knb_container = 2131298145;

        public static final int ng_label = 2131298146;

        public static final int ng_label_question = 2131298147;

        public static final int ng_lable = 2131298148;

        public static final int ng_layout = 2131298149;

        public static final int ng_layout_assistant = 2131298150;

        public static final int ng_layout_bussiness_tip_head = 2131298151;

        public static final int ng_layout_end = 2131298152;

        public static final int ng_layout_scan = 2131298153;

        public static final int ng_layout_settlement_time_axis = 2131298154;

        public static final int ng_left_content = 2131298155;

        public static final int ng_lend_money_layout = 2131298156;

        public static final int ng_lend_money_num = 2131298157;

        public static final int ng_lend_money_title = 2131298158;

        public static final int ng_line = 2131298159;

        public static final int ng_line_arrow = 2131298160;

        public static final int ng_line_arrow_time = 2131298161;

        public static final int ng_line_business_operator = 2131298162;

        public static final int ng_line_desc = 2131298163;

        public static final int ng_line_description = 2131298164;

        public static final int ng_line_et = 2131298165;

        public static final int ng_line_icon = 2131298166;

        public static final int ng_line_img = 2131298167;

        public static final int ng_line_month = 2131298168;

        public static final int ng_line_question_mark = 2131298169;

        public static final int ng_line_remark = 2131298170;

        public static final int ng_line_text = 2131298171;

        public static final int ng_line_text_title_container = 2131298172;

        public static final int ng_line_title = 2131298173;

        public static final int ng_line_toSet = 2131298174;

        public static final int ng_line_unit = 2131298175;

        public static final int ng_line_value = 2131298176;

        public static final int ng_linearlayout = 2131298177;

        public static final int ng_link_count = 2131298178;

        public static final int ng_link_dish = 2131298179;

        public static final int ng_link_dish_name = 2131298180;

        public static final int ng_link_dish_rl = 2131298181;

        public static final int ng_link_dishes_item = 2131298182;

        public static final int ng_link_title_name = 2131298183;

        public static final int ng_link_title_sale_price = 2131298184;

        public static final int ng_link_title_vip_price = 2131298185;

        public static final int ng_link_tv = 2131298186;

        public static final int ng_linked_table = 2131298187;

        public static final int ng_list = 2131298188;

        public static final int ng_list_content = 2131298189;

        public static final int ng_ll_add_fixed_group = 2131298190;

        public static final int ng_ll_add_optional_group = 2131298191;

        public static final int ng_ll_background = 2131298192;

        public static final int ng_ll_banquet_classification_edit = 2131298193;

        public static final int ng_ll_combo_price_tip = 2131298194;

        public static final int ng_ll_dish_add = 2131298195;

        public static final int ng_ll_dish_batch = 2131298196;

        public static final int ng_ll_dish_box = 2131298197;

        public static final int ng_ll_dish_browse_multi_spec = 2131298198;

        public static final int ng_ll_dish_browse_single_spec = 2131298199;

        public static final int ng_ll_dish_category_manager = 2131298200;

        public static final int ng_ll_dish_combo_add_operation = 2131298201;

        public static final int ng_ll_dish_combo_box_setting = 2131298202;

        public static final int ng_ll_dish_combo_box_setting_custom = 2131298203;

        public static final int ng_ll_dish_combo_edit_operation = 2131298204;

        public static final int ng_ll_dish_combo_fixed_group = 2131298205;

        public static final int ng_ll_dish_combo_group_name = 2131298206;

        public static final int ng_ll_dish_combo_operation = 2131298207;

        public static final int ng_ll_dish_combo_optional = 2131298208;

        public static final int ng_ll_dish_combo_optional_group = 2131298209;

        public static final int ng_ll_dish_combo_sale_time = 2131298210;

        public static final int ng_ll_dish_main_manage = 2131298211;

        public static final int ng_ll_dish_main_operation = 2131298212;

        public static final int ng_ll_dish_main_record = 2131298213;

        public static final int ng_ll_dish_menu = 2131298214;

        public static final int ng_ll_dish_menu_bottom_tabs = 2131298215;

        public static final int ng_ll_dish_menu_state_view = 2131298216;

        public static final int ng_ll_dish_name = 2131298217;

        public static final int ng_ll_dish_operation = 2131298218;

        public static final int ng_ll_dish_price = 2131298219;

        public static final int ng_ll_dish_print_note = 2131298220;

        public static final int ng_ll_dish_record_recommond = 2131298221;

        public static final int ng_ll_dish_screen_operation = 2131298222;

        public static final int ng_ll_dish_screen_title = 2131298223;

        public static final int ng_ll_dish_search_empty_view = 2131298224;

        public static final int ng_ll_dish_single_spec = 2131298225;

        public static final int ng_ll_dish_view = 2131298226;

        public static final int ng_ll_edit_line_content = 2131298227;

        public static final int ng_ll_edit_line_title = 2131298228;

        public static final int ng_ll_extra_dish_uneffective_tip = 2131298229;

        public static final int ng_ll_food_information_item_container = 2131298230;

        public static final int ng_ll_full_reduce = 2131298231;

        public static final int ng_ll_goods_discount_dish_uneffective_tip = 2131298232;

        public static final int ng_ll_img_error = 2131298233;

        public static final int ng_ll_img_search = 2131298234;

        public static final int ng_ll_lable = 2131298235;

        public static final int ng_ll_line_content = 2131298236;

        public static final int ng_ll_menu_title = 2131298237;

        public static final int ng_ll_note = 2131298238;

        public static final int ng_ll_note_tip = 2131298239;

        public static final int ng_ll_promotion_detail_delete = 2131298240;

        public static final int ng_ll_promotion_detail_edit = 2131298241;

        public static final int ng_ll_promotion_detail_stop = 2131298242;

        public static final int ng_ll_promotion_edit_common_date_view = 2131298243;

        public static final int ng_ll_promotion_edit_common_view = 2131298244;

        public static final int ng_ll_promotion_manage_effected_type = 2131298245;

        public static final int ng_ll_promotion_manage_filter_time = 2131298246;

        public static final int ng_ll_promotion_manage_filter_type = 2131298247;

        public static final int ng_ll_promotion_manage_indicator_status_all = 2131298248;

        public static final int ng_ll_promotion_manage_indicator_status_in_progress = 2131298249;

        public static final int ng_ll_promotion_manage_indicator_status_not_started = 2131298250;

        public static final int ng_ll_promotion_manage_indicator_status_over = 2131298251;

        public static final int ng_ll_promotion_menu_selected_title = 2131298252;

        public static final int ng_ll_promotion_menu_title = 2131298253;

        public static final int ng_ll_promotion_refresh_empty_view = 2131298254;

        public static final int ng_ll_promotion_save = 2131298255;

        public static final int ng_ll_promotion_time_save = 2131298256;

        public static final int ng_ll_settlement_container = 2131298257;

        public static final int ng_ll_shop_and_group_content = 2131298258;

        public static final int ng_ll_table_area_operation = 2131298259;

        public static final int ng_ll_target_dish_uneffective_tip = 2131298260;

        public static final int ng_ll_wechat_login = 2131298261;

        public static final int ng_loading = 2131298262;

        public static final int ng_loading_dialog_image = 2131298263;

        public static final int ng_loan = 2131298264;

        public static final int ng_loan_borrow_money_divide = 2131298265;

        public static final int ng_loan_second_line_divide = 2131298266;

        public static final int ng_loan_tip = 2131298267;

        public static final int ng_loan_tip_close = 2131298268;

        public static final int ng_login_btn = 2131298269;

        public static final int ng_login_view_pager = 2131298270;

        public static final int ng_logo_preview_container = 2131298271;

        public static final int ng_lunch_name = 2131298272;

        public static final int ng_lv_account = 2131298273;

        public static final int ng_lv_business_operator = 2131298274;

        public static final int ng_lv_date = 2131298275;

        public static final int ng_lv_dish_combo_fixed_group_status = 2131298276;

        public static final int ng_lv_dish_combo_optional_group_status = 2131298277;

        public static final int ng_lv_dish_menu_item_tag = 2131298278;

        public static final int ng_lv_month = 2131298279;

        public static final int ng_lv_remark = 2131298280;

        public static final int ng_main_fragment_introduction = 2131298281;

        public static final int ng_manual_discount_support = 2131298282;

        public static final int ng_menu = 2131298283;

        public static final int ng_menu_item_description = 2131298284;

        public static final int ng_menu_tag = 2131298285;

        public static final int ng_menu_time_interval_hq = 2131298286;

        public static final int ng_menu_time_title = 2131298287;

        public static final int ng_menu_title = 2131298288;

        public static final int ng_menu_type = 2131298289;

        public static final int ng_menu_type_edit = 2131298290;

        public static final int ng_merchant_list_mask = 2131298291;

        public static final int ng_message = 2131298292;

        public static final int ng_meter_container = 2131298293;

        public static final int ng_meter_edit = 2131298294;

        public static final int ng_meter_edit_button = 2131298295;

        public static final int ng_meter_price = 2131298296;

        public static final int ng_method_category_belong = 2131298297;

        public static final int ng_method_default = 2131298298;

        public static final int ng_method_delete = 2131298299;

        public static final int ng_method_list = 2131298300;

        public static final int ng_method_multi_select_switch = 2131298301;

        public static final int ng_method_name = 2131298302;

        public static final int ng_method_price = 2131298303;

        public static final int ng_method_select = 2131298304;

        public static final int ng_method_switch = 2131298305;

        public static final int ng_methods_rcv = 2131298306;

        public static final int ng_mobile_container = 2131298307;

        public static final int ng_money = 2131298308;

        public static final int ng_more = 2131298309;

        public static final int ng_multi_dish_item = 2131298310;

        public static final int ng_multi_price_title = 2131298311;

        public static final int ng_multi_title = 2131298312;

        public static final int ng_name = 2131298313;

        public static final int ng_name_belong = 2131298314;

        public static final int ng_name_layout = 2131298315;

        public static final int ng_nep_gross_profit = 2131298316;

        public static final int ng_nep_percent = 2131298317;

        public static final int ng_nep_suggest = 2131298318;

        public static final int ng_new_tag = 2131298319;

        public static final int ng_next = 2131298320;

        public static final int ng_next_btn = 2131298321;

        public static final int ng_next_button = 2131298322;

        public static final int ng_ng_second_text = 2131298323;

        public static final int ng_no_permission = 2131298324;

        public static final int ng_no_relate_layout = 2131298325;

        public static final int ng_no_relate_tip = 2131298326;

        public static final int ng_no_table = 2131298327;

        public static final int ng_normal_unit = 2131298328;

        public static final int ng_note = 2131298329;

        public static final int ng_notice_split = 2131298330;

        public static final int ng_notice_text = 2131298331;

        public static final int ng_notification_img = 2131298332;

        public static final int ng_notification_mrn = 2131298333;

        public static final int ng_notification_unread_num = 2131298334;

        public static final int ng_nth_value = 2131298335;

        public static final int ng_num_line_description = 2131298336;

        public static final int ng_num_line_text = 2131298337;

        public static final int ng_num_line_view_necessary = 2131298338;

        public static final int ng_number = 2131298339;

        public static final int ng_number_code = 2131298340;

        public static final int ng_number_layout = 2131298341;

        public static final int ng_optional_group_price = 2131298342;

        public static final int ng_optional_group_title = 2131298343;

        public static final int ng_origin_price = 2131298344;

        public static final int ng_other_mobile_login = 2131298345;

        public static final int ng_other_price = 2131298346;

        public static final int ng_other_price_et = 2131298347;

        public static final int ng_other_price_ll = 2131298348;

        public static final int ng_other_price_rcv = 2131298349;

        public static final int ng_out = 2131298350;

        public static final int ng_out_dot = 2131298351;

        public static final int ng_out_money = 2131298352;

        public static final int ng_outside = 2131298353;

        public static final int ng_password = 2131298354;

        public static final int ng_paymethod_sort = 2131298355;

        public static final int ng_percent_tv = 2131298356;

        public static final int ng_phone_number = 2131298357;

        public static final int ng_photo_iv = 2131298358;

        public static final int ng_picture_footer_item = 2131298359;

        public static final int ng_picture_list = 2131298360;

        public static final int ng_picture_selected = 2131298361;

        public static final int ng_pinyin_code = 2131298362;

        public static final int ng_poi_item_name = 2131298363;

        public static final int ng_poi_item_no = 2131298364;

        public static final int ng_poi_name = 2131298365;

        public static final int ng_poi_select_icon = 2131298366;

        public static final int ng_pos_endpoint = 2131298367;

        public static final int ng_present_number = 2131298368;

        public static final int ng_present_price = 2131298369;

        public static final int ng_price = 2131298370;

        public static final int ng_price_container = 2131298371;

        public static final int ng_price_sync = 2131298372;

        public static final int ng_price_sync_list = 2131298373;

        public static final int ng_print_line = 2131298374;

        public static final int ng_print_setting = 2131298375;

        public static final int ng_promotion_add_button = 2131298376;

        public static final int ng_promotion_add_description = 2131298377;

        public static final int ng_promotion_add_icon = 2131298378;

        public static final int ng_promotion_add_title = 2131298379;

        public static final int ng_promotion_category_first_item_garbage = 2131298380;

        public static final int ng_promotion_category_first_rate = 2131298381;

        public static final int ng_promotion_category_first_set_rate = 2131298382;

        public static final int ng_promotion_category_icon = 2131298383;

        public static final int ng_promotion_category_second_garbage = 2131298384;

        public static final int ng_promotion_category_second_item_percentage = 2131298385;

        public static final int ng_promotion_channel_select_view = 2131298386;

        public static final int ng_promotion_dish_uneffective_tip = 2131298387;

        public static final int ng_promotion_edit_common_view = 2131298388;

        public static final int ng_promotion_first_item_name = 2131298389;

        public static final int ng_promotion_first_item_rate = 2131298390;

        public static final int ng_promotion_manage_indicator = 2131298391;

        public static final int ng_promotion_manage_type_indicator = 2131298392;

        public static final int ng_promotion_outside = 2131298393;

        public static final int ng_promotion_rule = 2131298394;

        public static final int ng_promotion_second_item_name = 2131298395;

        public static final int ng_promotion_second_item_rate = 2131298396;

        public static final int ng_promotion_selected_outside = 2131298397;

        public static final int ng_promotion_table_select_view = 2131298398;

        public static final int ng_prompt = 2131298399;

        public static final int ng_publish_sku_rcv = 2131298400;

        public static final int ng_purchase_number = 2131298401;

        public static final int ng_pwd_btn = 2131298402;

        public static final int ng_question = 2131298403;

        public static final int ng_question_iv = 2131298404;

        public static final int ng_rb_dish_combo_optional_default = 2131298405;

        public static final int ng_rb_dish_combo_optional_required = 2131298406;

        public static final int ng_rc_img = 2131298407;

        public static final int ng_rcv = 2131298408;

        public static final int ng_recycler_view = 2131298409;

        public static final int ng_recycler_view_in = 2131298410;

        public static final int ng_recycler_view_out = 2131298411;

        public static final int ng_reduce = 2131298412;

        public static final int ng_reduce_pref = 2131298413;

        public static final int ng_refresh = 2131298414;

        public static final int ng_refresh_img = 2131298415;

        public static final int ng_register = 2131298416;

        public static final int ng_related = 2131298417;

        public static final int ng_remark_association = 2131298418;

        public static final int ng_repay_debt_money_layout = 2131298419;

        public static final int ng_repay_debt_money_num = 2131298420;

        public static final int ng_repay_debt_money_title = 2131298421;

        public static final int ng_report = 2131298422;

        public static final int ng_report_first_item = 2131298423;

        public static final int ng_report_item_first_image = 2131298424;

        public static final int ng_report_item_first_text = 2131298425;

        public static final int ng_report_item_ll = 2131298426;

        public static final int ng_report_item_second_image = 2131298427;

        public static final int ng_report_item_second_text = 2131298428;

        public static final int ng_report_recyclerview_item_name = 2131298429;

        public static final int ng_report_second_item = 2131298430;

        public static final int ng_rg_dish_combo_optional_setting = 2131298431;

        public static final int ng_right_arrow = 2131298432;

        public static final int ng_rl_add_dish = 2131298433;

        public static final int ng_rl_btn = 2131298434;

        public static final int ng_rl_container = 2131298435;

        public static final int ng_rl_dish__select_menu = 2131298436;

        public static final int ng_rl_dish_association = 2131298437;

        public static final int ng_rl_dish_combo = 2131298438;

        public static final int ng_rl_dish_combo_group_manager = 2131298439;

        public static final int ng_rl_dish_combo_num_mnemonic_code = 2131298440;

        public static final int ng_rl_dish_combo_optional_set_title = 2131298441;

        public static final int ng_rl_dish_combo_title = 2131298442;

        public static final int ng_rl_dish_combo_type = 2131298443;

        public static final int ng_rl_dish_img_record = 2131298444;

        public static final int ng_rl_dish_import_take_out = 2131298445;

        public static final int ng_rl_dish_menu_content = 2131298446;

        public static final int ng_rl_dish_menu_item_content = 2131298447;

        public static final int ng_rl_dish_menu_item_operation = 2131298448;

        public static final int ng_rl_dish_normal_type = 2131298449;

        public static final int ng_rl_dish_search = 2131298450;

        public static final int ng_rl_dish_voice_record = 2131298451;

        public static final int ng_rl_dish_weight_type = 2131298452;

        public static final int ng_rl_feedback_img = 2131298453;

        public static final int ng_rl_feedback_img_upload = 2131298454;

        public static final int ng_rl_food_information_list_container = 2131298455;

        public static final int ng_rl_food_information_tab_container = 2131298456;

        public static final int ng_rl_goods_discount_dish_item = 2131298457;

        public static final int ng_rl_goods_discount_dish_list = 2131298458;

        public static final int ng_rl_goods_discount_title = 2131298459;

        public static final int ng_rl_group_add = 2131298460;

        public static final int ng_rl_group_add_layout = 2131298461;

        public static final int ng_rl_group_empty_view = 2131298462;

        public static final int ng_rl_group_error_hint = 2131298463;

        public static final int ng_rl_img_loading = 2131298464;

        public static final int ng_rl_menu_item = 2131298465;

        public static final int ng_rl_picture_search = 2131298466;

        public static final int ng_rl_promotion_add_list = 2131298467;

        public static final int ng_rl_promotion_dish_item = 2131298468;

        public static final int ng_rl_promotion_selected_dish_list = 2131298469;

        public static final int ng_rl_promotion_time_list = 2131298470;

        public static final int ng_rl_shop_and_group_container = 2131298471;

        public static final int ng_rl_table_area_list = 2131298472;

        public static final int ng_rl_table_area_rank = 2131298473;

        public static final int ng_rl_tag_list = 2131298474;

        public static final int ng_rl_user_center = 2131298475;

        public static final int ng_rl_user_center_header = 2131298476;

        public static final int ng_rmb = 2131298477;

        public static final int ng_root_fragment_content = 2131298478;

        public static final int ng_root_title_bar = 2131298479;

        public static final int ng_rule_delete = 2131298480;

        public static final int ng_rule_name = 2131298481;

        public static final int ng_rule_position = 2131298482;

        public static final int ng_rule_recycler = 2131298483;

        public static final int ng_rv = 2131298484;

        public static final int ng_rv_dish_banquest_classification_list = 2131298485;

        public static final int ng_rv_dish_browse_spec_list = 2131298486;

        public static final int ng_rv_dish_combo_fixed_group_list = 2131298487;

        public static final int ng_rv_dish_combo_group_line = 2131298488;

        public static final int ng_rv_dish_combo_group_list = 2131298489;

        public static final int ng_rv_dish_combo_optional_group_list = 2131298490;

        public static final int ng_rv_dish_main_list = 2131298491;

        public static final int ng_rv_dish_search_list = 2131298492;

        public static final int ng_rv_dish_sort_list = 2131298493;

        public static final int ng_rv_food_information_tab_indicator = 2131298494;

        public static final int ng_rv_goods_buy_addition_extra_list = 2131298495;

        public static final int ng_rv_goods_buy_addition_target_list = 2131298496;

        public static final int ng_rv_goods_discount_rule_list = 2131298497;

        public static final int ng_rv_goods_special_rule_list = 2131298498;

        public static final int ng_rv_list = 2131298499;

        public static final int ng_rv_menu_list = 2131298500;

        public static final int ng_rv_poi_list = 2131298501;

        public static final int ng_rv_promotion = 2131298502;

        public static final int ng_rv_promotion_refresh = 2131298503;

        public static final int ng_rv_selected_list = 2131298504;

        public static final int ng_rv_shopinfo_container = 2131298505;

        public static final int ng_rv_spec_browse = 2131298506;

        public static final int ng_rv_user_center_list = 2131298507;

        public static final int ng_saas_notice = 2131298508;

        public static final int ng_sale_number = 2131298509;

        public static final int ng_sale_price = 2131298510;

        public static final int ng_sale_price_et = 2131298511;

        public static final int ng_sale_price_unit = 2131298512;

        public static final int ng_sale_status = 2131298513;

        public static final int ng_sale_tag = 2131298514;

        public static final int ng_sale_time = 2131298515;

        public static final int ng_save = 2131298516;

        public static final int ng_save_add_continue = 2131298517;

        public static final int ng_save_add_continue_button = 2131298518;

        public static final int ng_save_button = 2131298519;

        public static final int ng_save_ll = 2131298520;

        public static final int ng_scan_icon = 2131298521;

        public static final int ng_scroll = 2131298522;

        public static final int ng_search = 2131298523;

        public static final int ng_search_empty_text = 2131298524;

        public static final int ng_search_iv = 2131298525;

        public static final int ng_search_no_merchant = 2131298526;

        public static final int ng_search_root = 2131298527;

        public static final int ng_second = 2131298528;

        public static final int ng_second_text_content = 2131298529;

        public static final int ng_second_text_question = 2131298530;

        public static final int ng_seg_line = 2131298531;

        public static final int ng_seg_view = 2131298532;

        public static final int ng_select = 2131298533;

        public static final int ng_select_all = 2131298534;

        public static final int ng_select_dish_scope = 2131298535;

        public static final int ng_select_view = 2131298536;

        public static final int ng_selected_close = 2131298537;

        public static final int ng_selected_delete = 2131298538;

        public static final int ng_selected_name = 2131298539;

        public static final int ng_selected_num = 2131298540;

        public static final int ng_selected_title = 2131298541;

        public static final int ng_service_float_container = 2131298542;

        public static final int ng_setting = 2131298543;

        public static final int ng_sfl_dish_refresh = 2131298544;

        public static final int ng_sfl_promotion_refresh = 2131298545;

        public static final int ng_sfl_refresh = 2131298546;

        public static final int ng_share_copy_container = 2131298547;

        public static final int ng_share_tag_icon = 2131298548;

        public static final int ng_share_wechat_circle_container = 2131298549;

        public static final int ng_share_wechat_container = 2131298550;

        public static final int ng_shelf_life_days = 2131298551;

        public static final int ng_side_img = 2131298552;

        public static final int ng_side_limit = 2131298553;

        public static final int ng_side_limit_num = 2131298554;

        public static final int ng_single_box = 2131298555;

        public static final int ng_single_box_divider = 2131298556;

        public static final int ng_single_chat_avatar = 2131298557;

        public static final int ng_single_header = 2131298558;

        public static final int ng_single_line_edit_question = 2131298559;

        public static final int ng_single_line_question = 2131298560;

        public static final int ng_single_line_view_necessary = 2131298561;

        public static final int ng_single_line_view_tag = 2131298562;

        public static final int ng_single_number = 2131298563;

        public static final int ng_single_number_divider = 2131298564;

        public static final int ng_single_sale_state = 2131298565;

        public static final int ng_single_switch = 2131298566;

        public static final int ng_single_switch_divider = 2131298567;

        public static final int ng_sl_change_weight = 2131298568;

        public static final int ng_sl_dish_box = 2131298569;

        public static final int ng_sl_dish_browse_delta_amount = 2131298570;

        public static final int ng_sl_dish_browse_layout = 2131298571;

        public static final int ng_sl_dish_combo_alias_name = 2131298572;

        public static final int ng_sl_dish_combo_box = 2131298573;

        public static final int ng_sl_dish_combo_box_name = 2131298574;

        public static final int ng_sl_dish_combo_box_num = 2131298575;

        public static final int ng_sl_dish_combo_box_setting = 2131298576;

        public static final int ng_sl_dish_combo_browse_layout = 2131298577;

        public static final int ng_sl_dish_combo_delta_amount = 2131298578;

        public static final int ng_sl_dish_combo_letter_mnemonic_code = 2131298579;

        public static final int ng_sl_dish_combo_member_price = 2131298580;

        public static final int ng_sl_dish_combo_min_amount = 2131298581;

        public static final int ng_sl_dish_combo_name = 2131298582;

        public static final int ng_sl_dish_combo_sale_price = 2131298583;

        public static final int ng_sl_dish_combo_sale_status = 2131298584;

        public static final int ng_sl_dish_combo_sale_time = 2131298585;

        public static final int ng_sl_dish_combo_set_category = 2131298586;

        public static final int ng_sl_dish_combo_set_spicy_degree = 2131298587;

        public static final int ng_sl_dish_combo_set_statistic_tag = 2131298588;

        public static final int ng_sl_dish_combo_set_tag = 2131298589;

        public static final int ng_sl_dish_combo_upload_img = 2131298590;

        public static final int ng_sl_dish_diancan_display = 2131298591;

        public static final int ng_sl_dish_spec = 2131298592;

        public static final int ng_sl_goods_discount_rate = 2131298593;

        public static final int ng_sl_pos_change_price = 2131298594;

        public static final int ng_sl_promotion_detail_header_area = 2131298595;

        public static final int ng_sl_promotion_detail_header_channel = 2131298596;

        public static final int ng_sl_promotion_detail_header_channel_rule = 2131298597;

        public static final int ng_sl_promotion_detail_header_effected = 2131298598;

        public static final int ng_sl_promotion_detail_header_role = 2131298599;

        public static final int ng_sl_promotion_detail_header_unavailable_date = 2131298600;

        public static final int ng_sl_promotion_detail_header_vip_support = 2131298601;

        public static final int ng_sl_promotion_detail_header_week = 2131298602;

        public static final int ng_sl_promotion_edit_common_date = 2131298603;

        public static final int ng_sl_promotion_edit_common_date_type = 2131298604;

        public static final int ng_sl_promotion_edit_common_effected = 2131298605;

        public static final int ng_sl_promotion_edit_common_name = 2131298606;

        public static final int ng_sl_promotion_edit_common_vip_support = 2131298607;

        public static final int ng_sl_promotion_edit_common_week = 2131298608;

        public static final int ng_sl_promotion_edit_time = 2131298609;

        public static final int ng_sl_promotion_limit = 2131298610;

        public static final int ng_smart = 2131298611;

        public static final int ng_smart_close = 2131298612;

        public static final int ng_smart_question = 2131298613;

        public static final int ng_smart_question_container = 2131298614;

        public static final int ng_smart_support_bottom = 2131298615;

        public static final int ng_smart_support_container = 2131298616;

        public static final int ng_sms_code = 2131298617;

        public static final int ng_sort = 2131298618;

        public static final int ng_sort_btn = 2131298619;

        public static final int ng_sort_tv = 2131298620;

        public static final int ng_sort_view = 2131298621;

        public static final int ng_source_tag = 2131298622;

        public static final int ng_space = 2131298623;

        public static final int ng_spec_setting_rl = 2131298624;

        public static final int ng_spec_title = 2131298625;

        public static final int ng_spicy_degree = 2131298626;

        public static final int ng_start_men_code = 2131298627;

        public static final int ng_state = 2131298628;

        public static final int ng_state_fragment_business = 2131298629;

        public static final int ng_state_notice_button = 2131298630;

        public static final int ng_state_notice_image = 2131298631;

        public static final int ng_state_notice_text = 2131298632;

        public static final int ng_state_view = 2131298633;

        public static final int ng_state_viewx = 2131298634;

        public static final int ng_statistic_tag = 2131298635;

        public static final int ng_status_bar = 2131298636;

        public static final int ng_stick_header_container = 2131298637;

        public static final int ng_sub = 2131298638;

        public static final int ng_sub_item = 2131298639;

        public static final int ng_sub_item_add_text = 2131298640;

        public static final int ng_sub_item_dialog_list = 2131298641;

        public static final int ng_sub_item_dialog_title = 2131298642;

        public static final int ng_sub_item_dialog_x = 2131298643;

        public static final int ng_sub_item_icon = 2131298644;

        /**
         * Back to hex: 0x7f090955 equals 2131298645, one past the decimal 2131298644 held by
         * ng_sub_item_icon just above, so the sequence has no gap at the change of notation.
         */
        public static final int ng_sub_item_text = 0x7f090955;

        public static final int ng_sub_layout = 0x7f090956;

        public static final int ng_sub_list_container = 0x7f090957;

        public static final int ng_sub_title = 0x7f090958;

        public static final int ng_sum = 0x7f090959;

        public static final int ng_support_manual_discount = 0x7f09095a;

        public static final int ng_survey_item_close = 0x7f09095b;

        public static final int ng_survey_item_image = 0x7f09095c;

        public static final int ng_switch = 0x7f09095d;

        public static final int ng_switch_container = 0x7f09095e;

        public static final int ng_switch_dialog_cancel = 0x7f09095f;

        public static final int ng_switch_dialog_confirm = 0x7f090960;

        public static final int ng_switch_dialog_message = 0x7f090961;

        public static final int ng_switch_dialog_title = 0x7f090962;

        public static final int ng_switch_line = 0x7f090963;

        public static final int ng_switch_line_description = 0x7f090964;

        public static final int ng_switch_line_icon = 0x7f090965;

        public static final int ng_switch_line_text = 0x7f090966;

        public static final int ng_sync = 0x7f090967;

        public static final int ng_tab = 0x7f090968;

        public static final int ng_tab_container = 0x7f090969;

        public static final int ng_tab_in = 0x7f09096a;

        public static final int ng_tab_layout = 0x7f09096b;

        public static final int ng_tab_out = 0x7f09096c;

        public static final int ng_table_area_add = 0x7f09096d;

        public static final int ng_table_area_layout = 0x7f09096e;

        public static final int ng_table_area_name = 0x7f09096f;

        public static final int ng_table_area_rank = 0x7f090970;

        public static final int ng_table_area_select = 0x7f090971;

        public static final int ng_table_bottom_button = 0x7f090972;

        public static final int ng_table_bottom_tabs = 0x7f090973;

        public static final int ng_table_category = 0x7f090974;

        public static final int ng_table_check_status = 0x7f090975;

        public static final int ng_table_confirm_delete = 0x7f090976;

        public static final int ng_table_content = 0x7f090977;

        public static final int ng_table_exclude_num_select = 0x7f090978;

        public static final int ng_table_home_sort = 0x7f090979;

        public static final int ng_table_item_name = 0x7f09097a;

        public static final int ng_table_mnemonic_code = 0x7f09097b;

        public static final int ng_table_name_prefix_input = 0x7f09097c;

        public static final int ng_table_people_num_input = 0x7f09097d;

        public static final int ng_table_recyclerView = 0x7f09097e;

        public static final int ng_table_seq_end_input = 0x7f09097f;

        public static final int ng_table_seq_start_input = 0x7f090980;

        public static final int ng_table_tab_add_table = 0x7f090981;

        public static final int ng_table_tab_area_manager = 0x7f090982;

        public static final int ng_table_tab_batch = 0x7f090983;

        public static final int ng_table_table_name = 0x7f090984;

        public static final int ng_table_table_name_length_limit = 0x7f090985;

        public static final int ng_table_table_people_num = 0x7f090986;

        public static final int ng_table_table_sort = 0x7f090987;

        public static final int ng_table_tables = 0x7f090988;

        public static final int ng_table_type = 0x7f090989;

        public static final int ng_tag = 0x7f09098a;

        public static final int ng_tag2 = 0x7f09098b;

        public static final int ng_tag_key_data = 0x7f09098c;

        public static final int ng_tag_key_position = 0x7f09098d;

        public static final int ng_target_add = 0x7f09098e;

        public static final int ng_target_lable = 0x7f09098f;

        public static final int ng_target_number = 0x7f090990;

        public static final int ng_tax_free = 0x7f090991;

        public static final int ng_tax_rate = 0x7f090992;

        public static final int ng_tax_rate_custom = 0x7f090993;

        public static final int ng_tax_rate_custom_divider = 0x7f090994;

        public static final int ng_tax_rate_divider = 0x7f090995;

        public static final int ng_text = 0x7f090996;

        public static final int ng_third_login = 0x7f090997;

        public static final int ng_three_left_avatar = 0x7f090998;

        public static final int ng_three_right_avatar = 0x7f090999;

        public static final int ng_three_top_avatar = 0x7f09099a;

        public static final int ng_threshold = 0x7f09099b;

        public static final int ng_threshold_pref = 0x7f09099c;

        public static final int ng_time_interval_menu_create_rcv = 0x7f09099d;

        public static final int ng_time_interval_menu_expand = 0x7f09099e;

        public static final int ng_time_interval_menu_tag = 0x7f09099f;

        public static final int ng_time_interval_settings_content = 0x7f0909a0;

        public static final int ng_time_interval_settings_expand_btn = 0x7f0909a1;

        public static final int ng_time_menu_recycler_view = 0x7f0909a2;

        public static final int ng_time_multi_price_rcv = 0x7f0909a3;

        public static final int ng_time_publish_rcv = 0x7f0909a4;

        public static final int ng_tip = 0x7f0909a5;

        public static final int ng_tip_tv = 0x7f0909a6;

        public static final int ng_tips = 0x7f0909a7;

        public static final int ng_title = 0x7f0909a8;

        public static final int ng_title0 = 0x7f0909a9;

        public static final int ng_title_ll = 0x7f0909aa;

        public static final int ng_title_question_icon = 0x7f0909ab;

        public static final int ng_title_ti = 0x7f0909ac;

        public static final int ng_title_tv = 0x7f0909ad;

        public static final int ng_title_view = 0x7f0909ae;

        public static final int ng_title_view_title = 0x7f0909af;

        public static final int ng_titlebar_left = 0x7f0909b0;

        public static final int ng_titlebar_right = 0x7f0909b1;

        public static final int ng_titlebar_title = 0x7f0909b2;

        public static final int ng_tl_user_center_header = 0x7f0909b3;

        public static final int ng_top_tips = 0x7f0909b4;

        public static final int ng_transparent_root = 0x7f0909b5;

        public static final int ng_tv_account_bind_change = 0x7f0909b6;

        public static final int ng_tv_borrow_money_num = 0x7f0909b7;

        public static final int ng_tv_borrow_money_title = 0x7f0909b8;

        public static final int ng_tv_browse_line_content = 0x7f0909b9;

        public static final int ng_tv_browse_line_tag = 0x7f0909ba;

        public static final int ng_tv_browse_line_title = 0x7f0909bb;

        public static final int ng_tv_bussiness_tip_content = 0x7f0909bc;

        public static final int ng_tv_collect_debt_money = 0x7f0909bd;

        public static final int ng_tv_combo_price_tip = 0x7f0909be;

        public static final int ng_tv_dialog_caution = 0x7f0909bf;

        public static final int ng_tv_dialog_message = 0x7f0909c0;

        public static final int ng_tv_dialog_title = 0x7f0909c1;

        public static final int ng_tv_dish_association_name = 0x7f0909c2;

        public static final int ng_tv_dish_attribute = 0x7f0909c3;

        public static final int ng_tv_dish_banquet_classification_status = 0x7f0909c4;

        public static final int ng_tv_dish_belong_type = 0x7f0909c5;

        public static final int ng_tv_dish_category_name = 0x7f0909c6;

        public static final int ng_tv_dish_category_operation = 0x7f0909c7;

        public static final int ng_tv_dish_clear = 0x7f0909c8;

        public static final int ng_tv_dish_combo_error_hint = 0x7f0909c9;

        public static final int ng_tv_dish_combo_fixed_group_add = 0x7f0909ca;

        public static final int ng_tv_dish_combo_fixed_group_name = 0x7f0909cb;

        public static final int ng_tv_dish_combo_fixed_group_num = 0x7f0909cc;

        public static final int ng_tv_dish_combo_fixed_group_proportion = 0x7f0909cd;

        public static final int ng_tv_dish_combo_fixed_group_sort = 0x7f0909ce;

        public static final int ng_tv_dish_combo_fixed_operation = 0x7f0909cf;

        public static final int ng_tv_dish_combo_group = 0x7f0909d0;

        public static final int ng_tv_dish_combo_group_amount = 0x7f0909d1;

        public static final int ng_tv_dish_combo_group_dish_name = 0x7f0909d2;

        public static final int ng_tv_dish_combo_group_edit = 0x7f0909d3;

        public static final int ng_tv_dish_combo_group_linear_content = 0x7f0909d4;

        public static final int ng_tv_dish_combo_group_manage = 0x7f0909d5;

        public static final int ng_tv_dish_combo_group_more = 0x7f0909d6;

        public static final int ng_tv_dish_combo_group_num = 0x7f0909d7;

        public static final int ng_tv_dish_combo_group_price = 0x7f0909d8;

        public static final int ng_tv_dish_combo_group_title = 0x7f0909d9;

        public static final int ng_tv_dish_combo_hide = 0x7f0909da;

        public static final int ng_tv_dish_combo_mnmonic_title = 0x7f0909db;

        public static final int ng_tv_dish_combo_optional_group_add = 0x7f0909dc;

        public static final int ng_tv_dish_combo_optional_group_name = 0x7f0909dd;

        public static final int ng_tv_dish_combo_optional_group_num = 0x7f0909de;

        public static final int ng_tv_dish_combo_optional_group_price = 0x7f0909df;

        public static final int ng_tv_dish_combo_optional_group_required_num = 0x7f0909e0;

        public static final int ng_tv_dish_combo_optional_group_set = 0x7f0909e1;

        public static final int ng_tv_dish_combo_optional_group_sort = 0x7f0909e2;

        public static final int ng_tv_dish_combo_optional_set_default = 0x7f0909e3;

        public static final int ng_tv_dish_combo_optional_set_required = 0x7f0909e4;

        public static final int ng_tv_dish_combo_set_tips_title = 0x7f0909e5;

        public static final int ng_tv_dish_combo_show = 0x7f0909e6;

        public static final int ng_tv_dish_combo_type = 0x7f0909e7;

        public static final int ng_tv_dish_combo_type_tips = 0x7f0909e8;

        public static final int ng_tv_dish_empty_text = 0x7f0909e9;

        public static final int ng_tv_dish_hide = 0x7f0909ea;

        public static final int ng_tv_dish_img_record_title = 0x7f0909eb;

        public static final int ng_tv_dish_impot_take_out_title = 0x7f0909ec;

        public static final int ng_tv_dish_main_item_content = 0x7f0909ed;

        public static final int ng_tv_dish_main_item_tips = 0x7f0909ee;

        public static final int ng_tv_dish_main_item_title = 0x7f0909ef;

        public static final int ng_tv_dish_main_manage_title = 0x7f0909f0;

        public static final int ng_tv_dish_main_record_title = 0x7f0909f1;

        public static final int ng_tv_dish_menu_item_prince = 0x7f0909f2;

        public static final int ng_tv_dish_menu_item_title = 0x7f0909f3;

        public static final int ng_tv_dish_menu_state_text = 0x7f0909f4;

        public static final int ng_tv_dish_normal_type = 0x7f0909f5;

        public static final int ng_tv_dish_normal_type_tips = 0x7f0909f6;

        public static final int ng_tv_dish_price = 0x7f0909f7;

        public static final int ng_tv_dish_print_note = 0x7f0909f8;

        public static final int ng_tv_dish_record_add_title = 0x7f0909f9;

        public static final int ng_tv_dish_record_recommond = 0x7f0909fa;

        public static final int ng_tv_dish_sale_status = 0x7f0909fb;

        public static final int ng_tv_dish_screen = 0x7f0909fc;

        public static final int ng_tv_dish_search_cancel = 0x7f0909fd;

        public static final int ng_tv_dish_search_empty_text = 0x7f0909fe;

        public static final int ng_tv_dish_selected_num = 0x7f0909ff;

        public static final int ng_tv_dish_show = 0x7f090a00;

        public static final int ng_tv_dish_tag = 0x7f090a01;

        public static final int ng_tv_dish_type = 0x7f090a02;

        public static final int ng_tv_dish_voice_record_title = 0x7f090a03;

        public static final int ng_tv_dish_weight_type = 0x7f090a04;

        public static final int ng_tv_dish_weight_type_tips = 0x7f090a05;

        public static final int ng_tv_empty_text = 0x7f090a06;

        public static final int ng_tv_expend_num = 0x7f090a07;

        public static final int ng_tv_expend_title = 0x7f090a08;

        public static final int ng_tv_food_information_item_subtitle = 0x7f090a09;

        public static final int ng_tv_food_information_item_title = 0x7f090a0a;

        public static final int ng_tv_food_information_tip_title = 0x7f090a0b;

        public static final int ng_tv_full_reduce_exclude_dish = 0x7f090a0c;

        public static final int ng_tv_full_reduce_threshold = 0x7f090a0d;

        public static final int ng_tv_full_reduce_value = 0x7f090a0e;

        public static final int ng_tv_goods_buy_addition_extra_bellow_tip = 0x7f090a0f;

        public static final int ng_tv_goods_buy_addition_show_content = 0x7f090a10;

        public static final int ng_tv_goods_buy_addition_show_rule = 0x7f090a11;

        public static final int ng_tv_goods_buy_addition_show_title = 0x7f090a12;

        public static final int ng_tv_goods_discount_add = 0x7f090a13;

        public static final int ng_tv_goods_discount_dish_discount_price = 0x7f090a14;

        public static final int ng_tv_goods_discount_dish_name = 0x7f090a15;

        public static final int ng_tv_goods_discount_dish_price = 0x7f090a16;

        public static final int ng_tv_goods_discount_dish_title = 0x7f090a17;

        public static final int ng_tv_goods_discount_title = 0x7f090a18;

        public static final int ng_tv_goods_price = 0x7f090a19;

        public static final int ng_tv_goods_price_title = 0x7f090a1a;

        public static final int ng_tv_goods_special_add = 0x7f090a1b;

        public static final int ng_tv_goods_special_dish_name = 0x7f090a1c;

        public static final int ng_tv_goods_special_num_title = 0x7f090a1d;

        public static final int ng_tv_goods_special_price = 0x7f090a1e;

        public static final int ng_tv_goods_special_price_title = 0x7f090a1f;

        public static final int ng_tv_group_add_title = 0x7f090a20;

        public static final int ng_tv_group_name = 0x7f090a21;

        public static final int ng_tv_group_operation = 0x7f090a22;

        public static final int ng_tv_home_cat_layout_more = 0x7f090a23;

        public static final int ng_tv_img_error = 0x7f090a24;

        public static final int ng_tv_img_search = 0x7f090a25;

        public static final int ng_tv_income_num = 0x7f090a26;

        public static final int ng_tv_max_size = 0x7f090a27;

        public static final int ng_tv_meituan_bind = 0x7f090a28;

        public static final int ng_tv_meituan_description = 0x7f090a29;

        public static final int ng_tv_menu_select = 0x7f090a2a;

        public static final int ng_tv_mobile_login = 0x7f090a2b;

        public static final int ng_tv_name = 0x7f090a2c;

        public static final int ng_tv_ng_tv_collect_debt_money_num = 0x7f090a2d;

        public static final int ng_tv_no = 0x7f090a2e;

        public static final int ng_tv_note = 0x7f090a2f;

        public static final int ng_tv_other_login = 0x7f090a30;

        public static final int ng_tv_picture_cancle = 0x7f090a31;

        public static final int ng_tv_picture_search_result = 0x7f090a32;

        public static final int ng_tv_pre_income = 0x7f090a33;

        public static final int ng_tv_promotion_add_tip = 0x7f090a34;

        public static final int ng_tv_promotion_add_title = 0x7f090a35;

        public static final int ng_tv_promotion_buy_addition_normal_price = 0x7f090a36;

        public static final int ng_tv_promotion_buy_addition_normal_title = 0x7f090a37;

        public static final int ng_tv_promotion_dish_selected_num = 0x7f090a38;

        public static final int ng_tv_promotion_manage_effected_type = 0x7f090a39;

        public static final int ng_tv_promotion_manage_filter_time = 0x7f090a3a;

        public static final int ng_tv_promotion_manage_filter_type = 0x7f090a3b;

        public static final int ng_tv_promotion_manage_indicator_status_all_title = 0x7f090a3c;

        public static final int ng_tv_promotion_manage_indicator_status_in_progress_title = 0x7f090a3d;

        public static final int ng_tv_promotion_manage_indicator_status_not_started_title = 0x7f090a3e;

        public static final int ng_tv_promotion_manage_indicator_status_over_title = 0x7f090a3f;

        public static final int ng_tv_promotion_manage_item_event_name = 0x7f090a40;

        public static final int ng_tv_promotion_manage_item_event_status = 0x7f090a41;

        public static final int ng_tv_promotion_manage_item_event_tag = 0x7f090a42;

        public static final int ng_tv_promotion_manage_item_event_time = 0x7f090a43;

        public static final int ng_tv_promotion_manage_item_role_tag = 0x7f090a44;

        public static final int ng_tv_promotion_manage_item_vip_tag = 0x7f090a45;

        public static final int ng_tv_promotion_menu_name = 0x7f090a46;

        public static final int ng_tv_promotion_menu_tip = 0x7f090a47;

        public static final int ng_tv_promotion_operation_creator = 0x7f090a48;

        public static final int ng_tv_promotion_operation_date = 0x7f090a49;

        public static final int ng_tv_promotion_operation_header = 0x7f090a4a;

        public static final int ng_tv_promotion_operation_title = 0x7f090a4b;

        public static final int ng_tv_promotion_refresh_empty_text = 0x7f090a4c;

        public static final int ng_tv_promotion_selected_dish_name = 0x7f090a4d;

        public static final int ng_tv_promotion_selected_title = 0x7f090a4e;

        public static final int ng_tv_promotion_time_title = 0x7f090a4f;

        public static final int ng_tv_protocals = 0x7f090a50;

        public static final int ng_tv_protocols = 0x7f090a51;

        public static final int ng_tv_sales_status_tag = 0x7f090a52;

        public static final int ng_tv_select_all = 0x7f090a53;

        public static final int ng_tv_select_validity_item_advanced_desc = 0x7f090a54;

        public static final int ng_tv_select_validity_item_advanced_title = 0x7f090a55;

        public static final int ng_tv_select_validity_item_expedience_desc = 0x7f090a56;

        public static final int ng_tv_select_validity_item_expedience_title = 0x7f090a57;

        public static final int ng_tv_select_validity_mode_dialog_cancel = 0x7f090a58;

        public static final int ng_tv_select_validity_mode_dialog_title = 0x7f090a59;

        public static final int ng_tv_settlement_time_first = 0x7f090a5a;

        public static final int ng_tv_settlement_time_interval_first = 0x7f090a5b;

        public static final int ng_tv_settlement_time_interval_second = 0x7f090a5c;

        public static final int ng_tv_settlement_time_interval_third = 0x7f090a5d;

        public static final int ng_tv_settlement_time_second = 0x7f090a5e;

        public static final int ng_tv_settlement_time_third = 0x7f090a5f;

        public static final int ng_tv_settlement_time_tips_content = 0x7f090a60;

        public static final int ng_tv_settlement_time_tips_title = 0x7f090a61;

        public static final int ng_tv_share_dialog_cancel = 0x7f090a62;

        public static final int ng_tv_shop_and_group_content = 0x7f090a63;

        public static final int ng_tv_shop_and_group_header_title = 0x7f090a64;

        public static final int ng_tv_shop_and_group_info_tips = 0x7f090a65;

        public static final int ng_tv_shop_and_group_title = 0x7f090a66;

        public static final int ng_tv_shop_and_group_type = 0x7f090a67;

        public static final int ng_tv_shop_and_group_unit = 0x7f090a68;

        public static final int ng_tv_table_area_name = 0x7f090a69;

        public static final int ng_tv_tag = 0x7f090a6a;

        public static final int ng_tv_tag_description = 0x7f090a6b;

        public static final int ng_tv_tag_title = 0x7f090a6c;

        public static final int ng_tv_tip = 0x7f090a6d;

        public static final int ng_tv_tip_message_one = 0x7f090a6e;

        public static final int ng_tv_tip_message_two = 0x7f090a6f;

        public static final int ng_tv_tip_title = 0x7f090a70;

        public static final int ng_tv_title = 0x7f090a71;

        public static final int ng_tv_type = 0x7f090a72;

        public static final int ng_tv_unbind_wechat_cancel = 0x7f090a73;

        public static final int ng_tv_unbind_wechat_confirm = 0x7f090a74;

        public static final int ng_tv_user_center_address = 0x7f090a75;

        public static final int ng_tv_user_center_expired_time = 0x7f090a76;

        public static final int ng_tv_user_center_header = 0x7f090a77;

        public static final int ng_tv_user_center_item = 0x7f090a78;

        public static final int ng_tv_user_center_item_content = 0x7f090a79;

        public static final int ng_tv_user_center_name = 0x7f090a7a;

        public static final int ng_tv_user_center_number = 0x7f090a7b;

        public static final int ng_tv_user_center_type = 0x7f090a7c;

        public static final int ng_tv_waimai_bind = 0x7f090a7d;

        public static final int ng_tv_waimai_business_status = 0x7f090a7e;

        public static final int ng_tv_waimai_description = 0x7f090a7f;

        public static final int ng_type = 0x7f090a80;

        public static final int ng_type_in = 0x7f090a81;

        public static final int ng_type_out = 0x7f090a82;

        public static final int ng_type_time = 0x7f090a83;

        public static final int ng_unavailable_date_list = 0x7f090a84;

        public static final int ng_up = 0x7f090a85;

        public static final int ng_update_dish_sell = 0x7f090a86;

        public static final int ng_value_first_description = 0x7f090a87;

        public static final int ng_value_second_description = 0x7f090a88;

        public static final int ng_version_tag = 0x7f090a89;

        public static final int ng_view_dish_update_bottom_divide = 0x7f090a8a;

        public static final int ng_view_first = 0x7f090a8b;

        public static final int ng_view_food_information_tab_tip = 0x7f090a8c;

        public static final int ng_view_list = 0x7f090a8d;

        public static final int ng_view_pager = 0x7f090a8e;

        public static final int ng_view_promotion_detail_operation_divider = 0x7f090a8f;

        public static final int ng_view_promotion_detail_operation_white_divider = 0x7f090a90;

        public static final int ng_view_promotion_manage_indicator_status_all_label = 0x7f090a91;

        public static final int ng_view_promotion_manage_indicator_status_in_progress_label = 0x7f090a92;

        public static final int ng_view_promotion_manage_indicator_status_not_started_label = 0x7f090a93;

        public static final int ng_view_promotion_manage_indicator_status_over_label = 0x7f090a94;

        public static final int ng_view_second = 0x7f090a95;

        public static final int ng_view_shop_and_group_info_header_devider = 0x7f090a96;

        public static final int ng_view_third = 0x7f090a97;

        public static final int ng_vip_price = 0x7f090a98;

        public static final int ng_vp_promotion_manage_main = 0x7f090a99;

        public static final int ng_wallet_layout = 0x7f090a9a;

        public static final int ng_wallet_layout_divider = 0x7f090a9b;

        public static final int ng_week = 0x7f090a9c;

        public static final int ng_weight_unit = 0x7f090a9d;

        public static final int ng_weight_version = 0x7f090a9e;

        public static final int ng_wheel_picker = 0x7f090a9f;

        public static final int ng_wifi = 0x7f090aa0;

        public static final int ng_wm_all_list_rv = 0x7f090aa1;

        public static final int ng_wm_all_list_unread = 0x7f090aa2;

        public static final int ng_wm_not_reply_list_rv = 0x7f090aa3;

        /**
         * Decimal again: 2131298980 equals 0x7f090aa4, directly after ng_wm_not_reply_list_rv at
         * 0x7f090aa3.
         */
        public static final int nick_name = 2131298980;

        public static final int nickname_container = 2131298981;

        public static final int nickname_et = 2131298982;

        public static final int no_permission_view = 2131298983;

        public static final int none = 2131298984;

        public static final int normal = 2131298985;

        public static final int normal_tip = 2131298986;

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

        public static final int oerson_name_ll = 2131299014;

        public static final int off = 2131299015;

        public static final int oldPhoneEt = 2131299016;

        public static final int oldSmsCodeEt = 2131299017;

        public static final int on = 2131299018;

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

        public static final int protocol = 2131299222;

        public static final int protocol_content = 2131299223;

        public static final int protocol_content_scroll = 2131299224;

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

        public static final int proxy_legal_person_crad = 2131299238;

        public static final int proxy_legal_person_name = 2131299239;

        public static final int proxy_title_tv = 2131299240;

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

        public static final int refuse_tv = 2131299292;

        public static final int refused = 2131299293;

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

        public static final int root = 2131299360;

        public static final int rootView = 2131299361;

        public static final int root_layout = 2131299362;

        public static final int root_view = 2131299363;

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

        public static final int scrollIndicatorUp = 2131299414;

        /**
         * Hex resumes: 0x7f090c57 equals 2131299415, one past scrollIndicatorUp at 2131299414.
         */
        public static final int scrollView = 0x7f090c57;

        public static final int scroll_layout = 0x7f090c58;

        public static final int scroll_view = 0x7f090c59;

        public static final int scrollable = 0x7f090c5a;

        public static final int scrollview = 0x7f090c5b;

        public static final int scv = 0x7f090c5c;

        public static final int sdkVersion = 0x7f090c5d;

        public static final int sdk_sdk_btn_forward_by_one = 0x7f090c5e;

        public static final int search_badge = 0x7f090c5f;

        public static final int search_bar = 0x7f090c60;

        public static final int search_button = 0x7f090c61;

        public static final int search_close_btn = 0x7f090c62;

        public static final int search_edit = 0x7f090c63;

        public static final int search_edit_frame = 0x7f090c64;

        public static final int search_go_btn = 0x7f090c65;

        public static final int search_icon = 0x7f090c66;

        public static final int search_input = 0x7f090c67;

        public static final int search_mag_icon = 0x7f090c68;

        public static final int search_merchants_rl = 0x7f090c69;

        public static final int search_plate = 0x7f090c6a;

        public static final int search_src_text = 0x7f090c6b;

        public static final int search_title = 0x7f090c6c;

        public static final int search_voice_btn = 0x7f090c6d;

        public static final int sec_des_tv = 0x7f090c6e;

        public static final int second_item_erestaurant = 0x7f090c6f;

        public static final int second_item_erestaurant_arrow = 0x7f090c70;

        public static final int second_item_erestaurant_coming_soon = 0x7f090c71;

        public static final int second_item_erestaurant_desc = 0x7f090c72;

        public static final int second_item_erestaurant_end = 0x7f090c73;

        public static final int second_item_erestaurant_icon = 0x7f090c74;

        public static final int second_item_erestaurant_nonactivated = 0x7f090c75;

        public static final int second_item_erestaurant_text = 0x7f090c76;

        public static final int second_tips = 0x7f090c77;

        public static final int seek = 0x7f090c78;

        public static final int seekCost = 0x7f090c79;

        public static final int select_count = 0x7f090c7a;

        public static final int select_dialog_listview = 0x7f090c7b;

        public static final int select_icon = 0x7f090c7c;

        public static final int select_image = 0x7f090c7d;

        public static final int select_iv = 0x7f090c7e;

        public static final int select_layout = 0x7f090c7f;

        public static final int selected = 0x7f090c80;

        public static final int send_btn = 0x7f090c81;

        public static final int send_plugin = 0x7f090c82;

        public static final int send_verify_code_btn = 0x7f090c83;

        public static final int service_expire_card = 0x7f090c84;

        public static final int service_no_managed_poi = 0x7f090c85;

        public static final int service_status_description = 0x7f090c86;

        public static final int service_status_sub_description = 0x7f090c87;

        public static final int sfl_dish_category_refresh = 0x7f090c88;

        public static final int shadow = 0x7f090c89;

        public static final int share_bg = 0x7f090c8a;

        public static final int share_cancel = 0x7f090c8b;

        public static final int share_image = 0x7f090c8c;

        public static final int share_layout = 0x7f090c8d;

        public static final int share_name = 0x7f090c8e;

        public static final int share_poster_desc = 0x7f090c8f;

        public static final int share_poster_image = 0x7f090c90;

        public static final int share_poster_qr_code = 0x7f090c91;

        public static final int share_poster_qr_layout = 0x7f090c92;

        public static final int share_poster_qr_logo = 0x7f090c93;

        public static final int share_poster_qr_text = 0x7f090c94;

        public static final int share_poster_title = 0x7f090c95;

        public static final int share_recycle = 0x7f090c96;

        public static final int share_root = 0x7f090c97;

        public static final int share_shareBubbleTextView = 0x7f090c98;

        public static final int share_title = 0x7f090c99;

        public static final int shelf_life_days = 0x7f090c9a;

        public static final int shortcut = 0x7f090c9b;

        public static final int showCustom = 0x7f090c9c;

        public static final int showHome = 0x7f090c9d;

        public static final int showTitle = 0x7f090c9e;

        public static final int show_tips = 0x7f090c9f;

        public static final int side_bar = 0x7f090ca0;

        public static final int side_bar2 = 0x7f090ca1;

        public static final int side_list = 0x7f090ca2;

        public static final int sidebar = 0x7f090ca3;

        public static final int signup = 0x7f090ca4;

        public static final int sin = 0x7f090ca5;

        public static final int single_no_switch = 0x7f090ca6;

        public static final int single_switch = 0x7f090ca7;

        public static final int size_layout = 0x7f090ca8;

        public static final int skeleton_view = 0x7f090ca9;

        public static final int skipBtn = 0x7f090caa;

        public static final int sl_interval_option = 0x7f090cab;

        public static final int slv_discount_rate = 0x7f090cac;

        public static final int slv_rule = 0x7f090cad;

        public static final int slv_rule_type = 0x7f090cae;

        public static final int small = 0x7f090caf;

        public static final int smallLabel = 0x7f090cb0;

        public static final int smart_table = 0x7f090cb1;

        public static final int smart_table_fragment = 0x7f090cb2;

        public static final int smiley_icon = 0x7f090cb3;

        public static final int smiley_name = 0x7f090cb4;

        public static final int smsCodeEt = 0x7f090cb5;

        public static final int smsCodeTtv = 0x7f090cb6;

        public static final int sms_code = 0x7f090cb7;

        public static final int sms_code_ict = 0x7f090cb8;

        public static final int snackbar_action = 0x7f090cb9;

        public static final int snackbar_text = 0x7f090cba;

        public static final int snap = 0x7f090cbb;

        public static final int snapMargins = 0x7f090cbc;

        public static final int snippet = 0x7f090cbd;

        public static final int space = 0x7f090cbe;

        public static final int space_around = 0x7f090cbf;

        public static final int space_between = 0x7f090cc0;

        public static final int space_evenly = 0x7f090cc1;

        public static final int space_poi = 0x7f090cc2;

        public static final int spacer = 0x7f090cc3;

        public static final int spec_head_divide = 0x7f090cc4;

        public static final int spec_name_line = 0x7f090cc5;

        public static final int spec_number = 0x7f090cc6;

        public static final int spec_rv = 0x7f090cc7;

        public static final int spec_scroll = 0x7f090cc8;

        public static final int spinner = 0x7f090cc9;

        public static final int spinner2 = 0x7f090cca;

        public static final int spinner_rv = 0x7f090ccb;

        public static final int spline = 0x7f090ccc;

        public static final int split_action_bar = 0x7f090ccd;

        public static final int split_line_v = 0x7f090cce;

        public static final int split_view = 0x7f090ccf;

        public static final int spread = 0x7f090cd0;

        public static final int spread_inside = 0x7f090cd1;

        public static final int square = 0x7f090cd2;

        public static final int src_atop = 0x7f090cd3;

        public static final int src_in = 0x7f090cd4;

        public static final int src_over = 0x7f090cd5;

        public static final int srl_classics_arrow = 0x7f090cd6;

        public static final int srl_classics_center = 0x7f090cd7;

        public static final int srl_classics_progress = 0x7f090cd8;

        public static final int srl_classics_title = 0x7f090cd9;

        public static final int srl_classics_update = 0x7f090cda;

        public static final int srl_item = 0x7f090cdb;

        public static final int srl_tag = 0x7f090cdc;

        public static final int standard = 0x7f090cdd;

        public static final int start = 0x7f090cde;

        public static final int startHorizontal = 0x7f090cdf;

        public static final int startVertical = 0x7f090ce0;

        public static final int state_tips = 0x7f090ce1;

        public static final int staticLayout = 0x7f090ce2;

        public static final int staticPostLayout = 0x7f090ce3;

        public static final int status = 0x7f090ce4;

        public static final int status_bar_latest_event_content = 0x7f090ce5;

        public static final int status_root = 0x7f090ce6;

        public static final int stepOne = 0x7f090ce7;

        public static final int stepThree = 0x7f090ce8;

        public static final int stepTwo = 0x7f090ce9;

        public static final int step_header = 0x7f090cea;

        public static final int step_image = 0x7f090ceb;

        public static final int step_number = 0x7f090cec;

        public static final int step_one = 0x7f090ced;

        public static final int step_text = 0x7f090cee;

        public static final int step_three = 0x7f090cef;

        public static final int step_two = 0x7f090cf0;

        public static final int step_view = 0x7f090cf1;

        public static final int stop = 0x7f090cf2;

        public static final int store_app_bar = 0x7f090cf3;

        public static final int store_arrow = 0x7f090cf4;

        public static final int store_logo = 0x7f090cf5;

        public static final int store_name = 0x7f090cf6;

        public static final int store_poi_title = 0x7f090cf7;

        public static final int store_tag = 0x7f090cf8;

        public static final int store_title = 0x7f090cf9;

        public static final int streamType = 0x7f090cfa;

        public static final int stretch = 0x7f090cfb;

        public static final int strong = 0x7f090cfc;

        public static final int stub_toolbar = 0x7f090cfd;

        public static final int sub_ball_1 = 0x7f090cfe;

        public static final int sub_ball_2 = 0x7f090cff;

        public static final int sub_ball_3 = 0x7f090d00;

        public static final int sub_message = 0x7f090d01;

        public static final int sub_title = 0x7f090d02;

        public static final int submenuarrow = 0x7f090d03;

        public static final int submit_area = 0x7f090d04;

        public static final int subtitle = 0x7f090d05;

        public static final int supplyChainLayout = 0x7f090d06;

        public static final int supplyChainRecyclerView = 0x7f090d07;

        public static final int surface_view = 0x7f090d08;

        public static final int sv_search = 0x7f090d09;

        public static final int sw_debug = 0x7f090d0a;

        public static final int sw_direct_pull = 0x7f090d0b;

        public static final int sw_enable_custom_scheduler = 0x7f090d0c;

        public static final int sw_enable_lfp_header = 0x7f090d0d;

        public static final int sw_force_sign = 0x7f090d0e;

        public static final int sw_global_autoshow = 0x7f090d0f;

        public static final int sw_global_downgrade = 0x7f090d10;

        public static final int sw_global_eh = 0x7f090d11;

        public static final int sw_horn_debug = 0x7f090d12;

        public static final int sw_output_force_sign_log = 0x7f090d13;

        public static final int sw_output_lfp_log = 0x7f090d14;

        public static final int sw_output_request_log = 0x7f090d15;

        public static final int sw_risk = 0x7f090d16;

        public static final int sw_risk_remote = 0x7f090d17;

        public static final int sw_wrap_safe_request = 0x7f090d18;

        public static final int switchButton = 0x7f090d19;

        public static final int switch_def_sku = 0x7f090d1a;

        public static final int switcher = 0x7f090d1b;

        public static final int tabLayout = 0x7f090d1c;

        public static final int tabMode = 0x7f090d1d;

        public static final int tab_erestaurant = 0x7f090d1e;

        public static final int tab_home = 0x7f090d1f;

        public static final int tab_notification = 0x7f090d20;

        public static final int tab_order = 0x7f090d21;

        public static final int tab_ordering = 0x7f090d22;

        public static final int tab_report = 0x7f090d23;

        public static final int tab_title = 0x7f090d24;

        public static final int tab_usercenter = 0x7f090d25;

        public static final int tab_workbench = 0x7f090d26;

        public static final int table_area_name = 0x7f090d27;

        public static final int table_conflict_tip = 0x7f090d28;

        public static final int table_name = 0x7f090d29;

        public static final int table_no = 0x7f090d2a;

        public static final int table_view = 0x7f090d2b;

        public static final int tablemanager = 0x7f090d2c;

        public static final int tables_list = 0x7f090d2d;

        public static final int tag_container = 0x7f090d2e;

        public static final int tag_split = 0x7f090d2f;

        public static final int tag_transition_group = 0x7f090d30;

        public static final int tag_unhandled_key_event_manager = 0x7f090d31;

        public static final int tag_unhandled_key_listeners = 0x7f090d32;

        public static final int take_photo = 0x7f090d33;

        public static final int takeaway_item = 0x7f090d34;

        public static final int tax_rate_divide = 0x7f090d35;

        public static final int tencent = 0x7f090d36;

        public static final int tenpay_progress_txt = 0x7f090d37;

        public static final int text = 0x7f090d38;

        public static final int text2 = 0x7f090d39;

        public static final int textEmailAddress = 0x7f090d3a;

        public static final int textPassword = 0x7f090d3b;

        public static final int textSpacerNoButtons = 0x7f090d3c;

        public static final int textSpacerNoTitle = 0x7f090d3d;

        public static final int textStart = 0x7f090d3e;

        public static final int textView = 0x7f090d3f;

        public static final int textWatcher = 0x7f090d40;

        public static final int text_back = 0x7f090d41;

        public static final int text_close = 0x7f090d42;

        public static final int text_container = 0x7f090d43;

        public static final int text_dialog = 0x7f090d44;

        public static final int text_dialog2 = 0x7f090d45;

        public static final int text_empty = 0x7f090d46;

        public static final int text_input_password_toggle = 0x7f090d47;

        public static final int text_msg = 0x7f090d48;

        public static final int textinput_counter = 0x7f090d49;

        public static final int textinput_error = 0x7f090d4a;

        public static final int textinput_helper_text = 0x7f090d4b;

        public static final int texture_view = 0x7f090d4c;

        public static final int third_app_dl_progress_text = 0x7f090d4d;

        public static final int third_app_dl_progressbar = 0x7f090d4e;

        public static final int third_app_warn_text = 0x7f090d4f;

        public static final int third_party_content = 0x7f090d50;

        public static final int third_party_icon = 0x7f090d51;

        public static final int third_party_layout = 0x7f090d52;

        public static final int third_party_title = 0x7f090d53;

        public static final int third_platform_layout = 0x7f090d54;

        public static final int three = 0x7f090d55;

        public static final int thumbnail_container = 0x7f090d56;

        public static final int time = 0x7f090d57;

        public static final int time_filter = 0x7f090d58;

        public static final int time_filter_customize = 0x7f090d59;

        public static final int time_filter_customize_choose_ll = 0x7f090d5a;

        public static final int time_filter_customize_ll = 0x7f090d5b;

        public static final int time_filter_day = 0x7f090d5c;

        public static final int time_filter_day_ll = 0x7f090d5d;

        public static final int time_filter_moon = 0x7f090d5e;

        public static final int time_filter_moon_ll = 0x7f090d5f;

        public static final int time_filter_week = 0x7f090d60;

        public static final int time_filter_week_ll = 0x7f090d61;

        public static final int time_line = 0x7f090d62;

        public static final int time_line_layout = 0x7f090d63;

        public static final int time_tv = 0x7f090d64;

        public static final int tips = 0x7f090d65;

        public static final int tips_icons_layout = 0x7f090d66;

        public static final int titans_badge_content = 0x7f090d67;

        public static final int titans_debug_bar = 0x7f090d68;

        public static final int titans_dynamic_style_tag = 0x7f090d69;

        public static final int titans_error_layout = 0x7f090d6a;

        public static final int titans_loading_view_container = 0x7f090d6b;

        public static final int titans_loading_view_container_fullscreen = 0x7f090d6c;

        public static final int titans_main_layout = 0x7f090d6d;

        public static final int titans_preview_loading = 0x7f090d6e;

        public static final int titans_preview_pic_download = 0x7f090d6f;

        public static final int titans_preview_video_close = 0x7f090d70;

        public static final int titans_preview_video_float_p_p = 0x7f090d71;

        public static final int titans_preview_video_float_sound = 0x7f090d72;

        public static final int titans_shadow_view = 0x7f090d73;

        public static final int titans_titlebar_container = 0x7f090d74;

        public static final int titans_video_layout = 0x7f090d75;

        public static final int titans_webview_container = 0x7f090d76;

        /**
         * A single decimal literal among hex ones: 2131299703 equals 0x7f090d77. It fits between
         * titans_webview_container (0x7f090d76) and titleDividerNoCustom (0x7f090d78).
         */
        public static final int title = 2131299703;

        public static final int titleDividerNoCustom = 0x7f090d78;

        public static final int title_bar = 0x7f090d79;

        public static final int title_bar_left_view = 0x7f090d7a;

        public static final int title_bar_left_view_container = 0x7f090d7b;

        public static final int title_bar_middle_view = 0x7f090d7c;

        public static final int title_bar_right_view = 0x7f090d7d;

        public static final int title_bar_right_view_container = 0x7f090d7e;

        public static final int title_container = 0x7f090d7f;

        public static final int title_content = 0x7f090d80;

        public static final int title_img = 0x7f090d81;

        public static final int title_item_tv = 0x7f090d82;

        public static final int title_layout = 0x7f090d83;

        public static final int title_skeleton = 0x7f090d84;

        public static final int title_space = 0x7f090d85;

        public static final int title_star = 0x7f090d86;

        public static final int title_template = 0x7f090d87;

        public static final int title_text = 0x7f090d88;

        public static final int title_ti = 0x7f090d89;

        public static final int title_tip_ll = 0x7f090d8a;

        public static final int title_view = 0x7f090d8b;

        public static final int title_view_small = 0x7f090d8c;

        public static final int toast_image = 0x7f090d8d;

        public static final int toast_loading = 0x7f090d8e;

        public static final int toast_long_text = 0x7f090d8f;

        public static final int toast_text = 0x7f090d90;

        public static final int toggle = 0x7f090d91;

        public static final int toolbar = 0x7f090d92;

        public static final int toolbar_divider_line = 0x7f090d93;

        public static final int toolbar_layout_parent = 0x7f090d94;

        public static final int toolbar_left = 0x7f090d95;

        public static final int toolbar_left_icon = 0x7f090d96;

        public static final int toolbar_right = 0x7f090d97;

        public static final int toolbar_right_icon = 0x7f090d98;

        public static final int toolbar_right_icon_fg = 0x7f090d99;

        public static final int toolbar_text_title = 0x7f090d9a;

        public static final int toolbar_title = 0x7f090d9b;

        public static final int top = 0x7f090d9c;

        public static final int topPanel = 0x7f090d9d;

        public static final int topStub = 0x7f090d9e;

        public static final int top_layout = 0x7f090d9f;

        public static final int top_shadow = 0x7f090da0;

        public static final int top_side = 0x7f090da1;

        public static final int top_update_tips = 0x7f090da2;

        public static final int torch = 0x7f090da3;

        public static final int total_info = 0x7f090da4;

        public static final int touch_outside = 0x7f090da5;

        public static final int tpr_container = 0x7f090da6;

        public static final int traceView = 0x7f090da7;

        public static final int transitionToEnd = 0x7f090da8;

        public static final int transitionToStart = 0x7f090da9;

        public static final int transition_current_scene = 0x7f090daa;

        public static final int transition_layout_save = 0x7f090dab;

        public static final int transition_position = 0x7f090dac;

        public static final int transition_scene_layoutid_cache = 0x7f090dad;

        public static final int transition_transform = 0x7f090dae;

        public static final int triangle = 0x7f090daf;

        public static final int tuan_item = 0x7f090db0;

        public static final int tunnel_config = 0x7f090db1;

        public static final int tunnel_debug = 0x7f090db2;

        public static final int tunnel_debug_frame = 0x7f090db3;

        public static final int tunnel_enabled = 0x7f090db4;

        public static final int tunnel_log = 0x7f090db5;

        public static final int tv = 0x7f090db6;

        public static final int tvContent = 0x7f090db7;

        public static final int tvFileDate = 0x7f090db8;

        public static final int tvFileName = 0x7f090db9;

        public static final int tvFileSize = 0x7f090dba;

        public static final int tvSelectedItem = 0x7f090dbb;

        public static final int tvSpeechTipContent = 0x7f090dbc;

        public static final int tvSpeechTipTitle = 0x7f090dbd;

        public static final int tvTitle = 0x7f090dbe;

        public static final int tv_account = 0x7f090dbf;

        public static final int tv_account_name = 0x7f090dc0;

        public static final int tv_account_parent_org = 0x7f090dc1;

        public static final int tv_actionBar_commit = 0x7f090dc2;

        public static final int tv_add_dish = 0x7f090dc3;

        public static final int tv_add_manual_fee = 0x7f090dc4;

        public static final int tv_add_quick_msg = 0x7f090dc5;

        public static final int tv_addition = 0x7f090dc6;

        public static final int tv_address_text = 0x7f090dc7;

        public static final int tv_agree = 0x7f090dc8;

        public static final int tv_attribute = 0x7f090dc9;

        public static final int tv_billing_recommend_tip = 0x7f090dca;

        public static final int tv_bind_count = 0x7f090dcb;

        public static final int tv_board = 0x7f090dcc;

        public static final int tv_book_expense_list = 0x7f090dcd;

        public static final int tv_book_expense_list_title = 0x7f090dce;

        public static final int tv_book_expense_name = 0x7f090dcf;

        public static final int tv_bottom_text = 0x7f090dd0;

        public static final int tv_btn_left = 0x7f090dd1;

        public static final int tv_btn_right = 0x7f090dd2;

        public static final int tv_business_time = 0x7f090dd3;

        public static final int tv_campaign_status = 0x7f090dd4;

        public static final int tv_cancel = 0x7f090dd5;

        public static final int tv_category_source = 0x7f090dd6;

        public static final int tv_center = 0x7f090dd7;

        public static final int tv_choose = 0x7f090dd8;

        public static final int tv_choose_custom = 0x7f090dd9;

        public static final int tv_city_and_count = 0x7f090dda;

        public static final int tv_city_filter = 0x7f090ddb;

        public static final int tv_classify = 0x7f090ddc;

        public static final int tv_classify_name = 0x7f090ddd;

        public static final int tv_clear = 0x7f090dde;

        public static final int tv_close = 0x7f090ddf;

        public static final int tv_code = 0x7f090de0;

        public static final int tv_compare_mode = 0x7f090de1;

        public static final int tv_compare_result = 0x7f090de2;

        public static final int tv_compare_text = 0x7f090de3;

        public static final int tv_config_name = 0x7f090de4;

        public static final int tv_confirm = 0x7f090de5;

        public static final int tv_contact = 0x7f090de6;

        public static final int tv_content = 0x7f090de7;

        public static final int tv_content_description = 0x7f090de8;

        public static final int tv_count = 0x7f090de9;

        public static final int tv_crop_picture_btn_crop = 0x7f090dea;

        public static final int tv_current_device = 0x7f090deb;

        public static final int tv_deal = 0x7f090dec;

        public static final int tv_des = 0x7f090ded;

        public static final int tv_desc = 0x7f090dee;

        public static final int tv_description = 0x7f090def;

        public static final int tv_detail = 0x7f090df0;

        public static final int tv_device_date = 0x7f090df1;

        public static final int tv_device_name = 0x7f090df2;

        public static final int tv_device_type = 0x7f090df3;

        public static final int tv_dir_count = 0x7f090df4;

        public static final int tv_dir_name = 0x7f090df5;

        public static final int tv_discount = 0x7f090df6;

        public static final int tv_dish = 0x7f090df7;

        public static final int tv_dish_box = 0x7f090df8;

        public static final int tv_do_not_show = 0x7f090df9;

        public static final int tv_env = 0x7f090dfa;

        public static final int tv_env_author = 0x7f090dfb;

        public static final int tv_env_id = 0x7f090dfc;

        public static final int tv_env_title = 0x7f090dfd;

        public static final int tv_exit = 0x7f090dfe;

        public static final int tv_expiration_status = 0x7f090dff;

        public static final int tv_explain = 0x7f090e00;

        public static final int tv_file_dir = 0x7f090e01;

        public static final int tv_freeze_account_notice = 0x7f090e02;

        public static final int tv_header_index_text = 0x7f090e03;

        public static final int tv_hint_contact = 0x7f090e04;

        public static final int tv_hint_login = 0x7f090e05;

        public static final int tv_hint_shopname = 0x7f090e06;

        public static final int tv_home_title = 0x7f090e07;

        public static final int tv_horn_source = 0x7f090e08;

        public static final int tv_index = 0x7f090e09;

        public static final int tv_info = 0x7f090e0a;

        public static final int tv_intro = 0x7f090e0b;

        public static final int tv_isDebug = 0x7f090e0c;

        public static final int tv_isDebug_text = 0x7f090e0d;

        public static final int tv_item_check_order = 0x7f090e0e;

        public static final int tv_item_folderName = 0x7f090e0f;

        public static final int tv_item_imageSize = 0x7f090e10;

        public static final int tv_item_videoDuration = 0x7f090e11;

        public static final int tv_key = 0x7f090e12;

        public static final int tv_link = 0x7f090e13;

        public static final int tv_load_dialog = 0x7f090e14;

        public static final int tv_loading = 0x7f090e15;

        public static final int tv_location = 0x7f090e16;

        public static final int tv_login_time = 0x7f090e17;

        /**
         * 2131299864 equals 0x7f090e18, following tv_login_time at 0x7f090e17. Every remaining
         * literal is decimal.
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

        public static final int update_tips = 2131299999;

        public static final int update_title = 2131300000;

        public static final int url = 2131300001;

        public static final int url_content = 2131300002;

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
         * Last constant: 2131300241 equals 0x7f090f91. With the index running from 0 to 0xf91, the
         * nested class declares 3986 consecutive values.
         */
        public static final int yoda_webview_container = 2131300241;
    }
}
