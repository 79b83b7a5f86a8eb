/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads, no network is used
 * and nothing is shown. Only the members that the app calls are here.
 */
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class AdNetwork {

    public static class Initialize extends AdBuilder<Initialize> {

        public Initialize(Activity activity) {
        }

        public Initialize setAdMobAppId(String adMobAppId) {
            return this;
        }

        public Initialize setAppLovinSdkKey(String appLovinSdkKey) {
            return this;
        }

        public Initialize setDebug(boolean debug) {
            return this;
        }
    }
}
