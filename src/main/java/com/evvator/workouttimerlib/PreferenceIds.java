/*
 * Holds the preference xml resource id, set in a static block rather than as a constant
 * expression.
 */
package com.evvator.workouttimerlib;

/**
 * Xml resource ids.
 */
public final class PreferenceIds
{
    public static final int general_preferences;

    /**
     * A value assigned here is not a constant variable, so other classes read it at run time
     * instead of inlining it, and it cannot be a switch case label.
     */
    static
    {
        general_preferences = 2131034112;
    }
}
