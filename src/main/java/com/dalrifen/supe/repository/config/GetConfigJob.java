/*
 * Background job that downloads the app configuration, saves it to storage and posts
 * FinishedEvent(true). A non-successful response becomes a ConfigNotAvailableException carrying
 * status code and body, which reaches shouldReRunOnThrowable. There, when BaseJob returns no
 * constraint of its own, the job logs the run counts, posts FinishedEvent(false), closes storage
 * if it was opened and stops further runs.
 */
package com.dalrifen.supe.repository.config;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.net.Response;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.response.ConfigResponse;
import com.dalrifen.supe.repository.BaseFinishedEvent;
import com.dalrifen.supe.repository.BaseJob;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class GetConfigJob extends BaseJob {
    private final RestClient restClient;
    private final EventBus eventBus;
    private final Provider<DomainStorage> storageProvider;

    /**
     * Assigned only after a successful response, so it is still null when the request itself
     * failed; the failure path checks for that.
     */
    private DomainStorage storage;

    public GetConfigJob(Params params, RestClient restClient, EventBus eventBus, Provider<DomainStorage> storageProvider) {
        super(params, eventBus);
        this.restClient = restClient;
        this.eventBus = eventBus;
        this.storageProvider = storageProvider;
    }

    @Override
    public void onRun() throws Throwable {
        Response<ConfigResponse> configResponse = restClient.getConfig();

        if (configResponse.isSuccessful()) {
            ConfigResponse parsedResponse = configResponse.parseBody();

            // Taken from the provider only once the response has succeeded, and closed right after
            // saving.
            storage = storageProvider.get();
            storage.saveConfig(parsedResponse);
            storage.close();

            eventBus.post(new FinishedEvent(true));
        } else {
            throw new ConfigNotAvailableException("Response failed with code: " + configResponse.getStatusCode() + "body: " + configResponse.getBodyString());
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        RetryConstraint constraint = super.shouldReRunOnThrowable(throwable, runCount, maxRunCount);
        // A null constraint from BaseJob leaves the decision to this job, which never asks for a
        // retry.
        if (constraint == null) {
            Timber.e(throwable, "runCount: %d maxRunCount %d", runCount, maxRunCount);
            eventBus.post(new FinishedEvent(false));
            if (storage != null) {
                storage.close();
            }
            constraint = new RetryConstraint(false);
        }

        return constraint;
    }

    public static class FinishedEvent extends BaseFinishedEvent {
        public FinishedEvent(boolean success) {
            super(success);
        }
    }

    public class ConfigNotAvailableException extends Exception {
        public ConfigNotAvailableException(String message) {
            super(message);
        }
    }
}
