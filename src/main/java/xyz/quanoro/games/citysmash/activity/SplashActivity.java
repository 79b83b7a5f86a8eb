package xyz.quanoro.games.citysmash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.solodroid.ads.sdk.format.AdNetwork;
import com.solodroid.ads.sdk.format.AppOpenAd;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.quanoro.games.citysmash.R;
import xyz.quanoro.games.citysmash.application.MyApplication;
import xyz.quanoro.games.citysmash.data.Constant;
import xyz.quanoro.games.citysmash.database.SharedPref;

/**
 * Entry screen. It copies ad ids from string resources into Constant, fetches the remote config,
 * then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Holds the config's "li" value. MainActivity shows interstitials and the exit-dialog native
     * ad only when it equals "1", and it stays "" until a response is parsed.
     */
    public static String LI_STATUS = "";
    public static int DELAY_PROGRESS = 100;
    RequestQueue queue;
    AdNetwork.Initialize adNetwork;

    AppOpenAd.Builder appOpenAdBuilder;
    SharedPref sharedPref;

    StringRequest stringRequest;
    static String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Put your ad id in strings.xml
        Constant.AD_NETWORK = getString(R.string.AD_NETWORK);
        // These assignments come before initAds and before any other activity opens, because every
        // ad builder reads Constant.
        Constant.BACKUP_AD_NETWORK = getString(R.string.BACKUP_AD_NETWORK);
        Constant.ADMOB_BANNER_ID = getString(R.string.ADMOB_BANNER_ID);
        Constant.ADMOB_INTERSTITIAL_ID = getString(R.string.ADMOB_INTERSTITIAL_ID);
        Constant.ADMOB_NATIVE_ID = getString(R.string.ADMOB_NATIVE_ID);
        Constant.ADMOB_APP_OPEN_AD_ID = getString(R.string.ADMOB_APP_OPEN_AD_ID);
        Constant.APPLOVIN_BANNER_ID = getString(R.string.APPLOVIN_BANNER_ID);
        Constant.APPLOVIN_INTERSTITIAL_ID = getString(R.string.APPLOVIN_INTERSTITIAL_ID);
        Constant.APPLOVIN_NATIVE_MANUAL_ID = getString(R.string.APPLOVIN_NATIVE_MANUAL_ID);
        Constant.APPLOVIN_APP_OPEN_AP_ID = getString(R.string.APPLOVIN_APP_OPEN_AP_ID);

        sharedPref = new SharedPref(SplashActivity.this);

        // Initial Ads
        initAds();
        // Request the remote config, then start the main activity
        requestConfig();
    }

    /**
     * Every branch ends in requestConfig, either directly or as the callback after the app-open
     * ad.
     */
    private void showOpenAdThenStart() {
        switch (Constant.AD_NETWORK) {
            case "admob":
                if (!Constant.ADMOB_APP_OPEN_AD_ID.equals("0")) {
                    ((MyApplication) getApplication()).showAdIfAvailable(this, this::requestConfig);
                } else {
                    requestConfig();
                }
                break;
            case "google_ad_manager":
                requestConfig();
                break;
            case "applovin":
            case "applovin_max":
                if (!Constant.APPLOVIN_APP_OPEN_AP_ID.equals("0")) {
                    ((MyApplication) getApplication()).showAdIfAvailable(this, this::requestConfig);
                } else {
                    requestConfig();
                }
                break;
            default:
                requestConfig();
                break;
        }
    }


    private void requestConfig() {
        queue = Volley.newRequestQueue(this);

        // A failed request or a config without this app's "li" still opens MainActivity, with
        // LI_STATUS left as it was.
        stringRequest = new StringRequest(Request.Method.GET, Constant.CONFIG_URL,
                response -> {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);

                        // Package name without the test suffix is the key in the JSON response
                        packageName = getPackageName().replace(".test", "");

                        // Get the value of "li" for the determined package
                        JSONObject packageObject = jsonResponse.getJSONObject(packageName);

                        // Use LI_STATUS as both "li" and status variable
                        LI_STATUS = packageObject.getString("li");

                        // With "li" = "1", MainActivity opens from the app-open ad's close
                        // callback; otherwise it opens straight away.
                        if (LI_STATUS.equals("1")) {
                            loadOpenAds();
                        } else {
                            startMainActivity();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        startMainActivity();
                    }
                },
                error -> {
                    startMainActivity();
        });

        queue.add(stringRequest);
    }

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

    // Load App Open Ad
    private void loadOpenAds() {
        appOpenAdBuilder = new AppOpenAd.Builder(this)
                .setAdStatus("1")
                .setAdNetwork(Constant.AD_NETWORK)
                .setBackupAdNetwork(Constant.BACKUP_AD_NETWORK)
                .setAdMobAppOpenId(Constant.ADMOB_APP_OPEN_AD_ID)
                .setAdManagerAppOpenId("0")
                .setApplovinAppOpenId(Constant.APPLOVIN_APP_OPEN_AP_ID)
                .build(this::startMainActivity); // start Main Activity after Open Ad Closed
    }

    // Start Main Activity and finish the current activity
    public void startMainActivity() {
        // Waits DELAY_PROGRESS, 100 ms. finish() takes the splash off the back stack, so Back from
        // MainActivity does not return here.
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }, DELAY_PROGRESS);
    }

}
