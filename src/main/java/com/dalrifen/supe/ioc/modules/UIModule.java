/*
 * Builds the presenters, view behaviours and small helpers for a screen from two references fixed
 * at construction and from collaborators passed into each provider method. Presenter providers
 * downcast the stored IView to the view interface their presenter needs and pass it first,
 * followed by the arguments, to the presenter's constructor. Behaviour providers wrap the Android
 * View instead. Every presenter provider shares the one IView, so a module instance can only serve
 * the providers whose cast matches the view it was given. Each call builds a new object and
 * nothing is cached here; provideTimeProvider feeds provideTimeToRefresh, whose result several
 * inbox presenters take.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;
import android.view.View;

import com.dalrifen.supe.analytics.AnalyticsTracker;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.purchases.PurchasesRepository;
import com.dalrifen.supe.repository.transaction.TransactionRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.repository.version.RequiredVersionRepository;
import com.dalrifen.supe.repository.view.ViewRepository;
import com.dalrifen.supe.ui.BaseActivityPresenter;
import com.dalrifen.supe.ui.BaseActivityView;
import com.dalrifen.supe.ui.IView;
import com.dalrifen.supe.ui.TabPresenter;
import com.dalrifen.supe.ui.TabView;
import com.dalrifen.supe.ui.accountprofile.AccountEditBioPresenter;
import com.dalrifen.supe.ui.accountprofile.AccountEditBioView;
import com.dalrifen.supe.ui.accountprofile.AccountProfilePresenter;
import com.dalrifen.supe.ui.accountprofile.AccountProfileView;
import com.dalrifen.supe.ui.accountprofile.following.FollowingListPresenter;
import com.dalrifen.supe.ui.accountprofile.following.FollowingListView;
import com.dalrifen.supe.ui.auth.login.LoginPresenter;
import com.dalrifen.supe.ui.auth.login.LoginView;
import com.dalrifen.supe.ui.auth.registration.ActivateAccountPresenter;
import com.dalrifen.supe.ui.auth.registration.ActivateAccountView;
import com.dalrifen.supe.ui.auth.registration.RegisterEmailAndPasswordPresenter;
import com.dalrifen.supe.ui.auth.registration.RegisterEmailAndPasswordView;
import com.dalrifen.supe.ui.auth.registration.RegisterPhoneNumberPresenter;
import com.dalrifen.supe.ui.auth.registration.RegisterPhoneNumberView;
import com.dalrifen.supe.ui.auth.registration.RegisterUsernameAndGenderPresenter;
import com.dalrifen.supe.ui.auth.registration.RegisterUsernameAndGenderView;
import com.dalrifen.supe.ui.billing.BillingActivityPresenter;
import com.dalrifen.supe.ui.billing.BillingActivityView;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.ui.common.CoinsAndViewsPresenter;
import com.dalrifen.supe.ui.common.CoinsView;
import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowHideProgressBehaviour;
import com.dalrifen.supe.ui.common.behaviours.SnackBarShowPersistentErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.SnackBarShowTemporaryErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.TextViewEmptyStateBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.deeplinking.UserProfileDeepLinkingPresenter;
import com.dalrifen.supe.ui.deeplinking.UserProfileDeepLinkingView;
import com.dalrifen.supe.ui.discover.DiscoverPresenter;
import com.dalrifen.supe.ui.discover.DiscoverView;
import com.dalrifen.supe.ui.discover.LocationView;
import com.dalrifen.supe.ui.discover.NearbyPresenter;
import com.dalrifen.supe.ui.discover.search.SearchPresenter;
import com.dalrifen.supe.ui.discover.search.SearchView;
import com.dalrifen.supe.ui.inbox.message.image.ViewImageMessagePresenter;
import com.dalrifen.supe.ui.inbox.message.image.ViewImageMessageView;
import com.dalrifen.supe.ui.inbox.message.video.ViewVideoMessagePresenter;
import com.dalrifen.supe.ui.inbox.message.video.ViewVideoMessageView;
import com.dalrifen.supe.ui.inbox.messages_carousel.MessagesCarouselView;
import com.dalrifen.supe.ui.inbox.messages_carousel.broadcast.BroadcastMessagesCarouselPresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.direct.DirectMessagesCarouselPresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.featured.FeaturedMessagesCarouselPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.MessagesListView;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.BroadcastMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.FeaturedMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.direct.DirectMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.outbox.OutboxPresenter;
import com.dalrifen.supe.ui.inbox.outbox.OutboxView;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersPresenter;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersView;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.PublisherMessageMapper;
import com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersPresenter;
import com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersView;
import com.dalrifen.supe.ui.location.LocationPresenter;
import com.dalrifen.supe.ui.sendmessage.captionandcost.CaptionAndCostPresenter;
import com.dalrifen.supe.ui.sendmessage.captionandcost.CaptionAndCostView;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.ChooseRecipientsPresenter;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.ChooseRecipientsView;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.RecipientViewModelMapper;
import com.dalrifen.supe.ui.sendmessage.sendmessage.CameraFeaturePresenter;
import com.dalrifen.supe.ui.sendmessage.sendmessage.CameraFeatureView;
import com.dalrifen.supe.ui.settings.FilterSettingsPresenter;
import com.dalrifen.supe.ui.settings.FiltersSettingsView;
import com.dalrifen.supe.ui.settings.SettingsPresenter;
import com.dalrifen.supe.ui.settings.SettingsView;
import com.dalrifen.supe.ui.settings.transaction.TransactionHistoryPresenter;
import com.dalrifen.supe.ui.settings.transaction.TransactionHistoryView;
import com.dalrifen.supe.ui.splash.SplashActivityPresenter;
import com.dalrifen.supe.ui.splash.SplashView;
import com.dalrifen.supe.ui.userprofile.UserPresenter;
import com.dalrifen.supe.ui.userprofile.UserView;
import com.dalrifen.supe.util.BitmapUtils;
import com.dalrifen.supe.util.TimeProvider;
import com.dalrifen.supe.util.TimeToRefresh;
import com.dalrifen.supe.util.Validator;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Its provide methods are invoked by the UIModule_Provides factories in this package, which
 * resolve the dependencies, pass them in and reject null results.
 */
