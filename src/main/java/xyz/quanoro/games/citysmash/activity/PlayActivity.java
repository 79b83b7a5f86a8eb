package xyz.quanoro.games.citysmash.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solodroid.ads.sdk.format.AdNetwork;
import com.solodroid.ads.sdk.format.BannerAd;

import java.util.ArrayList;
import java.util.List;

import xyz.quanoro.games.citysmash.R;
import xyz.quanoro.games.citysmash.data.Constant;

/**
 * Plays the chosen category's videos one after another, each waiting for the play button. The
 * category comes from MainActivity.SELECTED_CATEGORY.
 */
public class PlayActivity extends AppCompatActivity{

    BannerAd.Builder bannerAd;
    AdNetwork.Initialize adNetwork;
    LinearLayout bannerAdView;
    /**
     * Position in catList; only the completion listener advances it.
     */
    private int videoIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        // Show banner ads
        bannerAdView = findViewById(R.id.banner_ad_view);
        bannerAdView.addView(View.inflate(this, R.layout.view_banner_ad, null)); //add layout ads
        // Initial Ads
        initAds();
        // Load Banner Ads
        loadBannerAd();

        FloatingActionButton closeButton = findViewById(R.id.faButton1);
        FloatingActionButton playButton = findViewById(R.id.faButton2);


        String category = MainActivity.SELECTED_CATEGORY;

        List<String> catList = new ArrayList<>();

        // Category sizes are "1" 10 videos, "2" 3, "3" 5, "4" 14. Any other value leaves catList
        // empty, and catList.get(0) below then throws IndexOutOfBoundsException.
        switch(category){
            case "1":
                catList.add("https://videos.example/citysmash/city01.mp4");
                catList.add("https://videos.example/citysmash/city02.mp4");
                catList.add("https://videos.example/citysmash/city03.mp4");
                catList.add("https://videos.example/citysmash/city04.mp4");
                catList.add("https://videos.example/citysmash/city05.mp4");
                catList.add("https://videos.example/citysmash/city06.mp4");
                catList.add("https://videos.example/citysmash/city07.mp4");
                catList.add("https://videos.example/citysmash/city08.mp4");
                catList.add("https://videos.example/citysmash/city09.mp4");
                catList.add("https://videos.example/citysmash/city10.mp4");
                break;
            case "2":
                catList.add("https://videos.example/citysmash/city201.mp4");
                catList.add("https://videos.example/citysmash/city202.mp4");
                catList.add("https://videos.example/citysmash/city203.mp4");
                break;
            case "3":
                catList.add("https://videos.example/citysmash/bridge201.mp4");
                catList.add("https://videos.example/citysmash/bridge202.mp4");
                catList.add("https://videos.example/citysmash/bridge203.mp4");
                catList.add("https://videos.example/citysmash/bridge204.mp4");
                catList.add("https://videos.example/citysmash/bridge205.mp4");
                break;
            case "4":
                catList.add("https://videos.example/citysmash/bridge101.mp4");
                catList.add("https://videos.example/citysmash/bridge102.mp4");
                catList.add("https://videos.example/citysmash/bridge103.mp4");
                catList.add("https://videos.example/citysmash/bridge104.mp4");
                catList.add("https://videos.example/citysmash/bridge105.mp4");
                catList.add("https://videos.example/citysmash/bridge106.mp4");
                catList.add("https://videos.example/citysmash/bridge107.mp4");
                catList.add("https://videos.example/citysmash/bridge108.mp4");
                catList.add("https://videos.example/citysmash/bridge109.mp4");
                catList.add("https://videos.example/citysmash/bridge110.mp4");
                catList.add("https://videos.example/citysmash/bridge111.mp4");
                catList.add("https://videos.example/citysmash/bridge112.mp4");
                catList.add("https://videos.example/citysmash/bridge113.mp4");
                catList.add("https://videos.example/citysmash/bridge114.mp4");
                break;
        }

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoPath(catList.get(videoIndex));

        // After each video the play button reappears and the next path is loaded. After the last
        // entry no new path is set, and the index just moves past catList.size().
        videoView.setOnCompletionListener(mediaPlayer -> {
            videoView.stopPlayback();
            playButton.setVisibility(View.VISIBLE);
            videoIndex++;
            if(videoIndex < catList.size()) {
                videoView.setVideoPath(catList.get(videoIndex));
            }
        });

        // start() then pause() leaves the player prepared but halted, so playback only begins from
        // playButton. Each prepared video also switches the screen to landscape.
        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.start();
            mediaPlayer.pause();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });

        closeButton.setOnClickListener(v -> {
            finish();
        });

        // Starts the video the prepared listener halted and hides the button until the next
        // completion.
        playButton.setOnClickListener(v -> {
            videoView.start();
            playButton.setVisibility(View.GONE);
        });

    }

    /**
     * Same setup as the other screens; it reads the Constant values set in SplashActivity.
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
