/*
 * Builds GLSL fragment shader source that blurs each frame of an external (OES) video texture with
 * a square Gaussian kernel. The kernel width goes into the source as a constant, and the per-pixel
 * sampling offsets come from the video size given to the constructor. The string is built on the
 * first call and the cached copy is returned after that.
 */
package com.dalrifen.supe.ui.widget.video.effects;

import android.opengl.GLSurfaceView;

import com.dalrifen.supe.ui.widget.video.ShaderInterface;

public class BlurEffect implements ShaderInterface {
    private final int kernelSize;
    private final float texelWidth;
    private final float texelHeight;
    private String shaderSource;

    public BlurEffect(int kernelSize, int videoWidth, int videoHeight) {
        this.kernelSize = kernelSize;
        // One texel as a fraction of the 0..1 texture coordinate range. For example, a
        // 1920-pixel-wide video gives about 0.00052, so each kernel step samples the neighbouring
        // pixel.
        texelWidth = (float) 1. / videoWidth;
        texelHeight = (float) 1. / videoHeight;
    }

    @Override
    public String getFragmentShader(GLSurfaceView video) {
        // The source depends only on constructor values, so the view argument plays no part and
        // later calls return the same string.
        if (shaderSource != null) return shaderSource;

        // Weights come from a 1D normal curve with a fixed sigma of 7, mirrored around the centre.
        // An odd kernelSize such as 5 gives kSize 2 and fills indices 0..4. Each 2D weight is the
        // product of two 1D weights, so dividing by Z squared makes all the weights sum to one.
        shaderSource =
                "#extension GL_OES_EGL_image_external : require\n"
                        + "precision mediump float;\n"
                        + "varying vec2 vTextureCoord;\n"
                        + "uniform samplerExternalOES sTexture;\n"
                        + "float normpdf(in float x, in float sigma) {\n"
                        + "    return 0.39894 * exp(-0.5 * x * x / (sigma * sigma)) / sigma;\n"
                        + "}\n"
                        + "void main() {\n"
                        + "    vec3 c = texture2D(sTexture, vTextureCoord).rgb;\n"
                        + "    const int mSize = " + kernelSize + ";\n"
                        + "    const int kSize = (mSize - 1) / 2;\n"
                        + "    float kernel[ mSize];\n"
                        + "    vec3 final_colour = vec3(0.0);\n"
                        + "    float sigma = 7.0;\n"
                        + "    float Z = 0.0;\n"
                        + "    for (int j = 0; j <= kSize; ++j) {\n"
                        + "        kernel[kSize + j] = kernel[kSize - j] = normpdf(float(j), sigma);\n"
                        + "    }\n"
                        + "    for (int j = 0; j < mSize; ++j) {\n"
                        + "        Z += kernel[j];\n"
                        + "    }\n"
                        + "    for (int i = -kSize; i <= kSize; ++i) {\n"
                        + "        for (int j = -kSize; j <= kSize; ++j) {\n"
                        + "            final_colour += kernel[kSize + j] * kernel[kSize + i] * texture2D(sTexture, (vTextureCoord.xy + vec2(float(i)*" + texelWidth + ", float(j)*" + texelHeight + "))).rgb;\n"
                        + "        }\n"
                        + "    }\n"
                        + "    gl_FragColor = vec4(final_colour / (Z * Z), 1.0);\n"
                        + "}";

        return shaderSource;
    }
}
