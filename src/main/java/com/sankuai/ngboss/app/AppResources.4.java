package com.sankuai.ngboss.app;

/**
 * Resource identifier constants.
 */
public final class AppResources {

    /**
     * Resource id constants for view ids.
     */
    public static final class Id {
        /**
         * Each constant is a compile-time constant, so javac copies its value into every class
         * that reads it. A changed value reaches a caller only after that caller is recompiled.
         * Values rise by exactly one per line in ASCII order of the name, from 2131297578 here to
         * 2131297920 on the last entry. That gives 343 ids with no gaps and no repeats.
         */
        public static final int ng_box_dish_search = 2131297578;
        public static final int ng_box_img = 2131297579;
        public static final int ng_box_picture_search = 2131297580;
        public static final int ng_box_sale_alone = 2131297581;
        /**
         * Names are case-sensitive and are matched exactly. This entry still sorts after
         * ng_box_sale_alone because the two names first differ at the letter after sale_, 'b'
         * against 'a', before the capital O is reached.
         */
        public static final int ng_box_sale_by_Order = 2131297582;
        public static final int ng_box_select = 2131297583;
        public static final int ng_browser_button = 2131297584;
        public static final int ng_bsl_dish_browse_method = 2131297585;
        public static final int ng_bsl_dish_browse_side = 2131297586;
        public static final int ng_bsl_dish_browse_statistic_tag = 2131297587;
        public static final int ng_bsl_dish_browse_tag = 2131297588;
        /**
         * ng_btn_cacnel and ng_btn_dialog_cacnel are ids of their own, separate from ng_cancel
         * (2131297624) and ng_dialog_cancel (2131297719). A lookup gets this view only through
         * this exact spelling.
         */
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
        /**
         * ng_button1, ng_button2 and ng_buttonCenter fall in this order because digits come before
         * capital letters in ASCII. So ng_buttonCenter takes 2131297621, the highest of the three.
         */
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
        /**
         * ng_dicount_save_button sorts just before ng_discount_switch because "dic" is below
         * "dis". The two are unrelated ids, 2131297725 and 2131297726.
         */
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
        /**
         * ng_dish_category sorts before every ng_dish_category_item name because a name that is a
         * prefix of another comes first. That gives it 2131297762 and the first item entry
         * 2131297763.
         */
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
        /**
         * The three message ids are consecutive: message1 is 2131297793, message2 is 2131297794
         * and message3 is 2131297795. The dialog title after them is 2131297796.
         */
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
        /**
         * The eight rule content ids are consecutive, from content1 at 2131297839 to content8 at
         * 2131297846. The numeric suffix matches the order only while there are fewer than ten. A
         * content10 would sort between content1 and content2 and shift every value after it.
         */
        public static final int ng_dish_sell_out_rule_content1 = 2131297839;
        public static final int ng_dish_sell_out_rule_content2 = 2131297840;
        public static final int ng_dish_sell_out_rule_content3 = 2131297841;
        public static final int ng_dish_sell_out_rule_content4 = 2131297842;
        public static final int ng_dish_sell_out_rule_content5 = 2131297843;
        public static final int ng_dish_sell_out_rule_content6 = 2131297844;
        public static final int ng_dish_sell_out_rule_content7 = 2131297845;
        public static final int ng_dish_sell_out_rule_content8 = 2131297846;
        /**
         * rule_desc sits between the content and title series, at 2131297847. Because of it, title
         * N equals content N plus 9 rather than plus 8. For example, content1 is 2131297839 and
         * title1 is 2131297848.
         */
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
        /**
         * This id and ng_dish_time_interval_forceEffectivePeriods_add (2131297869) are different
         * entries with different values. The same applies to the excludePeriod names below; code
         * that wires these views has to pick the exact one.
         */
        public static final int ng_dish_time_interval_dish_forceEffectivePeriods = 2131297863;
        public static final int ng_dish_time_interval_dish_item_delete = 2131297864;
        public static final int ng_dish_time_interval_dish_item_text = 2131297865;
        public static final int ng_dish_time_interval_dish_sale_date = 2131297866;
        /**
         * excludePeriod_add sorts before excludePeriods because '_' (0x5F) is below 's' (0x73) in
         * ASCII. So the add id is 2131297867 and the list id is 2131297868.
         */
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
        /**
         * These two names sort after ng_dish_time_item_arrow, not among the ng_dish_time_interval_
         * entries. A search on the ng_dish_time_interval_ prefix does not find them, and they must
         * be referenced by exactly this spelling.
         */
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
        /**
         * This is the highest value here, 2131297920. Under the one-per-name pattern, a name
         * sorting after this one would take 2131297921. A name inserted anywhere earlier would
         * push every later value up by one. Any class compiled against the old numbers would then
         * still hold the previous values, each now pointing at the view one step earlier in this
         * list. Two names sharing one value could not both appear as case labels in a switch over
         * view ids, since javac rejects duplicate case constants.
         */
        public static final int ng_erestaurant_top_img = 2131297920;
    }
}
