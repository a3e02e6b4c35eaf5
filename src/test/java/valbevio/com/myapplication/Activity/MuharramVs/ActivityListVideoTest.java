/*
 * Exercises the video list screen. It is launched with the extras the home screen sends, and the
 * test waits until three rows from the test server are present. It then lays out the RecyclerView
 * so view holders exist, and checks titles and the player intent that a row tap starts. One test
 * empties and refills the shared row list around onAdsLoaded to check that the native-ad adapter
 * replaces the plain one only after rows exist. Another calls the REST client directly to check
 * that the server refuses a header built from a different user and password pair.
 */
package valbevio.com.myapplication.Activity.MuharramVs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbevio.com.myapplication.TestSupport.nextStarted;
import static valbevio.com.myapplication.TestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

import valbevio.com.myapplication.Adapter.CustomListadapter;
import valbevio.com.myapplication.Adapter.NativeAdRecyclerAdapter;
import valbevio.com.myapplication.Data.model;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.ApiClient;
import valbevio.com.myapplication.Rest.ApiInterface;
import valbevio.com.myapplication.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ActivityListVideoTest {
    /**
     * Base of every media URL the test server serves. A row's url extra is this plus the file
     * name, for example video2.mp4.
     */
    private static final String MEDIA = "http://content-host.example/media/";

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Started as HomeActivity starts it, with its rows loaded. */
    static ActivityListVideo startLoaded() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("name", "Muharram Video status");
        intent.putExtra("para", "birthday");
        intent.putExtra("pos", "0");
        final ActivityListVideo a = Robolectric.buildActivity(ActivityListVideo.class, intent).setup().get();
        // Rows arrive after an asynchronous request, so this polls until the adapter reports all
        // three.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.rv_cat_list.getAdapter().getItemCount() == 3;
            }
        });
        // Measuring, then laying out in a 480 by 800 box, makes the RecyclerView create view
        // holders. Without this, findViewHolderForAdapterPosition returns null and title would
        // throw.
        a.rv_cat_list.measure(0, 0);
        a.rv_cat_list.layout(0, 0, 480, 800);
        TestSupport.clearStarted();
        return a;
    }

    /**
     * Reads the title view of the holder at a position. The list must already be laid out.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_appname)).getText().toString();
    }

    /**
     * Checks the extras a row tap passes to the player. The position travels as a string, for
     * example "1" for the second row.
     */
    private static void assertPlayer(Intent intent, String position, String name, String url) {
        assertEquals(ActivityVideoPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(position, intent.getStringExtra("position"));
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void listsTheRecordsAndOpensTheTappedVideo() throws Exception {
        ActivityListVideo a = startLoaded();
        assertEquals("Muharram Video status", a.TvTitle.getText().toString());
        assertEquals("Video One", title(a.rv_cat_list, 0));
        assertEquals("Video Three", title(a.rv_cat_list, 2));

        a.rv_cat_list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertPlayer(nextStarted(), "1", "Video Two", MEDIA + "video2.mp4");
    }

    @Test
    public void adsLoadedSwapsInTheNativeAdAdapterOnceRowsExistAndTapsFindTheVideoByTitle() throws Exception {
        ActivityListVideo a = startLoaded();
        // Copies the rows before clearing so the same three can be put back after the empty-list
        // check.
        ArrayList<model> rows = new ArrayList<>(a.al_cat_list);
        a.al_cat_list.clear();
        // With no rows, the ad callback must leave the plain CustomListadapter in place.
        a.onAdsLoaded();
        assertTrue(a.rv_cat_list.getAdapter() instanceof CustomListadapter);
        assertTrue(!(a.rv_cat_list.getAdapter() instanceof NativeAdRecyclerAdapter));

        a.al_cat_list.addAll(rows);
        // Gives work posted on the main looper five seconds of virtual time to notice the restored
        // rows. After that the native-ad adapter must hold the same three items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(a.rv_cat_list.getAdapter() instanceof NativeAdRecyclerAdapter);
        assertEquals(3, a.rv_cat_list.getAdapter().getItemCount());

        a.rv_cat_list.measure(0, 0);
        a.rv_cat_list.layout(0, 0, 480, 800);
        // After the swap, position 2 must still show and open Video Three with its own url.
        assertEquals("Video Three", title(a.rv_cat_list, 2));
        a.rv_cat_list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertPlayer(nextStarted(), "2", "Video Three", MEDIA + "video3.mp4");
    }

    @Test
    @Config(qualifiers = "ar-rEG")
    public void listsTheRecordsOnADeviceWithArabicDigits() throws Exception {
        startLoaded();
    }

    @Test
    public void anotherDaysCredentialsAreRefused() throws Exception {
        // A header for credentials the server must refuse. The 401 code and null body confirm the
        // refusal.
        String basic = "Basic " + Base64.encodeToString("videostatus01011999b:secret01011999b".getBytes(), Base64.NO_WRAP);
        Response<Object> response = ApiClient.getClientvideostatus().create(ApiInterface.class)
                .getvideolist(basic, "YOUR_API_KEY", "YOUR_APP_USER", "YOUR_APP_ID", "muharram").execute();
        assertEquals(401, response.code());
        assertNull(response.body());
    }
}
