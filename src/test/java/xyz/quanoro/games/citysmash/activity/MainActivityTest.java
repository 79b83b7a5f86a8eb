/*
 * Drives the menu screen on Robolectric and checks its category cards, how-to and rate cards, the
 * back-press exit dialog, the native ad layout and the offline warning. Before each test, the
 * static LI_STATUS and NATIVE_STYLE are reset and a fresh MainActivity is set up, because other
 * tests and screens change these shared values. Losing the network is simulated by clearing the
 * shadow ConnectivityManager's active network, which ConnectionReceiver reports as disconnected.
 */
package xyz.quanoro.games.citysmash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xyz.quanoro.games.citysmash.R;
import xyz.quanoro.games.citysmash.data.Constant;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String WARNING = "Not Connected to Internet";

    private ActivityController<MainActivity> controller;
    private MainActivity menu;

    @Before
    public void openMenu() {
        // Empty LI_STATUS is the state in which the exit dialog must show no native ad; tests that
        // need "1" set it themselves.
        SplashActivity.LI_STATUS = "";
        Constant.NATIVE_STYLE = "medium";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        menu = controller.get();
    }

    /**
     * A null active network is the same input that ConnectionReceiver turns into isConnected
     * false.
     */
    private void loseNetwork() {
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void categoryCardOpensPlayerOnlyWithNetwork() {
        menu.findViewById(R.id.cardView3).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        // The card number ends up in the static SELECTED_CATEGORY as a string, which
        // PlayActivityTest sets directly to pick a video list.
        assertEquals("3", MainActivity.SELECTED_CATEGORY);

        // Once offline, a card click must start no screen and show the warning toast instead.
        loseNetwork();
        menu.findViewById(R.id.cardView1).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void howtoCardOpensHowtoScreenThatItsButtonCloses() {
        menu.findViewById(R.id.cardViewHowto).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        HowtoActivity howto = Robolectric.buildActivity(HowtoActivity.class, next).setup().get();
        ImageView picture = howto.findViewById(R.id.imageview3);
        assertEquals(R.drawable.howtocontent, shadowOf(picture.getDrawable()).getCreatedFromResId());
        howto.findViewById(R.id.fab1).performClick();
        assertTrue(howto.isFinishing());
    }

    @Test
    public void rateCardOpensStoreListing() {
        menu.findViewById(R.id.cardViewRateus).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The rate card opens the store listing for the asserted package id through the market
        // scheme.
        assertEquals("market://details?id=xyz.quanoro.funnypopcat", next.getDataString());
    }

    /**
     * Returns the latest dialog Robolectric saw, so each call yields the dialog opened by that
     * back press.
     */
    private AlertDialog pressBack() {
        menu.onBackPressed();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backOpensExitDialogWhoseExitClosesAndCancelKeepsMenu() {
        AlertDialog dialog = pressBack();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the work posted by the button click run before the dialog
        // and activity state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void exitDialogHoldsNativeAdOnlyForLiOne() {
        // With LI_STATUS empty, the exit dialog's ad_view has no children; with "1" its first
        // child is the medium layout that matches the reset NATIVE_STYLE.
        assertEquals(0, ((ViewGroup) pressBack().findViewById(R.id.ad_view)).getChildCount());
        SplashActivity.LI_STATUS = "1";
        ViewGroup adView = pressBack().findViewById(R.id.ad_view);
        assertEquals(R.id.native_ad_medium, adView.getChildAt(0).getId());
    }

    @Test
    public void nativeAdStyleChoosesLayoutAndFallsBackToMedium() {
        ViewGroup ads = menu.findViewById(R.id.mycardAds1);
        assertEquals(R.id.native_ad_medium, ads.getChildAt(0).getId());
        // The new style is checked on a newly built menu, so the layout comes from the value in
        // place at setup: "news" gives native_ad_news.
        Constant.NATIVE_STYLE = "news";
        ads = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.mycardAds1);
        assertEquals(R.id.native_ad_news, ads.getChildAt(0).getId());
    }

    @Test
    public void losingNetworkOnMenuShowsOneWarningUntilMenuCloses() {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Pausing and resuming before any broadcast lets the later count of exactly one toast show
        // that the cycle does not double the warning.
        controller.pause().resume();
        menu.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        // While the network is still present, the broadcast shows no toast.
        assertNull(ShadowToast.getLatestToast());

        loseNetwork();
        menu.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // After destroy, no receiver for the connectivity action may stay registered on the
        // application.
        controller.destroy();
        assertEquals(0, shadowOf(menu.getApplication()).getReceiversForIntent(change).size());
    }
}
