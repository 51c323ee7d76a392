/*
 * Assembles the application's object graph with Dagger. A Builder collects the module instances,
 * initialize() turns each module provider method into a javax.inject Provider, and the public
 * getters and inject methods hand out objects from those providers. A provider wrapped in
 * ScopedProvider makes its object on the first get() and returns that same instance after that; an
 * unwrapped one calls its module method again on every get(). Network setup (interceptors,
 * clients, Retrofit, services, RestClient) and Realm storage (key, configuration, DB operations,
 * DomainStorage) both feed a JobFactory, which works with the job managers to back each
 * repository. Providers capture other providers by value, so initialize() must assign every
 * dependency before anything that uses it.
 */
package com.dalrifen.supe.ioc;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.path.android.jobqueue.JobManager;
import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;
import com.dalrifen.supe.analytics.AnalyticEndpointsFilter;
import com.dalrifen.supe.analytics.AnalyticsTracker;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.impl.AccountDBOperations;
import com.dalrifen.supe.domain.impl.AssetDBOperations;
import com.dalrifen.supe.domain.impl.AssetViewDBOperations;
import com.dalrifen.supe.domain.impl.AuthTokenDBOperations;
import com.dalrifen.supe.domain.impl.ConfigDBOperations;
import com.dalrifen.supe.domain.impl.MessageDBOperations;
import com.dalrifen.supe.domain.impl.PagedDataDBOperations;
import com.dalrifen.supe.domain.impl.PassportDBOperations;
import com.dalrifen.supe.domain.impl.ProductDBOperations;
import com.dalrifen.supe.domain.impl.TransactionDBOperations;
import com.dalrifen.supe.domain.impl.UserDBOperations;
import com.dalrifen.supe.domain.impl.UserRelationshipDBOperations;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.ioc.modules.AnalyticsModule;
import com.dalrifen.supe.ioc.modules.AnalyticsModule_ProvideAnalyticsTrackerFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvideEncryptionKeyFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvideGsonFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvideSupePreferencesFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvidesContextFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvidesEncryptionKeyFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvidesIabHelperFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvidesNavigatorFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvidesPNConfigurationFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvidesPubNubFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvidesRepositoryBusFactory;
import com.dalrifen.supe.ioc.modules.ApplicationModule_ProvidesSharedPreferencesFactory;
import com.dalrifen.supe.ioc.modules.DomainModule;
import com.dalrifen.supe.ioc.modules.DomainModule_GetAccountDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetAssetDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetAssetViewDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetAuthTokenDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetConfigDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetMessageDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetPagedDataDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetPassportDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetProductDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetTransactionDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetUserDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_GetUserRelationshipDBOperationsFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_ProvidesDomainStorageFactory;
import com.dalrifen.supe.ioc.modules.DomainModule_ProvidesRealmConfigurationFactory;
import com.dalrifen.supe.ioc.modules.NetModule;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesAnalyticEndpointsFilterFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesAnalyticInterceptorFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesApiServiceFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesAssetDownloadServiceFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesChuckLoggingInterceptorFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesConverterFactoryFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesHeadersInterceptorFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesLoggingInterceptorFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesOkayHttpClientForApisFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesOkayHttpClientForAssetDownloadsFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesOkayHttpClientForPublishingFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesOkayHttpClientForViewFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesPublishApiServiceFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesRequestFactoryFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesRestClientFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesRetrofitForApisFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesRetrofitForDownloadingAssetsFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesRetrofitForPublishApisFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesRetrofitForViewFactory;
import com.dalrifen.supe.ioc.modules.NetModule_ProvidesViewServiceFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvideJobStatusCallbackFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesAccountRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesAuthRefreshBehaviourFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesConfigRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesDiscoverRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesDownloadsJobManagerFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesFileRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesIndividualDownloadsJobManagerFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesJobFactoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesJobManagerFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesLoginEventFactoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesLoginRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesMessagingRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesPurchasesRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesRequiredVersionRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesUserRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_ProvidesViewRepositoryFactory;
import com.dalrifen.supe.ioc.modules.RepositoryModule_TransactionRepositoryFactory;
import com.dalrifen.supe.net.RequestFactory;
import com.dalrifen.supe.net.RestClient;
import com.dalrifen.supe.net.impl.ApiService;
import com.dalrifen.supe.net.impl.AssetDownloadService;
import com.dalrifen.supe.net.impl.PublishApiService;
import com.dalrifen.supe.receivers.PruneFilesReceiver;
import com.dalrifen.supe.receivers.PruneFilesReceiver_MembersInjector;
import com.dalrifen.supe.receivers.RootDetectorReceiver;
import com.dalrifen.supe.receivers.RootDetectorReceiver_Factory;
import com.dalrifen.supe.repository.JobFactory;
import com.dalrifen.supe.repository.JobStatusCallback;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.auth.AuthEventFactory;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.common.AuthTokenRefreshBehaviour;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.purchases.PurchasesRepository;
import com.dalrifen.supe.repository.transaction.TransactionRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.repository.version.RequiredVersionRepository;
import com.dalrifen.supe.repository.view.ViewRepository;
import com.dalrifen.supe.services.PubNubSubscriberService;
import com.dalrifen.supe.services.PubNubSubscriberService_MembersInjector;
import com.dalrifen.supe.services.SupePurchaseService;
import com.dalrifen.supe.services.SupePurchaseService_MembersInjector;
import com.dalrifen.supe.services.UploadCoordinatorService;
import com.dalrifen.supe.services.UploadCoordinatorService_MembersInjector;
import com.dalrifen.supe.services.UserDeepLinkingService;
import com.dalrifen.supe.ui.Navigator;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.util.AppSecureManager;
import com.dalrifen.supe.util.AppSecureManager_Factory;
import com.dalrifen.supe.util.EncryptionKeyProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Holds one Provider or MembersInjector per binding. Only initialize() assigns these fields, and
 * it runs once from the constructor, so every field is set by the time build() returns.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Scoped, so one Context serves the job managers, preferences, file repository, Realm
   * configuration, IabHelper and AppSecureManager.
   */
  private Provider<Context> providesContextProvider;

  /**
   * The general job manager that most repositories use; the two download job managers below are
   * separate scoped instances of the same type.
   */
  private Provider<JobManager> providesJobManagerProvider;

  /**
   * Scoped, so repositories, jobs, the auth refresh behaviour and the injected services all share
   * one EventBus instance.
   */
  private Provider<EventBus> providesRepositoryBusProvider;

  /**
   * Unscoped: each get() runs NetModule's provider method again.
   */
  private Provider<RequestFactory> providesRequestFactoryProvider;

  /**
   * Three Interceptor fields share one type and differ only by field, so the client factories take
   * them by position and their argument order matters.
   */
  private Provider<Interceptor> providesLoggingInterceptorProvider;

  private Provider<Interceptor> providesChuckLoggingInterceptorProvider;

  private Provider<Interceptor> providesHeadersInterceptorProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<AnalyticEndpointsFilter> providesAnalyticEndpointsFilterProvider;

  /**
   * Combines the analytics tracker and the endpoint filter into one interceptor that the API,
   * publishing and view clients use.
   */
  private Provider<Interceptor> providesAnalyticInterceptorProvider;

  private Provider<OkHttpClient> providesOkayHttpClientForApisProvider;

  /**
   * Scoped and shared by all four Retrofit instances.
   */
  private Provider<Converter.Factory> providesConverterFactoryProvider;

  private Provider<Retrofit> providesRetrofitForApisProvider;

  /**
   * Unscoped, but every instance comes from the single scoped API Retrofit.
   */
  private Provider<ApiService> providesApiServiceProvider;

  private Provider<OkHttpClient> providesOkayHttpClientForPublishingProvider;

  private Provider<Retrofit> providesRetrofitForPublishApisProvider;

  private Provider<PublishApiService> providesPublishApiServiceProvider;

  /**
   * Gets only the headers and Chuck interceptors, so asset downloads skip the plain logging and
   * analytics interceptors.
   */
  private Provider<OkHttpClient> providesOkayHttpClientForAssetDownloadsProvider;

  private Provider<Retrofit> providesRetrofitForDownloadingAssetsProvider;

  private Provider<AssetDownloadService> providesAssetDownloadServiceProvider;

  private Provider<OkHttpClient> providesOkayHttpClientForViewProvider;

  private Provider<Retrofit> providesRetrofitForViewProvider;

  /**
   * The field name says view service, but it holds a UserDeepLinkingService built from the view
   * Retrofit.
   */
  private Provider<UserDeepLinkingService> providesViewServiceProvider;

  /**
   * Scoped, so the RestClient keeps the four service objects it received when it was first built.
   */
  private Provider<RestClient> providesRestClientProvider;

  /**
   * Unscoped; read here only to derive the encryption key.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<EncryptionKeyProvider> provideEncryptionKeyProvider;

  /**
   * The raw key bytes, derived from SharedPreferences and the EncryptionKeyProvider and then
   * cached by the scope.
   */
  private Provider<byte[]> providesEncryptionKeyProvider;

  private Provider<RealmConfiguration> providesRealmConfigurationProvider;

  /**
   * None of the DB operation providers is scoped, and several of them are built on others, such as
   * message operations on asset and paged-data operations.
   */
  private Provider<AuthTokenDBOperations> getAuthTokenDBOperationsProvider;

  private Provider<AssetDBOperations> getAssetDBOperationsProvider;

  private Provider<PagedDataDBOperations> getPagedDataDBOperationsProvider;

  private Provider<PassportDBOperations> getPassportDBOperationsProvider;

  private Provider<MessageDBOperations> getMessageDBOperationsProvider;

  private Provider<UserDBOperations> getUserDBOperationsProvider;

  private Provider<AccountDBOperations> getAccountDBOperationsProvider;

  private Provider<UserRelationshipDBOperations> getUserRelationshipDBOperationsProvider;

  private Provider<ConfigDBOperations> getConfigDBOperationsProvider;

  private Provider<TransactionDBOperations> getTransactionDBOperationsProvider;

  private Provider<ProductDBOperations> getProductDBOperationsProvider;

  private Provider<AssetViewDBOperations> getAssetViewDBOperationsProvider;

  /**
   * Unscoped: each get() builds a new DomainStorage from the scoped Realm configuration and new
   * results from all twelve DB operation providers.
   */
  private Provider<DomainStorage> providesDomainStorageProvider;

  private Provider<AuthTokenRefreshBehaviour> providesAuthRefreshBehaviourProvider;

  private Provider<FileRepository> providesFileRepositoryProvider;

  private Provider<SupePreferences> provideSupePreferencesProvider;

  private Provider<JobStatusCallback> provideJobStatusCallbackProvider;

  /**
   * Unscoped; each job factory receives eight providers rather than eight resolved objects.
   */
  private Provider<JobFactory> providesJobFactoryProvider;

  private Provider<AuthEventFactory> providesLoginEventFactoryProvider;

  private Provider<AuthenticationRepository> providesLoginRepositoryProvider;

  /**
   * Separate scoped job manager for downloads, used only by the messaging repository.
   */
  private Provider<JobManager> providesDownloadsJobManagerProvider;

  /**
   * A third scoped job manager for individual downloads, also used only by the messaging
   * repository.
   */
  private Provider<JobManager> providesIndividualDownloadsJobManagerProvider;

  private Provider<MessagingRepository> providesMessagingRepositoryProvider;

  private Provider<DiscoverRepository> providesDiscoverRepositoryProvider;

  private Provider<ConfigRepository> providesConfigRepositoryProvider;

  private Provider<RequiredVersionRepository> providesRequiredVersionRepositoryProvider;

  private Provider<UserRepository> providesUserRepositoryProvider;

  private Provider<AccountRepository> providesAccountRepositoryProvider;

  private Provider<TransactionRepository> transactionRepositoryProvider;

  /**
   * Unscoped, so getIabHelper(), the purchases repository and SupePurchaseService each ask the
   * module for their own value.
   */
  private Provider<IabHelper> providesIabHelperProvider;

  private Provider<PurchasesRepository> providesPurchasesRepositoryProvider;

  private Provider<ViewRepository> providesViewRepositoryProvider;

  private Provider<Navigator> providesNavigatorProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Built with a no-op members injector, so no fields of RootDetectorReceiver are filled after
   * construction.
   */
  private Provider<RootDetectorReceiver> rootDetectorReceiverProvider;

  private Provider<AppSecureManager> appSecureManagerProvider;

  /**
   * Members injectors fill the injected fields of instances this component does not construct;
   * they are used only by the inject methods.
   */
  private MembersInjector<UploadCoordinatorService> uploadCoordinatorServiceMembersInjector;

  private Provider<PNConfiguration> providesPNConfigurationProvider;

  private Provider<PubNub> providesPubNubProvider;

  private MembersInjector<PubNubSubscriberService> pubNubSubscriberServiceMembersInjector;

  private MembersInjector<PruneFilesReceiver> pruneFilesReceiverMembersInjector;

  private MembersInjector<SupePurchaseService> supePurchaseServiceMembersInjector;

  /**
   * Private, so a component can only come from Builder.build(), which has already checked or
   * defaulted every module. The assert runs only when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts a component build; see build() for which modules are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every provider in dependency order. A factory keeps the provider references it is given
   * at creation, so moving an assignment above a field it reads would store a null dependency.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Wrapped in ScopedProvider, so the first get() result is kept and later calls return it.
    this.providesContextProvider =
        ScopedProvider.create(ApplicationModule_ProvidesContextFactory.create(builder.applicationModule));

    // Needs the Context provider, so it must come after the assignment above.
    this.providesJobManagerProvider =
        ScopedProvider.create(
            RepositoryModule_ProvidesJobManagerFactory.create(
                builder.repositoryModule, providesContextProvider));

    this.providesRepositoryBusProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesRepositoryBusFactory.create(builder.applicationModule));

    // Left unscoped; the auth refresh behaviour and JobFactory each pull their own value when they
    // are created.
    this.providesRequestFactoryProvider =
        NetModule_ProvidesRequestFactoryFactory.create(builder.netModule);

    this.providesLoggingInterceptorProvider =
        ScopedProvider.create(
            NetModule_ProvidesLoggingInterceptorFactory.create(builder.netModule));

    this.providesChuckLoggingInterceptorProvider =
        ScopedProvider.create(
            NetModule_ProvidesChuckLoggingInterceptorFactory.create(builder.netModule));

    this.providesHeadersInterceptorProvider =
        ScopedProvider.create(NetModule_ProvidesHeadersInterceptorFactory.create(builder.netModule));

    this.provideAnalyticsTrackerProvider =
        ScopedProvider.create(
            AnalyticsModule_ProvideAnalyticsTrackerFactory.create(builder.analyticsModule));

    this.providesAnalyticEndpointsFilterProvider =
        ScopedProvider.create(
            NetModule_ProvidesAnalyticEndpointsFilterFactory.create(builder.netModule));

    // Takes providers rather than instances, so the tracker and filter are resolved only when the
    // interceptor itself is first requested.
    this.providesAnalyticInterceptorProvider =
        ScopedProvider.create(
            NetModule_ProvidesAnalyticInterceptorFactory.create(
                builder.netModule, provideAnalyticsTrackerProvider,
                providesAnalyticEndpointsFilterProvider));

    // The four interceptors go in by position: logging, Chuck, headers, then analytics.
    this.providesOkayHttpClientForApisProvider =
        ScopedProvider.create(
            NetModule_ProvidesOkayHttpClientForApisFactory.create(
                builder.netModule,
                providesLoggingInterceptorProvider,
                providesChuckLoggingInterceptorProvider,
                providesHeadersInterceptorProvider,
                providesAnalyticInterceptorProvider));

    this.providesConverterFactoryProvider =
        ScopedProvider.create(NetModule_ProvidesConverterFactoryFactory.create(builder.netModule));

    // Scoped, so every ApiService is created from this one Retrofit built on the API client and
    // the shared converter factory.
    this.providesRetrofitForApisProvider =
        ScopedProvider.create(
            NetModule_ProvidesRetrofitForApisFactory.create(
                builder.netModule,
                providesOkayHttpClientForApisProvider,
                providesConverterFactoryProvider));

    // Unscoped: each get() calls the module again with the same cached Retrofit.
    this.providesApiServiceProvider =
        NetModule_ProvidesApiServiceFactory.create(
            builder.netModule, providesRetrofitForApisProvider);

    // Same interceptor set and order as the API client, but a separate scoped OkHttpClient with
    // its own Retrofit.
    this.providesOkayHttpClientForPublishingProvider =
        ScopedProvider.create(
            NetModule_ProvidesOkayHttpClientForPublishingFactory.create(
                builder.netModule,
                providesLoggingInterceptorProvider,
                providesChuckLoggingInterceptorProvider,
                providesHeadersInterceptorProvider,
                providesAnalyticInterceptorProvider));

    this.providesRetrofitForPublishApisProvider =
        ScopedProvider.create(
            NetModule_ProvidesRetrofitForPublishApisFactory.create(
                builder.netModule,
                providesOkayHttpClientForPublishingProvider,
                providesConverterFactoryProvider));

    this.providesPublishApiServiceProvider =
        NetModule_ProvidesPublishApiServiceFactory.create(
            builder.netModule, providesRetrofitForPublishApisProvider);

    // Only headers and Chuck interceptors, passed in that order.
    this.providesOkayHttpClientForAssetDownloadsProvider =
        ScopedProvider.create(
            NetModule_ProvidesOkayHttpClientForAssetDownloadsFactory.create(
                builder.netModule,
                providesHeadersInterceptorProvider,
                providesChuckLoggingInterceptorProvider));

    this.providesRetrofitForDownloadingAssetsProvider =
        ScopedProvider.create(
            NetModule_ProvidesRetrofitForDownloadingAssetsFactory.create(
                builder.netModule,
                providesOkayHttpClientForAssetDownloadsProvider,
                providesConverterFactoryProvider));

    this.providesAssetDownloadServiceProvider =
        NetModule_ProvidesAssetDownloadServiceFactory.create(
            builder.netModule, providesRetrofitForDownloadingAssetsProvider);

    // Same four interceptors as the API client, kept as a separate scoped client for the view
    // Retrofit.
    this.providesOkayHttpClientForViewProvider =
        ScopedProvider.create(
            NetModule_ProvidesOkayHttpClientForViewFactory.create(
                builder.netModule,
                providesLoggingInterceptorProvider,
                providesChuckLoggingInterceptorProvider,
                providesHeadersInterceptorProvider,
                providesAnalyticInterceptorProvider));

    this.providesRetrofitForViewProvider =
        ScopedProvider.create(
            NetModule_ProvidesRetrofitForViewFactory.create(
                builder.netModule,
                providesOkayHttpClientForViewProvider,
                providesConverterFactoryProvider));

    this.providesViewServiceProvider =
        NetModule_ProvidesViewServiceFactory.create(
            builder.netModule, providesRetrofitForViewProvider);

    // Bundles the API, publish, asset download and view services. Because the RestClient is
    // scoped, each service provider is read once, at its first creation.
    this.providesRestClientProvider =
        ScopedProvider.create(
            NetModule_ProvidesRestClientFactory.create(
                builder.netModule,
                providesApiServiceProvider,
                providesPublishApiServiceProvider,
                providesAssetDownloadServiceProvider,
                providesViewServiceProvider));

    // Unscoped SharedPreferences provider.
    this.providesSharedPreferencesProvider =
        ApplicationModule_ProvidesSharedPreferencesFactory.create(builder.applicationModule);

    this.provideEncryptionKeyProvider =
        ScopedProvider.create(ApplicationModule_ProvideEncryptionKeyFactory.create(builder.applicationModule));

    // Example trace: the first get() on the Realm configuration calls get() here, which runs the
    // module with SharedPreferences and the scoped EncryptionKeyProvider and caches the byte
    // array. Later configuration requests never reach this provider, because the configuration is
    // scoped too.
    this.providesEncryptionKeyProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesEncryptionKeyFactory.create(
                builder.applicationModule, providesSharedPreferencesProvider,
                provideEncryptionKeyProvider));

    // Scoped Realm configuration built from the shared Context and the cached key; must follow
    // both.
    this.providesRealmConfigurationProvider =
        ScopedProvider.create(
            DomainModule_ProvidesRealmConfigurationFactory.create(
                builder.domainModule, providesContextProvider, providesEncryptionKeyProvider));

    this.getAuthTokenDBOperationsProvider =
        DomainModule_GetAuthTokenDBOperationsFactory.create(builder.domainModule);

    this.getAssetDBOperationsProvider =
        DomainModule_GetAssetDBOperationsFactory.create(builder.domainModule);

    this.getPagedDataDBOperationsProvider =
        DomainModule_GetPagedDataDBOperationsFactory.create(builder.domainModule);

    this.getPassportDBOperationsProvider =
        DomainModule_GetPassportDBOperationsFactory.create(builder.domainModule);

    // Message operations are built on asset and paged-data operations, so those two providers must
    // already be set.
    this.getMessageDBOperationsProvider =
        DomainModule_GetMessageDBOperationsFactory.create(
            builder.domainModule, getAssetDBOperationsProvider,
            getPagedDataDBOperationsProvider);

    // User operations need asset, paged-data, passport and message operations, so this step must
    // follow all four.
    this.getUserDBOperationsProvider =
        DomainModule_GetUserDBOperationsFactory.create(
            builder.domainModule,
            getAssetDBOperationsProvider,
            getPagedDataDBOperationsProvider,
            getPassportDBOperationsProvider,
            getMessageDBOperationsProvider);

    // Account operations depend on user operations, which were assigned just above.
    this.getAccountDBOperationsProvider =
        DomainModule_GetAccountDBOperationsFactory.create(
            builder.domainModule, getAssetDBOperationsProvider,
            getUserDBOperationsProvider);

    this.getUserRelationshipDBOperationsProvider =
        DomainModule_GetUserRelationshipDBOperationsFactory.create(
            builder.domainModule, getPagedDataDBOperationsProvider,
            getUserDBOperationsProvider);

    this.getConfigDBOperationsProvider =
        DomainModule_GetConfigDBOperationsFactory.create(builder.domainModule);

    // Transaction operations reuse the asset, paged-data and passport providers.
    this.getTransactionDBOperationsProvider =
        DomainModule_GetTransactionDBOperationsFactory.create(
            builder.domainModule, getAssetDBOperationsProvider,
            getPagedDataDBOperationsProvider, getPassportDBOperationsProvider);

    this.getProductDBOperationsProvider =
        DomainModule_GetProductDBOperationsFactory.create(builder.domainModule);

    this.getAssetViewDBOperationsProvider =
        DomainModule_GetAssetViewDBOperationsFactory.create(builder.domainModule);

    // Collects the Realm configuration and every DB operation provider into one storage object.
    // Each dependency must already be assigned, which is why this comes after all the DB operation
    // steps.
    this.providesDomainStorageProvider =
        DomainModule_ProvidesDomainStorageFactory.create(
            builder.domainModule,
            providesRealmConfigurationProvider,
            getAuthTokenDBOperationsProvider,
            getAccountDBOperationsProvider,
            getUserDBOperationsProvider,
            getAssetDBOperationsProvider,
            getUserRelationshipDBOperationsProvider,
            getConfigDBOperationsProvider,
            getMessageDBOperationsProvider,
            getPagedDataDBOperationsProvider,
            getPassportDBOperationsProvider,
            getTransactionDBOperationsProvider,
            getProductDBOperationsProvider,
            getAssetViewDBOperationsProvider);

    // Token refresh uses the RestClient, the request factory, storage and the event bus, so it
    // must follow the network and storage steps.
    this.providesAuthRefreshBehaviourProvider =
        RepositoryModule_ProvidesAuthRefreshBehaviourFactory.create(
            builder.repositoryModule, providesRestClientProvider,
            providesRequestFactoryProvider,
            providesDomainStorageProvider,
            providesRepositoryBusProvider);

    this.providesFileRepositoryProvider =
        RepositoryModule_ProvidesFileRepositoryFactory.create(
            builder.repositoryModule, providesContextProvider);

    // Scoped, so the same SupePreferences reaches JobFactory, the purchases repository,
    // SupePurchaseService and getSupePreferences().
    this.provideSupePreferencesProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideSupePreferencesFactory.create(
                builder.applicationModule, providesContextProvider));

    // Scoped, so every JobFactory reports to one JobStatusCallback.
    this.provideJobStatusCallbackProvider =
        ScopedProvider.create(
            RepositoryModule_ProvideJobStatusCallbackFactory.create(builder.repositoryModule));

    // Joins the network, storage, file, preferences and callback providers. Every repository below
    // takes this provider, so it must be assigned before any of them.
    this.providesJobFactoryProvider =
        RepositoryModule_ProvidesJobFactoryFactory.create(
            builder.repositoryModule,
            providesRepositoryBusProvider,
            providesRequestFactoryProvider,
            providesRestClientProvider,
            providesAuthRefreshBehaviourProvider,
            providesDomainStorageProvider,
            providesFileRepositoryProvider,
            provideSupePreferencesProvider,
            provideJobStatusCallbackProvider);

    this.providesLoginEventFactoryProvider =
        RepositoryModule_ProvidesLoginEventFactoryFactory.create(builder.repositoryModule);

    // The field is named login repository, but it backs getAuthenticationRepository(); it uses the
    // general job manager and the login event factory.
    this.providesLoginRepositoryProvider =
        RepositoryModule_ProvidesLoginRepositoryFactory.create(
            builder.repositoryModule,
            providesJobManagerProvider,
            providesJobFactoryProvider,
            providesLoginEventFactoryProvider,
            providesDomainStorageProvider);

    // Scoped download job manager, kept apart from the general one so download jobs queue
    // separately.
    this.providesDownloadsJobManagerProvider =
        ScopedProvider.create(
            RepositoryModule_ProvidesDownloadsJobManagerFactory.create(
                builder.repositoryModule, providesContextProvider));

    this.providesIndividualDownloadsJobManagerProvider =
        ScopedProvider.create(
            RepositoryModule_ProvidesIndividualDownloadsJobManagerFactory.create(
                builder.repositoryModule, providesContextProvider));

    // The only repository that receives all three job managers.
    this.providesMessagingRepositoryProvider =
        RepositoryModule_ProvidesMessagingRepositoryFactory.create(
            builder.repositoryModule,
            providesJobFactoryProvider,
            providesJobManagerProvider,
            providesDownloadsJobManagerProvider,
            providesIndividualDownloadsJobManagerProvider,
            providesDomainStorageProvider);

    this.providesDiscoverRepositoryProvider =
        RepositoryModule_ProvidesDiscoverRepositoryFactory.create(
            builder.repositoryModule,
            providesJobManagerProvider,
            providesJobFactoryProvider,
            providesDomainStorageProvider);

    this.providesConfigRepositoryProvider =
        RepositoryModule_ProvidesConfigRepositoryFactory.create(
            builder.repositoryModule,
            providesJobManagerProvider,
            providesJobFactoryProvider,
            providesDomainStorageProvider);

    // Needs no storage, only the general job manager and the JobFactory.
    this.providesRequiredVersionRepositoryProvider =
        RepositoryModule_ProvidesRequiredVersionRepositoryFactory.create(
            builder.repositoryModule, providesJobManagerProvider,
            providesJobFactoryProvider);

    this.providesUserRepositoryProvider =
        RepositoryModule_ProvidesUserRepositoryFactory.create(
            builder.repositoryModule,
            providesJobManagerProvider,
            providesJobFactoryProvider,
            providesDomainStorageProvider);

    this.providesAccountRepositoryProvider =
        RepositoryModule_ProvidesAccountRepositoryFactory.create(
            builder.repositoryModule,
            providesJobManagerProvider,
            providesJobFactoryProvider,
            providesDomainStorageProvider);

    this.transactionRepositoryProvider =
        RepositoryModule_TransactionRepositoryFactory.create(
            builder.repositoryModule,
            providesJobManagerProvider,
            providesJobFactoryProvider,
            providesDomainStorageProvider);

    // Unscoped IabHelper built from the shared Context.
    this.providesIabHelperProvider =
        ApplicationModule_ProvidesIabHelperFactory.create(
            builder.applicationModule, providesContextProvider);

    // Unlike the other repositories, also takes the IabHelper and SupePreferences providers.
    this.providesPurchasesRepositoryProvider =
        RepositoryModule_ProvidesPurchasesRepositoryFactory.create(
            builder.repositoryModule,
            providesJobManagerProvider,
            providesJobFactoryProvider,
            providesIabHelperProvider,
            providesDomainStorageProvider,
            provideSupePreferencesProvider);

    this.providesViewRepositoryProvider =
        RepositoryModule_ProvidesViewRepositoryFactory.create(
            builder.repositoryModule, providesJobManagerProvider,
            providesJobFactoryProvider,
            providesDomainStorageProvider);

    this.providesNavigatorProvider =
        ScopedProvider.create(ApplicationModule_ProvidesNavigatorFactory.create(builder.applicationModule));

    this.provideGsonProvider =
        ScopedProvider.create(ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));

    // Passes MembersInjectors.noOp(), so the factory constructs the receiver and injects no fields
    // afterwards.
    this.rootDetectorReceiverProvider =
        RootDetectorReceiver_Factory.create(MembersInjectors.noOp());

    // Unscoped: each get() constructs a new AppSecureManager with the shared Context and the
    // receiver provider.
    this.appSecureManagerProvider =
        AppSecureManager_Factory.create(providesContextProvider, rootDetectorReceiverProvider);

    // Sets the event bus and messaging repository on a service instance that this component does
    // not create.
    this.uploadCoordinatorServiceMembersInjector =
        UploadCoordinatorService_MembersInjector.create(
            providesRepositoryBusProvider, providesMessagingRepositoryProvider);

    // Scoped, so only one PNConfiguration is built.
    this.providesPNConfigurationProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesPNConfigurationFactory.create(builder.applicationModule));

    // Scoped PubNub client built from the configuration above, so every injected
    // PubNubSubscriberService shares one client.
    this.providesPubNubProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesPubNubFactory.create(
                builder.applicationModule, providesPNConfigurationProvider));

    // Injects the shared PubNub client, the event bus and an account repository.
    this.pubNubSubscriberServiceMembersInjector =
        PubNubSubscriberService_MembersInjector.create(
            providesPubNubProvider, providesRepositoryBusProvider,
            providesAccountRepositoryProvider);

    // The receiver only gets the messaging repository.
    this.pruneFilesReceiverMembersInjector =
        PruneFilesReceiver_MembersInjector.create(providesMessagingRepositoryProvider);

    // Gives the purchase service its IabHelper, preferences and the shared RestClient.
    this.supePurchaseServiceMembersInjector =
        SupePurchaseService_MembersInjector.create(
            providesIabHelperProvider, provideSupePreferencesProvider,
            providesRestClientProvider);
  }

  /**
   * Repository providers are unscoped, so every call to this and the other repository getters runs
   * the module method again; whether that returns a new object depends on RepositoryModule.
   */
  @Override
  public AuthenticationRepository getAuthenticationRepository() {
    return providesLoginRepositoryProvider.get();
  }

  @Override
  public MessagingRepository getMessagingRepository() {
    return providesMessagingRepositoryProvider.get();
  }

  @Override
  public FileRepository getFileRepository() {
    return providesFileRepositoryProvider.get();
  }

  @Override
  public DiscoverRepository getDiscoverRepository() {
    return providesDiscoverRepositoryProvider.get();
  }

  @Override
  public ConfigRepository getConfigRepository() {
    return providesConfigRepositoryProvider.get();
  }

  @Override
  public RequiredVersionRepository getRequiredVersionRepository() {
    return providesRequiredVersionRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return providesUserRepositoryProvider.get();
  }

  @Override
  public AccountRepository getAccountRepository() {
    return providesAccountRepositoryProvider.get();
  }

  @Override
  public TransactionRepository getTransactionRepository() {
    return transactionRepositoryProvider.get();
  }

  @Override
  public PurchasesRepository getPurchasesRepository() {
    return providesPurchasesRepositoryProvider.get();
  }

  @Override
  public ViewRepository getViewRepository() {
    return providesViewRepositoryProvider.get();
  }

  /**
   * Scoped, so every caller gets the same EventBus that the repositories and services post to.
   */
  @Override
  public EventBus getEventBus() {
    return providesRepositoryBusProvider.get();
  }

  @Override
  public Context getContext() {
    // Returns the scoped Context that the other bindings received.
    return providesContextProvider.get();
  }

  @Override
  public Navigator getNavigator() {
    return providesNavigatorProvider.get();
  }

  @Override
  public AnalyticsTracker getAnalyticsTracker() {
    return provideAnalyticsTrackerProvider.get();
  }

  @Override
  public SupePreferences getSupePreferences() {
    return provideSupePreferencesProvider.get();
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  /**
   * Builds a new AppSecureManager on each call, because its provider is unscoped.
   */
  @Override
  public AppSecureManager getAppSecureManager() {
    return appSecureManagerProvider.get();
  }

  @Override
  public IabHelper getIabHelper() {
    // Each call asks ApplicationModule again, since this provider is unscoped.
    return providesIabHelperProvider.get();
  }

  /**
   * Fills the injected fields of an existing instance; call it before the service uses those
   * fields, since nothing is set until then.
   */
  @Override
  public void inject(UploadCoordinatorService service) {
    uploadCoordinatorServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(PubNubSubscriberService service) {
    // Sets the PubNub client, event bus and account repository on the given service.
    pubNubSubscriberServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(PruneFilesReceiver receiver) {
    // Sets only the messaging repository on the given receiver.
    pruneFilesReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(SupePurchaseService service) {
    // Sets the IabHelper, preferences and RestClient on the given service.
    supePurchaseServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects module instances for one component. ApplicationModule and NetModule are required; the
   * other modules fall back to default instances in build().
   */
  public static final class Builder {
    /**
     * Only build() assigns this field, with a new AnalyticsModule, because the Builder has no
     * setter for it.
     */
    private AnalyticsModule analyticsModule;

    private ApplicationModule applicationModule;

    private DomainModule domainModule;

    private NetModule netModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    /**
     * Checks the required modules, creates defaults for the optional ones, then builds the
     * component. The checks run in field order, so with neither required module set the message
     * names ApplicationModule first.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming the module class, so a missing ApplicationModule fails
      // here rather than later in initialize().
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Creates a default only when no module was set, so a module passed to setRepositoryModule
      // is kept.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // NetModule has no default, so building without setNetModule fails here.
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      // Each build() call makes a new component with its own scoped instances, so two components
      // never share singletons.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null. A later call replaces the
     * earlier module, and returning this allows chained calls.
     */
    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional; without this call build() creates a default DomainModule.
     */
    public Builder setDomainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * Required; build() throws if it was never called.
     */
    public Builder setNetModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional; overrides the RepositoryModule that build() would otherwise create.
     */
    public Builder setRepositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
