/*
 * Implements UserRepository in two ways. Network operations are wrapped in jobs from JobFactory
 * and queued on the JobManager without waiting, so they return nothing and the queued jobs report
 * their outcome later. Reads and message-recipient writes go straight to one DomainStorage held
 * for the repository's lifetime. The two relationship checks reduce a stored UserRelationship to
 * true only when it exists and its state is ACTIVE.
 */
package com.dalrifen.supe.repository.user;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;
import com.dalrifen.supe.domain.entities.UserRelationshipState;
import com.dalrifen.supe.repository.JobFactory;

import java.util.Date;

public class UserRepositoryImpl implements UserRepository
{
    private final JobManager jobManager;
    private final JobFactory jobFactory;
    /**
     * Shared by every synchronous method; unlike the jobs' own storage, this class never closes
     * it.
     */
    private final DomainStorage domainStorage;

    public UserRepositoryImpl(JobManager jobManager, JobFactory jobFactory, DomainStorage domainStorage) {
        this.jobManager = jobManager;
        this.jobFactory = jobFactory;
        this.domainStorage = domainStorage;
    }

    @Override
    public void fetchUser(String userName)
    {
        // Returns as soon as the job is queued; no user is returned here.
        jobManager.addJobInBackground(jobFactory.createGetUserJob(userName));
    }

    @Override
    public User getUserByUsername(String username)
    {
        return domainStorage.findUserByUsername(username);
    }

    @Override
    public User getUser(long userId)
    {
        return domainStorage.findUser(userId);
    }

    @Override
    public void followUser(long userId)
    {
        jobManager.addJobInBackground(jobFactory.createFollowUserJob(userId));
    }

    @Override
    public UserRelationship getRelationship(long userId) {
        return domainStorage.findRelationship(userId);
    }

    @Override
    public boolean hasActiveRelationship(long userId) {
        // Both a missing relationship and any state other than ACTIVE give false. For example,
        // with no stored row for userId 5 this returns false without error.
        UserRelationship rel = domainStorage.findRelationship(userId);

        if(rel != null && rel.getState() == UserRelationshipState.ACTIVE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isFollowing(long userId)
    {
        // Same test as hasActiveRelationship but on the inverse relationship, so the two methods
        // can disagree for the same userId.
        UserRelationship rel = domainStorage.findInverseRelationship(userId);

        if(rel != null && rel.getState() == UserRelationshipState.ACTIVE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void blockUser(long userId)
    {
        // Only queues the job; local deletion of the user happens later, inside the job.
        jobManager.addJobInBackground(jobFactory.createBlockUserJob(userId));
    }

    @Override
    public void fetchUserDeepLinking(String userName) {
        jobManager.addJobInBackground(jobFactory.createUserDeepLinkingJob(userName));
    }

    @Override
    public void recordMessageRecipient(long userId, Date dateRecorded, MessageRecipientType messageRecipientType) {
        // Written synchronously on the caller's thread, unlike the queued operations.
        domainStorage.saveMessageRecipient(userId, dateRecorded, messageRecipientType);
    }

    @Override
    public void setMessageRecipientType(long userId, MessageRecipientType messageRecipientType) {
        // Also synchronous; updates the type for an existing recipient record rather than queuing
        // work.
        domainStorage.updateMessageRecipientType(userId, messageRecipientType);
    }

    @Override
    public void unfollowUser(long userId)
    {
        jobManager.addJobInBackground(jobFactory.createUnFollowUserJob(userId));
    }
}
