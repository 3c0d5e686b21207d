/*
 * Maps this package's resource names onto the app's generated R class, in nested groups that
 * mirror R's own groups, so code writes AppResources.id.passport_warning_title instead of
 * R.id.passport_warning_title. Each field is set when its nested class is first loaded and holds
 * the same int as the R field it names. Nothing here changes at run time.
 */
package com.meituan.passport;

import com.sankuai.ngboss.R;

/**
 * Resource ids under the names that this package's code uses. Each member is the R value of
 * the resource of that name, so these names and R stand on one table.
 */
public final class AppResources {

    /**
     * Private, so the holder can't be instantiated from outside; only its static fields are used.
     */
    private AppResources() {
    }

    /**
     * Colour ids from R.color.
     */
    public static final class color {
        public static final int passport_black3 = R.color.passport_black3;

        private color() {
        }
    }

    /**
     * View ids from R.id. If an id is renamed or removed in the layouts, compilation fails here
     * instead of at each call site.
     */
    public static final class id {
        public static final int passport_more_other_bg = R.id.passport_more_other_bg;
        public static final int passport_more_other_layout = R.id.passport_more_other_layout;
        public static final int passport_warning_agree = R.id.passport_warning_agree;
        public static final int passport_warning_bg = R.id.passport_warning_bg;
        public static final int passport_warning_cancel = R.id.passport_warning_cancel;
        public static final int passport_warning_image = R.id.passport_warning_image;
        public static final int passport_warning_message = R.id.passport_warning_message;
        public static final int passport_warning_title = R.id.passport_warning_title;

        private id() {
        }
    }

    /**
     * Layout ids from R.layout.
     */
    public static final class layout {
        public static final int passport_dialog = R.layout.passport_dialog;
        public static final int passport_fragment_agency = R.layout.passport_fragment_agency;
        public static final int passport_fragment_dialog_bottom = R.layout.passport_fragment_dialog_bottom;
        public static final int passport_fragment_elder_dynamiclogin = R.layout.passport_fragment_elder_dynamiclogin;

        private layout() {
        }
    }

    /**
     * String ids from R.string; the text and any format arguments stay in the resources.
     */
    public static final class string {
        public static final int passport_accessibility_button = R.string.passport_accessibility_button;
        public static final int passport_auto_sign_up_tips = R.string.passport_auto_sign_up_tips;
        public static final int passport_cancel = R.string.passport_cancel;
        public static final int passport_continue = R.string.passport_continue;
        public static final int passport_elder_sms_send_too_frequently = R.string.passport_elder_sms_send_too_frequently;
        public static final int passport_elder_sms_will_send_to_mobile = R.string.passport_elder_sms_will_send_to_mobile;
        public static final int passport_sms_code_error = R.string.passport_sms_code_error;
        public static final int passport_sms_code_timeout = R.string.passport_sms_code_timeout;

        private string() {
        }
    }

    /**
     * Style ids from R.style; they keep R's capitalised names, unlike the other groups.
     */
    public static final class style {
        public static final int OperatorLoginDialogTheme = R.style.OperatorLoginDialogTheme;
        public static final int PassportDialogFragment = R.style.PassportDialogFragment;

        private style() {
        }
    }
}
