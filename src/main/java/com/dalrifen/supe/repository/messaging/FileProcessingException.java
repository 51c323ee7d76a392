/*
 * Checked exception built from either a wrapped cause or a detail message.
 */
package com.dalrifen.supe.repository.messaging;

public class FileProcessingException extends Exception {

    public FileProcessingException(Throwable throwable) {
        super(throwable);
    }

    public FileProcessingException(String detailMessage) {
        super(detailMessage);
    }
}
