/*
 * Wraps a file as an OkHttp request body that copies it to the network in 2048-byte chunks and
 * posts UploadProfileProgressEvent objects on the given EventBus while writing. Callers get an
 * instance through ofFile, whose anonymous subclass supplies the media type and a content length
 * equal to the file size.
 */
package com.dalrifen.supe.net.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.greenrobot.eventbus.EventBus;

public abstract class ProgressProfileRequest extends RequestBody {

    private File file;
    private EventBus eventBus;
    private String tag;

    public ProgressProfileRequest(File file, EventBus eventBus, String tag) {
        this.file = file;
        this.eventBus = eventBus;
        this.tag = tag;
    }

    /**
     * Opens a fresh stream on every call, so if OkHttp writes the body again the count restarts at
     * zero and events repeat; the finally block closes the stream even when the sink throws.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[BUFSIZE];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;
        int byteCount = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);

                // post progress every tenth chunk
                if (byteCount % 10 == 0) {
                    // The counter is checked before it is incremented, so the first chunk always
                    // posts, and an empty file posts nothing.
                    eventBus.post(new UploadProfileProgressEvent(tag, uploaded, fileLength));
                }
                byteCount++;
            }
        } finally {
            in.close();
        }

    }

    /**
     * A null file fails here rather than when OkHttp writes; contentLength reads file.length()
     * again, letting OkHttp send a fixed Content-Length.
     */
    public static ProgressProfileRequest ofFile(final MediaType mediaType, final File file, final EventBus eventBus, final String tag) {
        if (file == null) throw new NullPointerException("content == null");

        return new ProgressProfileRequest(file, eventBus, tag) {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }
        };
    }

    private final static int BUFSIZE = 2048;

    public static class UploadProfileProgressEvent {
        private String tag;
        private long bytesWritten;
        private long totalBytes;

        public UploadProfileProgressEvent(String tag, long bytesWritten, long totalBytes) {
            this.tag = tag;
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        public long getTotalBytes() {
            return totalBytes;
        }
    }
}
