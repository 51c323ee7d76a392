/*
 * Background job that asks the server for the minimum app version and posts a FinishedEvent on the
 * event bus saying whether the running version is below it. onRun reports its progress to the
 * status callback, calls the REST client synchronously, and then either posts the event or throws,
 * so the job queue consults shouldReRunOnThrowable. When the base class gives no retry decision,
 * that override posts a FinishedEvent with false and -1, so subscribers still hear back after the
 * last failed attempt.
 */
package com.dalrifen.supe.repository.version;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.VersionRequiredResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.BaseJob;
import com.dalrifen.supe.repository.JobStatusCallback;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetVersionJob extends BaseJob {

    private final RestClient restClient;
    private final EventBus eventBus;
    private int currentVersion;
    private final JobStatusCallback statusCallback;

    public GetVersionJob(Params params, RestClient restClient, EventBus eventBus, int currentVersion, JobStatusCallback statusCallback) {
        super(params, eventBus);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.currentVersion = currentVersion;
        this.statusCallback = statusCallback;
    }

    @Override
    public void onRun() throws Throwable {
        statusCallback.onJobStart(this);
        Response response = restClient.getVersionRequired();
        if (response.isSuccessful()) {
            VersionRequiredResponse versionResponse = (VersionRequiredResponse) response.parseBody();
            // -1 is the fallback when the body is missing or unreadable; with it isOutdated stays
            // false unless currentVersion is itself below -1.
            int requiredVersion = -1;
            boolean isOutdated = false;
            if (versionResponse != null) {
                // A NumberFormatException from getAndroid is logged and swallowed, so a malformed
                // value gives a not-outdated result rather than failing the job.
                try {
                    requiredVersion = versionResponse.getAndroid();
                } catch (NumberFormatException e) {
                    Timber.e(e, e.getMessage());
                }
                // Example: currentVersion 40 and requiredVersion 42 give true; 42 and 42 give
                // false.
                isOutdated = currentVersion < requiredVersion;
            }
            statusCallback.onJobEnd(this);
            // The event's boolean carries isOutdated, not whether the request succeeded.
            eventBus.post(new FinishedEvent(isOutdated, requiredVersion));
        } else {
            // The callback hears of the error before the throw, because the throw hands control to
            // the job queue and its retry logic.
            statusCallback.onJobError(this);
            throw new ConfigNotAvailableException("Response failed with code: " + response.getStatusCode() + "body: " + response.getBodyString());
        }
    }

    public class ConfigNotAvailableException extends Exception {
        public ConfigNotAvailableException(String detailMessage) {
            super(detailMessage);
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        RetryConstraint retryConstraint = super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
        // null means the base class made no decision; the job then stops for good, after posting a
        // negative event with version -1.
        if (retryConstraint == null) {
            Timber.e(throwable, "runCount: %d maxRunCount %d", runCount, maxRunCount);
            eventBus.post(new FinishedEvent(false, -1));
            retryConstraint = new RetryConstraint(false);
        }
        return retryConstraint;
    }


    public static class FinishedEvent extends BaseFinishedEvent {
        private int version;

        public FinishedEvent(boolean success, int version) {
            super(success);
            this.version = version;
        }

        public int getVersion() {
            return version;
        }
    }
}
