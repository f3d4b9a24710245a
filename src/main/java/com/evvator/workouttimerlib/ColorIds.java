/*
 * Declares int constants named after colors, grouped by name prefix such as abs__, common_,
 * wallet_ and theme_. Every value shares the high part 0x7f08 and differs only in its low part,
 * and no two constants share a value. As static final ints set to literals they are compile-time
 * constants that javac copies into referencing classes, so a changed value here reaches those
 * classes only after they are recompiled too.
 */
package com.evvator.workouttimerlib;

public final class ColorIds {

    public static final int
    abs__background_holo_dark = 0x7f080000,
    abs__background_holo_light = 0x7f080001;

    /**
     * Declaration order does not follow value order: this group jumps from 0x7f080005 to
     * 0x7f08004c, so a low part cannot be read as a count of the constants declared above it.
     */
    public static final int
    abs__bright_foreground_holo_dark = 0x7f080002,
    abs__bright_foreground_holo_light = 0x7f080003,
    abs__bright_foreground_disabled_holo_dark = 0x7f080004,
    abs__bright_foreground_disabled_holo_light = 0x7f080005,
    abs__primary_text_disable_only_holo_dark = 0x7f08004c,
    abs__primary_text_disable_only_holo_light = 0x7f08004d,
    abs__primary_text_holo_dark = 0x7f08004e,
    abs__primary_text_holo_light = 0x7f08004f;
    /**
     * Ten of these twelve are consecutive, 0x7f080006 through 0x7f08000f, while the last two sit
     * far off at 0x7f080050 and 0x7f080051; counting on from the group would give 0x7f080010,
     * which wallet_bright_foreground_holo_dark already holds.
     */
    public static final int
    common_signin_btn_dark_text_default = 0x7f080006,
    common_signin_btn_dark_text_pressed = 0x7f080007,
    common_signin_btn_dark_text_disabled = 0x7f080008,
    common_signin_btn_dark_text_focused = 0x7f080009,
    common_signin_btn_light_text_default = 0x7f08000a,
    common_signin_btn_light_text_pressed = 0x7f08000b,
    common_signin_btn_light_text_disabled = 0x7f08000c,
    common_signin_btn_light_text_focused = 0x7f08000d,
    common_signin_btn_default_background = 0x7f08000e,
    common_action_bar_splitter = 0x7f08000f,
    common_signin_btn_text_dark = 0x7f080050,
    common_signin_btn_text_light = 0x7f080051;
    /**
     * The lowest value in this group, 0x7f080010, belongs to the fifth entry, so neighbouring
     * lines show nothing about which values are taken; only a search of the whole class shows
     * whether a value is unused.
     */
    public static final int
    wallet_dim_foreground_holo_dark = 0x7f080011,
    wallet_dim_foreground_disabled_holo_dark = 0x7f080012,
    wallet_dim_foreground_inverse_holo_dark = 0x7f080013,
    wallet_dim_foreground_inverse_disabled_holo_dark = 0x7f080014,
    wallet_bright_foreground_holo_dark = 0x7f080010,
    wallet_bright_foreground_disabled_holo_light = 0x7f080015,
    wallet_bright_foreground_holo_light = 0x7f080016,
    wallet_hint_foreground_holo_light = 0x7f080017,
    wallet_hint_foreground_holo_dark = 0x7f080018,
    wallet_highlighted_text_holo_light = 0x7f080019,
    wallet_highlighted_text_holo_dark = 0x7f08001a,
    wallet_holo_blue_light = 0x7f08001b,
    wallet_link_text_light = 0x7f08001c,
    wallet_primary_text_holo_light = 0x7f08005b,
    wallet_secondary_text_holo_dark = 0x7f08005c;
    public static final int
    default_text_color_holo_dark = 0x7f08001e,
    default_text_color_holo_dark_disabled = 0x7f08001f,
    chglib_background_default_divider_color = 0x7f08001d,
    default_divider_color_dark = 0x7f080020,
    default_button_background_dark = 0x7f080021,
    default_button_background_pressed_dark = 0x7f080022,
    default_keyboard_indicator_color_dark = 0x7f080023;
    public static final int
    default_text_color_holo_light = 0x7f080024,
    default_text_color_holo_light_disabled = 0x7f080025,
    default_divider_color_light = 0x7f080026,
    default_button_background_light = 0x7f080027,
    default_button_background_pressed_light = 0x7f080028,
    default_keyboard_indicator_color_light = 0x7f080029;
    public static final int
    circle_background = 0x7f08002b,
    white = 0x7f08002a,
    line_background = 0x7f08002c;
    public static final int
    transparent_black = 0x7f080031,
    blue = 0x7f080032,
    darker_blue = 0x7f080033;

    /**
     * numbers_text_color, done_text_color_normal, ampm_text_color and done_text_color_disabled
     * fill 0x7f08002d through 0x7f080030 between the groups above, split over three declarations.
     */
    public static final int
    numbers_text_color = 0x7f080030;
    public static final int
    done_text_color_normal = 0x7f08002e,
    ampm_text_color = 0x7f08002d;
    public static final int
    done_text_color_disabled = 0x7f08002f;
    public static final int
    calendar_header = 0x7f080035,
    date_picker_text_normal = 0x7f080034,
    date_picker_view_animator = 0x7f080036,
    calendar_selected_date_text = 0x7f080037;
    public static final int
    notification = 0x7f080038,
    notification_icon_bg = 0x7f080039,
    notification_textcolor = 0x7f08003a,
    notification_title_textcolor = 0x7f08003b;
    public static final int
    theme_color_selected = 0x7f08003c,
    theme_color_selected_transparent = 0x7f08003d,
    theme_background_dark = 0x7f08003e,
    theme_background_light = 0x7f08003f,
    theme_color_icon = 0x7f080040,
    theme_color_icon_dark = 0x7f080041,
    theme_color_primary = 0x7f080042,
    theme_color_pressed = 0x7f080043;

    /**
     * By value the light and dark entries interleave differently from their listing: 0x7f080044
     * and 0x7f080045 are the light ones, 0x7f080046 and 0x7f080047 the dark ones.
     */
    public static final int
    dim_foreground_holo_light = 0x7f080044,
    dim_foreground_holo_dark = 0x7f080046,
    dim_foreground_disabled_holo_dark = 0x7f080047,
    dim_foreground_disabled_holo_light = 0x7f080045;
    public static final int
    list_item_primary_text_holo_dark = 0x7f080057,
    list_item_secondary_text_holo_dark = 0x7f080059,
    list_item_primary_text_holo_light = 0x7f080058,
    list_item_secondary_text_holo_light = 0x7f08005a;
    public static final int
    date_picker_selector = 0x7f080052,
    date_picker_year_selector = 0x7f080053;
    /**
     * done_text_color (0x7f080056) is a separate name from done_text_color_normal and
     * done_text_color_disabled above, with its own value.
     */
    public static final int
    dialog_text_color_holo_light = 0x7f080055,
    dialog_text_color_holo_dark = 0x7f080054,
    done_text_color = 0x7f080056;
}
