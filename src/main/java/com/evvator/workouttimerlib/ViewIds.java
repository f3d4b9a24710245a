/*
 * Names an int id for each view and menu item that the layouts and menus define. As with the
 * layout ids, fields with a declared value are constant variables, while the blank finals are
 * filled in by the static block at the end and read at run time. Unlike the layout ids, these
 * values do not follow the alphabetical field order. Some names also appear in the layout or
 * string id classes with other values, so only the class name tells which kind of id a field
 * holds. Because every field is a plain int, passing an id of the wrong kind still compiles.
 */
package com.evvator.workouttimerlib;

/**
 * View resource ids as final fields.
 */
public final class ViewIds {
    /**
     * A declared value of 2131427418, which happens to come before the abs__ ids in name order but
     * above them in value.
     */
    public static final int aboutRoot = 2131427418;
    /**
     * A blank final; about_other_apps gets 2131427415 and about_share_app gets 2131427414, the
     * reverse of their name order, so the alphabetical layout here says nothing about value order.
     */
    public static final int about_other_apps;
    public static final int about_share_app;
    /**
     * Within the abs__ group the values also jump around: abs__action_bar is 2131427390 while
     * abs__action_bar_container, later in name order, is 2131427389.
     */
    public static final int abs__action_bar = 2131427390;
    public static final int abs__action_bar_container = 2131427389;
    public static final int abs__action_bar_subtitle = 2131427375;
    public static final int abs__action_bar_title = 2131427374;
    public static final int abs__action_context_bar = 2131427391;
    public static final int abs__action_menu_divider = 2131427330;
    public static final int abs__action_menu_presenter = 2131427331;
    /**
     * The same name in the layout id class holds 2130903046; this one, 2131427395, identifies a
     * view, not a layout, so each is valid only where its own kind of id is expected.
     */
    public static final int abs__action_mode_bar = 2131427395;
    public static final int abs__action_mode_bar_stub = 2131427394;
    public static final int abs__action_mode_close_button = 2131427378;
    public static final int abs__activity_chooser_view_content = 2131427379;
    public static final int abs__checkbox = 2131427386;
    public static final int abs__content = 2131427392;
    public static final int abs__default_activity_button = 2131427382;
    public static final int abs__expand_activities_button = 2131427380;
    /**
     * abs__home (2131427328) and abs__up (2131427329) are adjacent in value though far apart in
     * the alphabetical list.
     */
    public static final int abs__home = 2131427328;
    public static final int abs__icon = 2131427384;
    public static final int abs__image = 2131427381;
    public static final int abs__imageButton = 2131427376;
    public static final int abs__list_item = 2131427383;
    public static final int abs__progress_circular = 2131427332;
    public static final int abs__progress_horizontal = 2131427333;
    public static final int abs__radio = 2131427387;
    public static final int abs__search_badge = 2131427398;
    public static final int abs__search_bar = 2131427397;
    public static final int abs__search_button = 2131427399;
    public static final int abs__search_close_btn = 2131427404;
    public static final int abs__search_edit_frame = 2131427400;
    public static final int abs__search_go_btn = 2131427406;
    public static final int abs__search_mag_icon = 2131427401;
    public static final int abs__search_plate = 2131427402;
    public static final int abs__search_src_text = 2131427403;
    public static final int abs__search_voice_btn = 2131427407;
    public static final int abs__shortcut = 2131427388;
    public static final int abs__split_action_bar = 2131427393;
    public static final int abs__submit_area = 2131427405;
    public static final int abs__textButton = 2131427377;
    public static final int abs__title = 2131427385;
    public static final int abs__up = 2131427329;
    /**
     * action0, action1 and actions are blank finals; in the static block actions gets 2131427454
     * and action0 and action1 the next two values.
     */
    public static final int action0;
    public static final int action1;
    public static final int actionbar_discard;
    public static final int actionbar_done;
    public static final int actions;
    public static final int adDivider;
    public static final int adView;
    /**
     * The add_timer_ ids do not lie together: the container is 2131427416, the scroll view
     * 2131427478, the name field 2131427499 and the description field 2131427501, with timer_color
     * at 2131427500 between the last two.
     */
    public static final int add_timer_container;
    public static final int add_timer_scrollview;
    public static final int add_timer_timerDescriptionEditText;
    public static final int add_timer_timerNameEditText;
    /**
     * Same split for add_workout_: the container is 2131427417 while the name and description
     * fields are 2131427504 and 2131427505.
     */
    public static final int add_workout_container;
    public static final int add_workout_workoutDescriptionEditText;
    public static final int add_workout_workoutNameEditText;
    /**
     * adjust_height and adjust_width are declared constants at 2131427353 and 2131427354, so a
     * switch may use them as case labels.
     */
    public static final int adjust_height = 2131427353;
    public static final int adjust_width = 2131427354;
    public static final int ampm_hitspace = 2131427545;
    public static final int ampm_label = 2131427546;
    public static final int animator = 2131427436;
    public static final int app_name_header;
    public static final int app_version;
    public static final int book_now = 2131427367;
    public static final int buyButton = 2131427364;
    public static final int buy_now = 2131427368;
    public static final int buy_with_google = 2131427369;
    public static final int cancel_button = 2131427459;
    public static final int center_view = 2131427539;
    /**
     * The chg_ ids fill 2131427438 to 2131427443 in an order of their own: row, textbullet, text,
     * rowheader, headerVersion, headerDate.
     */
    public static final int chg_headerDate = 2131427443;
    public static final int chg_headerVersion = 2131427442;
    public static final int chg_row = 2131427438;
    public static final int chg_rowheader = 2131427441;
    public static final int chg_text = 2131427440;
    public static final int chg_textbullet = 2131427439;
    public static final int classic = 2131427371;
    public static final int clickRemove = 2131427338;
    /**
     * color_picker (2131427502) and svbar (2131427503) are blank finals whose values fall between
     * the timer description field and the workout name field.
     */
    public static final int color_picker;
    public static final int content;
    public static final int currentTime;
    public static final int date = 2131427464;
    public static final int date_keyboard = 2131427335;
    public static final int date_month_int = 2131427336;
    public static final int date_picker = 2131427457;
    public static final int date_picker_day = 2131427434;
    public static final int date_picker_header = 2131427430;
    public static final int date_picker_month = 2131427433;
    public static final int date_picker_month_and_day = 2131427432;
    public static final int date_picker_year = 2131427435;
    public static final int date_text = 2131427462;
    public static final int day_picker_selected_date_layout = 2131427431;
    public static final int decimal = 2131427535;
    public static final int decimal_separator = 2131427534;
    public static final int delete = 2131427466;
    public static final int disableHome = 2131427347;
    public static final int divider = 2131427467;
    public static final int divider_1 = 2131427458;
    public static final int divider_2 = 2131427460;
    public static final int donate_with_google = 2131427370;
    public static final int done = 2131427429;
    public static final int done_button = 2131427549;
    public static final int drag;
    public static final int edit_query = 2131427396;
    public static final int error = 2131427538;
    public static final int expiration_picker = 2131427470;
    public static final int expiration_seperator = 2131427471;
    /**
     * fab__container (2131427476) and fab__scroll_view (2131427475) are blank finals set in the
     * static block; the other fab__ ids, 2131427472 to 2131427477, are declared here.
     */
    public static final int fab__container;
    public static final int fab__content_top_margin = 2131427477;
    public static final int fab__gradient = 2131427473;
    /**
     * The layout id class has a field with the same name holding 2130903086; this view id is
     * 2131427472.
     */
    public static final int fab__header_container = 2131427472;
    public static final int fab__listview_background = 2131427474;
    public static final int fab__scroll_view;
    public static final int first = 2131427518;
    public static final int flingRemove = 2131427339;
    public static final int fourth = 2131427521;
    public static final int grayscale = 2131427372;
    public static final int header = 2131427528;
    public static final int hms_picker = 2131427508;
    public static final int hms_text = 2131427509;
    public static final int holo_dark = 2131427359;
    public static final int holo_light = 2131427360;
    public static final int homeAsUp = 2131427348;
    public static final int horizontal_scroll_view = 2131427531;
    public static final int hour_space = 2131427540;
    /**
     * A view id, 2131427542; the hours field of the string id class is a different id, 2131689475,
     * so the bare name hours is ambiguous without its class.
     */
    public static final int hours = 2131427542;
    /**
     * The stepper ids run in threes per unit, from 2131427483 upward: previousSecond,
     * secondsTextView, nextSecond, secondsSeekBar, then the same four for minutes, then for hours,
     * ending with hoursSeekBar at 2131427494.
     */
    public static final int hoursSeekBar;
    public static final int hoursTextView;
    public static final int hours_label = 2131427511;
    public static final int hours_ones = 2131427510;
    public static final int hours_seperator = 2131427557;
    public static final int hours_tens = 2131427556;
    public static final int hybrid = 2131427356;
    public static final int icon;
    public static final int info;
    public static final int inputChoice;
    public static final int item_description;
    public static final int item_name;
    public static final int item_repeat;
    /**
     * The three key ids are consecutive: left 2131427552, middle 2131427553, right 2131427554.
     */
    public static final int key_left = 2131427552;
    public static final int key_middle = 2131427553;
    public static final int key_right = 2131427554;
    public static final int keyboard_indicator = 2131427468;
    public static final int keyboard_pager = 2131427469;
    public static final int label = 2131427536;
    public static final int layout = 2131427444;
    public static final int line1 = 2131427446;
    public static final int line3 = 2131427449;
    public static final int listMode = 2131427344;
    public static final int match_parent = 2131427366;
    /**
     * All twelve menu_ ids are blank finals valued 2131427562 to 2131427573. Since they are not
     * constant expressions, code comparing a selected item id against them has to use if and
     * equals tests, not switch case labels.
     */
    public static final int menu_about;
    public static final int menu_actionmode_reset_timers;
    public static final int menu_add_workout;
    public static final int menu_change_log;
    public static final int menu_delete;
    public static final int menu_edit;
    public static final int menu_pause;
    public static final int menu_settings;
    public static final int menu_timers_add_repeat;
    public static final int menu_timers_add_timer;
    public static final int menu_timers_reset_timers;
    public static final int menu_upgrade;
    public static final int minus_label = 2131427537;
    public static final int minutes = 2131427544;
    public static final int minutesSeekBar;
    public static final int minutesTextView;
    public static final int minutes_label = 2131427514;
    public static final int minutes_ones = 2131427513;
    public static final int minutes_space = 2131427543;
    public static final int minutes_tens = 2131427512;
    public static final int monochrome = 2131427373;
    public static final int month = 2131427463;
    public static final int month_text_view = 2131427437;
    /**
     * nextHour, nextMinute and nextSecond get 2131427493, 2131427489 and 2131427485: each is one
     * above its unit's text view id.
     */
    public static final int nextHour;
    public static final int nextMinute;
    public static final int nextSecond;
    public static final int none = 2131427355;
    public static final int normal = 2131427345;
    public static final int number = 2131427533;
    public static final int number_picker = 2131427529;
    public static final int number_text = 2131427532;
    public static final int number_view_container = 2131427530;
    public static final int numbers_key = 2131427334;
    public static final int onDown = 2131427340;
    public static final int onLongPress = 2131427341;
    public static final int onMove = 2131427342;
    public static final int previousHour;
    public static final int previousMinute;
    public static final int previousSecond;
    public static final int production = 2131427361;
    public static final int progress;
    public static final int progressBar;
    /**
     * radio_repeats (2131427480) and radio_time (2131427481) sit between inputChoice (2131427479)
     * and timeInputPanel (2131427482).
     */
    public static final int radio_repeats;
    public static final int radio_time;
    public static final int rateItLabel;
    public static final int ratingBar;
    public static final int repeatIcon = 2131427551;
    /**
     * The four repeat blank finals, InputPanel, Label, Spinner and Suffix, hold 2131427495 to
     * 2131427498 in that order; repeatIcon is separate, declared at 2131427551.
     */
    public static final int repeatInputPanel;
    public static final int repeatLabel;
    public static final int repeatSpinner;
    public static final int repeatSuffix;
    public static final int right_border = 2131427524;
    public static final int right_icon;
    public static final int sandbox = 2131427362;
    public static final int satellite = 2131427357;
    public static final int second = 2131427519;
    public static final int secondsSeekBar;
    public static final int secondsTextView;
    public static final int seconds_label = 2131427517;
    public static final int seconds_ones = 2131427516;
    public static final int seconds_tens = 2131427515;
    public static final int selectionDetails = 2131427365;
    public static final int separator = 2131427541;
    public static final int set_button = 2131427461;
    public static final int shadowBackgroundHolder;
    public static final int showCustom = 2131427349;
    public static final int showHome = 2131427350;
    public static final int showTitle = 2131427351;
    public static final int strict_sandbox = 2131427363;
    public static final int svbar;
    public static final int tabMode = 2131427346;
    public static final int terrain = 2131427358;
    public static final int text2;
    public static final int third = 2131427520;
    public static final int time;
    public static final int timeInputPanel;
    public static final int time_picker = 2131427548;
    /**
     * This view id, 2131427547, shares its name with a layout id of value 2130903114 in the layout
     * id class.
     */
    public static final int time_picker_dialog = 2131427547;
    public static final int timerImageOverlaySwitcher;
    public static final int timer_color;
    public static final int timer_name;
    public static final int timer_time_text = 2131427555;
    /**
     * title (2131427447) is distinct from abs__title (2131427385); code has to pick the one its
     * layout actually declares.
     */
    public static final int title;
    public static final int topDivider;
    /**
     * The upgrade ids alternate text and button from 2131427419 to 2131427424: status, buy button,
     * donate text, donate button, restore text, restore button.
     */
    public static final int upgradeBtn;
    public static final int upgradeDonateBtn;
    public static final int upgradeRestoreBtn;
    public static final int upgradeStatus;
    public static final int upgrade_donate_info_text;
    public static final int upgrade_restore_text;
    public static final int useLogo = 2131427352;
    public static final int view = 2131427506;
    /**
     * workout_detail_container and workout_list take the adjacent values 2131427425 and
     * 2131427426.
     */
    public static final int workout_detail_container;
    public static final int workout_list;
    public static final int wrap_content = 2131427343;
    /**
     * The last field in name order, with a declared value of 2131427465, beside month at
     * 2131427463 and date at 2131427464.
     */
    public static final int year_label = 2131427465;

