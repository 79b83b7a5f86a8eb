package xyz.quanoro.games.citysmash.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solodroid.ads.sdk.format.AdNetwork;
import com.solodroid.ads.sdk.format.BannerAd;

import xyz.quanoro.games.citysmash.R;
import xyz.quanoro.games.citysmash.data.Constant;

/**
 * Static help screen with a banner ad. It is opened from the how-to card in MainActivity and
 * closed by its only button.
 */
public class HowtoActivity extends AppCompatActivity {

    BannerAd.Builder bannerAd;
    AdNetwork.Initialize adNetwork;
    LinearLayout bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto);

        // Show banner ads
        bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.addView(View.inflate(this, R.layout.view_banner_ad, null)); //add layout ads
        // Initial Ads
        initAds();
        // Load Banner Ads
        loadBannerAd();

        FloatingActionButton closeButton = findViewById(R.id.fab1);

        closeButton.setOnClickListener(v -> {
            // finish() returns to MainActivity, which started this screen without clearing the
            // back stack.
            finish();
        });

        ImageView imageView3 = findViewById(R.id.imageview3);

        imageView3.setImageResource(R.drawable.howtocontent);


    }

    /**
     * Reads the Constant ad fields, which SplashActivity assigns before any other screen opens.
     */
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

    /**
     * The banner layout is already added to bannerAdView when this runs. Only the AdMob and
     * AppLovin ids come from Constant; the other ids are fixed at "0".
     */
    private void loadBannerAd() {
        bannerAd = new BannerAd.Builder(this)
                .setAdStatus("1")  //0 for no ads, 1 for display ads
                .setAdNetwork(Constant.AD_NETWORK)
                .setBackupAdNetwork(Constant.BACKUP_AD_NETWORK)
                .setAdMobBannerId(Constant.ADMOB_BANNER_ID)
                .setGoogleAdManagerBannerId("0")
                .setFanBannerId("0")
                .setAppLovinBannerId(Constant.APPLOVIN_BANNER_ID)
                .setAppLovinBannerZoneId("0") //applicable only for applovin MREC Banner Ad only, set "0" if you're not using MREC Banner Ad
                .build();
    }

}
