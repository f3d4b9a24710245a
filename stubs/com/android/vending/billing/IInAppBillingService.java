/*
 * Stand-in for the store's in-app billing service interface (the Binder interface of the service in
 * package com.android.vending bound with action com.android.vending.billing.InAppBillingService.BIND),
 * written by hand in the AIDL style. Only the calls the billing helper makes are here.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Bundle keys and response codes follow the store: every answer carries RESPONSE_CODE (0 ok,
 * 1 user canceled, 3 billing unavailable, 4 item unavailable, 6 error, 7 item already owned).
 */
public interface IInAppBillingService extends IInterface {

    /** Returns 0 when the given API version and item type are supported. */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /**
     * Returns the owned items: RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST (skus),
     * INAPP_PURCHASE_DATA_LIST (purchase JSON), INAPP_DATA_SIGNATURE_LIST (their signatures) and,
     * when more follow, INAPP_CONTINUATION_TOKEN.
     */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    /**
     * Returns RESPONSE_CODE and, when it is 0, BUY_INTENT: a PendingIntent whose result intent
     * holds RESPONSE_CODE, INAPP_PURCHASE_DATA and INAPP_DATA_SIGNATURE.
     */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) throws RemoteException;

    /** The service side: a Binder that is the interface itself. */
    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder of this process is used as it is. Remote transact is left out: a binder from
         * another process gets a proxy that fails every call with a RemoteException.
         */
        public static IInAppBillingService asInterface(final IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            return new IInAppBillingService() {
                @Override
                public IBinder asBinder() {
                    return obj;
                }

                @Override
                public int isBillingSupported(int apiVersion, String packageName, String type)
                        throws RemoteException {
                    throw new RemoteException("remote billing service not supported");
                }

                @Override
                public Bundle getPurchases(int apiVersion, String packageName, String type,
                        String continuationToken) throws RemoteException {
                    throw new RemoteException("remote billing service not supported");
                }

                @Override
                public Bundle getBuyIntent(int apiVersion, String packageName, String sku,
                        String type, String developerPayload) throws RemoteException {
                    throw new RemoteException("remote billing service not supported");
                }
            };
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
