/*
 * Builds crash report text from the thread name and the full stack trace, as "Thread: <name>,
 * Exception: <trace>".
 */
package com.evvator.workouttimerlib;

import android.util.Log;

import com.google.analytics.tracking.android.ExceptionParser;

final class ThreadExceptionParser implements ExceptionParser
{
    @Override
    public final String getDescription(String threadName, Throwable throwable)
    {
        return "Thread: " + threadName + ", Exception: "
                        + Log.getStackTraceString(throwable);
    }
}
