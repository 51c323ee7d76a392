/*
 * Static bitmap helpers for decoding a file, cropping and center-crop rectangles, rotating,
 * writing JPEGs at quality 80, and loading a blurred, downscaled image into a Fresco view. The
 * JPEG writers compress into memory first, then create the file and write the bytes. They recycle
 * the bitmap once the write succeeds, so callers cannot use the bitmap after a non-null return.
 */
package com.dalrifen.supe.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.renderscript.RenderScript;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.dalrifen.supe.ui.widget.bitmap_transforms.BlurTransformation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class ImageUtils {

    public static Bitmap decodeFile(File file) throws FileNotFoundException {
        // Opening the stream can throw FileNotFoundException, which is passed on. Once open, the
        // stream is closed in finally, and a close failure is only logged.
        InputStream in = new FileInputStream(file);
        try {
            return BitmapFactoryInstrumentation.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Timber.e(e, e.getMessage());
            }
        }
    }

    public static Bitmap cropBitmap(Bitmap bitmap, Rect src, Rect dst) {
        // dst sets both the output size and where the region is drawn, so a dst not at 0,0 draws
        // partly outside the output; src is scaled to fit dst.
        Bitmap output =
                Bitmap.createBitmap(dst.width(), dst.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;
    }

    public static File saveJpeg(Bitmap bitmap, String filePath) throws IOException {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bs);
        File file = new File(filePath);
        // createNewFile returns false if the file already exists. In that case nothing is written,
        // the bitmap is not recycled, and null is returned; the File overload deletes an existing
        // file first.
        boolean fileCreated = file.createNewFile();
        if (fileCreated) return writeJpeg(bitmap, bs, file);
        return null;
    }

    static File writeJpeg(Bitmap bitmap, ByteArrayOutputStream bs, File file) throws IOException {
        FileOutputStream fs = new FileOutputStream(file);
        fs.write(bs.toByteArray());

        fs.close();
        bitmap.recycle();
        return file;
    }

    public static File saveJpeg(Bitmap bitmap, File file) throws IOException {
        // Deleting first lets createNewFile succeed on a path that already held a file.
        if (file.exists()) file.delete();

        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bs);

        boolean fileCreated = file.createNewFile();
        if (fileCreated) return writeJpeg(bitmap, bs, file);
        return null;
    }

    public static Rect centerCropRect(int originalWidth, int originalHeight, int croppedWidth, int croppedHeight) {
        Rect areaRect;

        float viewAspectRatio = (float) croppedWidth / croppedHeight;
        float cropRectAspectRatio = (float) originalWidth / originalHeight;

        // When the source is wider than the target ratio, keep the full height and trim the sides.
        // For example, 1920x1080 to a square gives width 1080, offset 420 and Rect(420, 0, 1500,
        // 1080).
        if (cropRectAspectRatio > viewAspectRatio) {
            int widthCroppedTarget = (int) (originalHeight * viewAspectRatio);
            int widthOffset = (originalWidth - widthCroppedTarget) / 2;

            areaRect =
                    new Rect(widthOffset, 0, widthOffset + widthCroppedTarget, originalHeight);
        } else {
            // When the source is taller, keep the full width and trim top and bottom. For example,
            // 1080x1920 to 16:9 gives height 607, offset 656 and Rect(0, 656, 1080, 1263).
            int heightCroppedTarget = (int) (originalWidth / viewAspectRatio);
            int heightOffset = (originalHeight - heightCroppedTarget) / 2;

            areaRect =
                    new Rect(0, heightOffset, originalWidth, heightOffset + heightCroppedTarget);
        }

        return areaRect;
    }

    public static Bitmap rotate90(Bitmap mediaBitmap) {
        // Only landscape or square bitmaps are rotated, 90 degrees clockwise, so a portrait bitmap
        // comes back as it is; the original is not recycled.
        if (mediaBitmap.getWidth() >= mediaBitmap.getHeight()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);

            mediaBitmap = Bitmap.createBitmap(mediaBitmap, 0, 0, mediaBitmap.getWidth(),
                    mediaBitmap.getHeight(), matrix, true);
        }
        return mediaBitmap;
    }

    public static void loadBlurredImage(String imagePath, Context context, SimpleDraweeView imageView) {
        try {
            RenderScript rs = RenderScript.create(context);
            BlurTransformation blurTransformation = new BlurTransformation(rs);

            File coverPhotoFile = new File(imagePath);
            SimpleImageInfo imageInfo = new SimpleImageInfo();
            imageInfo.readFile(coverPhotoFile);
            int imageWidth = imageInfo.getWidth();
            int imageHeight = imageInfo.getHeight();

            // Decoding at a tenth of each dimension (for example, 4000x3000 as 400x300) keeps the
            // blur postprocessor's work small.
            ImageRequest purchaserImageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(coverPhotoFile))
                    .setPostprocessor(blurTransformation)
                    .setResizeOptions(new ResizeOptions(imageWidth / 10, imageHeight / 10))
                    .build();

            // Passing the view's current controller lets Fresco reuse it instead of building a new
            // one.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(purchaserImageRequest)
                    .setOldController(imageView.getController())
                    .build();

            imageView.setController(controller);
        } catch (IOException e) {
            Timber.e(e, e.getMessage());
        }
    }
}
