package com.dalrifen.supe.ui.inbox.message;

/**
 * Callback receiving the path of the decrypted content.
 */
public interface DecryptionListener {
    void onDecrypted(String path);
}
