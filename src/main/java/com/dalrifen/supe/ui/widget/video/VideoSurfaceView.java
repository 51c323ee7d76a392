/*
 * Plays a MediaPlayer's output through a GLES 2.0 fragment shader. init stores the player and
 * installs a renderer, and onResume hands the player to that renderer on the GL thread.
 * onSurfaceCreated then builds the shader program and an external OES texture with its
 * SurfaceTexture, gives the player a Surface on it, and prepares and starts playback. The
 * decoder's frame callback only raises a flag under the renderer's lock; each onDrawFrame on the
 * GL thread latches the newest frame and its texture transform when the flag is set, then draws
 * one quad over the whole viewport.
 */
package com.dalrifen.supe.ui.widget.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import timber.log.Timber;

/**
 * Plays a video through an OpenGL effect: the media player decodes into a surface texture, and every
 * frame is drawn with the fragment shader of the {@link ShaderInterface} (for example the blur of the
 * locked preview).
 */
public class VideoSurfaceView extends GLSurfaceView {

    private VideoRenderer renderer;
    private MediaPlayer mediaPlayer;

    public VideoSurfaceView(Context context) {
        super(context);
        // Must come before setRenderer, since the vertex shader and the effect's fragment shader
        // are GLSL ES 2.0.
        setEGLContextClientVersion(2);
    }

    /**
     * Call this once per view and before onResume: GLSurfaceView accepts setRenderer only once,
     * and onResume only logs a warning while mediaPlayer is null.
     */
    public void init(MediaPlayer mediaPlayer, ShaderInterface effect) {
        this.mediaPlayer = mediaPlayer;
        renderer = new VideoRenderer(effect);
        setRenderer(renderer);
    }

