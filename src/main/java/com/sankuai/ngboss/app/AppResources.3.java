package com.sankuai.ngboss.app;

/**
 * Holds integer identifiers as compile-time constants. Java copies the value of a static final int
 * with a constant initializer into every class that reads it. Changing a number here therefore has
 * no effect on already compiled callers until they are rebuilt as well.
 */
public final class AppResources {

    /**
     * Each field's name and value form one pair, and no two fields in this block share a number.
     * The values rise by exactly one from each line to the next, and the names follow the same
     * order. For example, left_btn is 2131297164 and ng_bottom_ll is 2131297577, which gives
     * 2131297577 - 2131297164 + 1 = 414 fields. Inserting an entry in the middle while keeping the
     * sequence would mean renumbering every field after it.
     */
    public static final class Id {

        /**
         * This is the lowest value in the block. Every later field is this number plus its
         * position, so left_line, the second field, is 2131297164 + 1 = 2131297165.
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
        /**
         * Names are ordered by plain character code, not by word. That is why linear comes before
         * linearLayout, a prefix sorting ahead of any longer name that starts with it, and why
         * linearLayout comes before linearlayout_button_vertical. Uppercase 'L' (76) sorts ahead
         * of lowercase 'l' (108).
         */
        public static final int linear = 2131297184;
        public static final int linearLayout = 2131297185;
        public static final int linearlayout_button_vertical = 2131297186;
        public static final int linkage_layout = 2131297187;
        public static final int list = 2131297188;
        /**
         * Under that ordering listMode ('M', 77) and listView ('V', 86) both come before list_env,
         * because '_' is 95. Mixed-case names interleave with underscore names this way throughout
         * the block.
         */
        public static final int listMode = 2131297189;
        public static final int listView = 2131297190;
        public static final int list_env = 2131297191;
        public static final int list_env_back = 2131297192;
        public static final int list_env_empty = 2131297193;
        public static final int list_item = 2131297194;
        public static final int list_search = 2131297195;
        public static final int list_search_clear = 2131297196;
        /**
         * list_view and listView are separate constants with different values (2131297197 and
         * 2131297190). Code that picks one of them by its spelling gets a different number from
         * the other.
         */
        public static final int list_view = 2131297197;
        /**
         * llSpeechLineContainer sorts ahead of ll_account_name because 'S' (83) is lower than '_'
         * (95). A new camel-case name starting with "ll" would also go before the underscore
         * group.
         */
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
        /**
         * ll_des and ll_desc are distinct fields, 2131297218 and 2131297219. The shorter name
         * sorts first because it is a prefix of the longer one.
         */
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
        /**
         * The run of names starting with 'm' and an uppercase letter begins here. It sorts after
         * every "l..." name because 'm' is higher than 'l'. It ends before main_ball because
         * uppercase letters (65 to 90) are lower than lowercase 'a' (97).
         */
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
        /**
         * mFeedBackBtn and mFeedbackBtn differ only in the case of one letter. Java identifiers
         * are case-sensitive, so these are two distinct fields with values 2131297308 and
         * 2131297309. Referring to one in place of the other compiles without complaint and yields
         * the other number.
         */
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
        /**
         * mWebView is the last mixed-case "m" name. main_ball follows with the next value,
         * 2131297344, which keeps the sequence gap-free across the change in naming style.
         */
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
        /**
         * mvq, mt and mini are kept as they stand, and their position is set only by character
         * order. mt (2131297425) precedes mteditext_relative_container because it is a prefix of
         * it. mvq sorts after multiply because 'v' is higher than 'u'.
         */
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
        /**
         * Names are matched by exact spelling, so ng_assword_title must be referenced in exactly
         * this form. Its place in the order follows from "ass" sorting after "ars" and before
         * "aut".
         */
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
        /**
         * ng_base_dialog_cacnel sorts before ng_base_dialog_confirm because 'a' is lower than 'o'
         * in the second letter of the last word. Renaming the field would change that position and
         * therefore the order of every value after it.
         */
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
        /**
         * The ng_boss_qrcode_ group takes twenty consecutive values, 2131297549 to 2131297568. Its
         * members are ordered by the suffix after the shared prefix.
         */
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
        /**
         * This is the highest value in the block. Continuing the sequence, the next number would
         * be 2131297578. All values are far below Integer.MAX_VALUE (2147483647), so the addition
         * cannot overflow.
         */
        public static final int ng_bottom_ll = 2131297577;
    }
}
