package com.sankuai.ngboss.app;

// Resource identifier constants; the nested Id class holds view identifiers.
public final class AppResources {
    /**
     * Holds one int per view identifier. Every field is static final with a constant initializer,
     * so each is a compile-time constant. javac copies the number into every class that reads it,
     * and those classes keep the old number until they are recompiled after a change here. Because
     * they are constants, they are also valid as case labels in a switch.
     */
    public static final class Id {
        /**
         * The values form one unbroken run in which each field is exactly one more than the field
         * before it, and the fields are in byte-wise name order. This is the lowest value:
         * 2131298278, so ng_lv_month below is 2131298278 + 1 = 2131298279. Adding a field in the
         * middle without renumbering everything after it breaks the run and can give two fields
         * the same value. No two fields here share a value, and a lookup by identifier relies on
         * that to tell views apart.
         */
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
        /**
         * A name that continues with an underscore sorts ahead of one that continues with a
         * letter, because '_' precedes every lowercase letter. So ng_method_switch (2131298305)
         * comes just before ng_methods_rcv (2131298306).
         */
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
        /**
         * ng_num_line_view_necessary precedes this because "num_" sorts before "numb". That puts
         * this at 2131298339, one past 2131298338.
         */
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
        /**
         * The double underscore is part of the name as it stands. Since '_' sorts before 'a', this
         * field comes ahead of ng_rl_dish_association and takes the lower value, 2131298436
         * against 2131298437.
         */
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
        /**
         * A name that is a prefix of others comes before all of them. ng_rv (2131298484) is
         * therefore followed directly by the ng_rv_ fields, starting at 2131298485.
         */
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
        /**
         * Follows ng_state_view directly, as a name always sorts after its own prefix: 2131298633
         * + 1 = 2131298634.
         */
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
        /**
         * This is the highest value, 2131298644. The run holds 2131298644 - 2131298278 + 1 = 367
         * fields. That is 16185003 below Integer.MAX_VALUE (2147483647), so every value here is a
         * positive int.
         */
        public static final int ng_sub_item_icon = 2131298644;
    }
}
