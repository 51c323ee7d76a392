/*
 * Entry point for checking whether the installed app version still meets the server's minimum.
 */
package com.dalrifen.supe.repository.version;

public interface RequiredVersionRepository {
    void enqueueVersionJob(int currentVersion);
}
