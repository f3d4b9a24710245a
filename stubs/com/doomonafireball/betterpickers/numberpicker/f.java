/*
 * Stand-in for the number picker's dialog handler of the betterpickers library
 * (com.doomonafireball.betterpickers.numberpicker), which is not served; kept under the short name
 * the app's code calls it by. The target fragment of a picker built with b implements it.
 */
package com.doomonafireball.betterpickers.numberpicker;

public interface f {
    /** Receives the number the user entered. */
    void a(int number);
}
