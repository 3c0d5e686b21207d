/*
 * Holds a fixed table of named int constants, grouped in one nested class, that other code reads
 * by plain static field access; there are no methods, no mutable state and no call order to
 * respect. Every value is a compile-time constant, so javac copies the number into each class that
 * references it rather than reading this class at run time. The values rise strictly from top to
 * bottom, which also means no two names share a value.
 */
package com.meituan.msi.runtime;

/**
 * Declared final so no subclass can add or shadow constants; it holds only the nested table and
 * carries no instance data, so an instance of it would hold nothing.
 */
public final class RuntimeResources {
    /**
     * Static nested class, so its fields are reached as RuntimeResources.Drawable2.name without
     * any enclosing instance. Because each field is static final with a literal initializer, the
     * names can serve as case labels in a switch, and the strictly increasing values mean such
     * labels never collide.
     */
    public static final class Drawable2 {
        /**
         * The lowest value in the table; entries run in one ascending sequence from here to the
         * last field, and that ordering holds only while each value lies between the values of the
         * lines above and below it.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080017;
        public static final int abc_action_bar_item_background_material = 0x7f080018;
        public static final int abc_btn_borderless_material = 0x7f080019;
        public static final int abc_btn_check_material = 0x7f08001a;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08001b;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08001c;
        public static final int abc_btn_colored_material = 0x7f08001d;
        public static final int abc_btn_default_mtrl_shape = 0x7f08001e;
        public static final int abc_btn_radio_material = 0x7f08001f;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080020;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080021;
        /**
         * Values advance by exactly one per line through this block, so 0x7f080017 at the top plus
         * 11 lines gives 0x7f080022 here.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080022;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080023;
        public static final int abc_cab_background_internal_bg = 0x7f080024;
        public static final int abc_cab_background_top_material = 0x7f080025;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080026;
        public static final int abc_control_background_material = 0x7f080027;
        public static final int abc_dialog_material_background = 0x7f080028;
        public static final int abc_edit_text_material = 0x7f080029;
        public static final int abc_ic_ab_back_material = 0x7f08002a;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08002b;
        public static final int abc_ic_clear_material = 0x7f08002c;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002d;
        public static final int abc_ic_go_search_api_material = 0x7f08002e;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002f;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080030;
        public static final int abc_ic_menu_overflow_material = 0x7f080031;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080032;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080033;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080034;
        public static final int abc_ic_search_api_material = 0x7f080035;
        public static final int abc_ic_star_black_16dp = 0x7f080036;
        public static final int abc_ic_star_black_36dp = 0x7f080037;
        public static final int abc_ic_star_black_48dp = 0x7f080038;
        public static final int abc_ic_star_half_black_16dp = 0x7f080039;
        public static final int abc_ic_star_half_black_36dp = 0x7f08003a;
        public static final int abc_ic_star_half_black_48dp = 0x7f08003b;
        public static final int abc_ic_voice_search_api_material = 0x7f08003c;
        public static final int abc_item_background_holo_dark = 0x7f08003d;
        public static final int abc_item_background_holo_light = 0x7f08003e;
        public static final int abc_list_divider_material = 0x7f08003f;
        public static final int abc_list_divider_mtrl_alpha = 0x7f080040;
        public static final int abc_list_focused_holo = 0x7f080041;
        public static final int abc_list_longpressed_holo = 0x7f080042;
        public static final int abc_list_pressed_holo_dark = 0x7f080043;
        public static final int abc_list_pressed_holo_light = 0x7f080044;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080045;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080046;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080047;
        public static final int abc_list_selector_disabled_holo_light = 0x7f080048;
        public static final int abc_list_selector_holo_dark = 0x7f080049;
        public static final int abc_list_selector_holo_light = 0x7f08004a;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08004b;
        public static final int abc_popup_background_mtrl_mult = 0x7f08004c;
        public static final int abc_ratingbar_indicator_material = 0x7f08004d;
        public static final int abc_ratingbar_material = 0x7f08004e;
        public static final int abc_ratingbar_small_material = 0x7f08004f;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080050;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080051;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080052;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080053;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080054;
        public static final int abc_seekbar_thumb_material = 0x7f080055;
        public static final int abc_seekbar_tick_mark_material = 0x7f080056;
        public static final int abc_seekbar_track_material = 0x7f080057;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080058;
        public static final int abc_spinner_textfield_background_material = 0x7f080059;
        public static final int abc_switch_thumb_material = 0x7f08005a;
        public static final int abc_switch_track_mtrl_alpha = 0x7f08005b;
        public static final int abc_tab_indicator_material = 0x7f08005c;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005d;
        public static final int abc_text_cursor_material = 0x7f08005e;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005f;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f080060;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080061;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080062;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080063;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080064;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080065;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080066;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080067;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080068;
        public static final int abc_textfield_search_material = 0x7f080069;
        /**
         * Last entry of the unbroken run that started at the top: the next field jumps from
         * 0x7f08006a to 0x7f080073, a gap of 9, so a field's position in this list cannot be used
         * to compute its value.
         */
        public static final int abc_vector_test = 0x7f08006a;
        public static final int avd_hide_password = 0x7f080073;
        public static final int avd_show_password = 0x7f080074;
        /**
         * A new name group begins here after a larger jump, from 0x7f080074 to 0x7f0800d3; within
         * the group the four values are consecutive, ending at 0x7f0800d6.
         */
        public static final int commonutil_default_text_color = 0x7f0800d3;
        public static final int commonutil_dialog_body = 0x7f0800d4;
        public static final int commonutil_ic_progress = 0x7f0800d5;
        public static final int commonutil_progress_bar = 0x7f0800d6;
        /**
         * Six consecutive values follow, 0x7f080106 through 0x7f08010b, all sharing the design
         * prefix.
         */
        public static final int design_bottom_navigation_item_background = 0x7f080106;
        public static final int design_fab_background = 0x7f080107;
        public static final int design_ic_visibility = 0x7f080108;
        public static final int design_ic_visibility_off = 0x7f080109;
        public static final int design_password_eye = 0x7f08010a;
        public static final int design_snackbar_background = 0x7f08010b;
        /**
         * The next value skips 0x7f080222 through 0x7f080224 and lands on 0x7f080225, so even
         * neighbours that share a prefix are not always adjacent numbers.
         */
        public static final int msi_border = 0x7f080221;
        public static final int msi_camera_focus_marker_fill = 0x7f080225;
        public static final int msi_close = 0x7f080226;
        /**
         * Sits between the msi group and the notification group; the value after it jumps from
         * 0x7f080259 to 0x7f080508.
         */
        public static final int navigation_empty_icon = 0x7f080259;
        /**
         * Twelve consecutive values start here, 0x7f080508 through 0x7f080513, running down to
         * notify_panel_notification_icon_bg.
         */
        public static final int notification_action_background = 0x7f080508;
        public static final int notification_bg = 0x7f080509;
        public static final int notification_bg_low = 0x7f08050a;
        public static final int notification_bg_low_normal = 0x7f08050b;
        public static final int notification_bg_low_pressed = 0x7f08050c;
        public static final int notification_bg_normal = 0x7f08050d;
        public static final int notification_bg_normal_pressed = 0x7f08050e;
        public static final int notification_icon_background = 0x7f08050f;
        public static final int notification_template_icon_bg = 0x7f080510;
        public static final int notification_template_icon_low_bg = 0x7f080511;
        public static final int notification_tile_bg = 0x7f080512;
        public static final int notify_panel_notification_icon_bg = 0x7f080513;
        /**
         * A changed value here, as anywhere in the table, reaches callers only after they are
         * recompiled, since javac has already inlined the old number into their bytecode.
         */
        public static final int snackbar_design_background_mt = 0x7f08060c;
        /**
         * The two final entries are consecutive, and 0x7f08062e on the next line is the highest
         * value in the table.
         */
        public static final int tooltip_frame_dark = 0x7f08062d;
        public static final int tooltip_frame_light = 0x7f08062e;
    }
}
