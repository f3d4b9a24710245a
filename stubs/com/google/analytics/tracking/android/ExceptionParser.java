/*
 * Stand-in for Google Analytics for Android v3's ExceptionParser (com.google.analytics.tracking.android),
 * which is not served: turns an uncaught exception into the description an ExceptionReporter reports.
 */
package com.google.analytics.tracking.android;

public interface ExceptionParser {
    String getDescription(String threadName, Throwable throwable);
}
