/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads, no network is used
 * and nothing is shown. Only the members that the app calls are here.
 */
package com.solodroid.ads.sdk.format;

import android.app.Activity;

public class NativeAd {

    /**
     * The settings of a native ad, which NativeAdView.Builder takes too.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Settings<B extends Settings<B>> extends AdBuilder<B> {

        public B setAdMobNativeId(String id) {
            return (B) this;
        }

        public B setAdManagerNativeId(String id) {
            return (B) this;
        }

        public B setFanNativeId(String id) {
            return (B) this;
        }

        public B setAppLovinNativeId(String id) {
            return (B) this;
        }

        public B setAppLovinDiscoveryMrecZoneId(String id) {
            return (B) this;
        }

        public B setNativeAdStyle(String style) {
            return (B) this;
        }

        public B setNativeAdBackgroundColor(int colorLight, int colorDark) {
            return (B) this;
        }

        public B setPadding(int left, int top, int right, int bottom) {
            return (B) this;
        }
    }

    public static class Builder extends Settings<Builder> {

        public Builder(Activity activity) {
        }
    }
}
