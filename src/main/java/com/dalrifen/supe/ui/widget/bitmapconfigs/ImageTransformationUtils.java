/*
 * Builds a Fresco image request for a local file, adding resize options only when the file's
 * measured dimensions exceed the given maximum width or height.
 */
package com.dalrifen.supe.ui.widget.bitmapconfigs;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalrifen.supe.util.SimpleImageInfo;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public final class ImageTransformationUtils {
    public static ImageRequest createImageRequest(File sourceFile, int maxImageWidth, int maxImageHeight) {
        SimpleImageInfo imageInfo = new SimpleImageInfo();
        try {
            imageInfo.readFile(sourceFile);
        } catch (IOException e) {
            // A read failure is only logged. The request is still built with whatever dimensions
            // imageInfo then reports, and applyResize skips resizing unless both are positive.
            Timber.e(e, e.getMessage());
        }
        int imageWidth = imageInfo.getWidth();
        int imageHeight = imageInfo.getHeight();
        final ImageRequestBuilder builder = ImageRequestBuilder
                .newBuilderWithSource(Uri.fromFile(sourceFile));
        applyResize(imageWidth, imageHeight, maxImageWidth, maxImageHeight, builder);

        return builder.build();
    }

    private static void applyResize(int imageWidth, int imageHeight, int maxImageWidth, int maxImageHeight, ImageRequestBuilder builder) {
        // Either side over its limit is enough. A 4000x3000 file with limits 1080x1920 exceeds on
        // width, so ResizeOptions(1080, 1920) is set, while an 800x600 file fits and gets no
        // resize options. The limits are passed as given, not scaled to the image's aspect ratio.
        if (imageHeight > 0 && imageWidth > 0) {
            // resize
            if (maxImageWidth < imageWidth || maxImageHeight < imageHeight) {
                builder.setResizeOptions(new ResizeOptions(maxImageWidth, maxImageHeight));
            }
        }
    }
}
