/*
 * Has no fields, so Gson serializes it as an empty JSON object.
 */
package com.dalrifen.supe.net.request;

public class PasswordResetRequest {
}
