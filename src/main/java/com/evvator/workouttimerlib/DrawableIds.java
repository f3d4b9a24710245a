/*
 * Maps names to fixed int values; the class has no methods and no instance state, only public
 * static final int fields that other code reads directly. Every value lies between 0x7f020008 and
 * 0x7f0201cc, no two fields share a value, and the values rise in the order the fields are
 * declared. Most fields get their value from an initialiser and so are compile-time constants,
 * while 34 are declared blank and receive their value once, in the static block at the end, when
 * the class is first initialised. Which kind a field is decides where callers may use it, so
 * moving a field from one kind to the other can break code that reads it.
 */
package com.evvator.workouttimerlib;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    /**
     * Fields with an initialiser, like this one, are constant variables: the value is fixed when
     * the code is built, it may appear as a switch case label or an annotation value, and reading
     * it from another class does not start this class's initialisation. Classes built against one
     * keep the literal they saw, so a changed value here reaches them only once they are rebuilt
     * as well.
     */
    public static final int abs__ab_bottom_solid_dark_holo=0x7f020008;
    public static final int abs__ab_bottom_solid_inverse_holo=0x7f020009;
    public static final int abs__ab_bottom_solid_light_holo=0x7f02000a;
    public static final int abs__ab_bottom_transparent_dark_holo=0x7f02000b;
    public static final int abs__ab_bottom_transparent_light_holo=0x7f02000c;
    public static final int abs__ab_share_pack_holo_dark=0x7f02000d;
    public static final int abs__ab_share_pack_holo_light=0x7f02000e;
    public static final int abs__ab_solid_dark_holo=0x7f02000f;
    public static final int abs__ab_solid_light_holo=0x7f020010;
    public static final int abs__ab_solid_shadow_holo=0x7f020011;
    public static final int abs__ab_stacked_solid_dark_holo=0x7f020012;
    public static final int abs__ab_stacked_solid_light_holo=0x7f020013;
    public static final int abs__ab_stacked_transparent_dark_holo=0x7f020014;
    public static final int abs__ab_stacked_transparent_light_holo=0x7f020015;
    public static final int abs__ab_transparent_dark_holo=0x7f020016;
    public static final int abs__ab_transparent_light_holo=0x7f020017;
    /**
     * abs__activated_background_holo_dark and the unprefixed activated_background_holo_dark
     * further down are separate fields with separate values, 0x7f020018 against 0x7f020088; the
     * prefix is part of the name, so picking the wrong one yields a different id.
     */
    public static final int abs__activated_background_holo_dark=0x7f020018;
    public static final int abs__activated_background_holo_light=0x7f020019;
    public static final int abs__btn_cab_done_default_holo_dark=0x7f02001a;
    public static final int abs__btn_cab_done_default_holo_light=0x7f02001b;
    public static final int abs__btn_cab_done_focused_holo_dark=0x7f02001c;
    public static final int abs__btn_cab_done_focused_holo_light=0x7f02001d;
    public static final int abs__btn_cab_done_holo_dark=0x7f02001e;
    public static final int abs__btn_cab_done_holo_light=0x7f02001f;
    public static final int abs__btn_cab_done_pressed_holo_dark=0x7f020020;
    public static final int abs__btn_cab_done_pressed_holo_light=0x7f020021;
    public static final int abs__cab_background_bottom_holo_dark=0x7f020022;
    public static final int abs__cab_background_bottom_holo_light=0x7f020023;
    public static final int abs__cab_background_top_holo_dark=0x7f020024;
    public static final int abs__cab_background_top_holo_light=0x7f020025;
    public static final int abs__ic_ab_back_holo_dark=0x7f020026;
    public static final int abs__ic_ab_back_holo_light=0x7f020027;
    public static final int abs__ic_cab_done_holo_dark=0x7f020028;
    public static final int abs__ic_cab_done_holo_light=0x7f020029;
    /**
     * Names here do not always come in pairs: abs__ic_clear has the suffixed variants _disabled,
     * _holo_light and _normal, each with its own consecutive value from 0x7f02002a to 0x7f02002d.
     */
    public static final int abs__ic_clear=0x7f02002a;
    public static final int abs__ic_clear_disabled=0x7f02002b;
    public static final int abs__ic_clear_holo_light=0x7f02002c;
    public static final int abs__ic_clear_normal=0x7f02002d;
    public static final int abs__ic_clear_search_api_disabled_holo_light=0x7f02002e;
    public static final int abs__ic_clear_search_api_holo_light=0x7f02002f;
    public static final int abs__ic_commit_search_api_holo_dark=0x7f020030;
    public static final int abs__ic_commit_search_api_holo_light=0x7f020031;
    public static final int abs__ic_go=0x7f020032;
    public static final int abs__ic_go_search_api_holo_light=0x7f020033;
    public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f020034;
    public static final int abs__ic_menu_moreoverflow_holo_light=0x7f020035;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f020036;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f020037;
    public static final int abs__ic_menu_share_holo_dark=0x7f020038;
    public static final int abs__ic_menu_share_holo_light=0x7f020039;
    public static final int abs__ic_search=0x7f02003a;
    public static final int abs__ic_search_api_holo_light=0x7f02003b;
    public static final int abs__ic_voice_search=0x7f02003c;
    public static final int abs__ic_voice_search_api_holo_light=0x7f02003d;
    public static final int abs__item_background_holo_dark=0x7f02003e;
    public static final int abs__item_background_holo_light=0x7f02003f;
    /**
     * abs__list_activated_holo is 0x7f020040, while the unprefixed list_activated_holo is
     * 0x7f020139; the same holds for the other abs__list_ names that reappear below, so the two
     * sets cannot stand in for one another.
     */
    public static final int abs__list_activated_holo=0x7f020040;
    public static final int abs__list_divider_holo_dark=0x7f020041;
    public static final int abs__list_divider_holo_light=0x7f020042;
    public static final int abs__list_focused_holo=0x7f020043;
    public static final int abs__list_longpressed_holo=0x7f020044;
    public static final int abs__list_pressed_holo_dark=0x7f020045;
    public static final int abs__list_pressed_holo_light=0x7f020046;
    public static final int abs__list_selector_background_transition_holo_dark=0x7f020047;
    public static final int abs__list_selector_background_transition_holo_light=0x7f020048;
    public static final int abs__list_selector_disabled_holo_dark=0x7f020049;
    public static final int abs__list_selector_disabled_holo_light=0x7f02004a;
    public static final int abs__list_selector_holo_dark=0x7f02004b;
    public static final int abs__list_selector_holo_light=0x7f02004c;
    public static final int abs__menu_dropdown_panel_holo_dark=0x7f02004d;
    public static final int abs__menu_dropdown_panel_holo_light=0x7f02004e;
    public static final int abs__progress_bg_holo_dark=0x7f02004f;
    public static final int abs__progress_bg_holo_light=0x7f020050;
    public static final int abs__progress_horizontal_holo_dark=0x7f020051;
    public static final int abs__progress_horizontal_holo_light=0x7f020052;
    public static final int abs__progress_medium_holo=0x7f020053;
    public static final int abs__progress_primary_holo_dark=0x7f020054;
    public static final int abs__progress_primary_holo_light=0x7f020055;
    public static final int abs__progress_secondary_holo_dark=0x7f020056;
    public static final int abs__progress_secondary_holo_light=0x7f020057;
    public static final int abs__search_dropdown_dark=0x7f020058;
    public static final int abs__search_dropdown_light=0x7f020059;
    public static final int abs__spinner_48_inner_holo=0x7f02005a;
    public static final int abs__spinner_48_outer_holo=0x7f02005b;
    public static final int abs__spinner_ab_default_holo_dark=0x7f02005c;
    public static final int abs__spinner_ab_default_holo_light=0x7f02005d;
    public static final int abs__spinner_ab_disabled_holo_dark=0x7f02005e;
    public static final int abs__spinner_ab_disabled_holo_light=0x7f02005f;
    public static final int abs__spinner_ab_focused_holo_dark=0x7f020060;
    public static final int abs__spinner_ab_focused_holo_light=0x7f020061;
    public static final int abs__spinner_ab_holo_dark=0x7f020062;
    public static final int abs__spinner_ab_holo_light=0x7f020063;
    public static final int abs__spinner_ab_pressed_holo_dark=0x7f020064;
    public static final int abs__spinner_ab_pressed_holo_light=0x7f020065;
    public static final int abs__tab_indicator_ab_holo=0x7f020066;
    public static final int abs__tab_selected_focused_holo=0x7f020067;
    public static final int abs__tab_selected_holo=0x7f020068;
    public static final int abs__tab_selected_pressed_holo=0x7f020069;
    public static final int abs__tab_unselected_pressed_holo=0x7f02006a;
    /**
     * The abs__textfield_search_ entries pair each state with _dark and _light, dark first and one
     * below light, e.g. abs__textfield_search_default_holo_dark 0x7f02006b and its _light twin
     * 0x7f02006c.
     */
    public static final int abs__textfield_search_default_holo_dark=0x7f02006b;
    public static final int abs__textfield_search_default_holo_light=0x7f02006c;
    public static final int abs__textfield_search_right_default_holo_dark=0x7f02006d;
    public static final int abs__textfield_search_right_default_holo_light=0x7f02006e;
    public static final int abs__textfield_search_right_selected_holo_dark=0x7f02006f;
    public static final int abs__textfield_search_right_selected_holo_light=0x7f020070;
    public static final int abs__textfield_search_selected_holo_dark=0x7f020071;
    public static final int abs__textfield_search_selected_holo_light=0x7f020072;
    public static final int abs__textfield_searchview_holo_dark=0x7f020073;
    public static final int abs__textfield_searchview_holo_light=0x7f020074;
    public static final int abs__textfield_searchview_right_holo_dark=0x7f020075;
    public static final int abs__textfield_searchview_right_holo_light=0x7f020076;
    /**
     * abs__toast_frame, 0x7f020077, closes the abs__ run that began at 0x7f020008: 112 fields over
     * 112 consecutive values, so within this run a field's value equals 0x7f020008 plus its
     * position counted from zero, e.g. 0x7f020008 plus 111 for this last one. That arithmetic
     * holds only inside this run, not across the whole class.
     */
    public static final int abs__toast_frame=0x7f020077;
    /**
     * actionbar_ fields come as eight pairs, each plain name directly followed by its _dark form
     * with the next value; actionbar_add_timer is 0x7f020078 and actionbar_add_timer_dark
     * 0x7f020079, up to actionbar_refresh_dark at 0x7f020087.
     */
    public static final int actionbar_add_timer=0x7f020078;
    public static final int actionbar_add_timer_dark=0x7f020079;
    public static final int actionbar_cancel=0x7f02007a;
    public static final int actionbar_cancel_dark=0x7f02007b;
    public static final int actionbar_delete=0x7f02007c;
    public static final int actionbar_delete_dark=0x7f02007d;
    public static final int actionbar_done=0x7f02007e;
    public static final int actionbar_done_dark=0x7f02007f;
    public static final int actionbar_edit=0x7f020080;
    public static final int actionbar_edit_dark=0x7f020081;
    public static final int actionbar_new_workout=0x7f020082;
    public static final int actionbar_new_workout_dark=0x7f020083;
    public static final int actionbar_pause_over=0x7f020084;
    public static final int actionbar_pause_over_dark=0x7f020085;
    public static final int actionbar_refresh=0x7f020086;
    public static final int actionbar_refresh_dark=0x7f020087;
    /**
     * From abs__ab_bottom_solid_dark_holo through activated_background_holo_light the values run
     * without a break, 0x7f020008 to 0x7f020089, and this pair closes that run.
     */
    public static final int activated_background_holo_dark=0x7f020088;
    public static final int activated_background_holo_light=0x7f020089;
    /**
     * Values are not all consecutive: btn_check_holo_dark is 0x7f02008b although the field before
     * it holds 0x7f020089, so 0x7f02008a belongs to no field in this class. An id must be taken
     * from its own field, never worked out by adding an offset to a neighbour.
     */
    public static final int btn_check_holo_dark=0x7f02008b;
    public static final int btn_check_holo_light=0x7f02008c;
    /**
     * The btn_check_ states run off before on, and within each through disabled_focused, disabled,
     * focused, plain and pressed, each state as a dark then light pair: twenty fields over
     * 0x7f02008d to 0x7f0200a0.
     */
    public static final int btn_check_off_disabled_focused_holo_dark=0x7f02008d;
    public static final int btn_check_off_disabled_focused_holo_light=0x7f02008e;
    public static final int btn_check_off_disabled_holo_dark=0x7f02008f;
    public static final int btn_check_off_disabled_holo_light=0x7f020090;
    public static final int btn_check_off_focused_holo_dark=0x7f020091;
    public static final int btn_check_off_focused_holo_light=0x7f020092;
    public static final int btn_check_off_holo_dark=0x7f020093;
    public static final int btn_check_off_holo_light=0x7f020094;
    public static final int btn_check_off_pressed_holo_dark=0x7f020095;
    public static final int btn_check_off_pressed_holo_light=0x7f020096;
    public static final int btn_check_on_disabled_focused_holo_dark=0x7f020097;
    public static final int btn_check_on_disabled_focused_holo_light=0x7f020098;
    public static final int btn_check_on_disabled_holo_dark=0x7f020099;
    public static final int btn_check_on_disabled_holo_light=0x7f02009a;
    public static final int btn_check_on_focused_holo_dark=0x7f02009b;
    public static final int btn_check_on_focused_holo_light=0x7f02009c;
    public static final int btn_check_on_holo_dark=0x7f02009d;
    public static final int btn_check_on_holo_light=0x7f02009e;
    public static final int btn_check_on_pressed_holo_dark=0x7f02009f;
    public static final int btn_check_on_pressed_holo_light=0x7f0200a0;
    public static final int btn_default_disabled_focused_holo_dark=0x7f0200a1;
    public static final int btn_default_disabled_focused_holo_light=0x7f0200a2;
    public static final int btn_default_disabled_holo_dark=0x7f0200a3;
    public static final int btn_default_disabled_holo_light=0x7f0200a4;
    public static final int btn_default_focused_holo_dark=0x7f0200a5;
    public static final int btn_default_focused_holo_light=0x7f0200a6;
    public static final int btn_default_holo_dark=0x7f0200a7;
    public static final int btn_default_holo_light=0x7f0200a8;
    public static final int btn_default_normal_holo_dark=0x7f0200a9;
    public static final int btn_default_normal_holo_light=0x7f0200aa;
    public static final int btn_default_pressed_holo_dark=0x7f0200ab;
    public static final int btn_default_pressed_holo_light=0x7f0200ac;
    /**
     * btn_radio_ repeats the btn_check_ layout one for one with values 0x7f0200ad to 0x7f0200c2,
     * so matching names in the two families differ by 0x22, e.g. 0x7f02008b and 0x7f0200ad for the
     * holo_dark pair; that spacing comes only from how the fields fall, and nothing in the code
     * holds it.
     */
    public static final int btn_radio_holo_dark=0x7f0200ad;
    public static final int btn_radio_holo_light=0x7f0200ae;
    public static final int btn_radio_off_disabled_focused_holo_dark=0x7f0200af;
    public static final int btn_radio_off_disabled_focused_holo_light=0x7f0200b0;
    public static final int btn_radio_off_disabled_holo_dark=0x7f0200b1;
    public static final int btn_radio_off_disabled_holo_light=0x7f0200b2;
    public static final int btn_radio_off_focused_holo_dark=0x7f0200b3;
    public static final int btn_radio_off_focused_holo_light=0x7f0200b4;
    public static final int btn_radio_off_holo_dark=0x7f0200b5;
    public static final int btn_radio_off_holo_light=0x7f0200b6;
    public static final int btn_radio_off_pressed_holo_dark=0x7f0200b7;
    public static final int btn_radio_off_pressed_holo_light=0x7f0200b8;
    public static final int btn_radio_on_disabled_focused_holo_dark=0x7f0200b9;
    public static final int btn_radio_on_disabled_focused_holo_light=0x7f0200ba;
    public static final int btn_radio_on_disabled_holo_dark=0x7f0200bb;
    public static final int btn_radio_on_disabled_holo_light=0x7f0200bc;
    public static final int btn_radio_on_focused_holo_dark=0x7f0200bd;
    public static final int btn_radio_on_focused_holo_light=0x7f0200be;
    public static final int btn_radio_on_holo_dark=0x7f0200bf;
    public static final int btn_radio_on_holo_light=0x7f0200c0;
    public static final int btn_radio_on_pressed_holo_dark=0x7f0200c1;
    public static final int btn_radio_on_pressed_holo_light=0x7f0200c2;
    /**
     * btn_rating_star_ has only off and on crossed with focused, normal and pressed, each in dark
     * and light: twelve fields, 0x7f0200c3 to 0x7f0200ce, with no plain or disabled form.
     */
    public static final int btn_rating_star_off_focused_holo_dark=0x7f0200c3;
    public static final int btn_rating_star_off_focused_holo_light=0x7f0200c4;
    public static final int btn_rating_star_off_normal_holo_dark=0x7f0200c5;
    public static final int btn_rating_star_off_normal_holo_light=0x7f0200c6;
    public static final int btn_rating_star_off_pressed_holo_dark=0x7f0200c7;
    public static final int btn_rating_star_off_pressed_holo_light=0x7f0200c8;
    public static final int btn_rating_star_on_focused_holo_dark=0x7f0200c9;
    public static final int btn_rating_star_on_focused_holo_light=0x7f0200ca;
    public static final int btn_rating_star_on_normal_holo_dark=0x7f0200cb;
    public static final int btn_rating_star_on_normal_holo_light=0x7f0200cc;
    public static final int btn_rating_star_on_pressed_holo_dark=0x7f0200cd;
    public static final int btn_rating_star_on_pressed_holo_light=0x7f0200ce;
    /**
     * btn_toggle_ uses normal where btn_check_ has a bare state, so
     * btn_toggle_off_normal_holo_dark (0x7f0200d7) lines up with btn_check_off_holo_dark
     * (0x7f020093); the two families do not share names one for one.
     */
    public static final int btn_toggle_holo_dark=0x7f0200cf;
    public static final int btn_toggle_holo_light=0x7f0200d0;
    public static final int btn_toggle_off_disabled_focused_holo_dark=0x7f0200d1;
    public static final int btn_toggle_off_disabled_focused_holo_light=0x7f0200d2;
    public static final int btn_toggle_off_disabled_holo_dark=0x7f0200d3;
    public static final int btn_toggle_off_disabled_holo_light=0x7f0200d4;
    public static final int btn_toggle_off_focused_holo_dark=0x7f0200d5;
    public static final int btn_toggle_off_focused_holo_light=0x7f0200d6;
    public static final int btn_toggle_off_normal_holo_dark=0x7f0200d7;
    public static final int btn_toggle_off_normal_holo_light=0x7f0200d8;
    public static final int btn_toggle_off_pressed_holo_dark=0x7f0200d9;
    public static final int btn_toggle_off_pressed_holo_light=0x7f0200da;
    public static final int btn_toggle_on_disabled_focused_holo_dark=0x7f0200db;
    public static final int btn_toggle_on_disabled_focused_holo_light=0x7f0200dc;
    public static final int btn_toggle_on_disabled_holo_dark=0x7f0200dd;
    public static final int btn_toggle_on_disabled_holo_light=0x7f0200de;
    public static final int btn_toggle_on_focused_holo_dark=0x7f0200df;
    public static final int btn_toggle_on_focused_holo_light=0x7f0200e0;
    public static final int btn_toggle_on_normal_holo_dark=0x7f0200e1;
    public static final int btn_toggle_on_normal_holo_light=0x7f0200e2;
    public static final int btn_toggle_on_pressed_holo_dark=0x7f0200e3;
    public static final int btn_toggle_on_pressed_holo_light=0x7f0200e4;
    /**
     * button_background_dark and _light, 0x7f0200e5 and 0x7f0200e6, are a dark-first pair; the
     * next field jumps to 0x7f0200e8.
     */
    public static final int button_background_dark=0x7f0200e5;
    public static final int button_background_light=0x7f0200e6;
    /**
     * common_ fields start at 0x7f0200e8 and run without a gap to
     * common_signin_btn_text_pressed_light at 0x7f020101, 26 fields over 26 values.
     */
    public static final int common_full_open_on_phone=0x7f0200e8;
    public static final int common_ic_googleplayservices=0x7f0200e9;
    /**
     * Each common_signin_btn_ state exists in an icon and a text form in the same order, so the
     * text form sits twelve values above its icon form, e.g. 0x7f0200ea and 0x7f0200f6 for the
     * plain dark pair.
     */
    public static final int common_signin_btn_icon_dark=0x7f0200ea;
    public static final int common_signin_btn_icon_disabled_dark=0x7f0200eb;
    public static final int common_signin_btn_icon_disabled_focus_dark=0x7f0200ec;
    public static final int common_signin_btn_icon_disabled_focus_light=0x7f0200ed;
    public static final int common_signin_btn_icon_disabled_light=0x7f0200ee;
    public static final int common_signin_btn_icon_focus_dark=0x7f0200ef;
    public static final int common_signin_btn_icon_focus_light=0x7f0200f0;
    public static final int common_signin_btn_icon_light=0x7f0200f1;
    public static final int common_signin_btn_icon_normal_dark=0x7f0200f2;
    public static final int common_signin_btn_icon_normal_light=0x7f0200f3;
    public static final int common_signin_btn_icon_pressed_dark=0x7f0200f4;
    public static final int common_signin_btn_icon_pressed_light=0x7f0200f5;
    public static final int common_signin_btn_text_dark=0x7f0200f6;
    public static final int common_signin_btn_text_disabled_dark=0x7f0200f7;
    public static final int common_signin_btn_text_disabled_focus_dark=0x7f0200f8;
    public static final int common_signin_btn_text_disabled_focus_light=0x7f0200f9;
    public static final int common_signin_btn_text_disabled_light=0x7f0200fa;
    public static final int common_signin_btn_text_focus_dark=0x7f0200fb;
    public static final int common_signin_btn_text_focus_light=0x7f0200fc;
    public static final int common_signin_btn_text_light=0x7f0200fd;
    public static final int common_signin_btn_text_normal_dark=0x7f0200fe;
    public static final int common_signin_btn_text_normal_light=0x7f0200ff;
    public static final int common_signin_btn_text_pressed_dark=0x7f020100;
    public static final int common_signin_btn_text_pressed_light=0x7f020101;
    public static final int dialog_full_holo_dark=0x7f020102;
    public static final int dialog_full_holo_light=0x7f020103;
    public static final int divider_gradient=0x7f020104;
    public static final int edit_text_holo_dark=0x7f020105;
    public static final int edit_text_holo_light=0x7f020106;
    public static final int fab__gradient=0x7f020107;
    public static final int fab__gradient_light=0x7f020108;
    public static final int fastscroll_thumb_default_holo=0x7f020109;
    public static final int fastscroll_thumb_holo=0x7f02010a;
    /**
     * fastscroll_thumb_pressed_holo, 0x7f02010b, is the last constant before the first blank
     * field; the sequence continues in the static block at 0x7f02010c.
     */
    public static final int fastscroll_thumb_pressed_holo=0x7f02010b;
    /**
     * ic_action_about and ic_action_about_dark have no initialiser; the static block sets them to
     * 0x7f02010c and 0x7f02010d, keeping the ascending order between fastscroll_thumb_pressed_holo
     * and ic_action_repeat. Being blank, they are not constant variables: they cannot be switch
     * case labels or annotation values, and reading one triggers this class's initialisation if it
     * has not yet run.
     */
    public static final int ic_action_about;
    public static final int ic_action_about_dark;
    public static final int ic_action_repeat=0x7f02010e;
    public static final int ic_add_repeat=0x7f02010f;
    public static final int ic_add_repeat_dark=0x7f020110;
    public static final int ic_backspace_dark=0x7f020111;
    public static final int ic_backspace_disabled_dark=0x7f020112;
    public static final int ic_backspace_disabled_light=0x7f020113;
    public static final int ic_backspace_light=0x7f020114;
    public static final int ic_backspace_normal_dark=0x7f020115;
    public static final int ic_backspace_normal_light=0x7f020116;
    public static final int ic_check_dark=0x7f020117;
    public static final int ic_check_dark_disabled=0x7f020118;
    public static final int ic_check_light=0x7f020119;
    public static final int ic_check_light_disabled=0x7f02011a;
    public static final int ic_check_normal_dark=0x7f02011b;
    public static final int ic_check_normal_light=0x7f02011c;
    /**
     * ic_delete and ic_delete_dark are blank too, set to 0x7f02011d and 0x7f02011e; the
     * neighbouring ic_check_normal_light (0x7f02011c) and ic_drag (0x7f02011f) are constants, so a
     * switch may list ic_drag as a case but not ic_delete.
     */
    public static final int ic_delete;
    public static final int ic_delete_dark;
    public static final int ic_drag=0x7f02011f;
    public static final int ic_drag_dark=0x7f020120;
    /**
     * ic_filled_arrow_down and ic_filled_arrow_up get 0x7f020121 and 0x7f020122 in the static
     * block, and ic_next starts at 0x7f020124, so 0x7f020123 belongs to no field in this class.
     */
    public static final int ic_filled_arrow_down;
    public static final int ic_filled_arrow_up;
    public static final int ic_next=0x7f020124;
    public static final int ic_next_dark=0x7f020125;
    public static final int ic_pause=0x7f020126;
    public static final int ic_pause_dark=0x7f020127;
    /**
     * ic_pause_over and its _dark form are blank, 0x7f020128 and 0x7f020129, while ic_pause and
     * ic_pause_dark just above are constants.
     */
    public static final int ic_pause_over;
    public static final int ic_pause_over_dark;
    /**
     * The ic_play family mixes both kinds: ic_play is a constant at 0x7f02012a, yet ic_play_dark,
     * ic_play_over and ic_play_over_dark are blank and get 0x7f02012b to 0x7f02012d. A switch can
     * take only ic_play as a case; an if chain or a lookup works for all four.
     */
    public static final int ic_play=0x7f02012a;
    public static final int ic_play_dark;
    public static final int ic_play_over;
    public static final int ic_play_over_dark;
    /**
     * The four ic_plusone_ fields hold 0x7f02012e to 0x7f020131 in declaration order and have no
     * _dark forms.
     */
    public static final int ic_plusone_medium_off_client=0x7f02012e;
    public static final int ic_plusone_small_off_client=0x7f02012f;
    public static final int ic_plusone_standard_off_client=0x7f020130;
    public static final int ic_plusone_tall_off_client=0x7f020131;
    public static final int ic_previous=0x7f020132;
    public static final int ic_previous_dark=0x7f020133;
    public static final int ic_repeat=0x7f020134;
    public static final int ic_repeat_dark=0x7f020135;
    /**
     * ic_reset is blank and gets 0x7f020136 in the static block, between ic_repeat_dark
     * (0x7f020135) and key_background_dark (0x7f020137).
     */
    public static final int ic_reset;
    public static final int key_background_dark=0x7f020137;
    public static final int key_background_light=0x7f020138;
    public static final int list_activated_holo=0x7f020139;
    public static final int list_focused_holo=0x7f02013a;
    /**
     * list_longpressed_holo jumps to 0x7f02013d from list_focused_holo's 0x7f02013a, so two values
     * belong to no field here; the blank list_pressed_holo_ pair then takes 0x7f02013e and
     * 0x7f02013f.
     */
    public static final int list_longpressed_holo=0x7f02013d;
    public static final int list_pressed_holo_dark;
    public static final int list_pressed_holo_light;
    public static final int list_selector_background_transition_holo_dark=0x7f020140;
    public static final int list_selector_background_transition_holo_light=0x7f020141;
    public static final int list_selector_disabled_holo_dark=0x7f020142;
    public static final int list_selector_disabled_holo_light=0x7f020143;
    /**
     * list_selector_holo_dark and _light are blank, 0x7f020144 and 0x7f020145, though the
     * list_selector_ fields just before them are constants. Giving a blank field an initialiser
     * also means removing its assignment in the static block, since a final field may be assigned
     * only once, or the class no longer builds.
     */
    public static final int list_selector_holo_dark;
    public static final int list_selector_holo_light;
    /**
     * Every notification field here is blank except notification_play_light and
     * notification_template_icon_bg; the static block assigns 0x7f02014a to 0x7f02014e and
     * 0x7f020150 to 0x7f020153 around the constant 0x7f02014f.
     */
    public static final int notification;
    public static final int notification2;
    public static final int notification_light;
    public static final int notification_pause;
    public static final int notification_pause_light;
    public static final int notification_play_light=0x7f02014f;
    public static final int notification_start;
    public static final int notification_start_light;
    public static final int notification_stop;
    public static final int notification_stop_light;
    public static final int notification_template_icon_bg=0x7f020154;
    public static final int powered_by_google_dark=0x7f020155;
    public static final int powered_by_google_light=0x7f020156;
    public static final int presence_offline;
    public static final int presence_online;
    /**
     * The progress_ values move in uneven steps: 0x7f02015b, 0x7f02015f, 0x7f020163, then
     * 0x7f020165, 0x7f020168 and 0x7f02016b, so no progress_ field can be reached from another by
     * a fixed offset.
     */
    public static final int progress_bg_holo_dark=0x7f02015b;
    public static final int progress_bg_holo_light=0x7f02015c;
    public static final int progress_horizontal_holo_dark=0x7f02015f;
    public static final int progress_horizontal_holo_light=0x7f020160;
    public static final int progress_indeterminate_horizontal_holo_dark=0x7f020163;
    public static final int progress_indeterminate_horizontal_holo_light=0x7f020164;
    public static final int progress_primary_holo=0x7f020165;
    public static final int progress_secondary_holo=0x7f020168;
    public static final int progress_timer=0x7f02016b;
    /**
     * progressbar_indeterminate_holo1 to holo8 take eight consecutive values, 0x7f02016c to
     * 0x7f020173, so the digit n in the name matches 0x7f02016b plus n; that holds only while the
     * run stays unbroken.
     */
    public static final int progressbar_indeterminate_holo1=0x7f02016c;
    public static final int progressbar_indeterminate_holo2=0x7f02016d;
    public static final int progressbar_indeterminate_holo3=0x7f02016e;
    public static final int progressbar_indeterminate_holo4=0x7f02016f;
    public static final int progressbar_indeterminate_holo5=0x7f020170;
    public static final int progressbar_indeterminate_holo6=0x7f020171;
    public static final int progressbar_indeterminate_holo7=0x7f020172;
    public static final int progressbar_indeterminate_holo8=0x7f020173;
    /**
     * rate_star_ and ratingbar_ fields form one unbroken run, 0x7f020174 to 0x7f020189, with each
     * dark value one below its light partner, e.g. rate_star_big_half_holo_dark 0x7f020174 and
     * _light 0x7f020175.
     */
    public static final int rate_star_big_half_holo_dark=0x7f020174;
    public static final int rate_star_big_half_holo_light=0x7f020175;
    public static final int rate_star_big_off_holo_dark=0x7f020176;
    public static final int rate_star_big_off_holo_light=0x7f020177;
    public static final int rate_star_big_on_holo_dark=0x7f020178;
    public static final int rate_star_big_on_holo_light=0x7f020179;
    public static final int rate_star_small_half_holo_dark=0x7f02017a;
    public static final int rate_star_small_half_holo_light=0x7f02017b;
    public static final int rate_star_small_off_holo_dark=0x7f02017c;
    public static final int rate_star_small_off_holo_light=0x7f02017d;
    public static final int rate_star_small_on_holo_dark=0x7f02017e;
    public static final int rate_star_small_on_holo_light=0x7f02017f;
    public static final int ratingbar_full_empty_holo_dark=0x7f020180;
    public static final int ratingbar_full_empty_holo_light=0x7f020181;
    public static final int ratingbar_full_filled_holo_dark=0x7f020182;
    public static final int ratingbar_full_filled_holo_light=0x7f020183;
    public static final int ratingbar_full_holo_dark=0x7f020184;
    public static final int ratingbar_full_holo_light=0x7f020185;
    public static final int ratingbar_holo_dark=0x7f020186;
    public static final int ratingbar_holo_light=0x7f020187;
    public static final int ratingbar_small_holo_dark=0x7f020188;
    public static final int ratingbar_small_holo_light=0x7f020189;
    /**
     * repeat_end_background and repeat_start_background are blank, 0x7f02018a and 0x7f02018b,
     * while repeater_background after them is the constant 0x7f02018c.
     */
    public static final int repeat_end_background;
    public static final int repeat_start_background;
    public static final int repeater_background=0x7f02018c;
    /**
     * scrubber_ fields hold twelve consecutive values from 0x7f02018d to 0x7f020198; several of
     * them, such as scrubber_control_normal_holo, have no _dark or _light form.
     */
    public static final int scrubber_control_disabled_holo=0x7f02018d;
    public static final int scrubber_control_focused_holo=0x7f02018e;
    public static final int scrubber_control_normal_holo=0x7f02018f;
    public static final int scrubber_control_pressed_holo=0x7f020190;
    public static final int scrubber_control_selector_holo_dark=0x7f020191;
    public static final int scrubber_control_selector_holo_light=0x7f020192;
    public static final int scrubber_primary_holo=0x7f020193;
    public static final int scrubber_progress_horizontal_holo_dark=0x7f020194;
    public static final int scrubber_progress_horizontal_holo_light=0x7f020195;
    public static final int scrubber_secondary_holo=0x7f020196;
    public static final int scrubber_track_holo_dark=0x7f020197;
    public static final int scrubber_track_holo_light=0x7f020198;
    /**
     * shadow_bottom is 0x7f02019b, then five blank fields take 0x7f02019c to 0x7f0201a0 in the
     * static block, and spinner_background_holo_dark resumes at 0x7f0201ab.
     */
    public static final int shadow_bottom=0x7f02019b;
    public static final int shadow_top_and_bottom;
    public static final int shadowed_bottom_solid_background_dark;
    public static final int shadowed_bottom_solid_background_light;
    public static final int shadowed_solid_background_dark;
    public static final int shadowed_solid_background_light;
    /**
     * spinner_ fields run 0x7f0201ab to 0x7f0201b4 as five dark and light pairs, and textfield_
     * picks up at 0x7f0201c1 rather than 0x7f0201b5.
     */
    public static final int spinner_background_holo_dark=0x7f0201ab;
    public static final int spinner_background_holo_light=0x7f0201ac;
    public static final int spinner_default_holo_dark=0x7f0201ad;
    public static final int spinner_default_holo_light=0x7f0201ae;
    public static final int spinner_disabled_holo_dark=0x7f0201af;
    public static final int spinner_disabled_holo_light=0x7f0201b0;
    public static final int spinner_focused_holo_dark=0x7f0201b1;
    public static final int spinner_focused_holo_light=0x7f0201b2;
    public static final int spinner_pressed_holo_dark=0x7f0201b3;
    public static final int spinner_pressed_holo_light=0x7f0201b4;
    public static final int textfield_activated_holo_dark=0x7f0201c1;
    public static final int textfield_activated_holo_light=0x7f0201c2;
    public static final int textfield_default_holo_dark=0x7f0201c3;
    public static final int textfield_default_holo_light=0x7f0201c4;
    public static final int textfield_disabled_focused_holo_dark=0x7f0201c5;
    public static final int textfield_disabled_focused_holo_light=0x7f0201c6;
    public static final int textfield_disabled_holo_dark=0x7f0201c7;
    public static final int textfield_disabled_holo_light=0x7f0201c8;
    public static final int textfield_focused_holo_dark=0x7f0201c9;
    public static final int textfield_focused_holo_light=0x7f0201ca;
    /**
     * touch_selector_holo_light holds 0x7f0201cc, the largest value in the class. The ascending
     * order is kept only by the values chosen; nothing in the code checks it.
     */
    public static final int touch_selector_holo_dark=0x7f0201cb;
    public static final int touch_selector_holo_light=0x7f0201cc;

    // Assigned at class initialisation rather than as compile-time constants.
    static {
        // The static block runs once, when the class is first initialised, and must assign each of
        // the 34 blank fields exactly once: leaving one out or assigning one twice stops the class
        // from building. Until it completes the blank fields read as 0, which only code running
        // during that initialisation could observe.
        ic_action_about=0x7f02010c;
        ic_action_about_dark=0x7f02010d;
        ic_delete=0x7f02011d;
        ic_delete_dark=0x7f02011e;
        ic_filled_arrow_down=0x7f020121;
        ic_filled_arrow_up=0x7f020122;
        ic_pause_over=0x7f020128;
        ic_pause_over_dark=0x7f020129;
        ic_play_dark=0x7f02012b;
        ic_play_over=0x7f02012c;
        ic_play_over_dark=0x7f02012d;
        ic_reset=0x7f020136;
        list_pressed_holo_dark=0x7f02013e;
        list_pressed_holo_light=0x7f02013f;
        list_selector_holo_dark=0x7f020144;
        list_selector_holo_light=0x7f020145;
        // The notification assignments skip 0x7f02014f, which notification_play_light already
        // holds as a constant, so the two kinds of field share one ascending sequence without a
        // clash.
        notification=0x7f02014a;
        notification2=0x7f02014b;
        notification_light=0x7f02014c;
        notification_pause=0x7f02014d;
        notification_pause_light=0x7f02014e;
        notification_start=0x7f020150;
        notification_start_light=0x7f020151;
        notification_stop=0x7f020152;
        notification_stop_light=0x7f020153;
        // presence_offline and presence_online get consecutive values, 0x7f020157 and 0x7f020158,
        // between the constants powered_by_google_light (0x7f020156) and progress_bg_holo_dark
        // (0x7f02015b).
        presence_offline=0x7f020157;
        presence_online=0x7f020158;
        repeat_end_background=0x7f02018a;
        repeat_start_background=0x7f02018b;
        shadow_top_and_bottom=0x7f02019c;
        shadowed_bottom_solid_background_dark=0x7f02019d;
        shadowed_bottom_solid_background_light=0x7f02019e;
        shadowed_solid_background_dark=0x7f02019f;
        // shadowed_solid_background_light, 0x7f0201a0, is the largest value the static block
        // assigns, still below every spinner_ and textfield_ constant declared after it.
        shadowed_solid_background_light=0x7f0201a0;
    }
}
