// Stand-in for net.ypresto.androidtranscoder.format.MediaFormatStrategy (android-transcoder, served only by JCenter):
// chooses the output formats of a transcode (null = pass the track through).
package net.ypresto.androidtranscoder.format;

import android.media.MediaFormat;

public interface MediaFormatStrategy {

    MediaFormat createVideoOutputFormat(MediaFormat inputFormat);

    MediaFormat createAudioOutputFormat(MediaFormat inputFormat);
}
