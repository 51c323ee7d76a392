package com.dalrifen.supe.media;

import com.dalrifen.supe.repository.messaging.FileProcessingException;

/**
 * Contract for processing a video stored at a file path; failures throw FileProcessingException.
 */
public interface VideoProcessor {

    /**
     * Processes a video
     *
     * @param path The path of the video
     */

    void processVideo(String path) throws FileProcessingException;
}
