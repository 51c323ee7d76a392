/*
 * Keeps at most one AuthToken in Realm: each save deletes stored tokens before creating the new
 * one, and getAuthToken returns that token or null.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.AuthToken;
import com.dalrifen.supe.net.response.AuthTokenResponse;

import io.realm.Realm;

public class AuthTokenDBOperations {

    public AuthTokenDBOperations() {
    }

    public void saveAuthToken(AuthTokenResponse response, Realm realm) {
        realm.delete(AuthToken.class);
        AuthToken authToken = realm.createObject(AuthToken.class);
        authToken.setAccessToken(response.getAccessToken());
        // Stores the response's expiry in milliseconds.
        authToken.setExpiresAt(response.getExpiresInMillis());
        authToken.setRefreshToken(response.getRefreshToken());
        realm.copyToRealm(authToken);
    }

    public AuthToken getAuthToken(Realm realm) {
        return realm.where(AuthToken.class).findFirst();
    }
}
