/*
 * Gives the SDK's code one place to reach the app's generated R ids under the names it expects.
 * The nested classes mirror R's resource types, so a reference reads EpassportResIds.id.title the
 * way R.id.title would. Every member is only a copy of an R field, so a name added here needs that
 * resource in the app, or R has no such field and the code does not compile. Nothing is computed.
 */
package com.meituan.epassport.base;

import com.sankuai.ngboss.R;

/**
 * Resource ids under the names that this package's code uses. Each member is the R value of
 * the resource of that name, so these names and R stand on one table.
 */
public final class EpassportResIds {

    /**
     * Holds constants only. The private constructor, repeated in each nested class, keeps any of
     * them from being instantiated.
     */
    private EpassportResIds() {
    }

    /**
     * These are color resource ids, not color values. Turn one into an ARGB int with
     * ContextCompat.getColor or Resources.getColor before passing it to a method such as
     * setTextColor, which would otherwise read the id itself as a colour.
     */
    public static final class color {
        public static final int color_999999 = R.color.color_999999;
        public static final int epassport_color_grey = R.color.epassport_color_grey;
        public static final int epassport_color_transparent = R.color.epassport_color_transparent;
        public static final int epassport_divider_color = R.color.epassport_divider_color;
        public static final int epassport_login_tab_normal = R.color.epassport_login_tab_normal;
        public static final int epassport_pw_text = R.color.epassport_pw_text;
        public static final int epassport_sign_up_color_get_captcha = R.color.epassport_sign_up_color_get_captcha;
        public static final int epassport_status_bar_color = R.color.epassport_status_bar_color;

        private color() {
        }
    }

    /**
     * Dimension ids. Resources.getDimensionPixelSize or getDimension resolves them for the current
     * screen density, so the resulting pixel count differs between devices.
     */
    public static final class dimen {
        /**
         * Like the colors, these are ids. The name is only the resource's name; nothing here
         * checks what size the app defines for it.
         */
        public static final int dp_12 = R.dimen.dp_12;
        public static final int dp_24 = R.dimen.dp_24;

        private dimen() {
        }
    }

    /**
     * Drawable ids, to pass to setImageResource, setBackgroundResource or
     * ContextCompat.getDrawable rather than use as images themselves.
     */
    public static final class drawable {
        public static final int epassport_account_ic_clear_enabled = R.drawable.epassport_account_ic_clear_enabled;
        public static final int epassport_account_ic_hide_password = R.drawable.epassport_account_ic_hide_password;
        public static final int epassport_account_ic_show_password = R.drawable.epassport_account_ic_show_password;
        public static final int epassport_back = R.drawable.epassport_back;
        public static final int epassport_choose_account_tag_bg = R.drawable.epassport_choose_account_tag_bg;
        public static final int epassport_dropdown_arrow = R.drawable.epassport_dropdown_arrow;
        public static final int epassport_ic_arrow_down = R.drawable.epassport_ic_arrow_down;
        public static final int epassport_ic_arrow_up = R.drawable.epassport_ic_arrow_up;
        public static final int epassport_pretty_close_eye_icon = R.drawable.epassport_pretty_close_eye_icon;
        public static final int epassport_pretty_open_eye_icon = R.drawable.epassport_pretty_open_eye_icon;

        private drawable() {
        }
    }

