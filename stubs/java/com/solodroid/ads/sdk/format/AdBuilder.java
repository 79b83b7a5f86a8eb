/*
 * Stand-in for the ad SDK, which no registry here serves: no ad ever loads, no network is used
 * and nothing is shown. Only the members that the app calls are here.
 */
package com.solodroid.ads.sdk.format;

/**
 * The settings that every ad builder takes; the stand-in keeps none of them.
 */
@SuppressWarnings("unchecked")
public abstract class AdBuilder<B extends AdBuilder<B>> {

    public B setAdStatus(String adStatus) {
        return (B) this;
    }

    public B setAdNetwork(String adNetwork) {
        return (B) this;
    }

    public B setBackupAdNetwork(String backupAdNetwork) {
        return (B) this;
    }

    public B build() {
        return (B) this;
    }
}
