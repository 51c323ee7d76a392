/*
 * Five relationship states; UserRelationship.getState matches stored strings to these names
 * case-insensitively.
 */
package com.dalrifen.supe.domain.entities;

public enum UserRelationshipState {
    NONE,
    PENDING,
    ACTIVE,
    BLOCKED,
    STOPPED
}
