/*
 * Implements AuthenticationRepository with two kinds of work. Network operations such as logIn,
 * register or logout only ask JobFactory for a job and hand it to the JobManager with
 * addJobInBackground, so they return at once and callers learn the outcome from the events those
 * jobs post. The local session queries isLoggedIn, getUserId and getTokenPrefix, and
 * clearAuthToken, run synchronously against the injected DomainStorage and catch its exceptions,
 * falling back to false or an empty string.
 */
package com.dalrifen.supe.repository.auth;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.AuthToken;
import com.dalrifen.supe.net.RequestUnauthorizedException;
import com.dalrifen.supe.repository.JobFactory;

import timber.log.Timber;

public class AuthenticationRepositoryImpl implements AuthenticationRepository {
    private final JobManager jobManager;
    private final JobFactory jobFactory;
    private final AuthEventFactory authEventFactory;
    private final DomainStorage domainStorage;

    public AuthenticationRepositoryImpl(JobManager jobManager, JobFactory jobFactory, AuthEventFactory authEventFactory, DomainStorage domainStorage) {
        this.jobManager = jobManager;
        this.jobFactory = jobFactory;
        this.authEventFactory = authEventFactory;
        this.domainStorage = domainStorage;
    }

    /**
     * Logged in means a stored auth token exists; a RequestUnauthorizedException from storage
     * counts as logged out instead of propagating.
     */
    @Override
    public boolean isLoggedIn() {
        boolean isLoggedIn;
        try {
            isLoggedIn = hasAuthToken();
        } catch (RequestUnauthorizedException e) {
            isLoggedIn = false;
        }
        return isLoggedIn;
    }

    private boolean hasAuthToken() throws RequestUnauthorizedException {
        AuthToken authToken = domainStorage.getAuthToken();
        return authToken != null;
    }

    @Override
    public void logIn(String username, String password) {
        // Handing the AuthEventFactory to the job factory lets the created job report its result
        // as an AuthFinishedEvent.
        jobManager.addJobInBackground(jobFactory.createAuthTokenJob(username, password, authEventFactory));
    }

    @Override
    public void verifyAvailability(String email, String username) {
        jobManager.addJobInBackground(jobFactory.createVerifyAvailableJob(username, email));
    }

    @Override
    public void register(String email, String password, String username, String countryCode, String gender) {
        jobManager.addJobInBackground(jobFactory.createRegistrationJob(username, email, password, countryCode, gender, authEventFactory));
    }

    @Override
    public void activateAccount(String activationCode) {
        jobManager.addJobInBackground(jobFactory.createActivateAccountJob(activationCode));
    }

    @Override
    public void resendActivationCode() {
        jobManager.addJobInBackground(jobFactory.createResendActivationCodeJob());
    }

    @Override
    public void resetPassword(String email) {
        jobManager.addJobInBackground(jobFactory.createResetPasswordJob(email));
    }

    @Override
    public void clearAuthToken() {
        try {
            // Runs on the calling thread; a DomainStorageException is logged and not rethrown, so
            // the caller cannot tell whether the data was cleared.
            domainStorage.clearUserData();
        } catch (DomainStorageException e) {
            Timber.e(e, e.getMessage());
        }
    }

    @Override
    public void logout() {
        jobManager.addJobInBackground(jobFactory.createLogoutJob());
    }

    @Override
    public String getUserId() {
        // The empty string is returned when reading the session token throws
        // DomainStorageException.
        String userId = "";

        try {
            userId = domainStorage.getSessionToken();
        } catch (DomainStorageException e) {
        }

        return userId;
    }

    @Override
    public void requestAuthToken() {
        jobManager.addJobInBackground(jobFactory.createDeleteAccountJob());
    }

    @Override
    public void associateFcmToken() {
        jobManager.addJobInBackground(jobFactory.createAssociatedFcmTokenJob());
    }

    @Override
    public String getTokenPrefix() {
        String token = "";
        try {
            // Takes the first five characters of the access token, so "abcdefgh" gives "abcde"; if
            // reading the token throws RequestUnauthorizedException, the empty string set above is
            // returned.
            token = domainStorage.getAuthToken().getAccessToken().substring(0, 5);
        } catch (RequestUnauthorizedException e) {
            e.printStackTrace();
        }

        return token;
    }
}
