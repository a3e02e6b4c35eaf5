/*
 * Drives the GIF gallery under Robolectric against the test server that TestSupport prepares. It
 * checks the page count, the tap that opens the output screen, the page kept across a stop and
 * restart, pages restored from saved state, and the connection popup when the server is down. The
 * gallery fills asynchronously, so each test polls through loaded until the pager holds a fresh
 * adapter. Constants.giflist is a static list shared between activity instances, so it is emptied
 * before every test.
 */
package valbevio.com.myapplication.Activity.MuharramGif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static valbevio.com.myapplication.TestSupport.nextStarted;
import static valbevio.com.myapplication.TestSupport.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import valbevio.com.myapplication.ActivityOutput;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.Constants;
import valbevio.com.myapplication.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ActivityGifTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Without this, GIFs kept from an earlier test could satisfy this test's page count
        // without any request being made.
        Constants.giflist.clear();
    }

    @Test
    public void showsOnePagePerGifAndATapOpensTheOutputScreen() throws Exception {
        ActivityGif a = loaded(Robolectric.buildActivity(ActivityGif.class).setup(), null);
        // Three pages are expected from the test server's GIF records, and the loading dialog must
        // already be dismissed once they arrive.
        assertEquals(3, a.mPager.getAdapter().getCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Drops intents recorded during setup so that nextStarted returns the one the tap starts.
        TestSupport.clearStarted();

        a.mPager.setCurrentItem(1);
        // instantiateItem returns the fragment bound to position 1, so the test can click that
        // page's image view directly.
        Fragment page = (Fragment) a.mPager.getAdapter().instantiateItem(a.mPager, 1);
        page.getView().findViewById(R.id.Img).performClick();
        Intent output = nextStarted();
        assertEquals(ActivityOutput.class.getName(), output.getComponent().getClassName());
        // Page index 1 maps to the second record, so the url extra ends in gif2.
        assertEquals("http://content-host.example/media/gif2.gif", output.getStringExtra("url"));
        assertEquals("Muharram Gif", output.getStringExtra("name"));
        assertEquals("4", output.getStringExtra("from"));
    }

    /**
     * Polls until the pager has an adapter that is not old. With null, any adapter will do. With
     * the previous adapter, a reload must have replaced it.
     */
    private static ActivityGif loaded(ActivityController<ActivityGif> controller, final PagerAdapter old) throws Exception {
        final ActivityGif a = controller.get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.mPager.getAdapter() != null && a.mPager.getAdapter() != old;
            }
        });
        return a;
    }

    @Test
    public void returningToTheGalleryKeepsThePageTheUserWasOn() throws Exception {
        ActivityController<ActivityGif> controller = Robolectric.buildActivity(ActivityGif.class).setup();
        ActivityGif a = loaded(controller, null);
        a.mPager.setCurrentItem(2);
        // Full background-to-foreground cycle without destroying the activity. The gallery reloads
        // on the way back, so the test waits for the new adapter before reading the position.
        controller.pause().stop().restart().start().resume();
        loaded(controller, a.mPager.getAdapter());
        // Position 2, set before the cycle, must survive the adapter swap.
        assertEquals(2, a.mPager.getCurrentItem());
    }

    @Test
    public void pagesRestoredAfterTheProcessWasKilledStillOpenTheOutputScreen() throws Exception {
        ActivityController<ActivityGif> controller = Robolectric.buildActivity(ActivityGif.class).setup();
        loaded(controller, null);
        Bundle state = new Bundle();
        // Captures state as the system would before the process is killed.
        controller.pause().saveInstanceState(state).stop();
        // Emptying the static list imitates the lost process, so the restored pages cannot come
        // from the previous instance's list.
        Constants.giflist.clear();
        ActivityGif restored = loaded(Robolectric.buildActivity(ActivityGif.class).setup(state), null);
        TestSupport.clearStarted();
        Fragment page = (Fragment) restored.mPager.getAdapter().instantiateItem(restored.mPager, 1);
        page.getView().findViewById(R.id.Img).performClick();
        assertEquals("http://content-host.example/media/gif2.gif", nextStarted().getStringExtra("url"));
    }

    @Test
    public void failedRequestShowsTheConnectionPopup() throws Exception {
        // With the server stopped the request fails, and the screen must raise the connection
        // alert instead of pages.
        TestSupport.stopServer();
        Robolectric.buildActivity(ActivityGif.class).setup();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog latest = ShadowDialog.getLatestDialog();
                TextView message = latest.findViewById(android.R.id.message);
                // The latest dialog may have no android.R.id.message view, so null is checked
                // before its text is read. Polling continues until the alert is showing.
                return latest.isShowing() && message != null
                        && "You need to internet connection".equals(message.getText().toString());
            }
        });
    }
}
