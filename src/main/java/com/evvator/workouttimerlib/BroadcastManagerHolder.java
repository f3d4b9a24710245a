/*
 * Holds the app's LocalBroadcastManager, fetched for Application.instance the first time this
 * class is used.
 */
package com.evvator.workouttimerlib;

final class BroadcastManagerHolder
{
    static final android.support.v4.content.LocalBroadcastManager broadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(Application.instance);
}
