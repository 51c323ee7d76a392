/*
 * Wraps a non-successful network Response as a throwable so jobs can throw it and still expose it.
 */
package com.dalrifen.supe.repository.common;

import com.dalrifen.supe.net.Response;

public class UnsuccessfulResponseException extends Throwable {
    private final Response response;

    public UnsuccessfulResponseException(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
