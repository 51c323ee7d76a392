package com.dalrifen.supe.repository.files;

import android.content.Context;
import android.os.Environment;

import com.dalrifen.supe.util.DateUtil;

import java.io.File;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

public class FileRepository {

    private final Context context;

    public FileRepository(Context context) {
        this.context = context;
    }

    /**
     * Pictures and movies go under the app's external files directories with timestamp names.
     * These are the same directories that clearAll and deleteUnlisted empty.
     */
    public File newPictureFile() {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), DateUtil.createTimestampName() + ".jpg");
    }

    public File newMovieFile() {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), DateUtil.createTimestampName() + ".mp4");
    }

    /**
     * Temp files live in the internal cache with a random UUID prefix, so repeated calls get
     * distinct names. The cache is wiped by both clearAll and deleteUnlisted.
     */
    public File newTempPngFile() {
        return new File(context.getCacheDir(), UUID.randomUUID().toString() + "_tempSnap.png");
    }
    public File newTempMp4File(){
        return new File(context.getCacheDir(), UUID.randomUUID().toString() + "_tempSnap.mp4");
    }
    public File newTempJpgFile(){
        return new File(context.getCacheDir(), UUID.randomUUID().toString() + "_tempSnap.jpg");
    }

    /**
     * Deletes all stored movies and pictures and clears both cache directories.
     */
    public void clearAll() {
        // deleteRecursively removes each directory itself as well as its contents. A false result
        // only skips the log line.
        if (deleteRecursively(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES))) {
            Timber.d("Deleted all movies");
        }
        if (deleteRecursively(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))) {
            Timber.d("Deleted all images");
        }
        if (deleteRecursively(context.getCacheDir())) {
            Timber.d("Deleted all files in cacheDir");
        }
        if (deleteRecursively(context.getExternalCacheDir())) {
            Timber.d("Deleted all files in externalCacheDir");
        }
    }

    /**
     * Deletes stored movies and pictures except those referenced in [paths], and clears both cache directories.
     *
     * @param paths list of file paths that should not be deleted
     */
    public void deleteUnlisted(List<String> paths){
        deleteRecursivelyExcept(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), paths);
        deleteRecursivelyExcept(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), paths);
        if (deleteRecursively(context.getCacheDir())) {
            Timber.d("Deleted all files in cacheDir");
        }
        if (deleteRecursively(context.getExternalCacheDir())) {
            Timber.d("Deleted all files in externalCacheDir");
        }
    }

    /**
     * Deletes the given file or directory together with its contents.
     *
     * @param file file or directory to delete
     * @return whether the file itself was deleted, or true when its contents could not be listed
     */
    public static boolean deleteRecursively(File file) {
        // A missing file skips straight to delete(), which then returns false.
        if (file.exists()) {
            File[] files = file.listFiles();
            // listFiles() is null for a plain file and on an I/O error, so in both cases nothing
            // is deleted and true is returned.
            if (files == null) {
                return true; // nothing to do
            }
            // Failures on children are ignored. They only show up as a false result when the still
            // non-empty directory cannot be deleted.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursively(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return file.delete();
    }

    /**
     * Removes only files and keeps directories even when emptied. A file survives only when its
     * getPath() string exactly equals an entry in filePaths, so listed paths must have the form
     * the listing produces.
     */
    public static void deleteRecursivelyExcept(File file, List<String> filePaths){
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files == null) {
                return; // nothing to do
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursivelyExcept(files[i], filePaths);
                } else {
                    if (!filePaths.contains(files[i].getPath())) {
                        files[i].delete();
                    }
                }
            }
        }
    }
}
