/*
 * Main menu screen, where each of four category cards first checks connectivity, then stores its
 * category in the static SELECTED_CATEGORY and opens PlayActivity, adding an interstitial when
 * SplashActivity.LI_STATUS is "1". onCreate builds the ad SDK, app open, interstitial and native
 * ads, and registers a process-wide lifecycle observer that shows the app open ad each time the
 * app comes back to the foreground with an ad loaded. Back presses open an exit dialog instead of
 * leaving directly. checkConnection lazily registers a connectivity broadcast receiver whose
 * callbacks reach onNetworkChange, and onDestroy releases the receiver, the app open ad and the
 * observer.
 */
package xyz.quanoro.games.citysmash.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.solodroid.ads.sdk.format.AdNetwork;
import com.solodroid.ads.sdk.format.AppOpenAd;
import com.solodroid.ads.sdk.format.InterstitialAd;
import com.solodroid.ads.sdk.format.NativeAd;
import com.solodroid.ads.sdk.format.NativeAdView;

import xyz.quanoro.games.citysmash.R;
import xyz.quanoro.games.citysmash.adapter.ConnectionReceiver;
import xyz.quanoro.games.citysmash.data.Constant;

public class MainActivity extends AppCompatActivity implements ConnectionReceiver.ReceiverListener {

    AppOpenAd.Builder appOpenAdBuilder;
    InterstitialAd.Builder interstitialAd;
    NativeAd.Builder nativeAd;
    NativeAdView.Builder nativeAdView;
    AdNetwork.Initialize adNetwork;
    LinearLayout nativeAdViewContainer;
    ConnectionReceiver connectionReceiver;

    /**
     * Shared with PlayActivity, which reads it in its onCreate; mainMenuClick only ever stores "1"
     * to "4", the values PlayActivity's switch handles, and it stays "" until a card is tapped.
     */
    public static String SELECTED_CATEGORY = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The observer is registered on the process, not on this activity, so it outlives the
        // activity until destroyAppOpenAd removes it. If the process is already started, onStart
        // is delivered at once, but its posted runnable runs only after onCreate returns, by which
        // time loadOpenAds has set appOpenAdBuilder.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

        // Initial Ads
        initAds();
        // Load App Open Ad
        loadOpenAds();
        // Load Interstitial Ad
        loadInterstitialAd();

        // Show & Load Native Ads
        nativeAdViewContainer = findViewById(R.id.mycardAds1);
        // The layout for Constant.NATIVE_STYLE is added to the container before loadNativeAd,
        // which is given the same style, so the inflated views and the ad style agree.
        setNativeAdStyle(nativeAdViewContainer);
        loadNativeAd();

        CardView cardView1 = findViewById(R.id.cardView1);

        // The four card listeners differ only in the category string; connectivity is checked at
        // tap time, and an offline tap shows the toast and opens nothing.
        cardView1.setOnClickListener(v -> {
            if (!checkConnection()) {
                showWarning();
            } else {
                mainMenuClick("1");
            }
        });

        CardView cardView2 = findViewById(R.id.cardView2);

        cardView2.setOnClickListener(v -> {
            if (!checkConnection()) {
                showWarning();
            } else {
                mainMenuClick("2");
            }
        });

        CardView cardView3 = findViewById(R.id.cardView3);

        cardView3.setOnClickListener(v -> {
            if (!checkConnection()) {
                showWarning();
            } else {
                mainMenuClick("3");
            }
        });

        CardView cardView4 = findViewById(R.id.cardView4);

        cardView4.setOnClickListener(v -> {
            if (!checkConnection()) {
                showWarning();
            } else {
                mainMenuClick("4");
            }
        });

        CardView cardViewHowto = findViewById(R.id.cardViewHowto);

        cardViewHowto.setOnClickListener(v -> {
            // The how-to screen needs no network, so it skips the connection check and shows no
            // interstitial.
            Intent howto = new Intent();
            howto.setClass(getApplicationContext(),HowtoActivity.class);
            startActivity(howto);
        });

        CardView cardViewRateus = findViewById(R.id.cardViewRateus);

