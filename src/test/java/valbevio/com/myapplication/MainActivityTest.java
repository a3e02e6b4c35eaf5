/*
 * Tests the start screen. It loads slider, app-grid and exit-grid data from the test server into
 * static lists in Constants and shows them. A later start screen reuses those lists without a new
 * request. Other tests cover the back-key exit popup and its yes and no buttons, the delayed promo
 * screen with its three ways out to the video list, and the connectivity receiver's online flag
 * and single offline alert. setUp empties the three static lists so each test begins with a fresh
 * load. startLoaded keeps the controller in a field so a test can drive lifecycle steps
 * afterwards.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbevio.com.myapplication.TestSupport.idle;
import static valbevio.com.myapplication.TestSupport.nextStarted;
import static valbevio.com.myapplication.TestSupport.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ir.apend.slider.ui.Slider;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import valbevio.com.myapplication.Activity.MuharramVs.ActivityListVideo;
import valbevio.com.myapplication.Rest.Constants;
import valbevio.com.myapplication.Rest.Model;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Store page opened by both the exit popup's native image and the promo's ad image.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.birthday.songmaker";

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Constants.sliderlist.clear();
        Constants.applist.clear();
        Constants.exitlist.clear();
    }

    /**
     * Set only by startLoaded. Tests that use lifecycle steps must call startLoaded first.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity startLoaded() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity a = controller.get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The exit grid receiving its adapter is taken as the sign that loading has
                // finished.
                return a.Rvexitlist.getAdapter() != null;
            }
        });
        TestSupport.clearStarted();
        return a;
    }

    /**
     * Reads the text of a TextView inside a dialog. It throws if the dialog has no view with that
     * id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startScreenFillsSliderAndGridsAndOpensTappedItem() throws Exception {
        MainActivity a = startLoaded();
        // The loading dialog must be closed once the data has arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The Slider's first child is its ViewPager, with one page per slide.
        ViewPager slides = (ViewPager) ((Slider) a.findViewById(R.id.slider)).getChildAt(0);
        assertEquals(3, slides.getAdapter().getCount());
        assertEquals(3, a.Rvapplist.getAdapter().getItemCount());
        assertEquals(3, a.Rvexitlist.getAdapter().getItemCount());
        // The start screen keeps these hub entries hidden.
        for (int hubEntry : new int[]{R.id.rl_sms, R.id.rl_wallpaper, R.id.rl_history}) {
            assertEquals(View.GONE, a.findViewById(hubEntry).getVisibility());
        }

        // The second app's icon opens a market URL built from that app's package id.
        a.Rvapplist.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_icon).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.example.app.two", view.getDataString());

        slides.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.slide.one", nextStarted().getDataString());
    }

    @Test
    public void appListIsSortedByCategoryInServerOrderAndOtherCategoriesDropped() throws Exception {
        startLoaded();
        // Within each list the server order is kept, and no entry named Other appears in either
        // grid.
        assertEquals("Slide One", Constants.sliderlist.get(0).getImgname());
        assertEquals("Slide Three", Constants.sliderlist.get(2).getImgname());
        assertEquals("App One", Constants.applist.get(0).getImgname());
        assertEquals("Exit Three", Constants.exitlist.get(2).getImgname());
        for (Model m : Constants.applist) {
            assertFalse(m.getImgname().equals("Other"));
        }
        for (Model m : Constants.exitlist) {
            assertFalse(m.getImgname().equals("Other"));
        }
    }

    @Test
    public void secondStartScreenFillsItsGridsWithoutNewRequest() throws Exception {
        startLoaded();
        // With the server stopped, the second instance can only fill its grids from the static
        // lists that the first instance filled.
        TestSupport.stopServer();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, second.Rvapplist.getAdapter().getItemCount());
        assertEquals(3, second.Rvexitlist.getAdapter().getItemCount());
        // No loading dialog is showing, because no request is made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backTogglesExitPopupAndYesFinishesAfterTheAd() throws Exception {
        MainActivity a = startLoaded();
        // The first back press opens the exit popup, and the second closes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, a.exitpopup.getVisibility());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, a.exitpopup.getVisibility());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // No closes the popup and leaves the activity running.
        a.no.performClick();
        assertEquals(View.GONE, a.exitpopup.getVisibility());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Yes closes the popup and shows the ad dialog. The activity finishes only when the looper
        // runs the helper's callback.
        a.yes.performClick();
        assertEquals(View.GONE, a.exitpopup.getVisibility());
        Dialog ads = ShadowDialog.getLatestDialog();
        assertEquals("Showing Ads..", text(ads, R.id.Tvload));
        assertFalse(a.isFinishing());
        idle();
        assertTrue(a.isFinishing());
        assertFalse(ads.isShowing());

        // The popup's native image is still wired after the activity finishes, and it opens the
        // store page.
        a.findViewById(R.id.imgnative).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void promoOpensAfterThreeSecondsAndEveryWayOutOpensTheVideoList() throws Exception {
        MainActivity a = startLoaded();
        // Home shows a progress dialog, and the promo starts after three seconds.
        a.btnhome.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // At 2900 ms nothing has started yet. The next 200 ms brings the total to 3100, past the
        // three-second mark, so the dialog closes and the promo intent appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(progress.isShowing());
        Intent promo = nextStarted();
        assertEquals(AdActivity.class.getName(), promo.getComponent().getClassName());

        // Every way out finishes the promo, so each case builds a fresh instance from the same
        // intent.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, promo).setup().get();
        assertEquals(View.VISIBLE, ad.Rladview.getVisibility());
        ad.findViewById(R.id.Imgcancelads).performClick();
        assertVideoList(nextStarted());
        assertTrue(ad.isFinishing());

        ad = Robolectric.buildActivity(AdActivity.class, promo).setup().get();
        // The ad image starts two intents in this order: first the store page, then the video
        // list.
        ad.findViewById(R.id.Imgads).performClick();
        assertEquals(STORE, nextStarted().getDataString());
        assertVideoList(nextStarted());
        assertTrue(ad.isFinishing());

        ad = Robolectric.buildActivity(AdActivity.class, promo).setup().get();
        ad.onBackPressed();
        assertVideoList(nextStarted());
        assertTrue(ad.isFinishing());
    }

    /**
     * These are the extras the hub uses when it opens the video list.
     */
    private static void assertVideoList(Intent intent) {
        assertEquals(ActivityListVideo.class.getName(), intent.getComponent().getClassName());
        assertEquals("Muharram Video status", intent.getStringExtra("name"));
        assertEquals("birthday", intent.getStringExtra("para"));
        assertEquals("0", intent.getStringExtra("pos"));
    }

    @Test
    public void connectivityChangeSetsOnlineAndAlertsOnceWhenOfflineAfterReturningToTheScreen() throws Exception {
        MainActivity a = startLoaded();
        // The screen is resumed twice before going offline. The count loop below then proves that
        // one broadcast raises exactly one alert.
        controller.pause().resume().pause().resume();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is read as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(MainActivity.isonline);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("You need to internet connection", text(alert, android.R.id.message));
        int alerts = 0;
        // Counts every shown dialog that carries the connection message. Dialogs without a message
        // view are skipped before their text is read.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            alerts += shown.findViewById(android.R.id.message) != null
                    && "You need to internet connection".equals(text(shown, android.R.id.message)) ? 1 : 0;
        }
        assertEquals(1, alerts);

        // A connected Wi-Fi network must set isonline back to true.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(MainActivity.isonline);
        assertNotNull(alert);
    }
}
