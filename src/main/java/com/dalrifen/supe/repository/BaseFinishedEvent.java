/*
 * Abstract base for completion events, carrying a success flag that is set in the constructor and
 * can be changed later.
 */
package com.dalrifen.supe.repository;

public abstract class BaseFinishedEvent {
    private boolean mSuccess;

    public BaseFinishedEvent(boolean success) {
        mSuccess = success;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }
}
