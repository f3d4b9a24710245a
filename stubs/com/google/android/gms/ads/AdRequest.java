/*
 * Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder (com.google.android.gms.ads,
 * Google Play services), which are not served: the request an AdView loads. The stand-in AdView
 * loads no advert, so the request carries nothing; the test devices given to the builder are dropped.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The device id that stands for any emulator. */
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
