/*
 * Holds a job manager, job factory and domain storage given at construction; it declares nothing
 * beyond the constructor and the interface it implements.
 */
package com.dalrifen.supe.repository.view;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.repository.JobFactory;

public class ViewRepositoryImpl implements ViewRepository {
    private final JobManager jobManager;
    private final JobFactory jobFactory;
    private final DomainStorage domainStorage;

    public ViewRepositoryImpl(JobManager jobManager, JobFactory jobFactory, DomainStorage domainStorage) {
        this.jobManager = jobManager;
        this.jobFactory = jobFactory;
        this.domainStorage = domainStorage;
    }
}
