/*
 * Lets a job report when it starts, ends or fails.
 */
package com.dalrifen.supe.repository;

import com.path.android.jobqueue.Job;

public interface JobStatusCallback {

    void onJobStart(Job job);

    void onJobEnd(Job job);

    void onJobError(Job job);

    /**
     * Logs each event's job class simple name at info level.
     */
    static class Empty implements JobStatusCallback {

        @Override
        public void onJobStart(Job job) {
            timber.log.Timber.i("Job start: %s", job.getClass().getSimpleName());
        }

        @Override
        public void onJobEnd(Job job) {
            timber.log.Timber.i("Job end: %s", job.getClass().getSimpleName());
        }

        @Override
        public void onJobError(Job job) {
            // Errors are logged at info level too, not at error level.
            timber.log.Timber.i("Job error: %s", job.getClass().getSimpleName());
        }
    }
}
