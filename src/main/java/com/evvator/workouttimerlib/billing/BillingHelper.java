/*
 * Wraps the store's in-app billing service. BillingServiceConnection sets service and isSetupDone
 * once the store has bound and reported support; before that, queryInventory and startPurchase
 * report response 6 to their listener. queryInventory pages through owned purchases on a new
 * thread and posts the outcome to the main looper. startPurchase opens the buy screen and keeps
 * its listener until handleActivityResult gets the matching request code. A purchase, listed or
 * just bought, is kept only when its signature verifies against publicKey. After dispose, both
 * calls throw IllegalStateException.
 */
package com.evvator.workouttimerlib.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * Talks to the store's billing service: setup (through BillingSetup and BillingServiceConnection),
 * owned purchases and buying. A purchase counts only when its signature verifies with the app's
 * public key.
 */
public final class BillingHelper {
    /**
     * Passed on every service call, including the support check in BillingServiceConnection.
     */
    static final int API_VERSION = 3;
    static final String ITEM_TYPE_INAPP = "inapp";
    /** Request code of the store's buy screen, handled in handleActivityResult. */
    static final int PURCHASE_REQUEST_CODE = 7301;

    public final Context context;
    /**
     * Set to true only by BillingServiceConnection after a successful support check; cleared on
     * disconnect and dispose.
     */
    public boolean isSetupDone;
    public boolean isDisposed;
    public BillingServiceConnection serviceConnection;
    /**
     * Null until the store connects and again after dispose.
     */
    IInAppBillingService service;

    private final String publicKey;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The listener of the buy screen now open; a second startPurchase before a result replaces it.
     */
    private PurchaseListener purchaseListener;

