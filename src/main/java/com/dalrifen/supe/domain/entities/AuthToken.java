/*
 * Realm-stored token record with an access token, a refresh token, an expiry value and a scope.
 * Public methods cover both tokens and setting the expiry, while the expiry and the scope are read
 * only through e() and g().
 */
package com.dalrifen.supe.domain.entities;

import io.realm.AuthTokenRealmProxyInterface;
import io.realm.RealmObject;

public class AuthToken extends RealmObject implements AuthTokenRealmProxyInterface {
    private String accessToken;
    private String refreshToken;
    private long expiresDate;
    private String scope;

    public String getAccessToken() {
        return d();
    }

    public String getAuthorizationHeader() {
        // Concatenation gives "Bearer abc" for the token abc and "Bearer null" when no token is
        // stored.
        return "Bearer " + d();
    }

    public void setAccessToken(final String accessToken) {
        c(accessToken);
    }

    public void setExpiresAt(final long expiresAt) {
        b(expiresAt);
    }

    public String getRefreshToken() {
        return f();
    }

    public void setRefreshToken(final String refreshToken) {
        d(refreshToken);
    }

    @Override
    public void b(final long expiresAt) {
        this.expiresDate = expiresAt;
    }

    @Override
    public void c(final String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String d() {
        return this.accessToken;
    }

    @Override
    public void d(final String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public long e() {
        return this.expiresDate;
    }

    /**
     * Writes the scope field; no public setter reaches it.
     */
    @Override
    public void e(final String tokenType) {
        this.scope = tokenType;
    }

    @Override
    public String f() {
        return this.refreshToken;
    }

    @Override
    public String g() {
        return this.scope;
    }
}
