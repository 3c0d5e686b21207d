/*
 * Holds integer string resource ids in the nested StringIds class, for callers that need a string
 * resource id. Most ids are compile-time constants, but the download status ids are set in a
 * static initializer, so the two groups act differently when other classes compile against them.
 */
package com.meituan.android.downloadmanager;

/**
 * String resource ids used by the download manager.
 */
public final class DownloadResources {
    /**
     * All members are static final int fields, read without an instance; the values are distinct
     * and rise in declaration order, with gaps between groups. Nothing here checks that an id
     * matches the string its name suggests.
     */
    public static final class StringIds {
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
         * Values jump from 0x7f100026 to 0x7f100031 here, so the ids are not contiguous and cannot
         * be derived from a neighbour by offset.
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
        /**
         * The commonutil entries are strictly consecutive from 0x7f100069 to 0x7f100081, one step
         * per field in declaration order.
         */
        public static final int commonutil_aftertomorrow = 0x7f100069;
        public static final int commonutil_complete = 0x7f10006a;
        public static final int commonutil_confirm = 0x7f10006b;
        public static final int commonutil_data_loading = 0x7f10006c;
        public static final int commonutil_day = 0x7f10006d;
        public static final int commonutil_friday = 0x7f10006e;
        public static final int commonutil_hour = 0x7f10006f;
        public static final int commonutil_hr = 0x7f100070;
        public static final int commonutil_min = 0x7f100071;
        public static final int commonutil_minute = 0x7f100072;
        public static final int commonutil_monday = 0x7f100073;
        public static final int commonutil_month = 0x7f100074;
        public static final int commonutil_noupdatelasttime = 0x7f100075;
        public static final int commonutil_saturday = 0x7f100076;
        public static final int commonutil_second = 0x7f100077;
        public static final int commonutil_sunday = 0x7f100078;
        public static final int commonutil_thursday = 0x7f100079;
        public static final int commonutil_today = 0x7f10007a;
        public static final int commonutil_tomorrow = 0x7f10007b;
        public static final int commonutil_tuesday = 0x7f10007c;
        public static final int commonutil_wednesday = 0x7f10007d;
        public static final int commonutil_week = 0x7f10007e;
        public static final int commonutil_year = 0x7f10007f;
        public static final int commonutil_yesterday = 0x7f100080;
        public static final int commonutil_zhou = 0x7f100081;
        /**
         * These six are blank finals, so they are not constant expressions. The compiler does not
         * inline them into callers, so each read loads the field and first triggers initialization
         * of StringIds. They also cannot be used as case labels in a switch.
         */
        public static final int download_downloading;
        public static final int download_failed;
        public static final int download_pause;
        public static final int download_success;
        public static final int download_waiting;
        public static final int download_waiting_wifi;
        /**
         * The last two ids are compile-time constants again and sit above the download range,
         * keeping the ascending order.
         */
        public static final int search_menu_title = 0x7f10092b;
        public static final int status_bar_notification_info_overflow = 0x7f10099e;

        static {
            download_downloading = 0x7f10010c;
            download_failed = 0x7f10010d;
            download_pause = 0x7f10010e;
            download_success = 0x7f10010f;
            download_waiting = 0x7f100110;
            download_waiting_wifi = 0x7f100111;
        }
    }
}
