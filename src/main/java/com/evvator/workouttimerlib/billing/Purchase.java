package com.evvator.workouttimerlib.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store sends it: its JSON and the sku ("productId") read from the JSON.
 */
public final class Purchase {
    public final String sku;
    final String originalJson;

    Purchase(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.sku = new JSONObject(originalJson).getString("productId");
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
