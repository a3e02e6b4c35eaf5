/*
 * Tests the hub screen. Each button goes through the interstitial helper, and the target screen
 * starts from the helper's callback, not from the click itself. A separate test drives the helper
 * directly: it must show its loading dialog, call back exactly once after the looper runs, close
 * the dialog, and fire nothing more once its listener is cleared. The last test covers the privacy
 * screen's title and back button.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static valbevio.com.myapplication.TestSupport.idle;
import static valbevio.com.myapplication.TestSupport.nextStarted;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sv.muharrammix.Sms;
import com.sv.muharrammix.Wallpaper;
import com.sv.muharrammix.loadintertialads;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import valbevio.com.myapplication.Activity.MuharramGif.ActivityGif;
import valbevio.com.myapplication.Activity.MuharramVs.ActivityListVideo;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.clearStarted();
    }

    /** Taps the button: its screen opens only once the interstitial helper calls back. */
    private Intent open(int id, Class<?> screen) {
        // Right after the click nothing is started yet. Only draining the looper lets the helper's
        // callback start the screen.
        home.findViewById(id).performClick();
        assertNull(nextStarted());
        idle();
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void eachButtonOpensItsScreenAfterTheInterstitial() {
        // The banner container's first child must be an AdView.
        assertTrue(home.LlBanner.getChildAt(0) instanceof AdView);
        // These are the same extras that ActivityListVideoTest sends when it starts the list.
        Intent videos = open(R.id.videostatus, ActivityListVideo.class);
        assertEquals("Muharram Video status", videos.getStringExtra("name"));
        assertEquals("birthday", videos.getStringExtra("para"));
        assertEquals("0", videos.getStringExtra("pos"));
        open(R.id.sms, Sms.class);
        open(R.id.wallpaper, Wallpaper.class);
        open(R.id.gif, ActivityGif.class);

        // The back image finishes the hub.
        home.findViewById(R.id.Imgback).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void interstitialHelperShowsItsDialogAndCallsBackOnce() {
        // A one-element array lets the anonymous callback increment a counter owned by this
        // method.
        final int[] calls = {0};
        loadintertialads.getInstance().loadintertialads(home, new loadintertialads.MyCallback() {
            @Override
            public void callbackCall() {
                calls[0]++;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Showing Ads..", ((TextView) dialog.findViewById(R.id.Tvload)).getText().toString());
        // The callback must not run while the dialog is still showing.
        assertEquals(0, calls[0]);
        idle();
        assertEquals(1, calls[0]);
        assertFalse(dialog.isShowing());
        // After the listener is cleared, a further idle must not trigger a second callback.
        loadintertialads.getInstance().interstitial.setAdListener(null);
        idle();
        assertEquals(1, calls[0]);
        assertFalse(loadintertialads.isPurchase);
    }

    @Test
    public void privacyScreenShowsItsTitleAndBackLeaves() {
        Activityweb web = Robolectric.buildActivity(Activityweb.class).setup().get();
        assertEquals("Privacy Policy", web.TvTitle.getText().toString());
        web.findViewById(R.id.Imgback).performClick();
        assertTrue(web.isFinishing());
    }
}
