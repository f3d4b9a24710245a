/*
 * Declares int constants named after on/off settings, grouped by name prefix; the nine values run
 * 0x7f070000 through 0x7f070008, each used once, and being compile-time constants they are inlined
 * into callers.
 */
package com.evvator.workouttimerlib;

public final class BoolIds {

    public static final int
    abs__action_bar_embed_tabs = 0x7f070000,
    abs__split_action_bar_is_narrow = 0x7f070001,
    abs__action_bar_expanded_action_views_exclusive = 0x7f070002,
    abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f070003,
    abs__config_actionMenuItemAllCaps = 0x7f070004,
    abs__config_allowActionMenuItemTextWithIcon = 0x7f070005;

    public static final int
    two_panes = 0x7f070006;
    public static final int
    translucentStatusBar = 0x7f070007,
    translucentNavigation = 0x7f070008;
}
