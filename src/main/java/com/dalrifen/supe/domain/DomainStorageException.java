/*
 * Checked exception declared by the storage contract's write methods; it carries either a cause or
 * a message.
 */
package com.dalrifen.supe.domain;

public class DomainStorageException extends Exception {

    public DomainStorageException(Throwable cause) {
        super(cause);
    }

    public DomainStorageException(String message) {
        super(message);
    }

}
