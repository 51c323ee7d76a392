// Stand-in for net.ypresto.androidtranscoder.MediaTranscoder (android-transcoder, served only by JCenter). The real
// one re-encodes with MediaCodec, which cannot run here: this one copies the input to the output unchanged (so the
// format strategy is not consulted) on a worker thread, reporting progress and the outcome through the Listener.
// Callbacks go to the Looper of the calling thread; a caller without a Looper gets them on the worker thread.
package net.ypresto.androidtranscoder;

import android.os.Handler;
import android.os.Looper;

import net.ypresto.androidtranscoder.format.MediaFormatStrategy;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The output is a byte copy of the input taken from the descriptor's current offset, so it keeps
 * the source codec, resolution and bitrate, which the real library would re-encode.
 */
public class MediaTranscoder {

    private static volatile MediaTranscoder instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private MediaTranscoder() {
    }

    public static MediaTranscoder getInstance() {
        if (instance == null) {
            synchronized (MediaTranscoder.class) {
                if (instance == null) {
                    instance = new MediaTranscoder();
                }
            }
        }
        return instance;
    }

    public Future<Void> transcodeVideo(final FileDescriptor inFileDescriptor, final String outPath,
                                       final MediaFormatStrategy outFormatStrategy, final Listener listener) {
        Looper looper = Looper.myLooper();
        final Handler handler = looper != null ? new Handler(looper) : null;
        return executor.submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    copy(inFileDescriptor, outPath, handler, listener);
                } catch (final InterruptedException | InterruptedIOException e) {
                    deliver(handler, new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranscodeCanceled();
                        }
                    });
                    throw e;
                } catch (final IOException | RuntimeException e) {
                    deliver(handler, new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranscodeFailed(e);
                        }
                    });
                    throw e;
                }
                deliver(handler, new Runnable() {
                    @Override
                    public void run() {
                        listener.onTranscodeCompleted();
                    }
                });
                return null;
            }
        });
    }

    private static void copy(FileDescriptor inFileDescriptor, String outPath, Handler handler, final Listener listener)
            throws IOException, InterruptedException {
        FileInputStream in = new FileInputStream(inFileDescriptor);
        FileOutputStream out = new FileOutputStream(outPath);
        try {
            long total = in.getChannel().size() - in.getChannel().position();
            long copied = 0;
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                out.write(buffer, 0, read);
                copied += read;
                // Progress here is the share of bytes copied so far, sent once per 64 KB chunk,
                // where the real library tracks decoded media time. For a 200 KB file it goes
                // 0.32, 0.64, 0.96, then 1.0, and an input whose channel reports size 0 gets 1.0
                // on every chunk.
                final double progress = total > 0 ? Math.min(1.0, (double) copied / total) : 1.0;
                deliver(handler, new Runnable() {
                    @Override
                    public void run() {
                        listener.onTranscodeProgress(progress);
                    }
                });
            }
            out.getFD().sync();
        } finally {
            out.close();
        }
    }

    private static void deliver(Handler handler, Runnable callback) {
        if (handler != null) {
            handler.post(callback);
        } else {
            callback.run();
        }
    }

    public interface Listener {

        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }
}
