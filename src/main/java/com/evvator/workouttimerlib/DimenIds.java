/*
 * Declares int constants named after sizes, paddings, radii and font sizes, all in one
 * comma-separated declaration. The 90 values share the high part 0x7f09, and their low parts cover
 * 0x00 through 0x59 with each used exactly once, though the listing order mostly ignores the
 * values. As static final ints initialised with literals they are compile-time constants, inlined
 * into any class that reads them, so a changed value reaches those classes only after they are
 * recompiled.
 */
package com.evvator.workouttimerlib;

public final class DimenIds {
    /**
     * Every name sits in this one declaration, separated by commas and closed by the standalone
     * semicolon, so a new entry needs a comma after the name before it. The order is scattered:
     * abs__config_prefDialogWidth, declared twenty-seventh, holds 0x7f090000, and the run from
     * picker_dimen to medium_font_size mostly counts down from 0x7f090033 to 0x7f09001b. Since
     * 0x7f090000 through 0x7f090059 are all taken, the lowest value above that range is
     * 0x7f09005a.
     */
    public static final int
    abs__action_bar_default_height = 0x7f090001,
    abs__action_bar_icon_vertical_padding = 0x7f090002,
    abs__action_bar_title_text_size = 0x7f090003,
    abs__action_bar_subtitle_text_size = 0x7f090004,
    abs__action_bar_subtitle_top_margin = 0x7f090005,
    abs__action_bar_subtitle_bottom_margin = 0x7f090006,
    abs__action_button_min_width = 0x7f090007,
    abs__dropdownitem_text_padding_left = 0x7f090008,
    abs__dropdownitem_text_padding_right = 0x7f090009,
    abs__dropdownitem_icon_width = 0x7f09000a,
    abs__search_view_text_min_width = 0x7f09000b,
    abs__search_view_preferred_width = 0x7f09000c,
    abs__dialog_min_width_major = 0x7f09000d,
    abs__dialog_min_width_minor = 0x7f09000e,
    color_wheel_radius = 0x7f090010,
    color_wheel_thickness = 0x7f090011,
    color_center_halo_radius = 0x7f090012,
    color_center_radius = 0x7f090013,
    color_pointer_halo_radius = 0x7f090014,
    color_pointer_radius = 0x7f090015,
    bar_thickness = 0x7f090016,
    bar_length = 0x7f090017,
    bar_pointer_radius = 0x7f090018,
    bar_pointer_halo_radius = 0x7f090019,
    medium_font_padding = 0x7f09001a,
    listPreferredItemHeightSmall = 0x7f09000f,
    abs__config_prefDialogWidth = 0x7f090000,
    picker_dimen = 0x7f090033,
    minimum_margin_top_bottom = 0x7f090032,
    minimum_margin_sides = 0x7f090031,
    footer_height = 0x7f090030,
    header_height = 0x7f09002f,
    separator_padding = 0x7f09002e,
    ampm_left_padding = 0x7f09002d,
    done_label_size = 0x7f09002c,
    ampm_label_size = 0x7f09002b,
    extra_time_label_margin = 0x7f09002a,
    date_viewpager_height = 0x7f090028,
    time_label_size = 0x7f090029,
    tablet_dialpad_font_size_ampm = 0x7f090027,
    tablet_dialpad_font_size = 0x7f090026,
    dialog_button_font_size = 0x7f090025,
    timer_padding_left = 0x7f090023,
    dialpad_font_size_ampm = 0x7f090024,
    dialpad_font_size = 0x7f090022,
    body_font_padding = 0x7f090021,
    label_font_size = 0x7f090020,
    medium_expiration_font_size = 0x7f09001f,
    medium_date_font_size = 0x7f09001e,
    medium_font_size_header = 0x7f09001d,
    medium_font_size_hms = 0x7f09001c,
    medium_font_size = 0x7f09001b,
    text_size_medium = 0x7f09004f,
    month_select_circle_radius = 0x7f09003c,
    selected_date_year_size = 0x7f09003d,
    month_day_label_text_size = 0x7f09003a,
    month_list_item_header_height = 0x7f090039,
    done_button_height = 0x7f090038,
    date_picker_header_height = 0x7f090035,
    selected_calendar_layout_height = 0x7f090036,
    date_picker_view_animator_height = 0x7f090037,
    date_picker_component_width = 0x7f090034,
    year_label_height = 0x7f090043,
    year_label_text_size = 0x7f090044,
    dialog_height = 0x7f090045,
    left_side_width = 0x7f090046,
    month_list_item_padding = 0x7f090047,
    month_list_item_size = 0x7f090048,
    time_label_right_padding = 0x7f090049,
    padding_small_minus1 = 0x7f09004a,
    padding_small = 0x7f09004b,
    padding_medium = 0x7f09004c,
    padding_large = 0x7f09004d,
    padding_touch_input = 0x7f09004e,
    date_picker_header_text_size = 0x7f090040,
    day_number_size = 0x7f090042,

    selected_date_day_size = 0x7f09003e,
    selected_date_month_size = 0x7f09003f,
    day_number_select_circle_radius = 0x7f09003b,
    month_label_size = 0x7f090041,

    text_size_large = 0x7f090051,
    text_size_small = 0x7f090050,

    drag_grip_ridge_size = 0x7f090052,
    drag_grip_ridge_gap = 0x7f090053,
    drag_grip_width = 0x7f090054,

    currentTimerTextSize = 0x7f090055,
    currentTimerHeight = 0x7f090056,

    notificationBgSize = 0x7f090057,
    notificationIconMargin = 0x7f090058,
    notificationIconMarginRight = 0x7f090059
    ;
}
