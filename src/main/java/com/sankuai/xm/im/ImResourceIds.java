/*
 * Holds int identifiers under the nested Strings class, one public static final field per entry,
 * for callers to pass wherever such an id is expected. Most fields get their value in their
 * declaration, which makes them compile-time constants that the compiler copies into every class
 * that reads them. The rest are blank finals filled in by the static block, so reads of those go
 * through this class at run time. No value changes after class initialization.
 */
package com.sankuai.xm.im;

/**
 * Declared final so it cannot be subclassed; it has no fields of its own and serves as the outer
 * name for Strings.
 */
public final class ImResourceIds {

    /**
     * Entries appear sorted by field name, and their values rise in the same order, but they are
     * not consecutive: abc_font_family_title_material is 2131755046 and the next entry,
     * abc_search_hint, is 2131755057, so an id cannot be worked out from a neighbour by adding
     * one.
     */
    public static final class Strings {

        public static final int abc_action_bar_home_description = 2131755027;
        public static final int abc_action_bar_up_description = 2131755028;
        public static final int abc_action_menu_overflow_description = 2131755029;
        public static final int abc_action_mode_done = 2131755030;
        public static final int abc_activity_chooser_view_see_all = 2131755031;
        public static final int abc_activitychooserview_choose_application = 2131755032;
        public static final int abc_capital_off = 2131755033;
        public static final int abc_capital_on = 2131755034;
        public static final int abc_font_family_body_1_material = 2131755035;
        public static final int abc_font_family_body_2_material = 2131755036;
        public static final int abc_font_family_button_material = 2131755037;
        public static final int abc_font_family_caption_material = 2131755038;
        public static final int abc_font_family_display_1_material = 2131755039;
        public static final int abc_font_family_display_2_material = 2131755040;
        public static final int abc_font_family_display_3_material = 2131755041;
        public static final int abc_font_family_display_4_material = 2131755042;
        public static final int abc_font_family_headline_material = 2131755043;
        public static final int abc_font_family_menu_material = 2131755044;
        public static final int abc_font_family_subhead_material = 2131755045;
        public static final int abc_font_family_title_material = 2131755046;
        public static final int abc_search_hint = 2131755057;
        public static final int abc_searchview_description_clear = 2131755058;
        public static final int abc_searchview_description_query = 2131755059;
        public static final int abc_searchview_description_search = 2131755060;
        public static final int abc_searchview_description_submit = 2131755061;
        public static final int abc_searchview_description_voice = 2131755062;
        public static final int abc_shareactionprovider_share_with = 2131755063;
        public static final int abc_shareactionprovider_share_with_application = 2131755064;
        public static final int abc_toolbar_collapse_description = 2131755065;
        public static final int app_name = 2131755072;
        public static final int appbar_scrolling_view_behavior = 2131755073;
        public static final int bottom_sheet_behavior = 2131755082;
        public static final int character_counter_pattern = 2131755090;
        public static final int password_toggle_content_description = 2131757270;
        public static final int path_password_eye = 2131757271;
        public static final int path_password_eye_mask_strike_through = 2131757272;
        public static final int path_password_eye_mask_visible = 2131757273;
        public static final int path_password_strike_through = 2131757274;
        public static final int search_menu_title = 2131757355;
        public static final int status_bar_notification_info_overflow = 2131757470;
        public static final int xm_sdk_base_btn_cancel = 2131757611;
        public static final int xm_sdk_cmcc = 2131757621;
        public static final int xm_sdk_ctcc = 2131757623;
        public static final int xm_sdk_cucc = 2131757624;
        /**
         * Blank final with no initializer, so the Java compiler requires the static block below to
         * assign it exactly once; dropping or duplicating that assignment is a compile error.
         */
        public static final int xm_sdk_group;
        public static final int xm_sdk_group_manager_recall_a_msg;
        public static final int xm_sdk_image_pick_no_service = 2131757635;
        public static final int xm_sdk_image_preview_no_service = 2131757636;
        public static final int xm_sdk_invalid_pub;
        public static final int xm_sdk_invalid_user;
        public static final int xm_sdk_location_fail_text = 2131757639;
        public static final int xm_sdk_location_locating_text = 2131757640;
        public static final int xm_sdk_location_no_service = 2131757641;
        public static final int xm_sdk_location_title_text_my_position = 2131757642;
        public static final int xm_sdk_location_title_text_position = 2131757643;
        public static final int xm_sdk_media_pick_no_service = 2131757645;
        /**
         * These fields are not constant expressions, so unlike the initialized fields around them
         * they cannot appear as switch case labels or as annotation element values.
         */
        public static final int xm_sdk_net_error_send_msg_fail;
        public static final int xm_sdk_pub_cancel_message;
        public static final int xm_sdk_pub_system_cancel;
        public static final int xm_sdk_recall_a_msg;
        public static final int xm_sdk_receiver_cancel_default_message;
        public static final int xm_sdk_smiley_default_big_emotion_name = 2131757731;
        public static final int xm_sdk_u_recall_a_msg;

        // Assigned here so these ids are not compile-time constants.
        static {
            // Each assignment runs once, when Strings is first initialized, and a caller reading
            // one of these fields triggers that initialization first, so it sees the assigned
            // value rather than the default 0.
            xm_sdk_group = 2131757632;
            xm_sdk_group_manager_recall_a_msg = 2131757633;
            xm_sdk_invalid_pub = 2131757637;
            xm_sdk_invalid_user = 2131757638;
            xm_sdk_net_error_send_msg_fail = 2131757689;
            xm_sdk_pub_cancel_message = 2131757699;
            xm_sdk_pub_system_cancel = 2131757700;
            xm_sdk_recall_a_msg = 2131757707;
            xm_sdk_receiver_cancel_default_message = 2131757709;
            // A changed value here reaches callers without recompiling them. A changed value on an
            // initialized field above reaches only classes recompiled against this file, because
            // the old constant is already copied into them.
            xm_sdk_u_recall_a_msg = 2131757736;
        }
    }
}
