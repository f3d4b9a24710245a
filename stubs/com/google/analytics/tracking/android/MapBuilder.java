/*
 * Stand-in for Google Analytics for Android v3's MapBuilder (com.google.analytics.tracking.android),
 * which is not served: builds the parameter map of one hit for EasyTracker.send.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> map = new HashMap<String, String>();

    /** An event hit: category, action, label and value (the last two may be null). */
    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder().set("&t", "event");
        builder.set("&ec", category).set("&ea", action).set("&el", label);
        return builder.set("&ev", value == null ? null : value.toString());
    }

    /** An app view hit; the screen name goes in "&cd". */
    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    public MapBuilder set(String key, String value) {
        map.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(map);
    }
}
