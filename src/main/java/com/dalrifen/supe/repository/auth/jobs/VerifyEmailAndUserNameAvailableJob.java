/*
 * Checks with the server whether an email address and a username are still free, and posts a
 * FinishedEvent with one flag for each. A successful response fills both flags and marks the event
 * successful. A failed status is thrown and, like any other throwable, ends in
 * shouldReRunOnThrowable, which posts an unsuccessful event and stops retrying.
 */
package com.dalrifen.supe.repository.auth.jobs;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.request.VerifyAvailableRequest;
import com.dalrifen.supe.net.response.VerifyUsernameAndEmailAvailableResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.common.UnsuccessfulResponseException;

import org.greenrobot.eventbus.EventBus;

public class VerifyEmailAndUserNameAvailableJob extends Job {
    private final VerifyAvailableRequest verifyAvailableRequest;
    private final RestClient restClient;
    private final EventBus eventBus;

    public VerifyEmailAndUserNameAvailableJob(VerifyAvailableRequest verifyAvailableRequest, Params params, RestClient restClient, EventBus eventBus) {
        super(params);
        this.verifyAvailableRequest = verifyAvailableRequest;
        this.restClient = restClient;
        this.eventBus = eventBus;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Response<VerifyUsernameAndEmailAvailableResponse> response = restClient.verifyAvailable(verifyAvailableRequest);
        // Created as failed up front; it is posted only after success and both flags have been set
        // from the parsed body.
        FinishedEvent finishedEvent = new FinishedEvent(false);
        if (!response.isSuccessful()) {
            throw new UnsuccessfulResponseException(response);
        }

        VerifyUsernameAndEmailAvailableResponse usernameAndEmailAvailableResponse = response.parseBody();
        finishedEvent.setEmailAvailable(usernameAndEmailAvailableResponse.isEmailAvailable());
        finishedEvent.setSuccess(true);
        finishedEvent.setUsernameAvailable(usernameAndEmailAvailableResponse.isUsernameAvailable());

        eventBus.post(finishedEvent);
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int currentRunCount, int maxRunCount) {
        // On failure both availability flags keep their default false, so subscribers must check
        // success first to tell an error apart from taken values.
        FinishedEvent finishedEvent = new FinishedEvent(false);
        finishedEvent.setSuccess(false);

        eventBus.post(finishedEvent);

        return new RetryConstraint(false);
    }

    @Override
    protected void onCancel() {

    }

    public static class FinishedEvent extends BaseFinishedEvent {
        /**
         * Written through the setters below; for example, a free email with a taken username gives
         * emailAvailable true and usernameAvailable false.
         */
        boolean emailAvailable;
        boolean usernameAvailable;

        public FinishedEvent(boolean success) {
            super(success);
        }

        public boolean isEmailAvailable() {
            return emailAvailable;
        }

        public void setEmailAvailable(boolean emailAvailable) {
            this.emailAvailable = emailAvailable;
        }

        public boolean isUsernameAvailable() {
            return usernameAvailable;
        }

        public void setUsernameAvailable(boolean usernameAvailable) {
            this.usernameAvailable = usernameAvailable;
        }
    }
}
