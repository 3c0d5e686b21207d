/*
 * Declares integer resource ID constants for transitions, notifications and view tags, all grouped
 * in the nested class a. Most fields are compile-time constants that javac copies into any class
 * reading them. Nine fields get their values in a static initializer instead, so they are not
 * constant expressions and every read goes through the field at run time.
 */
package android.support.transition;

public final class n {
    /**
     * Holds only public static final int IDs and no behaviour; code refers to an entry as
     * n.a.name.
     */
    public static final class a {
        public static final int action_container = 2131296312;
        public static final int action_divider = 2131296314;
        public static final int action_image = 2131296315;
        public static final int action_text = 2131296321;
        public static final int actions = 2131296322;
        public static final int async = 2131296361;
        public static final int blocking = 2131296410;
        public static final int chronometer = 2131296589;
        public static final int forever = 2131296906;
        /**
         * Blank final with no inline value; the static block below assigns it exactly once when
         * class a initializes.
         */
        public static final int ghost_view;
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
        public static final int parent_matrix;
        public static final int right_icon = 2131299319;
        public static final int right_side = 2131299323;
        public static final int save_image_matrix;
        public static final int save_non_transition_alpha;
        public static final int save_scale_type;
        public static final int tag_transition_group = 2131299632;
        public static final int tag_unhandled_key_event_manager = 2131299633;
        public static final int tag_unhandled_key_listeners = 2131299634;
        public static final int text = 2131299640;
        public static final int text2 = 2131299641;
        public static final int time = 2131299671;
        public static final int title = 2131299703;
        public static final int transition_current_scene;
        public static final int transition_layout_save;
        public static final int transition_position;
        public static final int transition_scene_layoutid_cache = 2131299757;
        public static final int transition_transform;

        static {
            // Assignments here run once, during class initialization. Their fields stay blank
            // finals rather than constants, so changing a value here changes what every reader
            // sees without recompiling those readers.
            ghost_view = 2131296931;
            parent_matrix = 2131299051;
            save_image_matrix = 2131299395;
            save_non_transition_alpha = 2131299396;
            save_scale_type = 2131299397;
            transition_current_scene = 2131299754;
            transition_layout_save = 2131299755;
            transition_position = 2131299756;
            transition_transform = 2131299758;
        }
    }
}
