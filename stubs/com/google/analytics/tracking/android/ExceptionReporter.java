/*
 * Stand-in for Google Analytics for Android v3's ExceptionReporter (com.google.analytics.tracking.android),
 * which is not served. The real one is an uncaught-exception handler that reports the crash and
 * passes it on; this one reports nothing and only passes it on. The stand-in EasyTracker installs
 * none, so Thread.getDefaultUncaughtExceptionHandler() is never one of these unless someone sets it.
 */
package com.google.analytics.tracking.android;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler original;
    private ExceptionParser parser;

    public ExceptionReporter(Thread.UncaughtExceptionHandler original) {
        this.original = original;
    }

    public void setExceptionParser(ExceptionParser parser) {
        this.parser = parser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (original != null) {
            original.uncaughtException(thread, throwable);
        }
    }
}
