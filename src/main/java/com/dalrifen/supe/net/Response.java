/*
 * Wraps a reply with its status code, success flag, raw body text and body parsed as T.
 */
package com.dalrifen.supe.net;

import java.io.IOException;

public interface Response<T> {
    int getStatusCode();
    boolean isSuccessful();
    String getBodyString() throws IOException;
    T parseBody() throws IOException;
}
