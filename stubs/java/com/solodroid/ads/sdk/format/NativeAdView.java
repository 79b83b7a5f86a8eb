/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads, no network is used
 * and nothing is shown. Only the members that the app calls are here.
 */
package com.solodroid.ads.sdk.format;

import android.app.Activity;
import android.view.View;

public class NativeAdView {

    public static class Builder extends NativeAd.Settings<Builder> {

        public Builder(Activity activity) {
        }

        public Builder setView(View view) {
            return this;
        }
    }
}
