/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads, no network is used
 * and nothing is shown. Only the members that the app calls are here.
 */
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class AppOpenAd {

    /**
     * Stays false: no app-open ad ever loads.
     */
    public static boolean isAppOpenAdLoaded = false;

    public static class Builder extends AdBuilder<Builder> {

        public Builder(Activity activity) {
        }

        public Builder setAdMobAppOpenId(String id) {
            return this;
        }

        public Builder setAdManagerAppOpenId(String id) {
            return this;
        }

        public Builder setApplovinAppOpenId(String id) {
            return this;
        }

        /**
         * No ad can be shown, so onComplete runs at once, as the SDK does when an ad fails.
         */
        public Builder build(AdCompleteListener onComplete) {
            onComplete.onAdComplete();
            return this;
        }

        public void show() {
        }

        public void destroyOpenAd() {
        }
    }
}
