/*
 * Streams a file into an OkHttp request body in 2048-byte chunks and posts UploadProgressEvent
 * objects on an EventBus as it writes. Unlike the profile request, each event carries the file's
 * absolute path and exposes tag, bytes written and total through getters, so subscribers can tell
 * concurrent uploads apart. ofFile supplies the media type and the file size as content length.
 */
package com.dalrifen.supe.net.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.greenrobot.eventbus.EventBus;

public abstract class ProgressRequestBody extends RequestBody {
    private final static int BUFSIZE = 2048;

    private File file;
    private EventBus eventBus;
    private String tag;

    public ProgressRequestBody(File file, EventBus eventBus, String tag) {
        this.file = file;
        this.eventBus = eventBus;
        this.tag = tag;
    }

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
                    // If each read fills the buffer, a 50,000-byte file goes out in 25 chunks (24
                    // full plus 848 bytes); events post after chunks 1, 11 and 21 with 2,048,
                    // 22,528 and 43,008 bytes, and the final total is posted only when the last
                    // chunk's index is a multiple of ten.
                    eventBus.post(new UploadProgressEvent(tag, uploaded, fileLength, file.getAbsolutePath()));
                }
                byteCount++;
            }
        } finally {
            in.close();
        }
    }

    /**
     * A null file throws immediately instead of when OkHttp later calls writeTo; the anonymous
     * subclass fixes contentType and contentLength.
     */
    public static ProgressRequestBody ofFile(final MediaType mediaType, final File file, final EventBus eventBus, final String tag) {
        if (file == null) throw new NullPointerException("content == null");

        return new ProgressRequestBody(file, eventBus, tag) {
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

    public static class UploadProgressEvent {
        private String tag;
        private long bytesWritten;
        private long totalBytes;
        private String filePath;

        /**
         * Package-private constructor: only code in this package creates events, while the getters
         * are public.
         */
        UploadProgressEvent(String tag, long bytesWritten, long totalBytes, String filePath) {
            this.tag = tag;
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
            this.filePath = filePath;
        }

        public String getTag() {
            return tag;
        }

        public long getBytesWritten() {
            return bytesWritten;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public String getFilePath() {
            return filePath;
        }
    }
}
