/*
 * Gives each layout a named int resource id, for code to pass wherever a layout id is expected.
 * Fields with a value at their declaration are constant variables, which other classes compile in
 * and may use as switch case labels. The blank finals get their values in the static block at the
 * end, so they are read at run time, cannot be case labels, and start initialization of the class
 * on first use. Across both kinds, the values rise with the alphabetical order of the names.
 */
package com.evvator.workouttimerlib;

/**
 * Layout resource ids as final fields.
 */
public final class LayoutIds {
    /**
     * The sequence starts here: abs__action_bar_home takes 2130903040, and each following abs__
     * name takes the next integer, up to abs__simple_dropdown_hint at 2130903060.
     */
    public static final int abs__action_bar_home = 2130903040;
    public static final int abs__action_bar_tab = 2130903041;
    public static final int abs__action_bar_tab_bar_view = 2130903042;
    public static final int abs__action_bar_title_item = 2130903043;
    public static final int abs__action_menu_item_layout = 2130903044;
    public static final int abs__action_menu_layout = 2130903045;
    public static final int abs__action_mode_bar = 2130903046;
    public static final int abs__action_mode_close_item = 2130903047;
    public static final int abs__activity_chooser_view = 2130903048;
    public static final int abs__activity_chooser_view_list_item = 2130903049;
    public static final int abs__list_menu_item_checkbox = 2130903050;
    public static final int abs__list_menu_item_icon = 2130903051;
    public static final int abs__list_menu_item_radio = 2130903052;
    public static final int abs__popup_menu_item_layout = 2130903053;
    public static final int abs__screen_action_bar = 2130903054;
    public static final int abs__screen_action_bar_overlay = 2130903055;
    public static final int abs__screen_simple = 2130903056;
    public static final int abs__screen_simple_overlay_action_mode = 2130903057;
    public static final int abs__search_dropdown_item_icons_2line = 2130903058;
    public static final int abs__search_view = 2130903059;
    public static final int abs__simple_dropdown_hint = 2130903060;
    public static final int actionbar_custom_view_done = 2130903061;
    /**
     * Declared without a value, so the static block must assign it exactly once; it gets
     * 2130903062, the integer between actionbar_custom_view_done above and
     * actionbar_discard_button below.
     */
    public static final int actionbar_custom_view_done_discard;
    public static final int actionbar_discard_button = 2130903063;
    public static final int actionbar_done_button = 2130903064;
    /**
     * The six activity_ layouts are all blank finals and take 2130903065 to 2130903070 in the
     * static block, in the same name order as here.
     */
    public static final int activity_about;
    public static final int activity_add_timer;
    public static final int activity_add_workout;
    public static final int activity_upgrade;
    public static final int activity_workout_detail;
    public static final int activity_workout_list;
    /**
     * Back to a declared value: 2130903071 follows activity_workout_list at 2130903070, so a
     * switch may use this field as a case label but not the activity_ fields above.
     */
    public static final int activity_workout_twopane = 2130903071;
    public static final int ads = 2130903072;
    public static final int calendar_date_picker_dialog = 2130903073;
    public static final int calendar_date_picker_done_button = 2130903074;
    public static final int calendar_date_picker_header_view = 2130903075;
    public static final int calendar_date_picker_selected_date = 2130903076;
    public static final int calendar_date_picker_view_animator = 2130903077;
    public static final int calendar_year_label_text_view = 2130903078;
    public static final int changelogrow_layout = 2130903079;
    public static final int changelogrowheader_layout = 2130903080;
    /**
     * A blank final; its static-block value 2130903081 sits between changelogrowheader_layout
     * (2130903080) and date_picker_dialog (2130903082).
     */
    public static final int custom_notification;
    public static final int date_picker_dialog = 2130903082;
    public static final int date_picker_view = 2130903083;
    public static final int expiration_picker_dialog = 2130903084;
    public static final int expiration_picker_view = 2130903085;
    public static final int fab__header_container = 2130903086;
    public static final int fab__listview_container = 2130903087;
    public static final int fab__scrollview_container = 2130903088;
    public static final int fragment_add_timer;
    public static final int fragment_add_workout;
    public static final int fragment_changelog;
    public static final int hms_picker_dialog = 2130903093;
    public static final int hms_picker_view = 2130903094;
    /**
     * item, list and repeater are blank finals whose static-block values, 2130903095, 2130903102
     * and 2130903107, are each one above the declared field before them.
     */
    public static final int item;
    public static final int keyboard = 2130903096;
    public static final int keyboard_right_drawable = 2130903097;
    public static final int keyboard_right_drawable_with_header = 2130903098;
    public static final int keyboard_text = 2130903099;
    public static final int keyboard_text_with_header = 2130903100;
    public static final int keyboard_with_header = 2130903101;
    public static final int list;
    public static final int number_picker_dialog = 2130903103;
    public static final int number_picker_view = 2130903104;
    public static final int radial_time_header_label = 2130903105;
    public static final int radial_time_picker_dialog = 2130903106;
    public static final int repeater;
    public static final int sherlock_spinner_dropdown_item = 2130903108;
    public static final int sherlock_spinner_item = 2130903109;
    public static final int three_keys_view = 2130903110;
    public static final int three_keys_view_leftright = 2130903111;
    public static final int three_keys_view_right_drawable = 2130903112;
    public static final int three_keys_view_text = 2130903113;
    public static final int time_picker_dialog = 2130903114;
    public static final int time_picker_view = 2130903115;
    public static final int timer;

    static {
        // Runs once, when the class is initialized. The first read of any blank final sets this
        // off, but reading a declared-value field does not. The compiler rejects the class if a
        // blank final is assigned here zero times or more than once.
        actionbar_custom_view_done_discard = 2130903062;
        activity_about = 2130903065;
        activity_add_timer = 2130903066;
        activity_add_workout = 2130903067;
        activity_upgrade = 2130903068;
        activity_workout_detail = 2130903069;
        activity_workout_list = 2130903070;
        custom_notification = 2130903081;
        fragment_add_timer = 2130903089;
        fragment_add_workout = 2130903090;
        fragment_changelog = 2130903091;
        item = 2130903095;
        list = 2130903102;
        repeater = 2130903107;
        timer = 2130903116;
    }
}
