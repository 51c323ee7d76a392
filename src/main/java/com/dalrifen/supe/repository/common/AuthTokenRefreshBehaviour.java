/*
 * Renews the stored auth token on demand and logs the user out when renewal fails. refreshToken
 * reads the refresh token from a storage instance taken from the provider and sends it through the
 * REST client. On success it saves the new token and re-sends the Firebase push token under the
 * new authorization header. On an unsuccessful response or any throwable it posts a
 * LogoutUserEvent instead. Each path closes the storage instance it opened, and
 * RequiresAuthenticationJob retries an unauthorized job only when refreshToken returns true.
 */
package com.dalrifen.supe.repository.common;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.AuthToken;
import com.dalrifen.supe.net.RequestFactory;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.request.RefreshTokenRequest;
import com.dalrifen.supe.net.response.AuthTokenResponse;

import java.io.IOException;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AuthTokenRefreshBehaviour {
    private final RestClient restClient;
    private final RequestFactory requestFactory;
    private final Provider<DomainStorage> storageProvider;
    private final EventBus eventBus;

    public AuthTokenRefreshBehaviour(RestClient restClient, RequestFactory requestFactory, Provider<DomainStorage> storageProvider, EventBus eventBus) {
        this.restClient = restClient;
        this.requestFactory = requestFactory;
        this.storageProvider = storageProvider;
        this.eventBus = eventBus;
    }

    /**
     * Returns true only when the server accepted the refresh and the new token was saved; every
     * other outcome ends in logout and false.
     */
    public boolean refreshToken() {
        // Obtained per call and closed on every path below, through storeAuthToken or logoutUser.
        DomainStorage storage = storageProvider.get();
        boolean tokenRefreshed = false;
        try {
            AuthToken authToken = storage.getAuthToken();
            RefreshTokenRequest refreshTokenRequest = requestFactory.createRefreshTokenRequest(authToken.getRefreshToken());
            Response<AuthTokenResponse> authTokenResponse = restClient.refreshAuthToken(refreshTokenRequest);

            if (authTokenResponse.isSuccessful()) {
                storeAuthToken(storage, authTokenResponse);

                tokenRefreshed = true;
            } else {
                logoutUser(storage);
            }
        } catch (Throwable throwable) {
            // Catching Throwable means storage, network and parsing failures all lead to logout,
            // including a null stored token.
            Timber.e(throwable, "Error during refresh auth token request");

            logoutUser(storage);
        }

        return tokenRefreshed;
    }

    private void storeAuthToken(DomainStorage storage, Response<AuthTokenResponse> authTokenResponse) throws DomainStorageException, IOException {
        storage.saveAuthToken(authTokenResponse.parseBody());

        // Send the push token to the backend using the new auth token
        uploadPushToken(storage);

        storage.close();
    }

    private void logoutUser(DomainStorage storage) {
        storage.close();
        eventBus.post(new RequiresAuthenticationJob.LogoutUserEvent());
    }

    private void uploadPushToken(DomainStorage storage) {
        String pushToken = FirebaseInstanceId.getInstance().getToken();

        if (pushToken != null) {
            try {
                // storage.getAuthToken() here reads back the token just saved, so the header is
                // the renewed one.
                restClient.markAsRead(storage.getAuthToken().getAuthorizationHeader(), pushToken);
            } catch (IOException | RequestUnauthorizedException e) {
                // Logged and swallowed, so a push-token upload error does not turn a successful
                // refresh into a logout; a null Firebase token skips the upload entirely.
                Timber.w(e, e.getMessage());
            }
        }

    }

}
