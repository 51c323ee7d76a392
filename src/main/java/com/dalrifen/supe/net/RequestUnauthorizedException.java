/*
 * A checked exception with no message or fields, declared by most RestClient calls.
 */
package com.dalrifen.supe.net;

public class RequestUnauthorizedException extends Exception {
}