public class UIModule {

    /**
     * Shared by every TimeToRefresh this module builds; provideTimeToRefresh pairs it with the
     * count 5.
     */
    private static final TimeUnit timeUnit = TimeUnit.SECONDS;

    /**
     * Android view that the snackbar error, progress, keyboard and empty-state behaviours are
     * built around; no presenter provider reads it.
     */
    private View view;
    /**
     * The screen's MVP view. Each presenter provider downcasts it, so it must implement the view
     * interface of whichever presenter is requested, otherwise that call throws
     * ClassCastException.
     */
    private IView mvpView;

    /**
     * Neither argument is checked. A null mvpView still passes every cast, since casting null
     * succeeds, so presenters would receive null; a null view is handed straight to the behaviour
     * constructors.
     */
    public UIModule(View view, IView mvpView) {
        this.view = view;
        this.mvpView = mvpView;
    }

    /**
     * Package-private, so only code in this package can call it; requires mvpView to be a
     * SplashView and gives the presenter the config, authentication and required-version
     * repositories.
     */
    SplashActivityPresenter provideSplashActivityPresenter(EventBus eventBus,
                                                           ConfigRepository configRepository,
                                                           AuthenticationRepository authenticationRepository,
                                                           RequiredVersionRepository requiredVersionRepository) {
        // A wrong view type surfaces here as a ClassCastException when the provider is called, not
        // when the module is constructed.
        return new SplashActivityPresenter((SplashView) mvpView, eventBus, configRepository,
                authenticationRepository, requiredVersionRepository);
    }

    /**
     * Of the login dependencies, only the Validator has a provider in this module
     * (provideValidator); the bus and repositories come from the caller. Requires a LoginView.
     */
    public LoginPresenter provideLoginPresenter(EventBus eventBus,
                                                AuthenticationRepository authenticationRepository,
                                                AccountRepository accountRepository, MessagingRepository messagingRepository,
                                                Validator validator) {
        return new LoginPresenter((LoginView) mvpView, eventBus, authenticationRepository,
                accountRepository, messagingRepository, validator);
    }

    /**
     * The email-and-password and username-and-gender registration steps take the same three
     * collaborators in the same order; each casts mvpView to its own view interface.
     */
    public RegisterEmailAndPasswordPresenter provideRegisterEmailAndPasswordPresenter(EventBus eventBus,
                                                                                      AuthenticationRepository authenticationRepository,
                                                                                      Validator validator) {
        return new RegisterEmailAndPasswordPresenter((RegisterEmailAndPasswordView) mvpView,
                eventBus, authenticationRepository, validator);
    }

