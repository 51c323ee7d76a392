/*
 * Asks the server to send a password reset for an email address and posts a FinishedEvent carrying
 * the outcome and that address. It needs no stored auth token and no DomainStorage.
 */
package com.dalrifen.supe.repository.auth.jobs;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.request.PasswordResetRequestRequest;
import com.dalrifen.supe.repository.BaseFinishedEvent;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordJob extends Job {
    private final String email;
    private final RestClient restClient;
    private final EventBus eventBus;

    public ResetPasswordJob(Params params, String email, RestClient restClient, EventBus eventBus) {
        super(params);
        this.email = email;
        this.restClient = restClient;
        this.eventBus = eventBus;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Response<Void> response = restClient.requestPasswordReset(new PasswordResetRequestRequest(email));
        // A non-successful HTTP status is reported as false here; only thrown errors reach
        // shouldReRunOnThrowable.
        eventBus.post(new FinishedEvent(response.isSuccessful(), email));
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int currentRunCount, int maxRunCount) {
        // Every throwable, such as a network error, is reported as a failure for the same email,
        // and the job is not retried.
        eventBus.post(new FinishedEvent(false, email));
        return new RetryConstraint(false);
    }

    @Override
    protected void onCancel() {
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        /**
         * Echoes the requested address so a subscriber can tell which reset request the event
         * answers.
         */
        private String email;

        public FinishedEvent(boolean success, String email) {
            super(success);
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }
}
