/*
 * Send states, stored on Message by constant name and restored with valueOf.
 */
package com.dalrifen.supe.domain.entities;

public enum SentStatus {
    PENDING,
    PROCESSING,
    READY_TO_SEND,
    SENDING,
    SENT,
    FAILED,
    CANCELLED;
}
