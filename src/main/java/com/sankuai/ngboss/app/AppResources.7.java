package com.sankuai.ngboss.app;

/**
 * Holder for int constants only; its sole member is the nested Id class. Every field below is
 * public, static and final with a literal initializer, so each is a compile-time constant. The
 * Java compiler copies such values straight into any class that reads them rather than loading
 * them from here at run time. A changed value therefore only reaches callers that are recompiled
 * as well, and a caller built against the old value keeps using the old number.
 */
public final class AppResources {
    /**
     * Each constant holds one distinct int. In the order written, the names ascend character by
     * character and each value is exactly one more than the one above it. The block runs from
     * 0x7f090955 to 0x7f090aa3 with no gaps and no repeats. Because the values are constant
     * expressions, any of them can be used as a case label in a switch. Two names in one switch
     * must never share a number, since duplicate case labels do not compile; the one-step sequence
     * here keeps every pair apart. Every value has its top bit clear, so each one is a positive
     * int and no sign issues arise when the values are compared or sorted.
     */
    public static final class Id {
        /**
         * The sequence starts here at 0x7f090955, which is 2131298645 in decimal. Each later line
         * adds one, so a constant's value is this start plus its distance down the list. For
         * example, ng_sum, four lines further on, holds 0x7f090959.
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
        /**
         * Names are ordered by character code, not by word. This is why ng_tab_in and ng_tab_out
         * come before ng_table_area_add: the underscore, 0x5f, sorts below the letter l, 0x6c.
         */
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
        /**
         * ng_tag, ng_tag2 and ng_tag_key_data are three separate constants with consecutive values
         * 0x7f09098a, 0x7f09098b and 0x7f09098c. A shorter name sorts before its longer
         * extensions, and the digit 2 sorts before the underscore.
         */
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
        /**
         * ng_title, ng_title0 and ng_title_ll follow the same ordering rule as the tag names
         * above. They hold 0x7f0909a8, 0x7f0909a9 and 0x7f0909aa.
         */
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
        /**
         * At this line the count passes from 0x7f0909ff to 0x7f090a00. The step is still exactly
         * one; only the carry changes the third hex digit from the right. Code that treats these
         * values as plain ints is unaffected by the carry.
         */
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
        /**
         * The name is used as it stands. Its value, 0x7f090a2d, is distinct from
         * ng_tv_collect_debt_money at 0x7f0909bd, so the two cannot be swapped for one another.
         */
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
        /**
         * ng_tv_protocals and ng_tv_protocols are two separate constants, at 0x7f090a50 and
         * 0x7f090a51. Code that reads one never receives the other's value, so each has to be
         * referenced by its exact spelling.
         */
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
        /**
         * This is the last entry, 0x7f090aa3. The distance from the first value is 0xaa3 - 0x955 =
         * 0x14e, which is 334. Together with the first entry that gives 335 constants, matching
         * the 335 lines in the block, so every step in between is exactly one. An entry added
         * after this line and kept in step would take 0x7f090aa4.
         */
        public static final int ng_wm_not_reply_list_rv = 0x7f090aa3;
    }

}
