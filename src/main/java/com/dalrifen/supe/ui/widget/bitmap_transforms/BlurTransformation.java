/*
 * Blurs bitmaps as a Fresco postprocessor. It runs RenderScript's blur intrinsic from an input
 * allocation into a same-typed output, then copies the result back into the same bitmap. The
 * caller supplies the RenderScript context, and every process call shares it.
 */
package com.dalrifen.supe.ui.widget.bitmap_transforms;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class BlurTransformation extends BasePostprocessor {

    public static final String TAG = BlurTransformation.class.getName();
    private final RenderScript renderScript;

    public BlurTransformation(RenderScript renderScript) {
        this.renderScript = renderScript;
    }

    @Override
    public void process(Bitmap bitmap) {
        final Allocation input = Allocation.createFromBitmap(
                renderScript,
                bitmap);

        final Allocation output = Allocation.createTyped(renderScript, input.getType());

        // U8_4 means four 8-bit channels per pixel, matching ARGB_8888 bitmaps, and the radius of
        // 13 lies inside the intrinsic's allowed range of above 0 up to 25.
        final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        blur.setRadius(13f);
        blur.setInput(input);
        blur.forEach(output);
        output.copyTo(bitmap);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // Returning no cache key means Fresco keeps no cache entry for the blurred result under a
        // key of its own.
        return null;
    }
}
