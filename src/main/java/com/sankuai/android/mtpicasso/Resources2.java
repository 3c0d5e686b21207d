/*
 * Holds int identifiers as constants in the nested class Id, for code that refers to items by
 * these names. The only code that runs here is one static initializer, which assigns the single
 * field not given its value where it is declared.
 */
package com.sankuai.android.mtpicasso;

/**
 * Declared final with only static members, so it acts as a namespace, and Id is its one nested
 * group.
 */
public final class Resources2 {
/**
 * Every field except mtpicasso_view_target is initialized with a literal, which makes it a
 * compile-time constant. javac copies that value into each class that uses it, so changing a value
 * here does not reach callers until they are recompiled.
 */
public static final class Id{
    /**
     * This is a blank final assigned in the static block below. Because it is not a constant
     * expression, readers fetch it at run time, which first initializes Id. It also cannot serve
     * as a switch case label.
     */
    public static final int mtpicasso_view_target;
    /**
     * This field sits ahead of the run that follows. Declaration order carries no meaning, since
     * each field is referred to by name.
     */
    public static final int default_activity_button = 2131296693;
    public static final int action0 = 2131296302;
    public static final int action_bar = 2131296305;
    public static final int action_bar_activity_content = 2131296306;
    public static final int action_bar_container = 2131296307;
    public static final int action_bar_root = 2131296308;
    public static final int action_bar_spinner = 2131296309;
    public static final int action_bar_subtitle = 2131296310;
    public static final int action_bar_title = 2131296311;
    public static final int action_container = 2131296312;
    public static final int action_context_bar = 2131296313;
    public static final int action_divider = 2131296314;
    public static final int action_image = 2131296315;
    public static final int action_menu_divider = 2131296316;
    public static final int action_menu_presenter = 2131296317;
    public static final int action_mode_bar = 2131296318;
    public static final int action_mode_bar_stub = 2131296319;
    public static final int action_mode_close_button = 2131296320;
    public static final int action_text = 2131296321;
    public static final int actions = 2131296322;
    /**
     * add comes before activity_chooser_view_content even though its value is larger. The list is
     * not kept in value or name order, so search by name rather than by position.
     */
    public static final int add = 2131296326;
    public static final int activity_chooser_view_content = 2131296323;
    public static final int alertTitle = 2131296338;
    public static final int async = 2131296361;
    public static final int blocking = 2131296410;
    public static final int buttonPanel = 2131296515;
    public static final int cancel_action = 2131296535;
    public static final int checkbox = 2131296584;
    public static final int chronometer = 2131296589;
    public static final int contentPanel = 2131296647;
    public static final int custom = 2131296664;
    public static final int customPanel = 2131296667;
    public static final int decor_content_parent = 2131296692;
    public static final int edit_query = 2131296812;
    public static final int end_padder = 2131296837;
    public static final int expand_activities_button = 2131296871;
    public static final int expanded_menu = 2131296872;
    public static final int forever = 2131296906;
    public static final int home = 2131296959;
    public static final int icon = 2131296978;
    public static final int icon_group = 2131296981;
    public static final int image = 2131297013;
    public static final int info = 2131297042;
    public static final int italic = 2131297065;
    public static final int line1 = 2131297178;
    public static final int line3 = 2131297179;
    public static final int listMode = 2131297189;
    public static final int list_item = 2131297194;
    public static final int media_actions = 2131297362;
    public static final int message = 2131297374;
    public static final int multiply = 2131297445;
    public static final int none = 2131298984;
    public static final int normal = 2131298985;
    public static final int notification_background = 2131298988;
    public static final int notification_main_column = 2131298990;
    public static final int notification_main_column_container = 2131298991;
    public static final int parentPanel = 2131299048;
    public static final int progress_circular = 2131299217;
    public static final int progress_horizontal = 2131299219;
    public static final int radio = 2131299267;
    public static final int right_icon = 2131299319;
    public static final int right_side = 2131299323;
    public static final int screen = 2131299411;
    public static final int scrollIndicatorDown = 2131299413;
    public static final int scrollIndicatorUp = 2131299414;
    public static final int scrollView = 2131299415;
    public static final int search_badge = 2131299423;
    public static final int search_bar = 2131299424;
    public static final int search_button = 2131299425;
    public static final int search_close_btn = 2131299426;
    public static final int search_edit_frame = 2131299428;
    public static final int search_go_btn = 2131299429;
    public static final int search_mag_icon = 2131299432;
    public static final int search_plate = 2131299434;
    public static final int search_src_text = 2131299435;
    public static final int search_voice_btn = 2131299437;
    public static final int select_dialog_listview = 2131299451;
    public static final int shortcut = 2131299483;
    public static final int spacer = 2131299523;
    public static final int split_action_bar = 2131299533;
    public static final int src_atop = 2131299539;
    public static final int src_in = 2131299540;
    public static final int src_over = 2131299541;
    public static final int status_bar_latest_event_content = 2131299557;
    public static final int submenuarrow = 2131299587;
    public static final int submit_area = 2131299588;
    public static final int tabMode = 2131299613;
    public static final int text = 2131299640;
    public static final int text2 = 2131299641;
    public static final int textSpacerNoButtons = 2131299644;
    public static final int textSpacerNoTitle = 2131299645;
    public static final int time = 2131299671;
    public static final int title = 2131299703;
    public static final int titleDividerNoCustom = 2131299704;
    public static final int title_template = 2131299719;
    public static final int topPanel = 2131299741;
    public static final int uniform = 2131299991;
    public static final int up = 2131299994;
    public static final int wrap_content = 2131300115;

    static {
        // Runs once, when Id is first initialized, and sets mtpicasso_view_target before any
        // ordinary read of it from another class can complete.
        mtpicasso_view_target = 2131297435;
    }
}
}
