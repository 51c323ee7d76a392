/*
 * Holds the downloaded byte count, fixed at construction.
 */
package com.dalrifen.supe.repository;

public class BaseDownloadedEvent {
    private long mDownloadedBytes;

    public BaseDownloadedEvent(long downloadedBytes) {
        mDownloadedBytes = downloadedBytes;
    }


}
