/*
 * Pairs each send-failure category with the string resource shown for it; SendMessageJob attaches
 * one to its failed FinishedEvent.
 */
package com.dalrifen.supe.repository.messaging;

import com.dalrifen.supe.R;

public enum SendFailureReason {

    UNKNOWN_FAILURE(R.string.problem_uploading),
    ALREADY_REPLIED(R.string.you_are_already_replied_to_xs);

    private final int stringResId;

    SendFailureReason(int stringResId) {

        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}