    public RegisterUsernameAndGenderPresenter provideRegisterUsernameAndGenderPresenter(EventBus eventBus,
                                                                                        AuthenticationRepository authenticationRepository,
                                                                                        Validator validator) {
        return new RegisterUsernameAndGenderPresenter((RegisterUsernameAndGenderView) mvpView, eventBus,
                authenticationRepository, validator);
    }

    /**
     * Phone-number registration and account activation take no Validator, only the bus and the
     * authentication repository.
     */
    public RegisterPhoneNumberPresenter provideRegisterPhoneNumberPresenter(EventBus eventBus,
                                                                            AuthenticationRepository authenticationRepository) {
        return new RegisterPhoneNumberPresenter((RegisterPhoneNumberView) mvpView, eventBus,
                authenticationRepository);
    }

    public ActivateAccountPresenter provideActivateAccountPresenter(EventBus eventBus,
                                                                     AuthenticationRepository authenticationRepository) {
        return new ActivateAccountPresenter((ActivateAccountView) mvpView, eventBus, authenticationRepository);
    }

    /**
     * Takes the largest set of collaborators among the send-message presenters, including
     * preferences and BitmapUtils; the order here matches the constructor exactly.
     */
    public CaptionAndCostPresenter provideCaptionAndCostPresenter(EventBus eventBus,
                                                                  ConfigRepository configRepository,
                                                                  MessagingRepository messagingRepository,
                                                                  AccountRepository accountRepository,
                                                                  SupePreferences preferences,
                                                                  BitmapUtils bitmapUtils) {
        return new CaptionAndCostPresenter((CaptionAndCostView) mvpView, eventBus, configRepository,
                messagingRepository, accountRepository, preferences, bitmapUtils);
    }

    /**
     * Discover, nearby and search presenters take the same four collaborators in the same order;
     * discover and nearby share the DiscoverView cast, while search needs a SearchView.
     */
    public DiscoverPresenter provideDiscoverPresenter(EventBus eventBus,
                                                      DiscoverRepository discoverRepository, UserRepository userRepository,
                                                      SupePreferences preferences) {
        return new DiscoverPresenter((DiscoverView) mvpView, eventBus, discoverRepository, userRepository,
                preferences);
    }

    /**
     * The LocationView cast comes from the discover package, while the presenter class lives under
     * ui.location; only the event bus is passed in.
     */
    public LocationPresenter provideLocationPresenter(EventBus eventBus) {
        return new LocationPresenter((LocationView) mvpView, eventBus);
    }

    /**
     * Reuses the DiscoverView cast, so a screen implementing DiscoverView can be served by either
     * this method or provideDiscoverPresenter.
     */
    public NearbyPresenter provideNearbyPresenter(EventBus eventBus,
                                                  DiscoverRepository discoverRepository, UserRepository userRepository,
                                                  SupePreferences preferences) {
        return new NearbyPresenter((DiscoverView) mvpView, eventBus, discoverRepository, userRepository, preferences);
    }

    public SearchPresenter provideSearchPresenter(EventBus eventBus,
                                                  DiscoverRepository discoverRepository, UserRepository userRepository,
                                                  SupePreferences preferences) {
        return new SearchPresenter((SearchView) mvpView, eventBus, discoverRepository, userRepository, preferences);
    }

    /**
     * Requires a UserView; passes the user and account repositories along with the bus.
     */
    public UserPresenter provideUserPresenter(EventBus eventBus,
                                              UserRepository userRepository, AccountRepository accountRepository) {
        return new UserPresenter((UserView) mvpView, eventBus, userRepository, accountRepository);
    }

    /**
     * Built without an EventBus, unlike most presenters here; receives only the config and file
     * repositories beside the CameraFeatureView cast.
     */
    public CameraFeaturePresenter provideCameraFeaturePresenter(ConfigRepository configRepository,
                                                                FileRepository fileRepository) {
        return new CameraFeaturePresenter((CameraFeatureView) mvpView, configRepository,
                fileRepository);
    }

    /**
     * The only provider here that takes an Android Context, which the mapper is constructed with;
     * provideBroadcastPublishersPresenter takes a mapper of this type.
     */
    public PublisherMessageMapper providePublisherMessageMapper(Context context) {
        return new PublisherMessageMapper(context);
    }

