/*
 * Creates the repositories, job managers and helpers used by the repository layer, each method
 * building a new object from the arguments it is given. Three methods build JobManager instances,
 * and all of them start from createConfigurationBuilder, so that hook controls every queue's base
 * configuration. Most repositories take a JobManager, the shared JobFactory and a DomainStorage,
 * while JobFactory itself draws on the REST client, request factory, token-refresh behaviour and
 * storage providers.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.net.RequestFactory;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.JobStatusCallback;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.account.AccountRepositoryImpl;
import com.dalrifen.supe.repository.auth.AuthEventFactory;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.auth.AuthenticationRepositoryImpl;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.config.ConfigRepositoryImpl;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.discover.DiscoverRepositoryImpl;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepositoryImpl;
import com.dalrifen.supe.repository.purchases.PurchasesRepository;
import com.dalrifen.supe.repository.purchases.PurchasesRepositoryImpl;
import com.dalrifen.supe.repository.transaction.TransactionRepository;
import com.dalrifen.supe.repository.transaction.TransactionRepositoryImpl;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.repository.user.UserRepositoryImpl;
import com.dalrifen.supe.repository.version.RequiredVersionRepository;
import com.dalrifen.supe.repository.version.RequiredVersionRepositoryImpl;
import com.dalrifen.supe.repository.view.ViewRepository;
import com.dalrifen.supe.repository.view.ViewRepositoryImpl;
import com.dalrifen.supe.ui.billing.util.IabHelper;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * None of the methods keep state; every call returns a new instance, so sharing, if any, comes
 * from whoever calls them.
 */
public class RepositoryModule {

    /**
     * This is protected, so a subclass can override it to change the base configuration used by
     * all three JobManager methods below.
     */
    protected Configuration.Builder createConfigurationBuilder(Context context) {
        return new Configuration.Builder(context);
    }

    /**
     * Returns JobStatusCallback.Empty, so by default JobFactory gets a callback of that type
     * through its provider.
     */
    public JobStatusCallback createJobStatusCallback() {
        return new JobStatusCallback.Empty();
    }

    /**
     * The default queue is built with no id or consumer count set, so it keeps whatever the
     * Configuration.Builder defaults are.
     */
    public JobManager providesJobManager(Context context) {
        final Configuration configuration = createConfigurationBuilder(context)
                .build();
        return new JobManager(context, configuration);
    }

    /**
     * This queue has the id "downloads" and at most 2 consumers, so no more than two of its jobs
     * run at once.
     */
    public JobManager createDownloadsJobManager(Context context) {
        final Configuration configuration = createConfigurationBuilder(context)
                .id("downloads")
                .maxConsumerCount(2)
                .build();
        return new JobManager(context, configuration);
    }

    /**
     * The "individual_downloads" queue allows up to 8 consumers, four times the "downloads" queue,
     * with a separate id so the two queues stay apart.
     */
    public JobManager providesIndividualDownloadsJobManager(Context context) {
        final Configuration configuration = createConfigurationBuilder(context)
                .id("individual_downloads")
                .maxConsumerCount(8)
                .build();
        return new JobManager(context, configuration);
    }

    public AuthenticationRepository providesLoginRepository(JobManager jobManager, JobFactory jobFactory, AuthEventFactory authEventFactory, DomainStorage domainStorage) {
        return new AuthenticationRepositoryImpl(jobManager, jobFactory, authEventFactory, domainStorage);
    }

    public TransactionRepository transactionRepository(JobManager jobManager, JobFactory jobFactory, DomainStorage domainStorage) {
        return new TransactionRepositoryImpl(jobManager, jobFactory, domainStorage);
    }

    public DiscoverRepository createDiscoverRepository(JobManager jobManager, JobFactory jobFactory, DomainStorage domainStorage) {
        return new DiscoverRepositoryImpl(jobManager, jobFactory, domainStorage);
    }

    /**
     * The three JobManager parameters share one type, so only their position tells them apart.
     * They are passed to the constructor in the same order, after jobFactory, which is moved to
     * the front.
     */
    public MessagingRepository providesMessagingRepository(JobFactory jobFactory, JobManager jobManager, JobManager backupJobManager, JobManager replyJobManager, DomainStorage domainStorage) {
        return new MessagingRepositoryImpl(jobFactory, jobManager, backupJobManager, replyJobManager, domainStorage);
    }

    /**
     * The constructor takes restClient before eventBus, the reverse of this method's parameter
     * order. DomainStorage and JobStatusCallback stay as providers, so they are resolved only when
     * JobFactory asks for them.
     */
    public JobFactory providesJobFactory(EventBus eventBus, RequestFactory requestFactory, RestClient restClient, AuthTokenRefreshBehaviour authTokenRefreshBehaviour, Provider<DomainStorage> domainStorageProvider, FileRepository fileRepository, SupePreferences supePreferences, Provider<JobStatusCallback> jobStatusCallbackProvider) {
        return new JobFactory(restClient, eventBus, requestFactory, authTokenRefreshBehaviour, domainStorageProvider, fileRepository, supePreferences, jobStatusCallbackProvider);
    }

    public AuthEventFactory providesLoginEventFactory() {
        return new AuthEventFactory();
    }

    public FileRepository providesFileRepository(Context context) {
        return new FileRepository(context);
    }

    /**
     * DomainStorage is passed as a provider here too, so the behaviour can fetch storage on demand
     * instead of taking one instance up front.
     */
    public AuthTokenRefreshBehaviour createAuthTokenRefreshBehaviour(RestClient restClient, RequestFactory requestFactory, Provider<DomainStorage> domainStorageProvider, EventBus eventBus) {
        return new AuthTokenRefreshBehaviour(restClient, requestFactory, domainStorageProvider, eventBus);
    }

    public UserRepository providesUserRepository(JobManager jobManager, JobFactory jobFactory, DomainStorage domainStorage) {
        return new UserRepositoryImpl(jobManager, jobFactory, domainStorage);
    }

    public ConfigRepository createConfigRepository(JobManager jobManager, JobFactory jobFactory, DomainStorage domainStorage) {
        return new ConfigRepositoryImpl(jobManager, jobFactory, domainStorage);
    }

    public RequiredVersionRepository providesRequiredVersionRepository(JobManager jobManager, JobFactory jobFactory) {
        return new RequiredVersionRepositoryImpl(jobManager, jobFactory);
    }

    /**
     * Unlike the other repositories, this one gets a Provider of DomainStorage, not an instance.
     */
    public AccountRepository createAccountRepository(JobManager jobManager, JobFactory jobFactory, Provider<DomainStorage> domainStorageProvider) {
        return new AccountRepositoryImpl(jobManager, jobFactory, domainStorageProvider);
    }

    /**
     * The constructor takes iabHelper last, after domainStorage and supePreferences, which differs
     * from this method's parameter order.
     */
    public PurchasesRepository providesPurchasesRepository(JobManager jobManager, JobFactory jobFactory, IabHelper iabHelper, DomainStorage domainStorage, SupePreferences supePreferences) {
        return new PurchasesRepositoryImpl(jobManager, jobFactory, domainStorage, supePreferences, iabHelper);
    }

    public ViewRepository providesViewRepository(JobManager jobManager, JobFactory jobFactory, DomainStorage domainStorage) {
        return new ViewRepositoryImpl(jobManager, jobFactory, domainStorage);
    }
}
