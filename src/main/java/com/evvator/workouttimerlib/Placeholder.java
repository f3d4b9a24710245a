/*
 * Empty final class with no members.
 */
package com.evvator.workouttimerlib;

public final class Placeholder {}
