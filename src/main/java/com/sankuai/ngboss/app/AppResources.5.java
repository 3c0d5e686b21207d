package com.sankuai.ngboss.app;

/**
 * A holder of int constants that is final and cannot be subclassed. Each field is static final
 * with a constant initializer, which makes it a constant variable. The Java compiler copies the
 * number into every class that reads it. If a value here changes and a reader is not recompiled,
 * that reader keeps using the old number. Reading one of these fields also does not trigger
 * initialization of the class.
 */
public final class AppResources {
    /**
     * A static nested class, so its constants need no AppResources instance. The 357 entries form
     * one unbroken run from 2131297921 to 2131298277, each exactly one more than the entry before
     * it. For example, 2131298277 - 2131297921 = 356, and adding one gives 357. The names rise in
     * code-point order along with the values. If a new name is placed between two existing ones,
     * both orders can hold only if every later constant is renumbered.
     */
    public static final class Id {
        /**
         * All values here are distinct, positive, and compile-time constants. They can therefore
         * serve as separate case labels in a switch, or as annotation values. Two equal values
         * used as labels in one switch would be a compile-time error. The largest value,
         * 2131298277, is 16185370 below Integer.MAX_VALUE (2147483647).
         */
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
         * ng_force_Periods and ng_force_periods differ only in the case of one letter. Java names
         * are case-sensitive, so these are two separate constants with values 2131297950 and
         * 2131297951. Reading the wrong one compiles without complaint and yields the other id.
         */
        public static final int ng_force_Periods = 2131297950;
        /**
         * This name comes after ng_force_Periods because uppercase letters have lower code points
         * than lowercase ones. That is why it holds the larger value, one above its uppercase
         * twin.
         */
        public static final int ng_force_periods = 2131297951;
        public static final int ng_forget = 2131297952;
        public static final int ng_full_reduce_dish_delete = 2131297953;
        public static final int ng_full_reduce_dish_name = 2131297954;
        public static final int ng_full_reduce_dish_price = 2131297955;
        public static final int ng_func_button = 2131297956;
        public static final int ng_garbage = 2131297957;
        /**
         * ng_getSmsCode comes before ng_get_code_btn because 'S' (0x53) sorts below '_' (0x5F).
         * The names follow code-point order rather than dictionary order. So this one holds the
         * smaller value, 2131297958, against 2131297959.
         */
        public static final int ng_getSmsCode = 2131297958;
        /**
         * This is a separate constant from ng_getSmsCode, despite the similar name. The two hold
         * 2131297959 and 2131297958 respectively.
         */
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
        /**
         * ng_header_desc (2131297973) and ng_header_description (2131297974) are two different
         * ids. The shorter name sorts first because it is a prefix of the longer one.
         */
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
        /**
         * The name is used as spelled, ng_iem_ rather than any other form. It sorts before
         * ng_im_content because 'e' comes before 'm'.
         */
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
        /**
         * ng_image, ng_img, ng_item_img and ng_iv_img are four unrelated values: 2131298045,
         * 2131298048, 2131298064 and 2131298099. Because all are plain ints, the compiler cannot
         * tell when one is used in place of another.
         */
        public static final int ng_image = 2131298045;
        public static final int ng_image_assistant = 2131298046;
        public static final int ng_image_preview = 2131298047;
        public static final int ng_img = 2131298048;
        public static final int ng_img_close = 2131298049;
        public static final int ng_img_content = 2131298050;
        public static final int ng_img_error = 2131298051;
        public static final int ng_img_fg = 2131298052;
        public static final int ng_img_qr = 2131298053;
        /**
         * ng_in sorts before ng_in_dot, ng_in_money and ng_in_out because a name always precedes
         * its own extensions. It holds the lowest of the four values, 2131298054.
         */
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
        /**
         * These three ng_key_mrn_container_associated_ constants are consecutive, 2131298142
         * through 2131298144, and share everything up to the last word. Like the rest they are
         * bare ints, so swapping one for another still compiles.
         */
        public static final int ng_key_mrn_container_associated_lifecycle_owner = 2131298142;
        public static final int ng_key_mrn_container_associated_merchant_no = 2131298143;
        public static final int ng_key_mrn_container_associated_uri = 2131298144;
        public static final int ng_knb_container = 2131298145;
        /**
         * ng_label and ng_lable are distinct names mapping to 2131298146 and 2131298148.
         * ng_label_question falls between them because 'e' sorts before 'l' at the fourth letter.
         * The spelling must match exactly, since one will not stand in for the other.
         */
        public static final int ng_label = 2131298146;
        public static final int ng_label_question = 2131298147;
        /**
         * Reading this instead of ng_label gives 2131298148, not 2131298146. ng_extra_lable and
         * ng_ll_lable carry the same spelling in their own names.
         */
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
        /**
         * As with the header pair, ng_line_desc (2131298163) and ng_line_description (2131298164)
         * are separate constants. They are one apart.
         */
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
        /**
         * ng_linearlayout comes after every ng_line_ name because '_' (0x5F) sorts below 'a'
         * (0x61). So its value, 2131298177, is one above ng_line_value.
         */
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
        /**
         * This is the last entry of the block and holds its largest value, 2131298277. Any name
         * added here keeps the name order only if it sorts after
         * ng_lv_dish_combo_optional_group_status in code-point order.
         */
        public static final int ng_lv_dish_combo_optional_group_status = 2131298277;
    }
}
