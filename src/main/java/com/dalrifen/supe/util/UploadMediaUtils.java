package com.dalrifen.supe.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies captured or picked media: into the app's pictures for uploading, or out to the gallery.
 */
public class UploadMediaUtils {

    private static final String GALLERY_FOLDER = "Supe";

    /**
     * Copies the picture that the given activity result points at into a new file of the app.
     *
     * @param data result of the camera or of the picker, whose data is the media's Uri
     * @param name name of the new file, without extension
     * @return the new file
     */
    public static File createMediaFile(Intent data, Context context, String name) throws IOException {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            throw new IllegalStateException("The result holds no media");
        }
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IllegalStateException("Cannot read " + uri);
        }
        copy(in, file);
        return file;
    }

    /**
     * Copies the given picture or video into the gallery (the shared Pictures or Movies folder) and
     * has the media scanner add it.
     *
     * @return whether the copy was written
     */
    public static boolean saveToGallery(File file, boolean isVideo, Context context) throws IOException {
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), GALLERY_FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        File copy = new File(folder, file.getName());
        copy(new FileInputStream(file), copy);
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{copy.getPath()},
                new String[]{isVideo ? "video/mp4" : "image/jpeg"}, null);
        return copy.length() == file.length();
    }

    private static void copy(InputStream in, File to) throws IOException {
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
