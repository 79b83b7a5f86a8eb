package xyz.quanoro.games.citysmash.data;

/**
 * Ad settings shared by the screens. SplashActivity copies the ids from strings.xml before any
 * other screen opens.
 */
public class Constant {

    public static String AD_NETWORK;
    public static String BACKUP_AD_NETWORK;
    public static String ADMOB_BANNER_ID;
    public static String ADMOB_INTERSTITIAL_ID;
    public static String ADMOB_NATIVE_ID;
    public static String ADMOB_APP_OPEN_AD_ID;
    public static String APPLOVIN_BANNER_ID;
    public static String APPLOVIN_INTERSTITIAL_ID;
    public static String APPLOVIN_NATIVE_MANUAL_ID;
    public static String APPLOVIN_APP_OPEN_AP_ID;

    /**
     * Native ad style of the menu: "news", "video_large", "video_small", "radio" or "medium".
     */
    public static String NATIVE_STYLE = "medium";

    public static boolean isAppOpen = false;

    /**
     * Address of the remote config that SplashActivity reads; a run or a test points it elsewhere.
     */
    public static String CONFIG_URL = "https://config.example/CekPajak/cekpajak.json";
}
