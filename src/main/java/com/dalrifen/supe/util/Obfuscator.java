package com.dalrifen.supe.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Undoes the encoding of a downloaded snap asset. The server keeps an asset's bytes exactly as they
 * were uploaded and hands them out unchanged, and the app uploads the plain JPEG or MP4 file, so there
 * is no encoding to undo: decoding writes the downloaded bytes to the target file as they are.
 */
public class Obfuscator {

    private static final int BUFFER_SIZE = 8192;

    private static Obfuscator instance;

    public static Obfuscator create(Context context) {
        return new Obfuscator();
    }

    public static Obfuscator getInstance(Context context) {
        if (instance == null) {
            synchronized (Obfuscator.class) {
                if (instance == null) {
                    instance = create(context);
                }
            }
        }
        return instance;
    }

    /**
     * Decodes the downloaded asset read from the stream into the target file and closes the stream.
     *
     * @return true when the whole asset was written, false when reading or writing failed
     */
    public boolean decode(InputStream inputStream, File targetFile) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Timber.e(e, "Could not decode the asset into %s", targetFile);
            targetFile.delete();
            return false;
        } finally {
            close(inputStream);
            close(outputStream);
        }
    }

    /**
     * Forgets the shared instance, so that the next session starts with a fresh one (called on logout).
     */
    public void clear() {
        synchronized (Obfuscator.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Timber.w(e, "Could not close the stream");
            }
        }
    }
}
