/*
 * Mirrors the parts of the generated R class that the login package uses, under the same nested
 * class names: color, dimen, drawable, id, layout and string. So
 * AppResources.layout.ng_fragment_login reads like R.layout.ng_fragment_login and yields the same
 * id. Every member copies its value from R when the class loads, and the private constructors keep
 * the holders from being instantiated. A name added here needs a matching resource in R, or the
 * class does not compile.
 */
package com.sankuai.ngboss.login;

import com.sankuai.ngboss.R;

/**
 * Resource ids under the names that this package's code uses. Each member is the R value of
 * the resource of that name, so these names and R stand on one table.
 */
public final class AppResources {

    private AppResources() {
    }

    /**
     * Colour resource ids. They are ids, not ARGB values, and must be resolved through Resources
     * or ContextCompat before use.
     */
    public static final class color {
        public static final int NGBrandColor = R.color.NGBrandColor;
        public static final int NGDisableTextColor = R.color.NGDisableTextColor;
        public static final int NGLinkColor = R.color.NGLinkColor;

        private color() {
        }
    }

    /**
     * Dimension ids. The pixel size comes from resolving the id through Resources, not from the
     * int itself.
     */
    public static final class dimen {
        public static final int ng_px20 = R.dimen.ng_px20;
        public static final int ng_px40 = R.dimen.ng_px40;

        private dimen() {
        }
    }

    /**
     * Drawable ids, to be resolved into drawables through Resources before they can be shown.
     */
    public static final class drawable {
        public static final int ng_link_arrow_down = R.drawable.ng_link_arrow_down;
        public static final int ng_link_arrow_up = R.drawable.ng_link_arrow_up;
        public static final int ng_select_merchant_divider = R.drawable.ng_select_merchant_divider;

        private drawable() {
        }
    }

    /**
     * View ids as R.id gives them. Each is only meaningful inside a layout that declares it.
     */
    public static final class id {
        public static final int divider = R.id.divider;
        public static final int ng_assword_title = R.id.ng_assword_title;
        public static final int ng_bind_container = R.id.ng_bind_container;
        public static final int ng_iv_mobile_login = R.id.ng_iv_mobile_login;
        public static final int ng_iv_wechat_login = R.id.ng_iv_wechat_login;
        public static final int ng_login_view_pager = R.id.ng_login_view_pager;
        public static final int ng_password = R.id.ng_password;
        public static final int ng_pwd_btn = R.id.ng_pwd_btn;
        public static final int ng_third_login = R.id.ng_third_login;
        public static final int ng_title_ll = R.id.ng_title_ll;
        public static final int ng_title_ti = R.id.ng_title_ti;
        public static final int ng_tv_mobile_login = R.id.ng_tv_mobile_login;
        public static final int ng_tv_no = R.id.ng_tv_no;
        public static final int ng_tv_other_login = R.id.ng_tv_other_login;

        private id() {
        }
    }

    /**
     * DataBinderMapperImpl uses the first three of these as keys for the login binding classes; it
     * reads its other layouts straight from R.
     */
    public static final class layout {
        public static final int ng_fragment_account_login = R.layout.ng_fragment_account_login;
        public static final int ng_fragment_bind = R.layout.ng_fragment_bind;
        public static final int ng_fragment_login = R.layout.ng_fragment_login;
        public static final int ng_fragment_mobile_login = R.layout.ng_fragment_mobile_login;
        public static final int ng_poplist_item = R.layout.ng_poplist_item;

        private layout() {
        }
    }

    /**
     * String ids. A Context's getString turns one into text for the current locale.
     */
    public static final class string {
        public static final int ng_choose_merchant_success_prompt_text = R.string.ng_choose_merchant_success_prompt_text;
        public static final int ng_dialog_agree = R.string.ng_dialog_agree;
        public static final int ng_dialog_cancel = R.string.ng_dialog_cancel;
        public static final int ng_forget_merchant_prompt_text = R.string.ng_forget_merchant_prompt_text;
        public static final int ng_forget_pwd_prompt_text = R.string.ng_forget_pwd_prompt_text;
        public static final int ng_i_know = R.string.ng_i_know;
        public static final int ng_login_notification1 = R.string.ng_login_notification1;
        public static final int ng_login_password_hint = R.string.ng_login_password_hint;
        public static final int ng_login_username_hint = R.string.ng_login_username_hint;
        public static final int ng_modify_pwd_error_prompt_text = R.string.ng_modify_pwd_error_prompt_text;
        public static final int ng_modify_pwd_success_prompt_text = R.string.ng_modify_pwd_success_prompt_text;
        public static final int ng_relogin_prompt_text = R.string.ng_relogin_prompt_text;
        public static final int ng_send_sms_success = R.string.ng_send_sms_success;
        public static final int ng_validate_phone_input_effective = R.string.ng_validate_phone_input_effective;

        private string() {
        }
    }
}
