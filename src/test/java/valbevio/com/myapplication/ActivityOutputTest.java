/*
 * Tests the output screen opened from the GIF gallery. setUp launches it with a GIF url and waits
 * until Glide has put the image into Imgoutput, so each test starts with the image on screen. One
 * test checks that saving asks for storage permission first and writes nothing until it is
 * granted. After that it must save one .gif into a folder named after the name extra, pass the
 * file to the media scanner and toast the folder path. The other test checks sharing through the
 * provider and that home returns to the hub.
 */
package valbevio.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valbevio.com.myapplication.TestSupport.idle;
import static valbevio.com.myapplication.TestSupport.nextStarted;
import static valbevio.com.myapplication.TestSupport.waitFor;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityOutputTest {
    private ActivityOutput a;

    /** Opened as a tap on a page of the GIF gallery opens it, its image loaded. */
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Intent intent = new Intent();
        intent.putExtra("name", "Muharram Gif");
        intent.putExtra("url", "http://content-host.example/media/gif1.gif");
        intent.putExtra("from", "4");
        a = Robolectric.buildActivity(ActivityOutput.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A null or any other drawable means the Glide load has not finished, so polling
                // continues.
                Drawable shown = a.Imgoutput.getDrawable();
                return shown instanceof GlideDrawable;
            }
        });
        TestSupport.clearStarted();
    }

    /**
     * Clicks and then drains the main looper, so handlers posted by the click have run before
     * assertions.
     */
    private void tap(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void savesUnderItsNameOnlyWithPermission() {
        assertEquals("Muharram Gif", a.TvTitle.getText().toString());
        File folder = new File(Environment.getExternalStorageDirectory(), "Muharram/Muharram Gif");
        tap(R.id.Sldownload);
        // Without the grant, the first tap must request write permission and create no folder.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(folder.exists());

        // Granting through the application shadow lets the next tap pass the permission check and
        // save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.Sldownload);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".gif"));
        assertTrue(saved[0].length() > 0);
        // The saved path must reach the media scanner so the file appears in galleries.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        assertEquals("Download Completed at " + folder.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheImageThroughTheProviderAndHomeGoesBackToTheHub() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.Slshare);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("valbevio.com.myapplication.provider", stream.getAuthority());

        // The expected intent targets HomeActivity with CLEAR_TOP, so an existing hub is brought
        // forward and activities above it are closed.
        tap(R.id.home);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
