package com.tencent.msepay.sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int msepay_arrow = 2131231260;
        public static final int msepay_loading = 2131231261;
        public static final int msepay_loading_back_bg = 2131231262;
        public static final int msepay_rounded_rect_white_bg = 2131231263;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131296372;
        public static final int button_cancel = 2131296518;
        public static final int button_confirm = 2131296519;
        public static final int navigation_bar = 2131297457;
        public static final int tenpay_progress_txt = 2131299639;
        public static final int text_msg = 2131299656;
        public static final int title = 2131299703;
        public static final int webview = 2131300094;

        private id() {
        }
    }

    public static final class layout {
        public static final int msepay_circle_progess = 2131493146;
        public static final int msepay_common_dialog = 2131493147;
        public static final int msepay_webview = 2131493148;

        private layout() {
        }
    }

    public static final class string {
        public static final int msepay_app_name = 2131755641;
        public static final int msepay_common_error = 2131755642;
        public static final int msepay_ok = 2131755643;
        public static final int msepay_user_cancel = 2131755644;
        public static final int msepay_wait_moment = 2131755645;
        public static final int msepay_wx_not_installed = 2131755646;

        private string() {
        }
    }

    public static final class style {
        public static final int msepay_dialog = 2131821278;
        public static final int msepay_loading_big = 2131821279;
        public static final int msepay_no_title_and_full_screen_style = 2131821280;
        public static final int msepay_transparent = 2131821281;

        private style() {
        }
    }
}
