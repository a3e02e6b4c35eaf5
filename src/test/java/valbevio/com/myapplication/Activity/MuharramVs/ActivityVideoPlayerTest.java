/*
 * Tests the video player screen: the playback URL, the layout of its five action controls,
 * download to external storage with a progress popup and toasts, sharing through the file
 * provider, recovery after a cut-off download, and the message shown when the messaging app is
 * missing. setUp opens the player as a tap on the list's second row would, and records the file
 * the download should write, named after the name extra. Downloads run in the background, so tests
 * poll for a toast or popup state with waitFor, while tap only drains the main looper after a
 * click.
 */
package valbevio.com.myapplication.Activity.MuharramVs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbevio.com.myapplication.TestSupport.idle;
import static valbevio.com.myapplication.TestSupport.nextStarted;
import static valbevio.com.myapplication.TestSupport.waitFor;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import valbevio.com.myapplication.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoPlayerTest {
    /**
     * Second video on the test server, matching the position and name extras set in setUp.
     */
    private static final String URL = "http://content-host.example/media/video2.mp4";
    private ActivityVideoPlayer player;
    /**
     * Expected download target: the name extra plus .mp4 in the external storage root.
     */
    private File saved;

    /** Opened as a tap on the second row of the video list opens it. */
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Intent intent = new Intent();
        intent.putExtra("position", "1");
        intent.putExtra("url", URL);
        intent.putExtra("name", "Video Two");
        player = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
        saved = new File(Environment.getExternalStorageDirectory(), "Video Two.mp4");
        TestSupport.clearStarted();
    }

    /**
     * Clicks and then drains the main looper, so work posted by the click handler runs before any
     * assertion.
     */
    private void tap(int id) {
        player.findViewById(id).performClick();
        idle();
    }

    /**
     * Polls until the most recent toast has exactly this text. Earlier toasts with the same text
     * do not count.
     */
    private void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void playsTheUrlAndDownloadsItOnce() throws Exception {
        // The first child of bvp is taken as the VideoView, and its URI must equal the url extra.
        VideoView video = (VideoView) player.bvp.getChildAt(0);
        assertEquals(URL, shadowOf(video).getVideoURIString());
        // The title bar shows a fixed label, not the video's name.
        assertEquals("Video Status", player.TvTitle.getText().toString());

        // Each control must be fully on screen, with its visible rect equal to its own size, and
        // its first child label must fit on one line.
        for (View control : new View[]{player.Sldownload, player.Slshare, player.Slwhtsup, player.Slfb, player.Slinsta}) {
            Rect shown = new Rect();
            assertTrue(control.getGlobalVisibleRect(shown) && shown.width() == control.getWidth()
                    && shown.height() == control.getHeight());
            assertEquals(1, ((TextView) ((ViewGroup) control).getChildAt(0)).getLineCount());
        }

        // Checked before the looper runs: a quick download may already have hidden the popup.
        player.Sldownload.performClick();
        assertEquals(View.VISIBLE, player.sharingpopup.getVisibility());
        // When the download finishes, the popup hides, the arc reads 100, and the saved bytes
        // equal the source file under TestSupport.DATA.
        waitForToast("Download Complete");
        assertEquals(View.GONE, player.sharingpopup.getVisibility());
        assertEquals(100, player.arc_progress.getProgress());
        assertArrayEquals(Files.readAllBytes(new File(TestSupport.DATA, "media/video2.mp4").toPath()),
                Files.readAllBytes(saved.toPath()));

        // The file now exists, so a second tap only toasts instead of downloading again.
        tap(valbevio.com.myapplication.R.id.Sldownload);
        assertEquals("Already downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutTheFileDownloadsItFirstThenSharesThroughTheProvider() throws Exception {
        // Starts without the file, so share has to download it first.
        assertFalse(saved.exists());
        tap(valbevio.com.myapplication.R.id.Slshare);
        // The popup hiding marks the end of the download that share started.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return player.sharingpopup.getVisibility() == View.GONE;
            }
        });
        assertTrue(saved.exists());
        assertSharedChooser(nextStarted());

        // The second share finds the file and goes straight to the chooser.
        tap(valbevio.com.myapplication.R.id.Slshare);
        assertSharedChooser(nextStarted());
    }

    /**
     * Expects a chooser wrapping a video/mp4 send whose stream is a content URI from the app's
     * provider, pointing at the saved file.
     */
    private static void assertSharedChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("valbevio.com.myapplication.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Video Two.mp4"));
    }

    @Test
    public void downloadCutOffMidwaySaysSoAndIsDownloadedAgainNextTime() throws Exception {
        // Sends the first bytes of the video, then drops the connection.
        HttpServer cut = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Binds to an ephemeral local port (0). The handler below sends a 200, writes 4096 zero
        // bytes, then throws, which ends the exchange early.
        cut.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // A length of 0 selects chunked encoding, so the client cannot tell the body is
                // short until the connection ends.
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(new byte[4096]);
                exchange.getResponseBody().flush();
                throw new IOException("connection dropped");
            }
        });
        cut.start();
        // The URL keeps the normal path but carries the cutting server's port.
        Intent intent = new Intent().putExtra("url", "http://content-host.example:" + cut.getAddress().getPort() + "/media/video2.mp4").putExtra("name", "Video Two");
        ActivityVideoPlayer cutoff = Robolectric.buildActivity(ActivityVideoPlayer.class, intent).setup().get();
        try {
            cutoff.Sldownload.performClick();
            waitForToast("Error occured. Please try again later.");
        } finally {
            cut.stop(0);
        }
        // No partial file may stay at the target path. Otherwise the next tap would report the
        // video as already downloaded.
        assertFalse(saved.exists());
        // This tap uses the setUp player, whose URL has no port, so the full file arrives and its
        // length matches the source.
        tap(valbevio.com.myapplication.R.id.Sldownload);
        waitForToast("Download Complete");
        assertEquals(new File(TestSupport.DATA, "media/video2.mp4").length(), saved.length());
    }

    @Test
    public void whatsappShareWithoutTheAppSaysSo() throws Exception {
        tap(valbevio.com.myapplication.R.id.Sldownload);
        waitForToast("Download Complete");
        // With checkActivities on, startActivity throws when no activity resolves the intent,
        // which makes the messaging app appear missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(valbevio.com.myapplication.R.id.Slwhtsup);
        assertEquals("Whatsapp App not found.Please intsall it", ShadowToast.getTextOfLatestToast());
    }
}
