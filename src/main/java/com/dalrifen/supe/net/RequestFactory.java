/*
 * Builds the request objects for the token, availability and registration calls. It holds the
 * client id and secret given at construction, so both token requests carry them; the availability
 * and registration requests do not.
 */
package com.dalrifen.supe.net;

import com.dalrifen.supe.net.request.AuthTokenRequest;
import com.dalrifen.supe.net.request.RefreshTokenRequest;
import com.dalrifen.supe.net.request.RegistrationRequest;
import com.dalrifen.supe.net.request.VerifyAvailableRequest;

public class RequestFactory {

    private final String clientId;
    private final String clientSecret;

    public RequestFactory(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public AuthTokenRequest createAuthTokenRequest(String username, String password) {
        // Uses the "password" grant type with the client credentials and the user's login.
        return new AuthTokenRequest("password", clientId, clientSecret, username, password);
    }

    public VerifyAvailableRequest createVerifyAvailableRequest(String username, String email) {
        return new VerifyAvailableRequest(username, email);
    }

    public RegistrationRequest createRegistrationRequest(String username, String email, String password, String countryCode, String gender) {
        // The arguments are reordered here: the request constructor takes the country code first,
        // then email, username, password and gender.
        return new RegistrationRequest(countryCode, email, username, password, gender);
    }

    public RefreshTokenRequest createRefreshTokenRequest(String refreshToken) {
        // Uses the "refresh_token" grant type with the same client credentials.
        return new RefreshTokenRequest("refresh_token", clientId, clientSecret, refreshToken);
    }
}
