package com.dalrifen.supe.repository.common;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.repository.BaseJob;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Base for jobs that call authenticated endpoints. An unauthorized failure triggers a token
 * refresh, and the job is retried only if that refresh succeeded. Every other failure goes to
 * handleFailure.
 */
public abstract class RequiresAuthenticationJob extends BaseJob {
    private final AuthTokenRefreshBehaviour refreshBehaviour;
    private boolean tokenRefreshed;

    /**
     * @param params                    any extra job params
     * @param eventBus                  the event bus
     * @param authTokenRefreshBehaviour the AuthTokenRefreshBehaviour which will be used to perform the token refresh request if necessary
     */
    protected RequiresAuthenticationJob(Params params, EventBus eventBus, AuthTokenRefreshBehaviour authTokenRefreshBehaviour) {
        super(params, eventBus);
        this.refreshBehaviour = authTokenRefreshBehaviour;
    }

    /**
     * Final, so subclasses shape failure handling only through handleFailure.
     */
    @Override
    protected final RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        RetryConstraint retryConstraint;
        // A non-null base constraint is discarded here and the subclass decides instead.
        if (super.shouldReRunOnThrowable(throwable, runCount, maxRunCount) != null) {
            // The base job already produced a constraint - let the subclass handle the failure
            retryConstraint = handleFailure(throwable, runCount, maxRunCount);
        } else if (throwable instanceof RequestUnauthorizedException) {
            // Log the error
            Timber.e(throwable, throwable.getMessage());

            // Refresh the access token
            tokenRefreshed = refreshBehaviour.refreshToken();

            // Retry depending on the refresh result
            retryConstraint = new RetryConstraint(tokenRefreshed);
        } else {
            retryConstraint = handleFailure(throwable, runCount, maxRunCount);
        }

        return retryConstraint;
    }

    /**
     * Outcome of the most recent refresh attempt; false until an unauthorized failure has
     * occurred.
     */
    protected boolean getTokenRefreshed() {
        return tokenRefreshed;
    }

    @Override
    protected int getRetryLimit() {
        return 2;
    }

    protected abstract RetryConstraint handleFailure(Throwable throwable, int runCount, int maxRunCount);

    public static class LogoutUserEvent {
    }

}