        cardViewRateus.setOnClickListener(v -> {
            Intent rate = new Intent();
            rate.setAction(Intent.ACTION_VIEW);
            // Stripping ".test" makes a test build open the store page of the release package, the
            // same key SplashActivity uses to look up its remote config.
            rate.setData(Uri.parse("market://details?id=" + getPackageName().replace(".test", "")));
            startActivity(rate);
        });

    }

    /**
     * The category must be stored before startActivity because PlayActivity reads it during its
     * creation. The interstitial shows only when the remote config returned "1"; any other value,
     * including "" after a failed config request, skips it.
     */
    private void mainMenuClick(String category) {
        SELECTED_CATEGORY = category;
        Intent i = new Intent();
        i.setClass(getApplicationContext(), PlayActivity.class);
        startActivity(i);
        if (SplashActivity.LI_STATUS.equals("1")){
            showInterstitialAd();
        }
    }

    // Initial Ads
    private void initAds() {
        adNetwork = new AdNetwork.Initialize(this)
                .setAdStatus("1")  // 0 for don't display ads, 1 for display ads
                .setAdNetwork(Constant.AD_NETWORK)
                .setBackupAdNetwork(Constant.BACKUP_AD_NETWORK) //it will display ads from Backup Ad Network if the primary Ad Network is not available
                .setAdMobAppId(null) // applicable only for admob and google ad manager. Set "null" if you don't use admob / google ad manager.
                .setAppLovinSdkKey(getResources().getString(R.string.APPLOVIN_SDK_KEY)) // applicable only for applovin
                .setDebug(false) // applicable only for applovin
                .build();
    }

    // Load App Open Ad, shown by the lifecycle observer
    private void loadOpenAds() {
        appOpenAdBuilder = new AppOpenAd.Builder(this)
                .setAdStatus("1")
                .setAdNetwork(Constant.AD_NETWORK)
                .setBackupAdNetwork(Constant.BACKUP_AD_NETWORK)
                .setAdMobAppOpenId(Constant.ADMOB_APP_OPEN_AD_ID)
                .setAdManagerAppOpenId("0")
                .setApplovinAppOpenId(Constant.APPLOVIN_APP_OPEN_AP_ID)
                .build();
    }


    // Load Interstitial Ad
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd.Builder(this)
                .setAdStatus("1")
                .setAdNetwork(Constant.AD_NETWORK)
                .setBackupAdNetwork(Constant.BACKUP_AD_NETWORK)
                .setAdMobInterstitialId(Constant.ADMOB_INTERSTITIAL_ID)
                .setGoogleAdManagerInterstitialId("0")
                .setFanInterstitialId("0")
                .setAppLovinInterstitialId(Constant.APPLOVIN_INTERSTITIAL_ID)
                .setAppLovinInterstitialZoneId("0")
                .setInterval(1)
                .build(() -> {
                });
    }

    // Show Interstitial Ad
    private void showInterstitialAd() {
        interstitialAd.show();
    }

    // Load Native Ad
    private void loadNativeAd() {
        nativeAd = new NativeAd.Builder(this)
                .setAdStatus("1")
                .setAdNetwork(Constant.AD_NETWORK)
                .setBackupAdNetwork(Constant.BACKUP_AD_NETWORK)
                .setAdMobNativeId(Constant.ADMOB_NATIVE_ID)
                .setAdManagerNativeId("0")
                .setFanNativeId("0")
                .setAppLovinNativeId(Constant.APPLOVIN_NATIVE_MANUAL_ID)
                .setAppLovinDiscoveryMrecZoneId("0")
                .setNativeAdStyle(Constant.NATIVE_STYLE)
                .setNativeAdBackgroundColor(R.color.colorNativeBackgroundLight, R.color.colorNativeBackgroundDark)
                .setPadding(0, 0, 0, 0)
                .build();
    }

    // Load Native Ad View using Native Ad Builder Class
    private void loadNativeAdView(View adView) {
        nativeAdView = new NativeAdView.Builder(this)
                .setAdStatus("1")
                .setAdNetwork(Constant.AD_NETWORK)
                .setBackupAdNetwork(Constant.BACKUP_AD_NETWORK)
                .setAdMobNativeId(Constant.ADMOB_NATIVE_ID)
                .setAdManagerNativeId("0")
                .setFanNativeId("0")
                .setAppLovinNativeId(Constant.APPLOVIN_NATIVE_MANUAL_ID)
                .setAppLovinDiscoveryMrecZoneId("0")
                .setNativeAdStyle(Constant.NATIVE_STYLE)
                .setNativeAdBackgroundColor(R.color.colorNativeBackgroundLight, R.color.colorNativeBackgroundDark)
                .setView(adView)
                .build();
        // Padding is applied to the built native ad view here, whereas loadNativeAd sets it
        // through the builder.
        nativeAdView.setPadding(0, 0, 0, 0);
    }

    /**
     * Any style other than the four named ones, including an empty string, falls back to the
     * medium layout.
     */
    private void setNativeAdStyle(LinearLayout linearLayout) {
        switch (Constant.NATIVE_STYLE) {
            case "news":
                View adViewNews = View.inflate(this, R.layout.view_native_ad_news, null);
                linearLayout.addView(adViewNews);
                break;
            case "video_large":
                View adViewVideoLarge = View.inflate(this, R.layout.view_native_ad_video_large, null);
                linearLayout.addView(adViewVideoLarge);
                break;
            case "video_small":
                View adViewVideoSmall = View.inflate(this, R.layout.view_native_ad_video_small, null);
                linearLayout.addView(adViewVideoSmall);
                break;
            case "radio":
                View adViewRadio = View.inflate(this, R.layout.view_native_ad_radio, null);
                linearLayout.addView(adViewRadio);
                break;
            default:
                View adViewMedium = View.inflate(this, R.layout.view_native_ad_medium, null);
                linearLayout.addView(adViewMedium);
                break;
        }
    }

    // Show Exit Dialog
    private void showExitDialog() {
        View nativeAdLayout = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        // Without "1" the dialog shows the bare exit layout with no native ad inflated or loaded
        // into it.
        if (SplashActivity.LI_STATUS.equals("1")) {
            setNativeAdStyle(nativeAdLayout.findViewById(R.id.ad_view));
            loadNativeAdView(nativeAdLayout);
        }
        AlertDialog.Builder alertDialog = new MaterialAlertDialogBuilder(this);
        alertDialog.setView(nativeAdLayout);
        // Not cancelable, so only the two buttons close the dialog; Cancel passes a null listener
        // and just dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Exit", (dialog, which) -> {
            // Calls the superclass directly because this class's onBackPressed would only reopen
            // this dialog.
            super.onBackPressed();
            destroyAppOpenAd();
            Constant.isAppOpen = false;
        });
        alertDialog.setNegativeButton("Cancel", null);
        alertDialog.show();
    }

    /**
     * Removing the observer stops later foreground transitions from trying to show the destroyed
     * ad. onDestroy calls this again after the Exit button has already done so.
     */
    private void destroyAppOpenAd() {
        appOpenAdBuilder.destroyOpenAd();
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
    }


    /**
     * Also points the static ConnectionReceiver.Listener at this activity so onNetworkChange
     * reaches it; the receiver is registered on the first call and released in onDestroy. Returns
     * false when there is no active network; a network that is still connecting counts as
     * connected.
     */
    private boolean checkConnection() {

        // The null check keeps one registration per activity instance, although onResume and
        // onPause call this method repeatedly; the static listener is reassigned on every call.
        if (connectionReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            connectionReceiver = new ConnectionReceiver();
            registerReceiver(connectionReceiver, filter);
        }
        ConnectionReceiver.Listener = this;
        ConnectivityManager cm =
                (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // turns into false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // it is skipped when no check ever ran.
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
        }
        destroyAppOpenAd();
        Constant.isAppOpen = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The result is ignored; the call ensures the receiver is registered and the static
        // listener points at this activity.
        checkConnection();
    }

    private void showWarning() {
        Toast.makeText(this,
                "Not Connected to Internet",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onNetworkChange(boolean isConnected) {
        // Only losing the connection is reported; a restored connection passes silently.
        if (!isConnected) {
            showWarning();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // As in onResume, this only refreshes the receiver registration and listener; the boolean
        // is discarded.
        checkConnection();
    }

    /**
     * A field initializer runs during construction, before onCreate, so the observer is non-null
     * when onCreate registers it.
     */
    LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
            // The 100 ms delay on the main looper lets the foreground transition settle; the ad
            // shows only if the library's static flag reports a loaded app open ad by then,
            // otherwise nothing happens until the next onStart.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (AppOpenAd.isAppOpenAdLoaded) {
                    appOpenAdBuilder.show();
                }
            }, 100);
        }
    };

}
