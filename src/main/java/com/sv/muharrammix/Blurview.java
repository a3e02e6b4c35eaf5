package com.sv.muharrammix;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the blurred backgrounds.
 */
public class Blurview {

    /**
     * Scales the bitmap so that its longer side is maxSize, keeping its aspect ratio.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) width / (float) height;
        if (ratio > 1) {
            width = maxSize;
            height = Math.max(1, Math.round(maxSize / ratio));
        } else {
            height = maxSize;
            width = Math.max(1, Math.round(maxSize * ratio));
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Returns a blurred copy: the bitmap is scaled by scale, then each pixel becomes the mean of
     * the pixels within radius of it, first along the rows, then along the columns.
     */
    public Bitmap fastblur(Bitmap sentBitmap, float scale, int radius) {
        int w = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
        Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap, w, h, false).copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] rows = new int[w * h];
        for (int y = 0; y < h; y++) {
            boxblur(pix, rows, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            boxblur(rows, pix, x, w, h, radius);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs one line of n pixels starting at start, step apart, from src into dst with a running
     * sum over the window [i - radius, i + radius], clamped at the ends.
     */
    private static void boxblur(int[] src, int[] dst, int start, int step, int n, int radius) {
        long[] sum = new long[4];
        for (int i = -radius; i <= radius; i++) {
            add(sum, src[start + Math.min(Math.max(i, 0), n - 1) * step], 1);
        }
        int count = 2 * radius + 1;
        for (int i = 0; i < n; i++) {
            dst[start + i * step] = (int) (sum[0] / count) << 24 | (int) (sum[1] / count) << 16
                    | (int) (sum[2] / count) << 8 | (int) (sum[3] / count);
            add(sum, src[start + Math.min(i + radius + 1, n - 1) * step], 1);
            add(sum, src[start + Math.max(i - radius, 0) * step], -1);
        }
    }

    private static void add(long[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xff);
        sum[2] += sign * ((color >> 8) & 0xff);
        sum[3] += sign * (color & 0xff);
    }
}
