/*
 * Stand-in for the store's in-app billing service (package com.android.vending, action
 * com.android.vending.billing.InAppBillingService.BIND). It answers unpaid: it owns nothing and a
 * buy request completes no purchase. Only a test's own call to addOwnedPurchase marks an item owned;
 * the app still checks that purchase's signature with its own public key. Not declared in any
 * manifest: a test or the start example installs it in Robolectric.
 */
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class StoreBillingService extends Service {

    /** The action the app binds with. */
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";

    private static final ArrayList<String> ownedSkus = new ArrayList<>();
    private static final ArrayList<String> ownedData = new ArrayList<>();
    private static final ArrayList<String> ownedSignatures = new ArrayList<>();

    /**
     * For tests only: the store reports this purchase (its JSON with a "productId", and its
     * Base64 signature) as owned from now on.
     */
    public static synchronized void addOwnedPurchase(String purchaseJson, String signature)
            throws JSONException {
        ownedSkus.add(new JSONObject(purchaseJson).getString("productId"));
        ownedData.add(purchaseJson);
        ownedSignatures.add(signature);
    }

    /** For tests only: the store owns nothing again. */
    public static synchronized void clearOwnedPurchases() {
        ownedSkus.clear();
        ownedData.clear();
        ownedSignatures.clear();
    }

    private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return 0;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type,
                String continuationToken) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            synchronized (StoreBillingService.class) {
                bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(ownedSkus));
                bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(ownedData));
                bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(ownedSignatures));
            }
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            // Nothing can be bought here: 7 (item already owned) for an owned sku, else 4 (item
            // unavailable). No BUY_INTENT is given.
            Bundle bundle = new Bundle();
            synchronized (StoreBillingService.class) {
                bundle.putInt("RESPONSE_CODE", ownedSkus.contains(sku) ? 7 : 4);
            }
            return bundle;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
