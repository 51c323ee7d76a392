/*
 * Instance wrapper for bitmap work: decoding a file, mirroring a bitmap, saving it as JPEG through
 * ImageUtils, and dropping a file's decoded image from Fresco's memory cache.
 */
package com.dalrifen.supe.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.io.IOException;

public class BitmapUtils {

    public BitmapUtils() {

    }

    public Bitmap loadBitmap(File imageFile) {
        return BitmapFactoryInstrumentation.decodeFile(imageFile.getPath());
    }

    public Bitmap flipVertical(Bitmap source) {
        Matrix matrix = new Matrix();
        // A negative Y scale mirrors the image top to bottom. createBitmap shifts the result back
        // into positive bounds and returns a new bitmap, leaving the source unchanged.
        matrix.preScale(1.0f, -1.0f);

        return transformBitmap(source, matrix);
    }

    public Bitmap flipHorizontal(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);

        return transformBitmap(source, matrix);
    }

    private Bitmap transformBitmap(Bitmap source, Matrix matrix) {
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    public File saveBitmap(Bitmap bitmap, File imageFile) throws IOException {
        // Replaces any existing file and recycles the bitmap after a successful write; returns
        // null if the file cannot be created.
        return ImageUtils.saveJpeg(bitmap, imageFile);
    }

    /**
     * Only removes any decoded image for this file's uri from the memory cache, so the next
     * display decodes the file again.
     */
    public void preloadImage(File imageFile) {
        // Hands the file's uri to the Fresco image pipeline
        Fresco.getImagePipeline().evictFromMemoryCache(Uri.fromFile(imageFile));
    }
}
