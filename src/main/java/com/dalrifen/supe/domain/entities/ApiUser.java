/*
 * Immutable once constructed: the constructor sets the three values and the getters only read them
 * back.
 */
package com.dalrifen.supe.domain.entities;

/**
 * The signed-in user as reported to crash and performance reporting.
 */
public class ApiUser {
    private final String apiId;
    private final long userId;
    private final String username;

    public ApiUser(String apiId, long userId, String username) {
        this.apiId = apiId;
        this.userId = userId;
        this.username = username;
    }

    public String getApiId() {
        return apiId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }
}
