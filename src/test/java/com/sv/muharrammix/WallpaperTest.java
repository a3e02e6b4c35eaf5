/*
 * Robolectric tests of the wallpaper grid, its pager and Blurview. The grid is expected to load
 * three image urls under MEDIA. A tap stores all urls as JSON under wall and the index under po in
 * the "data" preferences, then opens Wallpaperpager after idle. The pager shows the image in
 * iv_gone over a blurred copy in iv_blur, saves a PNG, shares it through a content uri, moves with
 * arrow buttons and shows an ad dialog on some moves. The last test checks Blurview with small
 * bitmaps whose results can be worked out by hand.
 */
package com.sv.muharrammix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static valbevio.com.myapplication.TestSupport.idle;
import static valbevio.com.myapplication.TestSupport.nextStarted;
import static valbevio.com.myapplication.TestSupport.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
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
public class WallpaperTest {
    /**
     * Prefix of each served image url; expected urls and stored JSON are built from it.
     */
    private static final String MEDIA = "http://content-host.example/media/";

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Taps cell 1 of the loaded grid, as a user opens the pager. */
    private static Intent tapSecondWallpaper() throws Exception {
        final Wallpaper wallpaper = Robolectric.buildActivity(Wallpaper.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wallpaper.rl_pb.getVisibility() == View.GONE;
            }
        });
        TestSupport.clearStarted();
        final GridView grid = wallpaper.gv_wallpaper;
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(MEDIA + "wall2.png", grid.getAdapter().getItem(1));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < 3; i++) {
                    View cell = grid.getChildAt(i);
                    // getChildAt gives null for a cell not yet laid out, and a drawable that is
                    // not a BitmapDrawable counts as not loaded yet.
                    if (cell == null || bitmap(((ImageView) cell.findViewById(R.id.iv_wallpaper_grid)).getDrawable()) == null) {
                        return false;
                    }
                }
                return true;
            }
        });
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertNull(nextStarted());
        idle();
        return nextStarted();
    }

    /**
     * Gives null for any drawable that is not a BitmapDrawable, null included, since instanceof is
     * false for null.
     */
    private static Bitmap bitmap(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void gridTapStoresTheUrlsAndOpensThePager() throws Exception {
        Intent pager = tapSecondWallpaper();
        assertEquals(Wallpaperpager.class.getName(), pager.getComponent().getClassName());
        SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        assertEquals(1, data.getInt("po", -1));
        // The stored value is a JSON array of all three urls in grid order, not just the tapped
        // one.
        assertEquals("[\"" + MEDIA + "wall1.png\",\"" + MEDIA + "wall2.png\",\"" + MEDIA + "wall3.png\"]", data.getString("wall", ""));
    }

    @Test
    public void pagerShowsTheWallpaperOnABlurredBackgroundPagesSavesAndShares() throws Exception {
        final Wallpaperpager pager = Robolectric.buildActivity(Wallpaperpager.class, tapSecondWallpaper()).setup().get();
        assertEquals(1, pager.wallpager.getCurrentItem());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Bitmap blur = bitmap(pager.iv_blur.getDrawable());
                // Ready means imageload is set, iv_gone holds a bitmap and the blur has reached
                // one of the two heights the pager produces.
                return pager.imageload && bitmap(pager.iv_gone.getDrawable()) != null
                        && blur != null && (blur.getHeight() == 1000 || blur.getHeight() == 100);
            }
        });
        // The blurred copy is resized to 1000 (opening) or 100 (scroll) on its longer side.
        Bitmap blur = bitmap(pager.iv_blur.getDrawable());
        // The blur keeps a 3:5 width to height ratio: a height of 1000 gives a width of 600 (1000
        // * 3 / 5), and a height of 100 gives 60.
        assertEquals(blur.getHeight() * 3 / 5, blur.getWidth());
        assertEquals(240, bitmap(pager.iv_gone.getDrawable()).getWidth());
        TestSupport.clearStarted();

        pager.rl_download_wall.performClick();
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        // One save leaves exactly one file in that folder. Bytes 1 to 3 of a PNG file spell "PNG",
        // right after the signature's first byte.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Ganesh Images").listFiles();
        assertEquals(1, saved.length);
        byte[] head = Arrays.copyOf(Files.readAllBytes(saved[0].toPath()), 4);
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));

        pager.rl_share_wall.performClick();
        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content uri under the app's provider authority rather than as a
        // file path.
        assertEquals("content", stream.getScheme());
        assertEquals("valbevio.com.myapplication.provider", stream.getAuthority());

        // Right from 1 reaches the last index, 2, and a second tap stays there. The left tap from
        // 2 to 1 must then show a new "Showing Ads.." dialog.
        pager.rl_right_wall.performClick();
        assertEquals(2, pager.wallpager.getCurrentItem());
        pager.rl_right_wall.performClick();
        assertEquals(2, pager.wallpager.getCurrentItem());
        Dialog before = ShadowDialog.getLatestDialog();
        pager.rl_left_wall.performClick();
        assertEquals(1, pager.wallpager.getCurrentItem());
        Dialog ads = ShadowDialog.getLatestDialog();
        assertTrue(ads != before && ads.isShowing());
        assertEquals("Showing Ads..", ((TextView) ads.findViewById(R.id.Tvload)).getText().toString());
    }

    @Test
    public void shareThatCannotWriteTheImageSaysSoAndStaysAvailable() throws Exception {
        // Seeds a single url at index 0 so the pager starts without the grid.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("wall", "[\"" + MEDIA + "wall1.png\"]").putInt("po", 0).commit();
        final Wallpaperpager pager = Robolectric.buildActivity(Wallpaperpager.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.imageload && bitmap(pager.iv_gone.getDrawable()) != null;
            }
        });
        // A plain file where the share folder goes, so the image cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ganesh Images").createNewFile());
        TestSupport.clearStarted();
        pager.rl_share_wall.performClick();
        // Sharing first writes the image. When that fails, nothing starts, a toast reports the
        // error and the share button stays enabled.
        assertNull(nextStarted());
        assertEquals("Error occured. Please try again later.", ShadowToast.getTextOfLatestToast());
        assertTrue(pager.rl_share_wall.isEnabled());
    }

    @Test
    public void blurSpreadsASharpEdgeAndResizeKeepsTheAspectRatio() {
        Blurview blurview = new Blurview();
        // A 20x4 bitmap in which columns 0 to 9 are opaque black and columns 10 to 19 opaque white
        // in every row.
        Bitmap edge = Bitmap.createBitmap(20, 4, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[80];
        for (int i = 0; i < 80; i++) {
            pixels[i] = i % 20 < 10 ? 0xff000000 : 0xffffffff;
        }
        edge.setPixels(pixels, 0, 20, 0, 0, 20, 4);
        // Scale 1 keeps the size, and radius 2 averages five pixels per axis. All rows are equal,
        // so the column pass keeps the row results and the channels below come from the row pass
        // alone.
        Bitmap blurred = blurview.fastblur(edge, 1.0f, 2);
        int[] out = new int[80];
        blurred.getPixels(out, 0, 20, 0, 0, 20, 4);
        // out[20] is row 1, column 0. Its window clamps to columns 0,0,0,1,2, all black, so the
        // result stays black; column 19 stays white the same way.
        assertEquals(0xff000000, out[20]);
        assertEquals(0xffffffff, out[39]);
        // Column 10 averages columns 8 to 12, two black and three white, giving 3 * 255 / 5 = 153.
        int gray = out[30] & 0xff;
        assertTrue("edge spread: " + gray, gray > 0 && gray < 255);
        // Column 8 averages 6 to 10, one white, giving 51; column 11 averages 9 to 13, four white,
        // giving 204; so 51 < 153 < 204.
        assertTrue((out[28] & 0xff) < gray && gray < (out[31] & 0xff));

        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Bitmap resized = blurview.getResizedBitmap(wide, 50);
        // 200x100 has ratio 2, so the width becomes 50 and the height round(50 / 2) = 25. The tall
        // 100x200 has ratio 0.5, giving height 50 and width round(50 * 0.5) = 25.
        assertEquals(50, resized.getWidth());
        assertEquals(25, resized.getHeight());
        Bitmap tall = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        resized = blurview.getResizedBitmap(tall, 50);
        assertEquals(25, resized.getWidth());
        assertEquals(50, resized.getHeight());
    }
}