    public BillingHelper(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    public void verifyNotDisposed() {
        if (isDisposed)
            throw new IllegalStateException("Billing helper was disposed of.");
    }

    public void log(String message) {
        Log.d("InAppBillingHelper", message);
    }

    /**
     * Reads the owned purchases on a background thread and reports them on the UI thread.
     */
    public void queryInventory(final InventoryListener listener) {
        verifyNotDisposed();
        if (!isSetupDone) {
            listener.onInventoryQueried(new BillingResult(6, "Billing is not set up."), null);
            return;
        }
        log("Querying owned purchases.");
        // Read on the calling thread, so the background thread keeps using this call's service
        // even if dispose clears the field meanwhile.
        final IInAppBillingService service = this.service;
        final String packageName = context.getPackageName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Inventory inventory = new Inventory();
                BillingResult result;
                try {
                    result = queryPurchases(service, packageName, inventory);
                }
                catch (RemoteException | JSONException e) {
                    result = new BillingResult(6, "Error while querying owned purchases: " + e);
                }
                final BillingResult finalResult = result;
                // The listener always runs on the main thread; it gets the inventory only on
                // success and null otherwise.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onInventoryQueried(finalResult, finalResult.isSuccess() ? inventory : null);
                    }
                });
            }
        }).start();
    }

    private BillingResult queryPurchases(IInAppBillingService service, String packageName,
            Inventory inventory) throws RemoteException, JSONException {
        String continuationToken = null;
        // Follows INAPP_CONTINUATION_TOKEN: the first page is asked with null and each later page
        // with the token of the page before, until none is returned. A non-zero code on any page
        // ends the query with that code, and the listener then gets no inventory.
        do {
            Bundle owned = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_INAPP, continuationToken);
            int response = responseCode(owned);
            if (response != 0)
                return new BillingResult(response, "Error querying owned purchases.");
            ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The two lists are parallel: entry i of the signature list signs entry i of the data
            // list.
            for (int i = 0; i < dataList.size(); i++) {
                if (verifyPurchase(dataList.get(i), signatureList.get(i)))
                    inventory.addPurchase(new Purchase(dataList.get(i)));
                else
                    log("Purchase signature does not verify, so it is not owned: " + dataList.get(i));
            }
            continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (continuationToken != null);
        return new BillingResult(0, "Inventory query successful.");
    }

    /**
     * Opens the store's buy screen for the sku; its result reaches handleActivityResult. When no
     * buy screen can be opened, the listener gets the error at once.
     */
    public void startPurchase(Activity activity, String sku, PurchaseListener listener) {
        verifyNotDisposed();
        if (!isSetupDone) {
            listener.onPurchaseFinished(new BillingResult(6, "Billing is not set up."), null);
            return;
        }
        log("Starting purchase of " + sku + ".");
        try {
            Bundle buyIntentBundle = service.getBuyIntent(API_VERSION, context.getPackageName(), sku,
                    ITEM_TYPE_INAPP, "");
            int response = responseCode(buyIntentBundle);
            if (response != 0) {
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy " + sku + "."), null);
                return;
            }
            PendingIntent buyIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            // Stored before the buy screen opens so handleActivityResult finds it; the catch below
            // clears it again when the launch fails.
            purchaseListener = listener;
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), PURCHASE_REQUEST_CODE,
                    new Intent(), 0, 0, 0);
        }
        catch (RemoteException | IntentSender.SendIntentException e) {
            purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(6, "Unable to start the purchase: " + e), null);
        }
    }

    /**
     * Takes the buy screen's result: returns false for any other request code. The purchase in
     * the result counts only when its signature verifies.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // False lets the caller handle results of its other request codes.
        if (requestCode != PURCHASE_REQUEST_CODE)
            return false;
        PurchaseListener listener = purchaseListener;
        // Cleared before the result is read, so each buy screen result reaches its listener at
        // most once.
        purchaseListener = null;
        if (listener == null) {
            log("Purchase result without a pending purchase.");
            return true;
        }
        Bundle extras = data == null ? null : data.getExtras();
        int response = extras == null ? 6 : responseCode(extras);
        BillingResult result;
        Purchase purchase = null;
        // Order matters: a canceled result gives 1 whatever the response; then a result code other
        // than OK, or a non-zero response, gives that response or 6. For example, OK with response
        // 7 gives 7, and an unknown result code with response 0 gives 6.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new BillingResult(1, "Purchase canceled.");
        }
        else if (resultCode != Activity.RESULT_OK || response != 0) {
            result = new BillingResult(response != 0 ? response : 6, "Purchase failed.");
        }
        else {
            String purchaseData = extras.getString("INAPP_PURCHASE_DATA");
            String signature = extras.getString("INAPP_DATA_SIGNATURE");
            if (purchaseData == null || signature == null || !verifyPurchase(purchaseData, signature)) {
                result = new BillingResult(6, "Purchase signature verification failed.");
            }
            else {
                try {
                    purchase = new Purchase(purchaseData);
                    result = new BillingResult(0, "Purchase successful.");
                }
                catch (JSONException e) {
                    result = new BillingResult(6, "Bad purchase data: " + e);
                }
            }
        }
        listener.onPurchaseFinished(result, purchase);
        return true;
    }

    public void dispose() {
        log("Disposing.");
        // Cleared first so that a late onServiceConnected or further calls see billing as not set
        // up.
        isSetupDone = false;
        // Only a connected service is unbound; a service that connects later is unbound by the
        // connection itself.
        if (service != null)
            context.unbindService(serviceConnection);
        service = null;
        purchaseListener = null;
        isDisposed = true;
    }

    /** An absent RESPONSE_CODE counts as 0; it may come as an int or a long. */
    private static int responseCode(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        // A null code means the store left it out, which counts as success.
        return code == null ? 0 : ((Number) code).intValue();
    }

    /** RSA SHA1withRSA over the purchase JSON with the Base64 X.509 public key. */
    private boolean verifyPurchase(String signedData, String signature) {
        try {
            // The key is decoded again on every verification.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        }
        catch (GeneralSecurityException | IllegalArgumentException e) {
            log("Signature verification failed: " + e);
            return false;
        }
    }
}
