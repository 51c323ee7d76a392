package com.dalrifen.supe.media;

import com.dalrifen.supe.repository.messaging.FileProcessingException;

/**
 * Contract for processing a photo stored at a file path; failures throw FileProcessingException.
 */
public interface ImageProcessor {

    /**
     * Processes a photo
     *
     * @param path The path of the photo
     */

    void processFile(String path) throws FileProcessingException;
}
