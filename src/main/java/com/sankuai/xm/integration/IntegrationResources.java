/*
 * Holds fixed int identifiers for named strings, grouped in the nested StringResources class so
 * callers use a name instead of a number. No code runs here; callers read the constants
 * statically. Each is a static final int set from a literal, so the Java compiler copies its value
 * into every class that uses it, and a changed value only takes effect in callers that are
 * recompiled.
 */
package com.sankuai.xm.integration;

/**
 * Declared final so it cannot be subclassed; it has no state of its own and serves only as the
 * enclosing namespace for the nested constant class.
 */
public final class IntegrationResources
{

    /**
     * Every field below is a compile-time constant, so these names can be used as switch case
     * labels. The values are distinct and rise in declaration order, which matches the
     * alphabetical order of the names.
     */
    public static final class StringResources
    {

        /**
         * From here to abc_capital_on the values step by exactly one, from 0x7f100013 to
         * 0x7f10001a, so adjacent names hold adjacent numbers.
         */
        public static final int abc_action_bar_home_description = 0x7f100013;
        public static final int abc_action_bar_up_description = 0x7f100014;
        public static final int abc_action_menu_overflow_description = 0x7f100015;
        public static final int abc_action_mode_done = 0x7f100016;
        public static final int abc_activity_chooser_view_see_all = 0x7f100017;
        public static final int abc_activitychooserview_choose_application = 0x7f100018;
        public static final int abc_capital_off = 0x7f100019;
        public static final int abc_capital_on = 0x7f10001a;
        public static final int abc_font_family_body_1_material = 0x7f10001b;
        public static final int abc_font_family_body_2_material = 0x7f10001c;
        public static final int abc_font_family_button_material = 0x7f10001d;
        public static final int abc_font_family_caption_material = 0x7f10001e;
        public static final int abc_font_family_display_1_material = 0x7f10001f;
        public static final int abc_font_family_display_2_material = 0x7f100020;
        public static final int abc_font_family_display_3_material = 0x7f100021;
        public static final int abc_font_family_display_4_material = 0x7f100022;
        public static final int abc_font_family_headline_material = 0x7f100023;
        public static final int abc_font_family_menu_material = 0x7f100024;
        public static final int abc_font_family_subhead_material = 0x7f100025;
        public static final int abc_font_family_title_material = 0x7f100026;
        /**
         * The sequence skips from 0x7f100026 to 0x7f100031 here, so this class defines no names
         * for the numbers in between.
         */
        public static final int abc_search_hint = 0x7f100031;
        public static final int abc_searchview_description_clear = 0x7f100032;
        public static final int abc_searchview_description_query = 0x7f100033;
        public static final int abc_searchview_description_search = 0x7f100034;
        public static final int abc_searchview_description_submit = 0x7f100035;
        public static final int abc_searchview_description_voice = 0x7f100036;
        public static final int abc_shareactionprovider_share_with = 0x7f100037;
        public static final int abc_shareactionprovider_share_with_application = 0x7f100038;
        public static final int abc_toolbar_collapse_description = 0x7f100039;
        public static final int app_name = 0x7f100040;
        public static final int appbar_scrolling_view_behavior = 0x7f100041;
        public static final int bottom_sheet_behavior = 0x7f10004a;
        public static final int character_counter_pattern = 0x7f100052;
        /**
         * A large jump follows, from 0x7f100052 to 0x7f1008d6, so the values are not contiguous
         * across the class.
         */
        public static final int password_toggle_content_description = 0x7f1008d6;
        public static final int path_password_eye = 0x7f1008d7;
        public static final int path_password_eye_mask_strike_through = 0x7f1008d8;
        public static final int path_password_eye_mask_visible = 0x7f1008d9;
        public static final int path_password_strike_through = 0x7f1008da;
        public static final int search_menu_title = 0x7f10092b;
        public static final int status_bar_notification_info_overflow = 0x7f10099e;
        public static final int xm_sdk_base_btn_cancel = 0x7f100a2b;
        public static final int xm_sdk_cmcc = 0x7f100a35;
        public static final int xm_sdk_ctcc = 0x7f100a37;
        public static final int xm_sdk_cucc = 0x7f100a38;
        public static final int xm_sdk_image_pick_no_service = 0x7f100a43;
        public static final int xm_sdk_image_preview_no_service = 0x7f100a44;
        public static final int xm_sdk_location_fail_text = 0x7f100a47;
        public static final int xm_sdk_location_locating_text = 0x7f100a48;
        public static final int xm_sdk_location_no_service = 0x7f100a49;
        public static final int xm_sdk_location_title_text_my_position = 0x7f100a4a;
        public static final int xm_sdk_location_title_text_position = 0x7f100a4b;
        public static final int xm_sdk_media_pick_no_service = 0x7f100a4d;
        public static final int xm_sdk_smiley_default_big_emotion_name = 0x7f100aa3;

        /**
         * Empty public constructor; instances carry no fields, so every constant is read through
         * the class name.
         */
        public StringResources()
        {
        }
    }
}
