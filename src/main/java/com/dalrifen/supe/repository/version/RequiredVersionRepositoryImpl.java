/*
 * Turns a version check request into a queued background job built by the job factory.
 * addJobInBackground returns without waiting, so callers learn the outcome only through events the
 * job posts.
 */
package com.dalrifen.supe.repository.version;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.repository.JobFactory;

public class RequiredVersionRepositoryImpl implements RequiredVersionRepository {
    private final JobManager jobManager;
    private final JobFactory jobFactory;

    public RequiredVersionRepositoryImpl(JobManager jobManager, JobFactory jobFactory) {
        this.jobManager = jobManager;
        this.jobFactory = jobFactory;
    }

    @Override
    public void enqueueVersionJob(int currentVersion) {
        jobManager.addJobInBackground(jobFactory.createGetVersionJob(currentVersion));
    }

}
