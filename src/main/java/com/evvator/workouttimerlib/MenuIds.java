package com.evvator.workouttimerlib;

/**
 * Menu resource ids: the app menu, the timer and workout menus and their context menus.
 */
public final class MenuIds {
    /**
     * All five fields are assigned in the static block, so none is a constant expression and none
     * can be a switch case label. Their values run 2131755008 through 2131755012 in field order.
     */
    public static final int app;
    public static final int context_menu_timers;
    public static final int context_menu_workouts;
    public static final int timers;
    public static final int workouts;

    static {
        app = 2131755008;
        context_menu_timers = 2131755009;
        context_menu_workouts = 2131755010;
        timers = 2131755011;
        workouts = 2131755012;
    }
}
