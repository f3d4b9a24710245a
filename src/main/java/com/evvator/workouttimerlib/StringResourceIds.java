/*
 * Holds a flat table of named int constants that other code refers to by name instead of repeating
 * the raw numbers. It has no methods and no state that changes, so nothing depends on call order
 * and all reads happen at class or compile time. Every value starts with the same high half,
 * 0x7f0c, and only the low half varies, from 0x0000 up to 0x00da. The fields are ordered by name,
 * ignoring letter case, not by value, so their numbers jump around as you read down the list.
 */
package com.evvator.workouttimerlib;

/**
 * Being final, the class cannot be subclassed to add or hide constants. Because it declares no
 * constructor, Java still gives it a public no-argument one, so instances can be created even
 * though every member is static.
 */
public final class StringResourceIds {
	/**
	 * Each field is a compile-time constant (static final int with a literal), so Java copies the
	 * number into every class that reads it. Changing a value here therefore reaches callers only
	 * once they are recompiled too. Because the top byte is 0x7f, every value is positive as an
	 * int. For example, about is 0x7f0c00a3, whose low half 0x00a3 is 163.
	 */
	public static final int about = 0x7f0c00a3;
	public static final int about_other_apps = 0x7f0c00c9;
	public static final int about_share_app = 0x7f0c00c8;
	public static final int about_version = 0x7f0c00bc;
	/**
	 * These abs__ names keep their double underscore exactly as written. Together, the fifteen
	 * fields from here to abs__shareactionprovider_share_with_application use exactly the low
	 * halves 0x0000 through 0x000e, each once. Their name order does not match their value order:
	 * the searchview group runs 0x0c, 0x0b, 0x0a, 0x0d, 0x0e.
	 */
	public static final int abs__action_bar_home_description = 0x7f0c0000;
	public static final int abs__action_bar_up_description = 0x7f0c0001;
	public static final int abs__action_menu_overflow_description = 0x7f0c0002;
	public static final int abs__action_mode_done = 0x7f0c0003;
	public static final int abs__activity_chooser_view_dialog_title_default = 0x7f0c0004;
	public static final int abs__activity_chooser_view_see_all = 0x7f0c0005;
	public static final int abs__activitychooserview_choose_application = 0x7f0c0006;
	public static final int abs__searchview_description_clear = 0x7f0c000c;
	public static final int abs__searchview_description_query = 0x7f0c000b;
	public static final int abs__searchview_description_search = 0x7f0c000a;
	public static final int abs__searchview_description_submit = 0x7f0c000d;
	public static final int abs__searchview_description_voice = 0x7f0c000e;
	public static final int abs__share_action_provider_share_with = 0x7f0c0007;
	public static final int abs__shareactionprovider_share_with = 0x7f0c0008;
	public static final int abs__shareactionprovider_share_with_application = 0x7f0c0009;
	/**
	 * accept at 0x0011 pairs with decline at 0x0012 further down. Such neighbours are split apart
	 * because the list is sorted by name.
	 */
	public static final int accept = 0x7f0c0011;
	public static final int action_restart_workout = 0x7f0c0091;
	public static final int add_timer_must_have_time = 0x7f0c0098;
	public static final int add_workout_must_have_name = 0x7f0c0097;
	public static final int adding_example_workouts = 0x7f0c008e;
	public static final int adding_example_workouts_done = 0x7f0c008f;
	/**
	 * The mixed-case name adUnitId sorts after adding_example_workouts_done only because the
	 * ordering ignores case ('d' before 'u'). A case-sensitive sort would move it, so keep the
	 * same rule when inserting new names.
	 */
	public static final int adUnitId = 0x7f0c006d;
	/**
	 * The several *_multiplier fields in this file are still plain int constants like the rest.
	 * Their names do not make their values fractional or scaled.
	 */
	public static final int ampm_circle_radius_multiplier = 0x7f0c003b;
	public static final int app_info = 0x7f0c00bb;
	public static final int app_name = 0x7f0c006e;
	public static final int basic_time = 0x7f0c006f;
	public static final int changelog_header_version = 0x7f0c0034;
	public static final int changelog_internal_error_internet_connection = 0x7f0c0033;
	public static final int changelog_internal_error_parsing = 0x7f0c0032;
	public static final int changelog_row_bulletpoint = 0x7f0c0035;
	public static final int changelog_row_prefix_bug = 0x7f0c0036;
	public static final int changelog_row_prefix_improvement = 0x7f0c0037;
	public static final int changelog_title = 0x7f0c00ca;
	public static final int choiceRepeats = 0x7f0c00a2;
	public static final int choiceTime = 0x7f0c00a1;
	public static final int circle_radius_multiplier = 0x7f0c0038;
	public static final int circle_radius_multiplier_24HourMode = 0x7f0c0039;
	/**
	 * The twenty-eight common_ fields from here through common_signin_button_text_long fill the
	 * low halves 0x0015 to 0x0030 with no gap and no repeat, though not in name order.
	 */
	public static final int common_android_wear_notification_needs_update_text = 0x7f0c0018;
	public static final int common_android_wear_update_text = 0x7f0c0025;
	public static final int common_android_wear_update_title = 0x7f0c0023;
	public static final int common_google_play_services_enable_button = 0x7f0c0021;
	public static final int common_google_play_services_enable_text = 0x7f0c0020;
	public static final int common_google_play_services_enable_title = 0x7f0c001f;
	public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0c001a;
	public static final int common_google_play_services_install_button = 0x7f0c001e;
	public static final int common_google_play_services_install_text_phone = 0x7f0c001c;
	public static final int common_google_play_services_install_text_tablet = 0x7f0c001d;
	public static final int common_google_play_services_install_title = 0x7f0c001b;
	public static final int common_google_play_services_invalid_account_text = 0x7f0c0029;
	public static final int common_google_play_services_invalid_account_title = 0x7f0c0028;
	public static final int common_google_play_services_needs_enabling_title = 0x7f0c0019;
	public static final int common_google_play_services_network_error_text = 0x7f0c0027;
	public static final int common_google_play_services_network_error_title = 0x7f0c0026;
	public static final int common_google_play_services_notification_needs_installation_title = 0x7f0c0016;
	public static final int common_google_play_services_notification_needs_update_title = 0x7f0c0017;
	public static final int common_google_play_services_notification_ticker = 0x7f0c0015;
	public static final int common_google_play_services_unknown_issue = 0x7f0c002a;
	public static final int common_google_play_services_unsupported_text = 0x7f0c002c;
	public static final int common_google_play_services_unsupported_title = 0x7f0c002b;
	public static final int common_google_play_services_update_button = 0x7f0c002d;
	public static final int common_google_play_services_update_text = 0x7f0c0024;
	public static final int common_google_play_services_update_title = 0x7f0c0022;
	public static final int common_open_on_phone = 0x7f0c0030;
	public static final int common_signin_button_text = 0x7f0c002e;
	public static final int common_signin_button_text_long = 0x7f0c002f;
	public static final int confirm_delete = 0x7f0c0092;
	public static final int confirm_delete_timer = 0x7f0c0093;
	public static final int confirm_delete_workout = 0x7f0c0094;
	public static final int create_calendar_message = 0x7f0c0014;
	public static final int create_calendar_title = 0x7f0c0013;
	/**
	 * day_c, month_c and year_c are spread through the alphabet but sit next to each other by
	 * value: month_c is 0x0057, day_c is 0x0058 and year_c is 0x0059.
	 */
	public static final int day_c = 0x7f0c0058;
	public static final int day_of_week_label_typeface = 0x7f0c006c;
	public static final int day_picker_description = 0x7f0c0062;
	public static final int decline = 0x7f0c0012;
	public static final int deleted_key = 0x7f0c0067;
	public static final int description_hint = 0x7f0c0096;
	/**
	 * The four days_of_no_ads dialog fields hold the largest values in the table, 0x00d7 to
	 * 0x00da. Any new field given a higher number extends the range stated above.
	 */
	public static final int dialog_message_days_of_no_ads = 0x7f0c00d8;
	public static final int dialog_message_days_of_no_ads_over = 0x7f0c00da;
	public static final int dialog_title_days_of_no_ads = 0x7f0c00d7;
	public static final int dialog_title_days_of_no_ads_over = 0x7f0c00d9;
	public static final int divider = 0x7f0c0078;
	public static final int donate_btn = 0x7f0c00d1;
	public static final int donate_info = 0x7f0c00ce;
	public static final int done_label = 0x7f0c005d;
	public static final int empty_timerlist_text = 0x7f0c0099;
	public static final int empty_workoutlist_text = 0x7f0c009a;
	public static final int expiration_picker_seperator = 0x7f0c0056;
	public static final int general_preferences = 0x7f0c00a4;
	/**
	 * The three hms_picker labels run hours, minutes, seconds in both name order and value order
	 * (0x0053 to 0x0055). The same holds for hours_label, minutes_label and seconds_label (0x0044
	 * to 0x0046).
	 */
	public static final int hms_picker_hours_label = 0x7f0c0053;
	public static final int hms_picker_minutes_label = 0x7f0c0054;
	public static final int hms_picker_seconds_label = 0x7f0c0055;
	public static final int hour_picker_description = 0x7f0c005e;
	public static final int hours_label = 0x7f0c0044;
	public static final int hours_label_description = 0x7f0c0047;
	public static final int item_is_selected = 0x7f0c0066;
	/**
	 * lib_info is followed by lib_info3 through lib_info9, and there is no lib_info2 field. Their
	 * values rise by one each, 0x00be to 0x00c5, matching the name order.
	 */
	public static final int lib_header = 0x7f0c00bd;
	public static final int lib_info = 0x7f0c00be;
	public static final int lib_info3 = 0x7f0c00bf;
	public static final int lib_info4 = 0x7f0c00c0;
	public static final int lib_info5 = 0x7f0c00c1;
	public static final int lib_info6 = 0x7f0c00c2;
	public static final int lib_info7 = 0x7f0c00c3;
	public static final int lib_info8 = 0x7f0c00c4;
	public static final int lib_info9 = 0x7f0c00c5;
	public static final int max_error = 0x7f0c005b;
	/**
	 * All menu_ fields fall in 0x0079 to 0x0085, but menu_add_repeat sorts first by name while
	 * holding the highest value of the group.
	 */
	public static final int menu_add_repeat = 0x7f0c0085;
	public static final int menu_add_timer = 0x7f0c0079;
	public static final int menu_add_workout = 0x7f0c007a;
	public static final int menu_cancel = 0x7f0c007c;
	public static final int menu_delete = 0x7f0c007f;
	public static final int menu_discard = 0x7f0c007e;
	public static final int menu_done = 0x7f0c007d;
	public static final int menu_edit_timer = 0x7f0c0081;
	public static final int menu_edit_workout = 0x7f0c0080;
	public static final int menu_reset_all_timers = 0x7f0c0082;
	public static final int menu_reset_timer = 0x7f0c0083;
	public static final int menu_settings = 0x7f0c007b;
	public static final int menu_upgrade = 0x7f0c0084;
	public static final int min_error = 0x7f0c005a;
	public static final int min_max_error = 0x7f0c005c;
	public static final int minute_picker_description = 0x7f0c005f;
	public static final int minutes_label = 0x7f0c0045;
	public static final int minutes_label_description = 0x7f0c0048;
	public static final int month_c = 0x7f0c0057;
	public static final int move = 0x7f0c0077;
	public static final int name_hint = 0x7f0c0095;
	public static final int nextHour = 0x7f0c00a0;
	public static final int nextMinute = 0x7f0c009f;
	public static final int nextSecond = 0x7f0c009e;
	/**
	 * Sorting treats '_' (0x5f) as lower than lowercase letters, so number_picker_seperator comes
	 * before numbers_radius_multiplier_inner. The misspelling seperator must stay as it is, since
	 * callers refer to the exact name.
	 */
	public static final int number_delete = 0x7f0c0051;
	public static final int number_picker_minus_label = 0x7f0c004f;
	public static final int number_picker_plus_minus = 0x7f0c0052;
	public static final int number_picker_seperator = 0x7f0c0050;
	public static final int numbers_radius_multiplier_inner = 0x7f0c003d;
	public static final int numbers_radius_multiplier_normal = 0x7f0c003c;
	public static final int numbers_radius_multiplier_outer = 0x7f0c003e;
	public static final int pause = 0x7f0c0073;
	public static final int picker_cancel = 0x7f0c0042;
	public static final int picker_set = 0x7f0c0043;
	/**
	 * The prefs_ group uses 0x00a5 through 0x00ba, and each *_summary field is one more than its
	 * partner here. Examples are prefs_basic_sound_timer at 0x00ae with its summary at 0x00af, and
	 * prefs_tts_enabled at 0x00b9 with its summary at 0x00ba. An exception is
	 * prefs_wake_lock_screen_brightness_off_summary at 0x00b2, which sorts before the plain
	 * summary at 0x00b1.
	 */
	public static final int prefs_basic_sound_timer = 0x7f0c00ae;
	public static final int prefs_basic_sound_timer_summary = 0x7f0c00af;
	public static final int prefs_basic_sound_workout = 0x7f0c00ac;
	public static final int prefs_basic_sound_workout_summary = 0x7f0c00ad;
	public static final int prefs_other = 0x7f0c00b6;
	public static final int prefs_show_millis = 0x7f0c00b4;
	public static final int prefs_show_millis_summary = 0x7f0c00b5;
	public static final int prefs_silent = 0x7f0c00b3;
	public static final int prefs_sound_timer = 0x7f0c00aa;
	public static final int prefs_sound_workout = 0x7f0c00ab;
	public static final int prefs_theme = 0x7f0c00a5;
	public static final int prefs_tts_enabled = 0x7f0c00b9;
	public static final int prefs_tts_enabled_summary = 0x7f0c00ba;
	public static final int prefs_usage_statistics_summary = 0x7f0c00b8;
	public static final int prefs_usage_statistics_title = 0x7f0c00b7;
	public static final int prefs_vibrate_timer = 0x7f0c00a8;
	public static final int prefs_vibrate_timer_summary = 0x7f0c00a9;
	public static final int prefs_vibrate_workout = 0x7f0c00a6;
	public static final int prefs_vibrate_workout_summary = 0x7f0c00a7;
	public static final int prefs_wake_lock_screen_brightness = 0x7f0c00b0;
	public static final int prefs_wake_lock_screen_brightness_off_summary = 0x7f0c00b2;
	public static final int prefs_wake_lock_screen_brightness_summary = 0x7f0c00b1;
	/**
	 * previousHour/Minute/Second are 0x009d, 0x009c and 0x009b, while nextHour/Minute/Second above
	 * are 0x00a0, 0x009f and 0x009e. Both trios count down from hour to second, the reverse of
	 * their name order.
	 */
	public static final int previousHour = 0x7f0c009d;
	public static final int previousMinute = 0x7f0c009c;
	public static final int previousSecond = 0x7f0c009b;
	public static final int radial_numbers_typeface = 0x7f0c006a;
	public static final int rateIt = 0x7f0c00c7;
	public static final int repeat = 0x7f0c0076;
	public static final int sans_serif = 0x7f0c006b;
	public static final int seconds_label = 0x7f0c0046;
	public static final int seconds_label_description = 0x7f0c0049;
	public static final int select_day = 0x7f0c0064;
	public static final int select_hours = 0x7f0c0060;
	public static final int select_minutes = 0x7f0c0061;
	public static final int select_year = 0x7f0c0065;
	public static final int selection_radius_multiplier = 0x7f0c003a;
	public static final int shareText = 0x7f0c00c6;
	public static final int start = 0x7f0c0075;
	public static final int stop = 0x7f0c0074;
	public static final int store_picture_message = 0x7f0c0010;
	public static final int store_picture_title = 0x7f0c000f;
	public static final int text_size_multiplier_inner = 0x7f0c0040;
	public static final int text_size_multiplier_normal = 0x7f0c003f;
	public static final int text_size_multiplier_outer = 0x7f0c0041;
	/**
	 * Digits sort before letters, so time_picker_00_label and time_picker_30_label come before
	 * time_picker_ampm_label, even though the ampm field has the lower value (0x004b).
	 */
	public static final int time_picker_00_label = 0x7f0c004d;
	public static final int time_picker_30_label = 0x7f0c004e;
	public static final int time_picker_ampm_label = 0x7f0c004b;
	public static final int time_picker_time_seperator = 0x7f0c004c;
	public static final int time_placeholder = 0x7f0c0068;
	public static final int time_separator = 0x7f0c0069;
	public static final int timer = 0x7f0c0072;
	/**
	 * Among the timer_ fields, only timer_delete (0x004a) lies outside the 0x0086 to 0x008c run
	 * that the other timer_ names share with the workout_ status fields.
	 */
	public static final int timer_already_running_other_workout = 0x7f0c0089;
	public static final int timer_delete = 0x7f0c004a;
	public static final int timer_saved = 0x7f0c008c;
	public static final int timer_text_running = 0x7f0c0088;
	public static final int timer_title_finished = 0x7f0c0086;
	public static final int timer_title_running = 0x7f0c0087;
	public static final int title_workout_list = 0x7f0c0070;
	/**
	 * The upgrade_ fields occupy 0x00cb to 0x00d6. Because they are int constants, they can serve
	 * as switch case labels, and two case labels with the same value would stop such a switch from
	 * compiling.
	 */
	public static final int upgrade = 0x7f0c00cb;
	public static final int upgrade_btn = 0x7f0c00cf;
	public static final int upgrade_donate_btn = 0x7f0c00d0;
	public static final int upgrade_donate_info = 0x7f0c00cd;
	public static final int upgrade_info = 0x7f0c00cc;
	public static final int upgrade_restore_btn = 0x7f0c00d6;
	public static final int upgrade_restore_info = 0x7f0c00d5;
	public static final int upgrade_status_not_upgraded = 0x7f0c00d2;
	public static final int upgrade_status_upgraded = 0x7f0c00d3;
	public static final int upgrade_status_upgraded_donated = 0x7f0c00d4;
	public static final int wallet_buy_button_place_holder = 0x7f0c0031;
	public static final int workout = 0x7f0c0071;
	public static final int workout_received = 0x7f0c0090;
	public static final int workout_saved = 0x7f0c008d;
	public static final int workout_text_finished = 0x7f0c008b;
	public static final int workout_title_finished = 0x7f0c008a;
	public static final int year_c = 0x7f0c0059;
	/**
	 * year_picker_description at 0x0063 ends the list by name only. Keep new fields in
	 * case-insensitive name order so a given name can still be found by scanning.
	 */
	public static final int year_picker_description = 0x7f0c0063;
}
