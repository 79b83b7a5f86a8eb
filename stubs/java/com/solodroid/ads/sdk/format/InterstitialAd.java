/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads, no network is used
 * and nothing is shown. Only the members that the app calls are here.
 */
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class InterstitialAd {

    public static class Builder extends AdBuilder<Builder> {

        public Builder(Activity activity) {
        }

        public Builder setAdMobInterstitialId(String id) {
            return this;
        }

        public Builder setGoogleAdManagerInterstitialId(String id) {
            return this;
        }

        public Builder setFanInterstitialId(String id) {
            return this;
        }

        public Builder setAppLovinInterstitialId(String id) {
            return this;
        }

        public Builder setAppLovinInterstitialZoneId(String id) {
            return this;
        }

        public Builder setInterval(int interval) {
            return this;
        }

        /**
         * The listener would run when a shown ad is closed; none is ever shown.
         */
        public Builder build(AdCompleteListener onDismiss) {
            return this;
        }

        public void show() {
        }
    }
}
