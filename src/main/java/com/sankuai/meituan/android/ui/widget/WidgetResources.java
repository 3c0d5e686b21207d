/*
 * Declares fixed integer constants in three nested holder classes, grouped by kind: view ids,
 * dimensions and layouts. Nothing is computed at run time. Callers read the values directly as
 * static fields.
 */
package com.sankuai.meituan.android.ui.widget;

/**
 * A final class that only holds the nested groups. Because every field is a static final int set
 * from a literal, the compiler copies each value into the classes that read it. Changing a number
 * here therefore reaches those callers only after they are recompiled too.
 */
public final class WidgetResources {

    /**
     * No two constants in this group share a value. They are listed in ascending numeric order,
     * which here matches the alphabetical order of the names. For example, line1 and line3 hold
     * consecutive values.
     */
    public static final class IdIds {
        public static final int action_container = 2131296312;
        public static final int action_divider = 2131296314;
        public static final int action_image = 2131296315;
        public static final int action_text = 2131296321;
        public static final int actions = 2131296322;
        public static final int async = 2131296361;
        public static final int blocking = 2131296410;
        public static final int chronometer = 2131296589;
        public static final int forever = 2131296906;
        public static final int icon = 2131296978;
        public static final int icon_group = 2131296981;
        public static final int info = 2131297042;
        public static final int italic = 2131297065;
        public static final int line1 = 2131297178;
        public static final int line3 = 2131297179;
        public static final int normal = 2131298985;
        public static final int notification_background = 2131298988;
        public static final int notification_main_column = 2131298990;
        public static final int notification_main_column_container = 2131298991;
        public static final int right_icon = 2131299319;
        public static final int right_side = 2131299323;
        public static final int snackbar_action = 2131299513;
        public static final int snackbar_text = 2131299514;
        public static final int text = 2131299640;
        public static final int text2 = 2131299641;
        public static final int time = 2131299671;
        public static final int title = 2131299703;
    }

    /**
     * Each value is unique within this group. The list is ascending except for the last entry,
     * which is out of place.
     */
    public static final class DimenIds {
        public static final int compat_button_inset_horizontal_material = 2131165497;
        public static final int compat_button_inset_vertical_material = 2131165498;
        public static final int compat_button_padding_horizontal_material = 2131165499;
        public static final int compat_button_padding_vertical_material = 2131165500;
        public static final int compat_control_corner_material = 2131165501;
        public static final int notification_action_icon_size = 2131169735;
        public static final int notification_action_text_size = 2131169736;
        public static final int notification_big_circle_margin = 2131169737;
        public static final int notification_content_margin_start = 2131169738;
        public static final int notification_large_icon_height = 2131169739;
        public static final int notification_large_icon_width = 2131169740;
        public static final int notification_main_column_padding_top = 2131169741;
        public static final int notification_media_narrow_margin = 2131169742;
        public static final int notification_right_icon_size = 2131169743;
        public static final int notification_right_side_padding_top = 2131169744;
        public static final int notification_small_icon_background_padding = 2131169745;
        public static final int notification_small_icon_size_as_large = 2131169746;
        public static final int notification_subtext_size = 2131169747;
        public static final int notification_top_pad = 2131169748;
        public static final int notification_top_pad_large_text = 2131169749;
        public static final int snackbar_design_background_corner_radius_mt = 2131169807;
        public static final int snackbar_design_icon_message_margin_mt = 2131169809;
        public static final int snackbar_design_icon_minwidth_mt = 2131169810;
        public static final int snackbar_design_icon_padding_vertical_mt = 2131169811;
        public static final int snackbar_design_max_width_mt = 2131169812;
        public static final int snackbar_design_message_icon_padding_mt = 2131169813;
        public static final int snackbar_design_min_width_mt = 2131169814;
        public static final int snackbar_design_padding_horizontal_mt = 2131169815;
        public static final int snackbar_design_padding_vertical_2lines_mt = 2131169816;
        public static final int snackbar_design_padding_vertical_mt = 2131169817;
        /**
         * Listed last, but its value falls between snackbar_design_background_corner_radius_mt and
         * snackbar_design_icon_message_margin_mt. Code that assumes the fields are declared in
         * numeric order would misplace it.
         */
        public static final int snackbar_design_extra_spacing_horizontal_mt = 2131169808;
    }

    /**
     * Eight layout constants, all unique and listed in ascending order, like the other two groups.
     */
    public static final class LayoutIds {
        public static final int notification_action = 2131493831;
        public static final int notification_action_tombstone = 2131493832;
        public static final int notification_template_custom_big = 2131493839;
        public static final int notification_template_icon_group = 2131493840;
        public static final int notification_template_part_chronometer = 2131493844;
        public static final int notification_template_part_time = 2131493845;
        public static final int snackbar_design_layout_include_mt = 2131493939;
        public static final int snackbar_design_layout_mt = 2131493940;
    }
}