    /**
     * The constructor receives the event bus after the mapper, not first as in this signature, and
     * the refresh timer last; keep that mapping when reordering parameters.
     */
    public BroadcastPublishersPresenter provideBroadcastPublishersPresenter(EventBus eventBus,
                                                                            UserRepository userRepository,
                                                                            MessagingRepository messagingRepository,
                                                                            PublisherMessageMapper mapper,
                                                                            TimeToRefresh timeToRefresh) {
        return new BroadcastPublishersPresenter((BroadcastPublishersView) mvpView, userRepository,
                messagingRepository, mapper, eventBus, timeToRefresh);
    }

    /**
     * Broadcast and featured list presenters take the same six collaborators in identical order
     * and both cast mvpView to MessagesListView; only the class built differs.
     */
    public BroadcastMessagesListPresenter provideBroadcastMessagesListPresenter(EventBus eventBus,
                                                                                UserRepository userRepository,
                                                                                MessagingRepository messagingRepository,
                                                                                AccountRepository accountRepository,
                                                                                ConfigRepository configRepository,
                                                                                TimeToRefresh refresh) {
        return new BroadcastMessagesListPresenter((MessagesListView) mvpView, eventBus, userRepository,
                messagingRepository, accountRepository, configRepository, refresh);
    }

    public FeaturedMessagesListPresenter provideFeaturedMessagesListPresenter(EventBus eventBus,
                                                                              UserRepository userRepository,
                                                                              MessagingRepository messagingRepository,
                                                                              AccountRepository accountRepository,
                                                                              ConfigRepository configRepository,
                                                                              TimeToRefresh refresh) {
        return new FeaturedMessagesListPresenter((MessagesListView) mvpView, eventBus, userRepository, messagingRepository,
                accountRepository, configRepository, refresh);
    }

    /**
     * Wraps the given provider with the module's SECONDS unit and the count 5; each call returns a
     * new TimeToRefresh, so presenters given separate results do not share one instance.
     */
    public TimeToRefresh provideTimeToRefresh(TimeProvider timeProvider) {
        return new TimeToRefresh(timeProvider, timeUnit, 5L);
    }

    /**
     * The lambda reads System.currentTimeMillis on each getCurrentTime call rather than once here,
     * so every reading is the current wall-clock time in milliseconds.
     */
    public TimeProvider provideTimeProvider() {
        return () -> System.currentTimeMillis();
    }

    /**
     * Only the broadcast carousel gets the account and config repositories and preferences; the
     * featured and direct carousels below take just the bus and the user and messaging
     * repositories.
     */
    public BroadcastMessagesCarouselPresenter provideBroadcastMessagesCarouselPresenter(EventBus eventBus,
                                                                                        UserRepository userRepository,
                                                                                        MessagingRepository messagingRepository,
                                                                                        AccountRepository accountRepository,
                                                                                        ConfigRepository configRepository,
                                                                                        SupePreferences preferences) {
        return new BroadcastMessagesCarouselPresenter((MessagesCarouselView) mvpView, eventBus,
                userRepository, messagingRepository, accountRepository, configRepository, preferences);
    }

    /**
     * Featured and direct carousel presenters share the MessagesCarouselView cast and identical
     * arguments; only the class built differs.
     */
    public FeaturedMessagesCarouselPresenter provideFeaturedMessagesCarouselPresenter(EventBus eventBus,
                                                                                      UserRepository userRepository,
                                                                                      MessagingRepository messagingRepository) {
        return new FeaturedMessagesCarouselPresenter((MessagesCarouselView) mvpView, eventBus,
                userRepository, messagingRepository);
    }

    public DirectMessagesCarouselPresenter provideDirectMessagesCarouselPresenter(EventBus eventBus,
                                                                                  UserRepository userRepository,
                                                                                  MessagingRepository messagingRepository) {
        return new DirectMessagesCarouselPresenter((MessagesCarouselView) mvpView, eventBus,
                userRepository, messagingRepository);
    }

    /**
     * Requires a FollowingListView; apart from the bus, only the account repository is passed.
     */
    public FollowingListPresenter provideFollowingListPresenter(EventBus eventBus, AccountRepository accountRepository) {
        return new FollowingListPresenter((FollowingListView) mvpView, eventBus, accountRepository);
    }

