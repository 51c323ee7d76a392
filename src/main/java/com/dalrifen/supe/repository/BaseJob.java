/*
 * Base class for queued jobs that holds an EventBus shared with subclasses. The add and cancel
 * callbacks do nothing. When a run throws, a socket timeout posts a poor-connection event and
 * stops retrying; other errors pass null back to the queue.
 */
package com.dalrifen.supe.repository;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;

import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseJob extends Job {
    private final EventBus mEventBus;

    protected BaseJob(Params params, EventBus eventBus) {
        super(params);
        mEventBus = eventBus;
    }

    @Override
    public void onAdded() {

    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        if (throwable instanceof SocketTimeoutException) {
            mEventBus.post(new PoorInternetConnectionEvent());
            return new RetryConstraint(false);
        }
        return null;
    }

    /**
     * This is a non-static inner class, so each event holds a reference to the job that posted it.
     * Subscribers must listen for BaseJob.PoorInternetConnectionEvent.
     */
    public class PoorInternetConnectionEvent {
    }
}
