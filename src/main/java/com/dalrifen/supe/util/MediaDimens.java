/*
 * Finds a media source's pixel size by decoding one frame with FFmpegMediaMetadataRetriever and
 * reading its width and height. Any failure inside the try, including a null frame, is printed and
 * caught. Only non-zero results are stored, so width and height keep their previous values, which
 * are 0 until a load succeeds.
 */
package com.dalrifen.supe.util;

import android.graphics.Bitmap;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class MediaDimens {

    private String source;
    private int width = 0;
    private int height = 0;

    public MediaDimens(String Source) {
        this.source = Source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public MediaDimens loadDimensions()  throws IllegalArgumentException {
        FFmpegMediaMetadataRetriever fFmpegMediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
        int width = 0;
        int height = 0;

        try {
            fFmpegMediaMetadataRetriever.setDataSource(source);
            Bitmap frame = fFmpegMediaMetadataRetriever.getFrameAtTime();
            width = frame.getWidth();
            height = frame.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (width != 0)
            this.width = width;

        if (height != 0)
            this.height = height;

        // Reached even after a failed decode, because every exception in the try is caught above.
        fFmpegMediaMetadataRetriever.release();

        return this;
    }
}
