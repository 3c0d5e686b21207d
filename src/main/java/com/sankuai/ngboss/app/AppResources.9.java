package com.sankuai.ngboss.app;

/**
 * Holder for the generated integer constants below. The class is final, so it cannot be
 * subclassed, and it declares no instance state. Callers only read its static fields.
 */
public final class AppResources {
    /**
     * View identifier constants.
     */
    public static final class Id {
        /**
         * Each field is a static final int set from a literal, which makes it a compile-time
         * constant. Java copies its value into every class that reads it when that class is
         * compiled, so a changed value only takes effect in callers that are recompiled. Because
         * they are constants, these fields may also be used as case labels in a switch. Every
         * value is below 0x80000000, so each one is a positive int. Within this class the values
         * rise by exactly one in name order: scrollView is 0x7f090c57 and scroll_layout is
         * 0x7f090c58. Inserting or removing a name in the middle therefore shifts every value
         * after it.
         */
        public static final int scrollView = 0x7f090c57;
        public static final int scroll_layout = 0x7f090c58;
        /**
         * scrollView, scroll_view and scrollview are three separate identifiers with three
         * separate values (0x7f090c57, 0x7f090c59, 0x7f090c5b). Java names are case-sensitive and
         * treat the underscore as significant, so referring to the wrong spelling still compiles
         * but yields a different id.
         */
        public static final int scroll_view = 0x7f090c59;
        public static final int scrollable = 0x7f090c5a;
        /**
         * This field is the third of the scroll-view spellings. It is distinct from scrollView and
         * scroll_view.
         */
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
        /**
         * side_bar (0x7f090ca0), side_bar2 (0x7f090ca1) and sidebar (0x7f090ca3) are separate
         * constants. A numeric suffix or a dropped underscore names a different id.
         */
        public static final int side_bar = 0x7f090ca0;
        public static final int side_bar2 = 0x7f090ca1;
        public static final int side_list = 0x7f090ca2;
        /**
         * This field is distinct from side_bar above, even though the two names differ only by an
         * underscore.
         */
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
        /**
         * The camelCase step fields stepOne, stepThree and stepTwo (0x7f090ce7 to 0x7f090ce9) are
         * a different set from step_one, step_three and step_two (0x7f090ced, 0x7f090cef,
         * 0x7f090cf0). Each field in one set has a different value from its counterpart in the
         * other.
         */
        public static final int stepOne = 0x7f090ce7;
        public static final int stepThree = 0x7f090ce8;
        public static final int stepTwo = 0x7f090ce9;
        public static final int step_header = 0x7f090cea;
        public static final int step_image = 0x7f090ceb;
        public static final int step_number = 0x7f090cec;
        /**
         * step_one is 0x7f090ced, while stepOne is 0x7f090ce7. The two are not interchangeable.
         */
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
        /**
         * The sequence carries across a hex digit here. sub_ball_2 is 0x7f090cff and adding one
         * gives 0x7f090d00, so the third-from-last digit changes from c to d.
         */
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
        /**
         * tabLayout (0x7f090d1c) follows switcher (0x7f090d1b) with no gap. The one-step increase
         * continues across the change of leading letter.
         */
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
        /**
         * text and text2 hold neighbouring values, 0x7f090d38 and 0x7f090d39. The trailing digit
         * forms part of the name and does not act as an index.
         */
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
        public static final int title;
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
        /**
         * tv, tvContent, tvTitle and the later tv_ fields each hold their own value. Sharing the
         * tv prefix does not group them numerically beyond the alphabetical order of the names.
         */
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
        /**
         * Another carry occurs here. tv_expiration_status is 0x7f090dff, and adding one gives
         * 0x7f090e00 for tv_explain.
         */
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
        /**
         * This is the last constant shown in the class, at 0x7f090e17. A name added after it in
         * alphabetical order would take the next value up, 0x7f090e18, if the one-step sequence is
         * kept.
         */
        public static final int tv_login_time = 0x7f090e17;
    }
}
