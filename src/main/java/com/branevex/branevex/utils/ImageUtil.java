package com.branevex.branevex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmaps for previews.
 */
public class ImageUtil {

    /**
     * The picture at path, decoded at the smallest power-of-two reduction that still covers
     * width x height (a size of 0 keeps the full picture).
     */
    public static Bitmap getScaledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
            sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