    /**
     * View ids for findViewById. A lookup succeeds only inside a view tree whose inflated layout
     * declares that id and returns null elsewhere, so an id listed here does not mean the view
     * exists on a given page.
     */
    public static final class id {
        public static final int account_name_tips = R.id.account_name_tips;
        public static final int additional_information_text = R.id.additional_information_text;
        public static final int cb_privacy_check = R.id.cb_privacy_check;
        public static final int close_btn = R.id.close_btn;
        /**
         * This is the app's own R.id.content, not the framework's android.R.id.content content
         * frame; mixing the two finds the wrong view or none.
         */
        public static final int content = R.id.content;
        public static final int ep_input_mobile = R.id.ep_input_mobile;
        public static final int ep_input_smscode = R.id.ep_input_smscode;
        public static final int left_btn = R.id.left_btn;
        public static final int left_tab = R.id.left_tab;
        public static final int line = R.id.line;
        public static final int login_view_pager = R.id.login_view_pager;
        public static final int middle_divider = R.id.middle_divider;
        public static final int mobile_login_btn = R.id.mobile_login_btn;
        public static final int name = R.id.name;
        public static final int nation_login_icon = R.id.nation_login_icon;
        public static final int nation_login_layout = R.id.nation_login_layout;
        public static final int other_login_icon = R.id.other_login_icon;
        public static final int privacy_view = R.id.privacy_view;
        public static final int recycler_view = R.id.recycler_view;
        public static final int register_warning_tv = R.id.register_warning_tv;
        public static final int right_btn = R.id.right_btn;
        public static final int right_tab = R.id.right_tab;
        public static final int tag_container = R.id.tag_container;
        public static final int third_party_layout = R.id.third_party_layout;
        public static final int third_platform_layout = R.id.third_platform_layout;
        public static final int title = R.id.title;
        public static final int title_bar = R.id.title_bar;
        public static final int title_ti = R.id.title_ti;
        public static final int title_view = R.id.title_view;
        public static final int title_view_small = R.id.title_view_small;
        public static final int toolbar_divider_line = R.id.toolbar_divider_line;
        public static final int toolbar_left = R.id.toolbar_left;
        public static final int toolbar_right = R.id.toolbar_right;
        public static final int toolbar_title = R.id.toolbar_title;
        public static final int tv_privacy_check_text = R.id.tv_privacy_check_text;
        public static final int tv_privacy_error_msg = R.id.tv_privacy_error_msg;
        public static final int tv_voice_login = R.id.tv_voice_login;
        public static final int user_register_button_submit = R.id.user_register_button_submit;
        public static final int user_register_captcha = R.id.user_register_captcha;
        public static final int user_register_login = R.id.user_register_login;
        public static final int user_register_phone = R.id.user_register_phone;
        public static final int wx_info_layout = R.id.wx_info_layout;
        public static final int wx_login_icon = R.id.wx_login_icon;
        public static final int wx_login_layout = R.id.wx_login_layout;

        private id() {
        }
    }

    /**
     * Layout ids for LayoutInflater.inflate or setContentView; each names one XML layout file of
     * the app.
     */
    public static final class layout {
        public static final int epassport_choose_account_item = R.layout.epassport_choose_account_item;
        public static final int epassport_dialog_simple = R.layout.epassport_dialog_simple;
        public static final int epassport_fragment_choose_account = R.layout.epassport_fragment_choose_account;
        public static final int epassport_fragment_login_layout = R.layout.epassport_fragment_login_layout;
        public static final int epassport_login_or_signup_fragment = R.layout.epassport_login_or_signup_fragment;
        public static final int epassport_poplist_item = R.layout.epassport_poplist_item;
        public static final int epassport_pretty_tab_indicator = R.layout.epassport_pretty_tab_indicator;
        public static final int epassport_privacy_view = R.layout.epassport_privacy_view;
        public static final int epassport_sign_up_fragment_layout = R.layout.epassport_sign_up_fragment_layout;
        public static final int epassport_toolbar = R.layout.epassport_toolbar;

        private layout() {
        }
    }

    /**
     * String ids for getString. A text with format placeholders needs the getString(id, args)
     * overload, and the text returned follows the device's locale through the app's resource
     * folders.
     */
    public static final class string {
        public static final int epassport_account_choose_title = R.string.epassport_account_choose_title;
        public static final int epassport_error_data_load = R.string.epassport_error_data_load;
        public static final int epassport_login_bind_text = R.string.epassport_login_bind_text;
        public static final int epassport_login_fail = R.string.epassport_login_fail;
        public static final int epassport_login_phone_number_hint = R.string.epassport_login_phone_number_hint;
        public static final int epassport_login_send_sms_success = R.string.epassport_login_send_sms_success;
        public static final int epassport_login_success = R.string.epassport_login_success;
        public static final int epassport_mobile_can_not_be_null = R.string.epassport_mobile_can_not_be_null;
        public static final int epassport_open_voice_code_fail = R.string.epassport_open_voice_code_fail;
        public static final int epassport_phone_inter_code_default = R.string.epassport_phone_inter_code_default;
        public static final int epassport_register_error_need_captcha = R.string.epassport_register_error_need_captcha;
        public static final int epassport_register_error_need_phone = R.string.epassport_register_error_need_phone;
        public static final int epassport_register_success = R.string.epassport_register_success;
        public static final int epassport_retrieve_code = R.string.epassport_retrieve_code;
        public static final int epassport_retrieve_code_hint = R.string.epassport_retrieve_code_hint;
        public static final int epassport_sign_up_reget_mv = R.string.epassport_sign_up_reget_mv;
        public static final int epassport_sign_up_reget_mv_time = R.string.epassport_sign_up_reget_mv_time;
        public static final int epassport_sign_up_submit_login = R.string.epassport_sign_up_submit_login;
        public static final int epassport_sms_send_success = R.string.epassport_sms_send_success;
        public static final int epassport_timer_retry = R.string.epassport_timer_retry;