    /**
     * Needs a BaseActivityView and receives the authentication and file repositories;
     * UIModule_ProvidesBaseActivityPresenterFactory calls this on each get.
     */
    public BaseActivityPresenter provideBaseActivityPresenter(EventBus eventBus,
                                                              AuthenticationRepository authenticationRepository,
                                                              FileRepository fileRepository) {
        return new BaseActivityPresenter((BaseActivityView) mvpView, eventBus, authenticationRepository,
                fileRepository);
    }

    /**
     * Both error providers return ShowErrorBehaviour, so a caller picks persistent or temporary
     * snackbar handling only by which method it calls.
     */
    public ShowErrorBehaviour providePersistentErrorBehaviour() {
        return new SnackBarShowPersistentErrorBehaviour(view);
    }

    public ShowErrorBehaviour provideTemporaryErrorBehaviour() {
        return new SnackBarShowTemporaryErrorBehaviour(view);
    }

    /**
     * Progress showing and hiding is built over the stored Android view, not over mvpView.
     */
    public WaitingBehaviour provideWaitingBehaviour() {
        return new ShowHideProgressBehaviour(view);
    }

    /**
     * Returns the concrete KeyboardBehaviour itself rather than an interface, built over the same
     * stored view.
     */
    public KeyboardBehaviour provideKeyboardBehaviour() {
        return new KeyboardBehaviour(view);
    }

    /**
     * Package-private like provideSplashActivityPresenter; declared as EmptyStateBehaviour but
     * builds the TextViewEmptyStateBehaviour implementation over the stored view.
     */
    EmptyStateBehaviour provideEmptyStateBehaviour() {
        return new TextViewEmptyStateBehaviour(view);
    }

    /**
     * Returns a new Validator per call, built with no arguments; the login provider and two of the
     * registration providers take one.
     */
    public Validator provideValidator() {
        return new Validator();
    }

    /**
     * Requires an AccountProfileView and passes only the bus and the account repository.
     */
    public AccountProfilePresenter provideAccountProfilePresenter(EventBus eventBus,
                                                                  AccountRepository accountRepository) {
        return new AccountProfilePresenter((AccountProfileView) mvpView, eventBus, accountRepository);
    }

    /**
     * The only provider that uses TransactionRepository; requires a TransactionHistoryView.
     */
    public TransactionHistoryPresenter provideTransactionHistoryPresenter(EventBus eventBus, TransactionRepository transactionRepository) {
        return new TransactionHistoryPresenter((TransactionHistoryView) mvpView, eventBus, transactionRepository);
    }

    /**
     * Takes the account, authentication, messaging and config repositories in that order, matching
     * the constructor.
     */
    public SettingsPresenter provideSettingsPresenter(EventBus eventBus,
                                                      AccountRepository accountRepository,
                                                      AuthenticationRepository authenticationRepository,
                                                      MessagingRepository messagingRepository,
                                                      ConfigRepository configRepository) {
        return new SettingsPresenter((SettingsView) mvpView, eventBus, accountRepository,
                authenticationRepository, messagingRepository, configRepository);
    }

    /**
     * Apart from provideCameraFeaturePresenter, the only presenter built without an EventBus; it
     * gets just the preferences and a FiltersSettingsView cast.
     */
    public FilterSettingsPresenter provideFilterSettingsPresenter
            (SupePreferences preferences) {
        return new FilterSettingsPresenter((FiltersSettingsView) mvpView, preferences);
    }

    /**
     * As with the broadcast publishers, the constructor gets the event bus after both
     * repositories, unlike this signature; the refresh timer stays last.
     */
    public DirectPublishersPresenter provideDirectPublishersPresenter(EventBus eventBus,
                                                                      UserRepository userRepository,
                                                                      MessagingRepository messagingRepository,
                                                                      TimeToRefresh refresh) {
        return new DirectPublishersPresenter((DirectPublishersView) mvpView, userRepository,
                messagingRepository, eventBus, refresh);
    }

    /**
     * Uses the same MessagesListView cast as the broadcast and featured lists, but gets no account
     * or config repository.
     */
    public DirectMessagesListPresenter provideDirectMessagesListPresenter(EventBus eventBus,
                                                                          UserRepository userRepository,
                                                                          MessagingRepository messagingRepository,
                                                                          TimeToRefresh refresh) {
        return new DirectMessagesListPresenter((MessagesListView) mvpView, eventBus, userRepository,
                messagingRepository, refresh);
    }

