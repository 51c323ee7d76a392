/*
 * Chooses the output formats for a transcode run by the android-transcoder library. Video whose
 * shorter side exceeds 720 pixels is re-encoded as H.264 at 1280×720 or 720×1280, at 30 fps, with
 * a key frame every 3 seconds, at the caller's bitrate and with surface input. A null from either
 * method leaves that track as it is.
 */
package com.dalrifen.supe.util;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import net.ypresto.androidtranscoder.format.MediaFormatStrategy;

/**
 * Transcodes 16:9 video to 720p H.264 at the given bitrate, keeping its orientation; audio passes through.
 * Video whose shorter side is 720 pixels or less passes through.
 */
public class Supe720pFormatStrategy implements MediaFormatStrategy {

    private static final int LONGER_LENGTH = 1280;
    private static final int SHORTER_LENGTH = 720;
    private static final int FRAME_RATE = 30;
    private static final int I_FRAME_INTERVAL = 3;

    private final int videoBitrate;

    public Supe720pFormatStrategy(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    @Override
    public MediaFormat createVideoOutputFormat(MediaFormat inputFormat) {
        int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
        // Example: 1920×1080 has a shorter side of 1080, which is over 720, so it is re-encoded;
        // 1280×720 has a shorter side of 720 and returns null.
        if (Math.min(width, height) <= SHORTER_LENGTH) {
            return null;
        }
        // The output size depends only on which side is longer, so 1440×1080 also becomes
        // 1280×720, and a square 1080×1080 input counts as landscape.
        int outWidth = width >= height ? LONGER_LENGTH : SHORTER_LENGTH;
        int outHeight = width >= height ? SHORTER_LENGTH : LONGER_LENGTH;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight);
        format.setInteger(MediaFormat.KEY_BIT_RATE, videoBitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        return format;
    }

    @Override
    public MediaFormat createAudioOutputFormat(MediaFormat inputFormat) {
        return null;
    }
}
