/*
 * Declares no fields, so Gson reads any body into an empty instance.
 */
package com.dalrifen.supe.net.response;

public class UnlockResponse {
}
