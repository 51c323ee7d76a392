/*
 * Builds the AuthFinishedEvent objects that the login and registration jobs post on the event bus,
 * turning HTTP status codes, response bodies and exception kinds into an AuthFailReason. An event
 * counts as successful only when no fail reason is set, so every factory method except
 * createSuccessEvent sets one.
 */
package com.dalrifen.supe.repository.auth;

import com.dalrifen.supe.repository.BaseFinishedEvent;

public class AuthEventFactory {
    public AuthFinishedEvent createSuccessEvent() {
        return new AuthFinishedEvent(true);
    }

    public AuthFinishedEvent createFailureEvent(int statusCode, String bodyString) {
        // Starts from UNKNOWN, and status codes not matched below, such as 400 or 403, keep it.
        // For 409 and 422 the body must be non-null, because it is searched with contains.
        AuthFinishedEvent event = createUnknownErrorEvent();
        if (statusCode >= 500 && statusCode < 600) {
            event.setFailReason(AuthFailReason.SERVICE_ERROR);
        }

        if (statusCode == 401) {
            event.setFailReason(AuthFailReason.USERNAME_PASSWORD_DONT_MATCH);
        }

        // The body is matched by substring and username is checked first: a 409 body mentioning
        // both username and email yields USERNAME_ALREADY_USED, and one mentioning neither stays
        // UNKNOWN.
        if (statusCode == 409) {
            if (bodyString.contains("username")) {
                event.setFailReason(AuthFailReason.USERNAME_ALREADY_USED);
            } else if (bodyString.contains("email")) {
                event.setFailReason(AuthFailReason.EMAIL_ALREADY_USED);
            }
        }

        if (statusCode == 422) {
            if (bodyString.contains("emailAddressInvalid")) {
                event.setFailReason(AuthFailReason.INVALID_EMAIL_ADDRESS);
            } else if (bodyString.contains("username")) {
                event.setFailReason(AuthFailReason.INVALID_USERNAME);
            }
        }
        return event;
    }

    public AuthFinishedEvent createUnknownErrorEvent() {
        AuthFinishedEvent event = new AuthFinishedEvent(false);
        event.setFailReason(AuthFailReason.UNKNOWN);
        return event;
    }

    public AuthFinishedEvent createDatabaseErrorEvent() {
        AuthFinishedEvent event = new AuthFinishedEvent(false);
        event.setFailReason(AuthFailReason.DATABASE_ERROR);
        return event;
    }

    public AuthFinishedEvent createNetworkErrorEvent() {
        AuthFinishedEvent event = new AuthFinishedEvent(false);
        event.setFailReason(AuthFailReason.NETWORK_ERROR);
        return event;
    }

    public static class AuthFinishedEvent extends BaseFinishedEvent {
        private AuthFailReason failReason;

        public AuthFinishedEvent(boolean success) {
            super(success);
        }

        public AuthFailReason getFailReason() {
            return failReason;
        }

        public void setFailReason(AuthFailReason failReason) {
            this.failReason = failReason;
        }

        /**
         * Success is derived only from the fail reason, not from the flag passed to the
         * constructor; for example, createSuccessEvent followed by setFailReason(UNKNOWN) reports
         * false.
         */
        @Override
        public boolean getSuccess() {
            return failReason == null;
        }
    }
}
