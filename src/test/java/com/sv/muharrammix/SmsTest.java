/*
 * Robolectric tests of the message list screen Sms and its pager Smspager. The served list is
 * expected to hold four messages, with SECOND at index 1. A tap stores the whole list as JSON
 * under MySms and the index under smsposition in the "data" preferences, then starts Smspager
 * after pending work runs. Smspager reads both values back, so some tests seed the preferences
 * directly and start it alone. The pager test also covers paging with clamping at both ends, the
 * ad dialog, copying and sharing.
 */
package com.sv.muharrammix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static valbevio.com.myapplication.TestSupport.idle;
import static valbevio.com.myapplication.TestSupport.nextStarted;
import static valbevio.com.myapplication.TestSupport.waitFor;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import valbevio.com.myapplication.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    /**
     * Text of the served message at index 1, checked in the list row and in the stored JSON.
     */
    private static final String SECOND = "Remembering the sacrifice of Karbala today.";

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /**
     * Waits for the overlay to hide, which marks the load as over whether it succeeded or not,
     * then clears starts so callers see only their own.
     */
    private static Sms startSms() throws Exception {
        final Sms sms = Robolectric.buildActivity(Sms.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sms.rl_pb.getVisibility() == View.GONE;
            }
        });
        TestSupport.clearStarted();
        return sms;
    }

    /** Taps row 1 of the loaded list, as a user opens the pager. */
    static Intent tapSecondMessage() throws Exception {
        Sms sms = startSms();
        ListView list = sms.lv_sms;
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(SECOND, ((TextView) row.findViewById(R.id.tv_smstxt)).getText().toString());
        // The click starts nothing at once; the pager opens only after idle runs the pending work.
        list.performItemClick(row, 1, 1);
        assertNull(nextStarted());
        idle();
        return nextStarted();
    }

    @Test
    public void listsTheMessagesAndATapStoresThemAndOpensThePager() throws Exception {
        Intent pager = tapSecondMessage();
        assertEquals(Smspager.class.getName(), pager.getComponent().getClassName());
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        assertEquals(1, data.getInt("smsposition", -1));
        assertTrue(data.getString("MySms", "").contains(SECOND));
    }

    @Test
    public void responseCodeOtherThanOneLeavesTheListWithoutAdapter() throws Exception {
        // The response served from the refused folder has a code other than one, and the list is
        // then left with no adapter at all rather than an empty one.
        TestSupport.serve(new File("src/test/resources/refused"));
        assertNull(startSms().lv_sms.getAdapter());
    }

    @Test
    public void pagerPagesFromTheStoredIndexSharesCopiesAndAsksForAnAdEveryThirdChange() throws Exception {
        Smspager pager = Robolectric.buildActivity(Smspager.class, tapSecondMessage()).setup().get();
        // The pager opens at the stored index 1. A ViewPager also keeps neighbouring pages as
        // children, so the check scans every child for SECOND.
        assertEquals(1, pager.viewPager.getCurrentItem());
        boolean shown = false;
        for (int i = 0; i < pager.viewPager.getChildCount(); i++) {
            shown |= SECOND.equals(((TextView) pager.viewPager.getChildAt(i).findViewById(R.id.tv_sms_pager)).getText().toString());
        }
        assertTrue(shown);

        // From index 1, two taps on previous give 0 and then stay at 0 instead of wrapping.
        pager.rl_prev_txt.performClick();
        pager.rl_prev_txt.performClick();
        assertEquals(0, pager.viewPager.getCurrentItem());
        pager.rl_next_txt.performClick();
        // Next then moves 0 to 1, 2 and 3, and stays at 3, the last of four messages. A new
        // "Showing Ads.." dialog must appear after before was captured.
        Dialog before = ShadowDialog.getLatestDialog();
        pager.rl_next_txt.performClick();
        pager.rl_next_txt.performClick();
        pager.rl_next_txt.performClick();
        assertEquals(3, pager.viewPager.getCurrentItem());
        Dialog ads = ShadowDialog.getLatestDialog();
        assertTrue(ads != before && ads.isShowing());
        assertEquals("Showing Ads..", ((TextView) ads.findViewById(R.id.Tvload)).getText().toString());
        // Lets the ad step finish before the copy and share checks.
        idle();

        // Back from 3 to 2, so the copied and shared text is expected to be the third served
        // message.
        pager.rl_prev_txt.performClick();
        pager.rl_copy_txt.performClick();
        assertEquals("Message copied..", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) pager.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Wishing you strength and patience this Muharram.", clipboard.getText().toString());

        pager.rl_share_txt.performClick();
        Intent chooser = nextStarted();
        // Sharing goes through a chooser; the plain-text SEND intent is carried in its
        // EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Wishing you strength and patience this Muharram.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void blankMessageIsNotShared() {
        // Seeds one message with empty text at index 0, so the pager can start without the list
        // screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("MySms", "[{\"message\":\"\"}]").putInt("smsposition", 0).commit();
        Smspager pager = Robolectric.buildActivity(Smspager.class).setup().get();
        TestSupport.clearStarted();
        pager.rl_share_txt.performClick();
        assertNull(nextStarted());
        // A blank message starts nothing, and the share button stays enabled afterwards.
        assertTrue(pager.rl_share_txt.isEnabled());
    }

    @Test
    public void pagerWithNoStoredMessagesOpensEmptyAndSharesAndCopiesNothing() {
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        // putString with null removes the key, and "[]" is an empty array. In both cases the pager
        // has no pages, and share and copy start nothing and show no toast.
        for (String stored : new String[]{null, "[]"}) {
            data.edit().putString("MySms", stored).commit();
            Smspager pager = Robolectric.buildActivity(Smspager.class).setup().get();
            assertEquals(0, pager.viewPager.getAdapter().getCount());
            TestSupport.clearStarted();
            pager.rl_share_txt.performClick();
            pager.rl_copy_txt.performClick();
            assertNull(nextStarted());
            assertNull(ShadowToast.getLatestToast());
        }
    }
}
