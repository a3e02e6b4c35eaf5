/*
 * Robolectric tests of the hub screen MainActivity and of the history screen. Each test starts
 * from TestSupport.setUp and a freshly set-up hub, and idle runs pending main-looper work. The
 * tests pin down the hub's rule for opening entries. While MainActivity.timer_off is false, a tap
 * opens its screen at once. After 31 seconds of idle time it becomes true, and a tap shows rl_pb,
 * waits for the ad step, opens the screen and resets timer_off. Without a connection, a tap opens
 * nothing and shows a toast.
 */
package com.sv.muharrammix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbevio.com.myapplication.TestSupport.idle;
import static valbevio.com.myapplication.TestSupport.nextStarted;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import valbevio.com.myapplication.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity hub;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        hub = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the entry and expects the next started intent to target screen; callers clear earlier
     * starts first so a stale intent cannot satisfy it.
     */
    private void assertOpens(View entry, Class<?> screen) {
        entry.performClick();
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Moves simulated main-looper time 31 seconds forward, past the window in which taps open
     * screens directly, and confirms through timer_off that the window has ended.
     */
    private static void endWindow() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(MainActivity.timer_off);
    }

    @Test
    public void insideTheWindowEachEntryOpensAtOnce() {
        // On creation the hub is expected to request read-external-storage and read-phone-state
        // together, in that order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                shadowOf(hub).getLastRequestedPermission().requestedPermissions);
        assertNotNull(hub.face);
        assertTrue(hub.tv_sms.getTypeface() == hub.face);
        // slider, btnhome and Rvapplist are expected to stay hidden on this screen.
        for (int startScreenControl : new int[]{R.id.slider, R.id.btnhome, R.id.Rvapplist}) {
            assertEquals(View.GONE, hub.findViewById(startScreenControl).getVisibility());
        }
        // Clearing here means each assertOpens below sees only the start caused by its own click.
        TestSupport.clearStarted();

        assertOpens(hub.rl_sms, Sms.class);
        assertOpens(hub.rl_wallpaper, Wallpaper.class);
        assertOpens(hub.rl_history, history.class);
    }

    @Test
    public void afterTheWindowATapWaitsForTheAdThenOpensAndStartsANewWindow() {
        endWindow();
        TestSupport.clearStarted();
        hub.rl_wallpaper.performClick();
        // The overlay shows and nothing starts until idle lets the pending ad step finish.
        assertEquals(View.VISIBLE, hub.rl_pb.getVisibility());
        assertNull(nextStarted());
        idle();
        assertEquals(Wallpaper.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(View.GONE, hub.rl_pb.getVisibility());
        // Opening through the ad starts a fresh window, so the next entry opens straight away.
        assertFalse(MainActivity.timer_off);
        assertOpens(hub.rl_history, history.class);
    }

    @Test
    public void offlineAfterTheWindowATapOpensNothing() {
        ConnectivityManager cm = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and wifi report DISCONNECTED, so the connection check must fail.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        endWindow();
        TestSupport.clearStarted();
        hub.rl_sms.performClick();
        idle();
        assertNull(nextStarted());
        assertEquals(View.GONE, hub.rl_pb.getVisibility());
        // The tap ends with the overlay hidden again and a toast instead of a new screen.
        assertEquals("Internet connection is required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceWithoutAMobileRadioOpensThroughTheAdAfterTheWindow() {
        ConnectivityManager cm = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No mobile network entry at all (null) while wifi is connected must still count as online
        // once the window has ended.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        endWindow();
        TestSupport.clearStarted();
        hub.rl_sms.performClick();
        idle();
        assertEquals(Sms.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void historyShowsItsTextInTheBundledFontAndBackLeaves() {
        history screen = Robolectric.buildActivity(history.class).setup().get();
        // The history text begins with a fixed sentence and is shown in a loaded typeface, and
        // rl_back finishes the screen.
        assertTrue(screen.tv_history.getText().toString().startsWith("Ganesh Chaturthi is celebrated"));
        assertNotNull(screen.tv_history.getTypeface());
        screen.rl_back.performClick();
        assertTrue(screen.isFinishing());
    }
}