    @Override
    public void onResume() {
        if (mediaPlayer == null) {
            Timber.w("Call init() before onResume()");
            return;
        }
        // This is queued to the GL thread because the renderer reads its fields there;
        // onSurfaceCreated dereferences player, so this call must have run before the surface is
        // created.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.setMediaPlayer(mediaPlayer);
            }
        });
        super.onResume();
    }

    private class VideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

        private static final int FLOAT_SIZE_BYTES = 4;
        /**
         * Each vertex is five floats (X, Y, Z, U, V), 20 bytes apart. The offsets are float
         * indexes used with FloatBuffer.position, so the UV pointer starts at float 3, which is
         * byte 12.
         */
        private static final int VERTICES_DATA_STRIDE_BYTES = 5 * FLOAT_SIZE_BYTES;
        private static final int VERTICES_DATA_POS_OFFSET = 0;
        private static final int VERTICES_DATA_UV_OFFSET = 3;

        private static final String VERTEX_SHADER =
                "uniform mat4 uMVPMatrix;\n"
                        + "uniform mat4 uSTMatrix;\n"
                        + "attribute vec4 aPosition;\n"
                        + "attribute vec4 aTextureCoord;\n"
                        + "varying vec2 vTextureCoord;\n"
                        + "void main() {\n"
                        + "  gl_Position = uMVPMatrix * aPosition;\n"
                        + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
                        + "}\n";

        /**
         * The four corners of clip space, drawn as a triangle strip, cover the whole viewport,
         * with texture coordinate (0,0) at the bottom-left; stMatrix then maps these coordinates
         * onto the decoded frame.
         */
        private final float[] verticesData = {
                // X, Y, Z, U, V
                -1.0f, -1.0f, 0, 0.f, 0.f,
                1.0f, -1.0f, 0, 1.f, 0.f,
                -1.0f, 1.0f, 0, 0.f, 1.f,
                1.0f, 1.0f, 0, 1.f, 1.f,
        };

        private final FloatBuffer vertices;
        private final float[] mvpMatrix = new float[16];
        private final float[] stMatrix = new float[16];
        private final ShaderInterface effect;

        private int program;
        private int textureId;
        private int mvpMatrixHandle;
        private int stMatrixHandle;
        private int positionHandle;
        private int textureHandle;

        private SurfaceTexture surfaceTexture;
        /**
         * Set by onFrameAvailable on whichever thread SurfaceTexture calls back on, and cleared on
         * the GL thread, so every access holds this renderer's lock.
         */
        private boolean updateSurface = false;
        private MediaPlayer player;

        VideoRenderer(ShaderInterface effect) {
            this.effect = effect;
            vertices = ByteBuffer.allocateDirect(verticesData.length * FLOAT_SIZE_BYTES)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertices.put(verticesData).position(0);
            // Stays the identity until the first frame supplies the texture's real transform.
            Matrix.setIdentityM(stMatrix, 0);
        }

        void setMediaPlayer(MediaPlayer player) {
            this.player = player;
        }

        @Override
        public void onDrawFrame(GL10 glUnused) {
            // updateTexImage must run on the GL thread that owns the texture, so the frame
            // callback only sets the flag and the latch happens here; when several frames have
            // arrived, only the newest one is shown.
            synchronized (this) {
                if (updateSurface) {
                    surfaceTexture.updateTexImage();
                    surfaceTexture.getTransformMatrix(stMatrix);
                    updateSurface = false;
                }
            }

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);

            GLES20.glUseProgram(program);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

            // Positions the shared buffer at the X of vertex 0 for the position pointer, then at
            // its U for the texture pointer; both pointers read the same interleaved data with the
            // 20-byte stride.
            vertices.position(VERTICES_DATA_POS_OFFSET);
            GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, VERTICES_DATA_STRIDE_BYTES, vertices);
            GLES20.glEnableVertexAttribArray(positionHandle);

            vertices.position(VERTICES_DATA_UV_OFFSET);
            GLES20.glVertexAttribPointer(textureHandle, 2, GLES20.GL_FLOAT, false, VERTICES_DATA_STRIDE_BYTES, vertices);
            GLES20.glEnableVertexAttribArray(textureHandle);

            // An identity MVP leaves the quad's clip-space corners unchanged.
            Matrix.setIdentityM(mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(stMatrixHandle, 1, false, stMatrix, 0);

            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            // Blocks until the draw has executed before returning.
            GLES20.glFinish();
        }

        @Override
        public void onSurfaceChanged(GL10 glUnused, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
        }

        @Override
        public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
            // If either shader fails to compile or the link fails, no texture or surface is made,
            // and the player is neither prepared nor started.
            program = createProgram(VERTEX_SHADER, effect.getFragmentShader(VideoSurfaceView.this));
            if (program == 0) {
                return;
            }
            // These names must match the attributes and uniforms declared in VERTEX_SHADER.
            positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
            textureHandle = GLES20.glGetAttribLocation(program, "aTextureCoord");
            mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
            stMatrixHandle = GLES20.glGetUniformLocation(program, "uSTMatrix");

            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureId = textures[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            // External OES textures allow only NEAREST or LINEAR filtering, with no mipmaps.
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setOnFrameAvailableListener(this);

            Surface surface = new Surface(surfaceTexture);
            player.setSurface(surface);
            surface.release();

            // prepare() blocks this GL thread. A player with no data source, or in a state that
            // cannot prepare, throws IllegalStateException, which is logged and leaves playback
            // unstarted.
            try {
                player.prepare();
            } catch (IOException | IllegalStateException e) {
                Timber.e(e, "Could not prepare the video");
                return;
            }

            // Drops any frame flag raised before start, under the same lock that onFrameAvailable
            // takes.
            synchronized (this) {
                updateSurface = false;
            }
            player.start();
        }

        @Override
        public synchronized void onFrameAvailable(SurfaceTexture surface) {
            updateSurface = true;
        }

        /**
         * Returns the shader name, or 0 when creation or compilation fails; a shader that fails to
         * compile has its info log written and is then deleted.
         */
        private int loadShader(int shaderType, String source) {
            int shader = GLES20.glCreateShader(shaderType);
            if (shader != 0) {
                GLES20.glShaderSource(shader, source);
                GLES20.glCompileShader(shader);
                int[] compiled = new int[1];
                GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
                if (compiled[0] == 0) {
                    Timber.e("Could not compile shader %d: %s", shaderType, GLES20.glGetShaderInfoLog(shader));
                    GLES20.glDeleteShader(shader);
                    shader = 0;
                }
            }
            return shader;
        }

        /**
         * Returns 0 when either shader or the link fails, and onSurfaceCreated takes that 0 as the
         * sign to stop.
         */
        private int createProgram(String vertexSource, String fragmentSource) {
            int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
            if (vertexShader == 0) {
                return 0;
            }
            int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
            if (pixelShader == 0) {
                return 0;
            }
            int program = GLES20.glCreateProgram();
            if (program != 0) {
                GLES20.glAttachShader(program, vertexShader);
                GLES20.glAttachShader(program, pixelShader);
                GLES20.glLinkProgram(program);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
                if (linkStatus[0] != GLES20.GL_TRUE) {
                    Timber.e("Could not link program: %s", GLES20.glGetProgramInfoLog(program));
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }
            }
            return program;
        }
    }
}
