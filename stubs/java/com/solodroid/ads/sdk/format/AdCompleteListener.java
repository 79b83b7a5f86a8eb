/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads, no network is used
 * and nothing is shown. Only the members that the app calls are here.
 */
package com.solodroid.ads.sdk.format;

/**
 * Runs when an ad is closed, or at once when none can be shown.
 */
public interface AdCompleteListener {
    void onAdComplete();
}
