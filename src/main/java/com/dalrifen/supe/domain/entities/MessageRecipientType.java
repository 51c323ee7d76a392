/*
 * Recipient kinds; Message stores the constant name and parses it back with valueOf.
 */
package com.dalrifen.supe.domain.entities;

public enum MessageRecipientType {
    broadcast,
    selective,
    publisher_reply,
    subscriber_reply,
    reply,
    direct,
    featured
}
