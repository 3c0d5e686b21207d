package com.sankuai.ngboss.app;

/**
 * Generated resource-identifier holder for the app package.
 * It lists the view identifiers from device_swipe_refresh through left_add_view_layout, each as a
 * fixed integer constant.
 */
public final class AppResources {
  /**
   * Holds 442 int constants, one per view identifier. The last value, 0x7f09038b, minus the first,
   * 0x7f0901d2, is 0x1b9, which is 441; adding one for the first entry gives 442. Each field is a
   * Java constant variable, so its value is copied into every class that reads it when that class
   * is compiled. A changed number here has no effect on such readers until they are recompiled
   * too. Because the values are constants, they can also serve as case labels in a switch.
   */
  public static final class Id {
    /**
     * Entries are listed in character-code order of their names, and each value is exactly one
     * above the one before it, so position and value move together. For example, dish_list sits 29
     * entries further down and holds 0x7f0901d2 + 29 = 0x7f0901ef. Adding or removing a name by
     * hand without renumbering would break that one-step pattern for every entry after it.
     */
    public static final int device_swipe_refresh = 0x7f0901d2;

    public static final int dialog_root = 0x7f0901d3;

    public static final int dimensions = 0x7f0901d4;

    public static final int direct = 0x7f0901d5;

    /**
     * The ordering compares raw characters, so upper-case letters sort before lower-case ones.
     * That is why disableHome and disableScroll come ahead of disabled: 'H' and 'S' precede 'd'.
     */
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

    /**
     * The two low hex digits roll over here. displayName ends at 0x7f0901ff and div_v continues at
     * 0x7f090200, still exactly one higher. The carry moves into the next digit, and no new range
     * starts.
     */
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

    /**
     * Digits sort before the underscore, so guide1 comes ahead of guide_image even though both
     * share the prefix guide.
     */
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

    /**
     * The underscore sorts after capital letters but before lower-case ones. So image_viewpager
     * precedes imageview, and further down itemView precedes item_cb.
     */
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

    /**
     * This is the last entry. Together with the 441 entries above it, it leaves no gap, so every
     * value from 0x7f0901d2 through 0x7f09038b belongs to exactly one name in this class. No two
     * fields share a value, so a switch over them cannot end up with duplicate case labels.
     */
    public static final int left_add_view_layout = 0x7f09038b;
  }
}
