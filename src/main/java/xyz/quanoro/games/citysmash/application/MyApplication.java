package xyz.quanoro.games.citysmash.application;

import android.app.Activity;
import android.app.Application;

import com.solodroid.ads.sdk.format.AdCompleteListener;
import com.solodroid.ads.sdk.format.AppOpenAd;

import xyz.quanoro.games.citysmash.data.Constant;

public class MyApplication extends Application {

    /**
     * Shows the app-open ad where one is loaded and runs onComplete once it is done; with none
     * loaded onComplete runs at once.
     */
    public void showAdIfAvailable(Activity activity, AdCompleteListener onComplete) {
        if (!AppOpenAd.isAppOpenAdLoaded) {
            onComplete.onAdComplete();
            return;
        }
        new AppOpenAd.Builder(activity)
                .setAdStatus("1")
                .setAdNetwork(Constant.AD_NETWORK)
                .setBackupAdNetwork(Constant.BACKUP_AD_NETWORK)
                .setAdMobAppOpenId(Constant.ADMOB_APP_OPEN_AD_ID)
                .setAdManagerAppOpenId("0")
                .setApplovinAppOpenId(Constant.APPLOVIN_APP_OPEN_AP_ID)
                .build(onComplete);
    }
}
