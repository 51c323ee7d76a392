package com.dalrifen.supe.ui.widget.video;

import android.opengl.GLSurfaceView;

/**
 * A video effect: the fragment shader that draws each frame of the video, sampling the frame from the
 * external texture {@code sTexture} at {@code vTextureCoord}.
 */
public interface ShaderInterface {

    String getFragmentShader(GLSurfaceView video);
}