    static {
        // Assigns every blank final exactly once, in the order the fields are declared; adding a
        // field without a value needs a line here, or compilation fails. The block runs on the
        // first read of any of these fields, not on reads of declared constants.
        about_other_apps = 2131427415;
        about_share_app = 2131427414;
        action0 = 2131427455;
        action1 = 2131427456;
        actionbar_discard = 2131427408;
        actionbar_done = 2131427409;
        actions = 2131427454;
        adDivider = 2131427428;
        adView = 2131427427;
        add_timer_container = 2131427416;
        add_timer_scrollview = 2131427478;
        add_timer_timerDescriptionEditText = 2131427501;
        add_timer_timerNameEditText = 2131427499;
        add_workout_container = 2131427417;
        add_workout_workoutDescriptionEditText = 2131427505;
        add_workout_workoutNameEditText = 2131427504;
        app_name_header = 2131427410;
        app_version = 2131427411;
        color_picker = 2131427502;
        content = 2131427522;
        currentTime = 2131427559;
        drag = 2131427337;
        fab__container = 2131427476;
        fab__scroll_view = 2131427475;
        hoursSeekBar = 2131427494;
        hoursTextView = 2131427492;
        icon = 2131427445;
        info = 2131427451;
        inputChoice = 2131427479;
        item_description = 2131427526;
        item_name = 2131427525;
        item_repeat = 2131427527;
        menu_about = 2131427564;
        menu_actionmode_reset_timers = 2131427566;
        menu_add_workout = 2131427573;
        menu_change_log = 2131427565;
        menu_delete = 2131427568;
        menu_edit = 2131427567;
        menu_pause = 2131427569;
        menu_settings = 2131427562;
        menu_timers_add_repeat = 2131427572;
        menu_timers_add_timer = 2131427571;
        menu_timers_reset_timers = 2131427570;
        menu_upgrade = 2131427563;
        minutesSeekBar = 2131427490;
        minutesTextView = 2131427488;
        // nextHour, nextMinute and nextSecond are assigned here in name order, although their
        // values fall as the unit gets smaller.
        nextHour = 2131427493;
        nextMinute = 2131427489;
        nextSecond = 2131427485;
        previousHour = 2131427491;
        previousMinute = 2131427487;
        previousSecond = 2131427483;
        progress = 2131427453;
        progressBar = 2131427550;
        radio_repeats = 2131427480;
        radio_time = 2131427481;
        rateItLabel = 2131427412;
        ratingBar = 2131427413;
        repeatInputPanel = 2131427495;
        repeatLabel = 2131427496;
        repeatSpinner = 2131427497;
        repeatSuffix = 2131427498;
        right_icon = 2131427452;
        secondsSeekBar = 2131427486;
        secondsTextView = 2131427484;
        // shadowBackgroundHolder, currentTime, timerImageOverlaySwitcher and timer_name take
        // 2131427558 to 2131427561, just below the menu_ ids that start at 2131427562.
        shadowBackgroundHolder = 2131427558;
        svbar = 2131427503;
        text2 = 2131427450;
        time = 2131427448;
        timeInputPanel = 2131427482;
        timerImageOverlaySwitcher = 2131427560;
        timer_color = 2131427500;
        timer_name = 2131427561;
        title = 2131427447;
        topDivider = 2131427523;
        upgradeBtn = 2131427420;
        upgradeDonateBtn = 2131427422;
        upgradeRestoreBtn = 2131427424;
        upgradeStatus = 2131427419;
        upgrade_donate_info_text = 2131427421;
        upgrade_restore_text = 2131427423;
        workout_detail_container = 2131427425;
        // The last assignment; workout_list is 2131427426, one above workout_detail_container.
        workout_list = 2131427426;
    }
}