        private string() {
        }
    }

    /**
     * Attribute sets of the SDK's custom views. Each int[] is the array to hand to
     * obtainStyledAttributes. Each int after it, named Array_attr, is an index into the TypedArray
     * returned for that same array only; using it with another view's array reads the wrong
     * attribute. Recycle the TypedArray after reading.
     */
    public static final class styleable {
        /**
         * The same array object as R's, not a copy, since only the reference is assigned; changing
         * an element here also changes R.styleable.BasicInputText.
         */
        public static final int[] BasicInputText = R.styleable.BasicInputText;
        /**
         * Index constants are plain ints. TypedArray getters take a default value, which comes
         * back when the view's XML leaves that attribute unset.
         */
        public static final int BasicInputText_ep_bottom_line_color = R.styleable.BasicInputText_ep_bottom_line_color;
        public static final int BasicInputText_ep_bottom_line_left_padding = R.styleable.BasicInputText_ep_bottom_line_left_padding;
        public static final int BasicInputText_ep_bottom_line_width = R.styleable.BasicInputText_ep_bottom_line_width;
        public static final int BasicInputText_ep_clear_content_first_time = R.styleable.BasicInputText_ep_clear_content_first_time;
        public static final int BasicInputText_ep_has_bottom_line = R.styleable.BasicInputText_ep_has_bottom_line;
        public static final int BasicInputText_ep_input_left_max_icon_size = R.styleable.BasicInputText_ep_input_left_max_icon_size;
        public static final int BasicInputText_ep_input_right_max_icon_size = R.styleable.BasicInputText_ep_input_right_max_icon_size;
        public static final int BasicInputText_ep_left_icon_padding = R.styleable.BasicInputText_ep_left_icon_padding;
        public static final int BasicInputText_ep_left_icon_resource_id = R.styleable.BasicInputText_ep_left_icon_resource_id;
        public static final int BasicInputText_ep_right_icon_padding = R.styleable.BasicInputText_ep_right_icon_padding;
        public static final int BasicInputText_ep_right_icon_resource_id = R.styleable.BasicInputText_ep_right_icon_resource_id;
        /**
         * The array for CountdownButton's attributes; the three indices that follow are valid only
         * with a TypedArray obtained from it.
         */
        public static final int[] CountdownButton = R.styleable.CountdownButton;
        public static final int CountdownButton_ep_needThemeColor = R.styleable.CountdownButton_ep_needThemeColor;
        public static final int CountdownButton_ep_unabled_color = R.styleable.CountdownButton_ep_unabled_color;
        public static final int CountdownButton_ep_unabled_text = R.styleable.CountdownButton_ep_unabled_text;
        /**
         * The array for PassportActionBar's attributes; its six indices follow and apply only to a
         * TypedArray from this array.
         */
        public static final int[] PassportActionBar = R.styleable.PassportActionBar;
        public static final int PassportActionBar_ep_bar_divider_line_visible = R.styleable.PassportActionBar_ep_bar_divider_line_visible;
        public static final int PassportActionBar_ep_bar_right_size = R.styleable.PassportActionBar_ep_bar_right_size;
        public static final int PassportActionBar_ep_bar_right_text = R.styleable.PassportActionBar_ep_bar_right_text;
        public static final int PassportActionBar_ep_bar_right_visible = R.styleable.PassportActionBar_ep_bar_right_visible;
        public static final int PassportActionBar_ep_bar_title_size = R.styleable.PassportActionBar_ep_bar_title_size;
        public static final int PassportActionBar_ep_bar_title_text = R.styleable.PassportActionBar_ep_bar_title_text;
        /**
         * The array for PrivacyView's attributes, with a single index, ep_pageName.
         */
        public static final int[] PrivacyView = R.styleable.PrivacyView;
        public static final int PrivacyView_ep_pageName = R.styleable.PrivacyView_ep_pageName;
        /**
         * The array for UserNameInputText's attributes; its two indices follow and read only from
         * a TypedArray of this array.
         */
        public static final int[] UserNameInputText = R.styleable.UserNameInputText;
        public static final int UserNameInputText_ep_autoFillPwd = R.styleable.UserNameInputText_ep_autoFillPwd;
        public static final int UserNameInputText_ep_passwordTextView = R.styleable.UserNameInputText_ep_passwordTextView;

        private styleable() {
        }
    }
}
