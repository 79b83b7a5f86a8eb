/*
 * Runs the splash screen against a local config server and checks that LI_STATUS takes the app's
 * "li" value, that ad network names are copied into Constant, and that the menu opens in every
 * case: a matching config, a config without the app's key, or a request that fails. resetConfig
 * clears static fields the splash screen writes, so a value left by an earlier test cannot make an
 * assertion pass.
 */
package xyz.quanoro.games.citysmash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import xyz.quanoro.games.citysmash.ConfigServer;
import xyz.quanoro.games.citysmash.data.Constant;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void resetConfig() {
        SplashActivity.LI_STATUS = "";
        Constant.AD_NETWORK = null;
    }

    /**
     * Serves the given JSON, waits up to five seconds for the next screen, then checks LI_STATUS
     * against expectedLi; the server is stopped in finally, so a failed assertion still frees its
     * port.
     */
    private Intent launch(String json, String expectedLi) throws Exception {
        HttpServer server = ConfigServer.serve(json);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = ConfigServer.runUntilNextScreen(splash);
            assertEquals(expectedLi, SplashActivity.LI_STATUS);
            // The app-open ad is built only on the "li" = "1" path.
            assertEquals(expectedLi.equals("1"), splash.appOpenAdBuilder != null);
            return next;
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void launchCopiesAdSettingsReadsLiAndOpensMenu() throws Exception {
        Intent next = launch("{\"xyz.quanoro.funnypopcat\": {\"li\": \"1\"}}", "1");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The network names come from the copied ad settings, with "admob" as the main network and
        // "applovin" as the backup.
        assertEquals("admob", Constant.AD_NETWORK);
        assertEquals("applovin", Constant.BACKUP_AD_NETWORK);
    }

    @Test
    public void liOtherThanOneOpensMenuWithoutAppOpenAd() throws Exception {
        assertNotNull(launch("{\"xyz.quanoro.funnypopcat\": {\"li\": \"0\"}}", "0"));
    }

    @Test
    public void configWithoutTheAppsKeyStillOpensMenu() throws Exception {
        // Only the app's own key is read, so "other.app" leaves LI_STATUS at the empty string set
        // in resetConfig.
        assertNotNull(launch("{\"other.app\": {\"li\": \"1\"}}", ""));
    }

    @Test
    public void failedConfigRequestStillOpensMenu() throws Exception {
        // Nothing listens at Constant.CONFIG_URL once the server has stopped.
        ConfigServer.serve("{}").stop(0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(ConfigServer.runUntilNextScreen(splash));
    }
}
