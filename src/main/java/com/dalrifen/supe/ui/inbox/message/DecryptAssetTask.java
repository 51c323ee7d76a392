package com.dalrifen.supe.ui.inbox.message;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Readies a downloaded snap asset for display off the main thread and hands its path to the listener.
 * DownloadAssetJob has already decoded the asset (see {@link com.dalrifen.supe.util.Obfuscator}) when it
 * stored the file, so the stored file is shown as it is, once it is there and not empty.
 */
public class DecryptAssetTask extends AsyncTask<String, Void, String> {

    private final WeakReference<DecryptionListener> listenerRef;
    public DecryptAssetTask(DecryptionListener listener, Context context) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    protected String doInBackground(String... paths) {
        String path = paths.length > 0 ? paths[0] : null;
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            Timber.w("Asset file %s is missing", path);
            return null;
        }
        return file.getPath();
    }

    @Override
    protected void onPostExecute(String path) {
        DecryptionListener listener = listenerRef.get();
        if (path != null && listener != null) {
            listener.onDecrypted(path);
        }
    }
}
