package com.evvator.workouttimerlib;

final class BroadcastManagerHolder
{
    /**
     * Created on the first use of this class, so Application.instance must already be set.
     */
    static final android.support.v4.a.i broadcastManager = android.support.v4.a.i.a(Application.instance);
}
