/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads, no network is used
 * and nothing is shown. Only the members that the app calls are here.
 */
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class BannerAd {

    public static class Builder extends AdBuilder<Builder> {

        public Builder(Activity activity) {
        }

        public Builder setAdMobBannerId(String id) {
            return this;
        }

        public Builder setGoogleAdManagerBannerId(String id) {
            return this;
        }

        public Builder setFanBannerId(String id) {
            return this;
        }

        public Builder setAppLovinBannerId(String id) {
            return this;
        }

        public Builder setAppLovinBannerZoneId(String id) {
            return this;
        }
    }
}