    /**
     * Video and image message presenters take identical collaborators in the same order; only the
     * view interface cast differs.
     */
    public ViewVideoMessagePresenter provideViewVideoMessagePresenter(EventBus eventBus,
                                                                                 MessagingRepository messagingRepository,
                                                                                 AccountRepository accountRepository,
                                                                                 UserRepository userRepository,
                                                                                 ViewRepository viewRepository,
                                                                                 ConfigRepository configRepository) {
        return new ViewVideoMessagePresenter((ViewVideoMessageView) mvpView,
                eventBus, messagingRepository, accountRepository, userRepository,
                viewRepository, configRepository);
    }

    public ViewImageMessagePresenter provideViewImageMessagePresenter(EventBus eventBus,
                                                                      MessagingRepository messagingRepository,
                                                                      AccountRepository accountRepository,
                                                                      UserRepository userRepository,
                                                                      ViewRepository viewRepository,
                                                                      ConfigRepository configRepository) {
        return new ViewImageMessagePresenter((ViewImageMessageView) mvpView, eventBus, messagingRepository,
                accountRepository, userRepository, viewRepository, configRepository);
    }

    /**
     * The IabHelper and AnalyticsTracker come from the caller; the helper is passed second,
     * straight after the BillingActivityView cast.
     */
    public BillingActivityPresenter provideBillingActivityPresenter(IabHelper iabHelper,
                                                                    EventBus eventBus,
                                                                    PurchasesRepository purchasesRepository,
                                                                    AccountRepository accountRepository, AnalyticsTracker analyticsTracker) {
        return new BillingActivityPresenter((BillingActivityView) mvpView, iabHelper, eventBus,
                purchasesRepository, accountRepository, analyticsTracker);
    }

    /**
     * The RecipientViewModelMapper comes from the caller, since no provider here builds one;
     * requires a ChooseRecipientsView.
     */
    public ChooseRecipientsPresenter provideChooseRecipientsPresenter(EventBus eventBus,
                                                                      AccountRepository accountRepository,
                                                                      MessagingRepository messagingRepository,
                                                                      ConfigRepository configRepository,
                                                                      UserRepository userRepository,
                                                                      RecipientViewModelMapper mapper) {
        return new ChooseRecipientsPresenter((ChooseRecipientsView) mvpView, eventBus,
                accountRepository, messagingRepository, configRepository, userRepository, mapper);
    }

    /**
     * Requires a CoinsView; passes the bus and the account repository.
     */
    public CoinsAndViewsPresenter provideCoinsAndViewsPresenter(EventBus eventBus,
                                                                AccountRepository accountRepository) {
        return new CoinsAndViewsPresenter((CoinsView) mvpView, eventBus, accountRepository);
    }

    public AccountEditBioPresenter provideAccountEditBioPresenter(EventBus eventBus, AccountRepository accountRepository) {
        return new AccountEditBioPresenter((AccountEditBioView) mvpView, eventBus, accountRepository);
    }

    /**
     * Casts mvpView to TabView and builds the generic TabPresenter with an inferred type argument,
     * giving it only the bus and the messaging repository.
     */
    public TabPresenter provideTabPresenter(EventBus eventBus, MessagingRepository messagingRepository) {
        return new TabPresenter<>((TabView) mvpView, eventBus, messagingRepository);
    }

    /**
     * Requires an OutboxView; like the tab presenter, it gets only the bus and the messaging
     * repository.
     */
    public OutboxPresenter provideOutboxPresenter(EventBus eventBus, MessagingRepository messagingRepository) {
        return new OutboxPresenter((OutboxView) mvpView, eventBus, messagingRepository);
    }

    /**
     * Parameters arrive as user, authentication, preferences, but the constructor receives
     * preferences, authentication, user; keep that mapping when editing either side.
     */
    public UserProfileDeepLinkingPresenter provideUserProfileDeepLinkingPresenter(EventBus eventBus,
                                                                                  UserRepository userRepository,
                                                                                  AuthenticationRepository authenticationRepository, SupePreferences preferences) {
        return new UserProfileDeepLinkingPresenter((UserProfileDeepLinkingView) mvpView, eventBus,
                preferences, authenticationRepository, userRepository);
    }
}
