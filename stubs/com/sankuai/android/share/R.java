/*
 * Stand-in for the share SDK's resource holder: each member is the app's R value of the resource of
 * its name (the SDK's sheet is built from the app's resources).
 */
package com.sankuai.android.share;

public final class R {
    private R() {
    }

    public static final class Ids {
        public static final int share_bg = com.sankuai.ngboss.R.id.share_bg;
        public static final int share_cancel = com.sankuai.ngboss.R.id.share_cancel;
        public static final int share_image = com.sankuai.ngboss.R.id.share_image;
        public static final int share_layout = com.sankuai.ngboss.R.id.share_layout;
        public static final int share_recycle = com.sankuai.ngboss.R.id.share_recycle;
        public static final int share_title = com.sankuai.ngboss.R.id.share_title;

        private Ids() {
        }
    }

    public static final class Layouts {
        public static final int share_dialog_fragment = com.sankuai.ngboss.R.layout.share_dialog_fragment;

        private Layouts() {
        }
    }

    public static final class Styles {
        public static final int share_ShareDialogTheme = com.sankuai.ngboss.R.style.share_ShareDialogTheme;

        private Styles() {
        }
    }
}
