/*
 * Builds the UI-layer dependency graph. A Builder takes a UIModule and an ApplicationComponent,
 * and build() rejects the call if either is missing. The constructor then runs initialize followed
 * by initialize2, which store one Provider per presenter, behaviour or app-wide service and one
 * MembersInjector per injectable screen. App-wide services such as repositories, the EventBus and
 * the Navigator enter through nested Factory classes; on every get() these call the matching
 * ApplicationComponent getter and reject a null result. Each inject method passes an activity,
 * fragment or view to its stored injector, and a few pass theirs to a no-op injector that sets
 * nothing.
 */
package com.dalrifen.supe.ioc;

import android.content.Context;

import com.dalrifen.supe.analytics.AnalyticsTracker;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.ioc.modules.UIModule;
import com.dalrifen.supe.ioc.modules.UIModule_ProvideTimeProviderFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvideTimeToRefreshFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesAccountEditBioPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesActivateAccountPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesBaseActivityPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesBillingActivityPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesBroadcastMessagesCarouselPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesCameraPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesChooseRecipientsPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesDirectMessagesCarouselPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesDirectMessagesPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesDiscoverPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesEmptyStateBehaviourFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesFeaturedMessagesCarouselPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesFeaturedMessagesPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesFiltersSettingsPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesHideKeyboardBehaviourFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesImageMessagePresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesInboxPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesLocaotionPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesLoginPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesMessageSendersPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesMessagesActivityPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesNearbyPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesOutboxPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesProcessSnapPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesProfilePresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesPublisherMessageMapperFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesRegisterEmailAndPasswordPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesRegisterPhoneNumberPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesRegisterUsernameAndGenderPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesSearchPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesSettingsPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesShowHideProgressBehaviourFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesShowPersistentErrorBehaviourFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesShowTemporaryErrorBehaviourFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesSplashActivityPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesTabPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesTransactionHistoryPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesUserDeepLinkingPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesUserMessagesPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesUserPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesUsersListPresenterFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesValidatorFactory;
import com.dalrifen.supe.ioc.modules.UIModule_ProvidesVideoMessagePresenterFactory;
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
import com.dalrifen.supe.ui.BaseActivity;
import com.dalrifen.supe.ui.BaseActivityPresenter;
import com.dalrifen.supe.ui.BaseActivity_MembersInjector;
import com.dalrifen.supe.ui.BaseTabActivity;
import com.dalrifen.supe.ui.BaseTabActivity_MembersInjector;
import com.dalrifen.supe.ui.Navigator;
import com.dalrifen.supe.ui.TabPresenter;
import com.dalrifen.supe.ui.accountprofile.AccountEditBioFragment;
import com.dalrifen.supe.ui.accountprofile.AccountEditBioFragment_MembersInjector;
import com.dalrifen.supe.ui.accountprofile.AccountEditBioPresenter;
import com.dalrifen.supe.ui.accountprofile.AccountProfileFragment;
import com.dalrifen.supe.ui.accountprofile.AccountProfileFragment_MembersInjector;
import com.dalrifen.supe.ui.accountprofile.AccountProfilePresenter;
import com.dalrifen.supe.ui.accountprofile.MenuDialogFragment;
import com.dalrifen.supe.ui.accountprofile.following.FollowingListFragment;
import com.dalrifen.supe.ui.accountprofile.following.FollowingListFragment_MembersInjector;
import com.dalrifen.supe.ui.accountprofile.following.FollowingListPresenter;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.auth.AuthActivity_MembersInjector;
import com.dalrifen.supe.ui.auth.login.LoginFragment;
import com.dalrifen.supe.ui.auth.login.LoginFragment_MembersInjector;
import com.dalrifen.supe.ui.auth.login.LoginPresenter;
import com.dalrifen.supe.ui.auth.registration.ActivateAccountFragment;
import com.dalrifen.supe.ui.auth.registration.ActivateAccountFragment_MembersInjector;
import com.dalrifen.supe.ui.auth.registration.ActivateAccountPresenter;
import com.dalrifen.supe.ui.auth.registration.RegisterEmailAndPasswordFragment;
import com.dalrifen.supe.ui.auth.registration.RegisterEmailAndPasswordFragment_MembersInjector;
import com.dalrifen.supe.ui.auth.registration.RegisterEmailAndPasswordPresenter;
import com.dalrifen.supe.ui.auth.registration.RegisterPhoneNumberFragment;
import com.dalrifen.supe.ui.auth.registration.RegisterPhoneNumberFragment_MembersInjector;
import com.dalrifen.supe.ui.auth.registration.RegisterPhoneNumberPresenter;
import com.dalrifen.supe.ui.auth.registration.RegisterUsernameAndGenderFragment;
import com.dalrifen.supe.ui.auth.registration.RegisterUsernameAndGenderFragment_MembersInjector;
import com.dalrifen.supe.ui.auth.registration.RegisterUsernameAndGenderPresenter;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.ui.billing.BillingActivityPresenter;
import com.dalrifen.supe.ui.billing.BillingActivity_MembersInjector;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.ui.common.CoinsAndViewsPresenter;
import com.dalrifen.supe.ui.common.CoinsMenuView;
import com.dalrifen.supe.ui.common.CoinsMenuView_MembersInjector;
import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.cost.CostDialogFragment;
import com.dalrifen.supe.ui.deeplinking.UserProfileDeepLinkingPresenter;
import com.dalrifen.supe.ui.discover.DiscoverFragment;
import com.dalrifen.supe.ui.discover.DiscoverFragment_MembersInjector;
import com.dalrifen.supe.ui.discover.DiscoverPresenter;
import com.dalrifen.supe.ui.discover.DiscoverViewPagerFragment;
import com.dalrifen.supe.ui.discover.NearbyFragment;
import com.dalrifen.supe.ui.discover.NearbyFragment_MembersInjector;
import com.dalrifen.supe.ui.discover.NearbyPresenter;
import com.dalrifen.supe.ui.discover.search.SearchFragment;
import com.dalrifen.supe.ui.discover.search.SearchFragment_MembersInjector;
import com.dalrifen.supe.ui.discover.search.SearchPresenter;
import com.dalrifen.supe.ui.inbox.message.image.ViewImageMessageFragment;
import com.dalrifen.supe.ui.inbox.message.image.ViewImageMessageFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.message.image.ViewImageMessagePresenter;
import com.dalrifen.supe.ui.inbox.message.video.ViewVideoMessageFragment;
import com.dalrifen.supe.ui.inbox.message.video.ViewVideoMessageFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.message.video.ViewVideoMessagePresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.AbstractMessagesCarouselFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.messages_carousel.broadcast.BroadcastMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.broadcast.BroadcastMessagesCarouselFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.messages_carousel.broadcast.BroadcastMessagesCarouselPresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.direct.DirectMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.direct.DirectMessagesCarouselFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.messages_carousel.direct.DirectMessagesCarouselPresenter;
import com.dalrifen.supe.ui.inbox.messages_carousel.featured.FeaturedMessagesCarouselFragment;
import com.dalrifen.supe.ui.inbox.messages_carousel.featured.FeaturedMessagesCarouselFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.messages_carousel.featured.FeaturedMessagesCarouselPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.BroadcastMessagesListFragment;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.BroadcastMessagesListFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.BroadcastMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.FeaturedMessagesListFragment;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.FeaturedMessagesListFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.FeaturedMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.direct.DirectMessagesListFragment;
import com.dalrifen.supe.ui.inbox.messages_list.direct.DirectMessagesListFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.messages_list.direct.DirectMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.outbox.OutboxFragment;
import com.dalrifen.supe.ui.inbox.outbox.OutboxFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.outbox.OutboxPresenter;
import com.dalrifen.supe.ui.inbox.publishers.BroadcastViewPagerPublishersFragment;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersFragment;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersPresenter;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.PublisherMessageMapper;
import com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersFragment;
import com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersFragment_MembersInjector;
import com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersPresenter;
import com.dalrifen.supe.ui.location.LocationPresenter;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity_MembersInjector;
import com.dalrifen.supe.ui.sendmessage.captionandcost.CaptionAndCostPresenter;
import com.dalrifen.supe.ui.sendmessage.captionandcost.ImageCaptionAndCostFragment;
import com.dalrifen.supe.ui.sendmessage.captionandcost.ImageCaptionAndCostFragment_MembersInjector;
import com.dalrifen.supe.ui.sendmessage.captionandcost.VideoCaptionAndCostFragment;
import com.dalrifen.supe.ui.sendmessage.captionandcost.VideoCaptionAndCostFragment_MembersInjector;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.ChooseRecipientsFragment;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.ChooseRecipientsFragment_MembersInjector;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.ChooseRecipientsPresenter;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.RecipientViewModelMapper_Factory;
import com.dalrifen.supe.ui.sendmessage.sendmessage.CameraFeaturePresenter;
import com.dalrifen.supe.ui.sendmessage.sendmessage.SendMessageFragment;
import com.dalrifen.supe.ui.sendmessage.sendmessage.SendMessageFragment_MembersInjector;
import com.dalrifen.supe.ui.settings.FilterSettingsPresenter;
import com.dalrifen.supe.ui.settings.FiltersSettingsFragment;
import com.dalrifen.supe.ui.settings.FiltersSettingsFragment_MembersInjector;
import com.dalrifen.supe.ui.settings.SettingsFragment;
import com.dalrifen.supe.ui.settings.SettingsFragment_MembersInjector;
import com.dalrifen.supe.ui.settings.SettingsPresenter;
import com.dalrifen.supe.ui.settings.transaction.TransactionHistoryFragment;
import com.dalrifen.supe.ui.settings.transaction.TransactionHistoryFragment_MembersInjector;
import com.dalrifen.supe.ui.settings.transaction.TransactionHistoryPresenter;
import com.dalrifen.supe.ui.splash.SplashActivity;
import com.dalrifen.supe.ui.splash.SplashActivityPresenter;
import com.dalrifen.supe.ui.splash.SplashActivity_MembersInjector;
import com.dalrifen.supe.ui.userprofile.UserFragment;
import com.dalrifen.supe.ui.userprofile.UserFragment_MembersInjector;
import com.dalrifen.supe.ui.userprofile.UserPresenter;
import com.dalrifen.supe.ui.widget.SubscriptionDialogFragment;
import com.dalrifen.supe.ui.widget.UserDeepLinkingDialogFragment;
import com.dalrifen.supe.ui.widget.UserDeepLinkingDialogFragment_MembersInjector;
import com.dalrifen.supe.util.AppSecureManager;
import com.dalrifen.supe.util.BitmapUtils_Factory;
import com.dalrifen.supe.util.TimeProvider;
import com.dalrifen.supe.util.TimeToRefresh;
import com.dalrifen.supe.util.Validator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger-generated implementation of {@link UIComponent}.
 */
public final class DaggerUIComponent implements UIComponent {
  /**
   * Feeds every presenter factory except the filter-settings and camera ones. It is also handed
   * straight to the search, billing, choose-recipients and transaction-history injectors. Each
   * get() fetches the bus from ApplicationComponent again rather than holding one here.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * Used by the login, registration, activate-account, base-activity, splash, settings and
   * user-deep-linking presenters. The AuthActivity injector also receives it directly, so that
   * activity gets the repository itself as well as a presenter built on it.
   */
  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Shared by many presenters and by no injector directly. A change to how ApplicationComponent
   * supplies accounts reaches all of them through this single provider.
   */
  private Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Reaches the messaging screens, the tab presenter, the outbox and the login and settings
   * presenters. No injector receives it directly; screens only see it through their presenters.
   */
  private Provider<MessagingRepository> messagingRepositoryProvider;

  /**
   * Only the login, email-and-password and username-and-gender presenters receive a Validator. The
   * phone-number and activate-account presenters are built without one.
   */
  private Provider<Validator> providesValidatorProvider;

  /**
   * Built over the event bus, three repositories and the validator. Nothing here caches it, so
   * each get() reaches the UIModule factory again, and whether that yields a new presenter depends
   * on UIModule.
   */
  private Provider<LoginPresenter> providesLoginPresenterProvider;

  /**
   * The progress behaviour given to many fragment injectors and to the billing activity. The
   * arguments of each injector's create call must follow that injector's own parameter order,
   * which differs from screen to screen.
   */
  private Provider<WaitingBehaviour> providesShowHideProgressBehaviourProvider;

  /**
   * This provider and the temporary-error one below both yield ShowErrorBehaviour and differ only
   * in the UIModule method behind them. Passing one where the other is expected would still
   * compile but would change which error display a screen gets.
   */
  private Provider<ShowErrorBehaviour> providesShowPersistentErrorBehaviourProvider;

  /**
   * Given to the login, registration, activate-account, caption-and-cost and search fragment
   * injectors, the screens that take text input.
   */
  private Provider<KeyboardBehaviour> providesHideKeyboardBehaviourProvider;

  /**
   * Keeps the four providers it was created with and reads them each time injectMembers runs, not
   * once when it is created.
   */
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private Provider<RegisterEmailAndPasswordPresenter>
      providesRegisterEmailAndPasswordPresenterProvider;

  private MembersInjector<RegisterEmailAndPasswordFragment>
      registerEmailAndPasswordFragmentMembersInjector;

  private Provider<RegisterUsernameAndGenderPresenter>
      providesRegisterUsernameAndGenderPresenterProvider;

  private MembersInjector<RegisterUsernameAndGenderFragment>
      registerUsernameAndGenderFragmentMembersInjector;

  private Provider<RegisterPhoneNumberPresenter> providesRegisterPhoneNumberPresenterProvider;

  private MembersInjector<RegisterPhoneNumberFragment>
      registerPhoneNumberFragmentMembersInjector;

  private Provider<ActivateAccountPresenter> providesActivateAccountPresenterProvider;

  private MembersInjector<ActivateAccountFragment> activateAccountFragmentMembersInjector;

  /**
   * Fed to the caption-and-cost, camera, splash, settings, choose-recipients, message-viewing and
   * several inbox-list presenters.
   */
  private Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The preferences object from ApplicationComponent. It is used by the caption-and-cost,
   * discover, search, nearby, filter-settings, broadcast-carousel and deep-linking presenters.
   */
  private Provider<SupePreferences> supePreferencesProvider;

  /**
   * Holds a CaptionAndCostPresenter even though its name refers to snaps. Both the image and the
   * video caption-and-cost fragment injectors draw from this one provider.
   */
  private Provider<CaptionAndCostPresenter> providesProcessSnapPresenterProvider;

  private MembersInjector<ImageCaptionAndCostFragment>
      imageCaptionAndCostFragmentMembersInjector;

  private MembersInjector<VideoCaptionAndCostFragment>
      videoCaptionAndCostFragmentMembersInjector;

  /**
   * Used only by the discover, search and nearby presenters.
   */
  private Provider<DiscoverRepository> discoverRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DiscoverPresenter> providesDiscoverPresenterProvider;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private Provider<SearchPresenter> providesSearchPresenterProvider;

  /**
   * Given to the search, following-list, broadcast-publishers and direct-publishers fragment
   * injectors, the screens that can show an empty list.
   */
  private Provider<EmptyStateBehaviour> providesEmptyStateBehaviourProvider;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  /**
   * Feeds the base-activity and camera presenters. It is also passed directly to the
   * SendMessageFragment injector.
   */
  private Provider<FileRepository> fileRepositoryProvider;

  /**
   * Every activity injector except the splash one takes this presenter first. The splash injector
   * takes its own splash presenter instead.
   */
  private Provider<BaseActivityPresenter> providesBaseActivityPresenterProvider;

  /**
   * The temporary-error display. Only the activity injectors receive it; the fragment injectors
   * use the persistent one.
   */
  private Provider<ShowErrorBehaviour> providesShowTemporaryErrorBehaviourProvider;

  /**
   * Passed to the BaseActivity, AuthActivity, BaseTabActivity, SendMessageActivity, SplashActivity
   * and BillingActivity injectors.
   */
  private Provider<AppSecureManager> appSecureManagerProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private MembersInjector<AuthActivity> authActivityMembersInjector;

  /**
   * Built from the event bus and the messaging repository. It is used by the BaseTabActivity and
   * SendMessageActivity injectors.
   */
  private Provider<TabPresenter> providesTabPresenterProvider;

  /**
   * Comes from ApplicationComponent and is passed only to the BaseTabActivity and
   * SendMessageActivity injectors.
   */
  private Provider<Navigator> navigatorProvider;

  private MembersInjector<BaseTabActivity> baseTabActivityMembersInjector;

  private MembersInjector<SendMessageActivity> sendMessageActivityMembersInjector;

  /**
   * Yields a CameraFeaturePresenter. Both the SendMessageFragment and AccountProfileFragment
   * injectors use it.
   */
  private Provider<CameraFeaturePresenter> providesCameraPresenterProvider;

  private MembersInjector<SendMessageFragment> sendMessageFragmentMembersInjector;

  /**
   * Used only by the splash presenter.
   */
  private Provider<RequiredVersionRepository> requiredVersionRepositoryProvider;

  private Provider<SplashActivityPresenter> providesSplashActivityPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<UserPresenter> providesUserPresenterProvider;

  private MembersInjector<UserFragment> userFragmentMembersInjector;

  /**
   * The Context from ApplicationComponent. Only the publisher message mapper uses it.
   */
  private Provider<Context> contextProvider;

  /**
   * Used only by the broadcast-publishers presenter, through the inbox factory.
   */
  private Provider<PublisherMessageMapper> providesPublisherMessageMapperProvider;

  /**
   * Used only as the input to the time-to-refresh provider below.
   */
  private Provider<TimeProvider> provideTimeProviderProvider;

  /**
   * Built over the time provider and shared by the broadcast-publishers, broadcast-list,
   * direct-publishers, direct-list and featured-list presenters.
   */
  private Provider<TimeToRefresh> provideTimeToRefreshProvider;

  /**
   * Although named for the inbox, this yields the BroadcastPublishersPresenter.
   */
  private Provider<BroadcastPublishersPresenter> providesInboxPresenterProvider;

  private MembersInjector<BroadcastPublishersFragment>
      broadcastPublishersFragmentMembersInjector;

  /**
   * Although named for user messages, this yields the BroadcastMessagesListPresenter.
   */
  private Provider<BroadcastMessagesListPresenter> providesUserMessagesPresenterProvider;

  /**
   * Injector for BroadcastMessagesListFragment; its field name spells out the fragment's full
   * package path. Its only dependency is the presenter above.
   */
  private MembersInjector<BroadcastMessagesListFragment>
      com$dalrifen$supe$ui$inbox$messages_list$broadcasts$BroadcastMessagesListFragment$MembersInjector;

  /**
   * Although named for the profile, this yields the AccountProfilePresenter, built only from the
   * event bus and the account repository.
   */
  private Provider<AccountProfilePresenter> providesProfilePresenterProvider;

  private MembersInjector<AccountProfileFragment> accountProfileFragmentMembersInjector;

  /**
   * Built over the account, authentication, messaging and config repositories.
   */
  private Provider<SettingsPresenter> providesSettingsPresenterProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  /**
   * Depends only on the preferences provider, with no event bus.
   */
  private Provider<FilterSettingsPresenter> providesFiltersSettingsPresenterProvider;

  private MembersInjector<FiltersSettingsFragment>
      filtersSettingsFragmentMembersInjector;

  /**
   * Although named for a users list, this yields the FollowingListPresenter.
   */
  private Provider<FollowingListPresenter> providesUsersListPresenterProvider;

  private MembersInjector<FollowingListFragment> followingListFragmentMembersInjector;

  /**
   * Although named for message senders, this yields the DirectPublishersPresenter.
   */
  private Provider<DirectPublishersPresenter> providesMessageSendersPresenterProvider;

  private MembersInjector<DirectPublishersFragment>
      directPublishersFragmentMembersInjector;

  /**
   * Although named for direct messages, this yields the DirectMessagesListPresenter.
   */
  private Provider<DirectMessagesListPresenter> providesDirectMessagesPresenterProvider;

  private MembersInjector<DirectMessagesListFragment>
      directMessagesListFragmentMembersInjector;

  /**
   * Comes from ApplicationComponent and is used only by the billing presenter, as are the
   * purchases and analytics providers that follow.
   */
  private Provider<IabHelper> iabHelperProvider;

  private Provider<PurchasesRepository> purchasesRepositoryProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Built from the IabHelper, the event bus and the purchases, account and analytics providers, in
   * the argument order of its factory.
   */
  private Provider<BillingActivityPresenter> providesBillingActivityPresenterProvider;

  private MembersInjector<BillingActivity> billingActivityMembersInjector;

  /**
   * Its factory also takes a RecipientViewModelMapper factory made with no arguments, so nothing
   * from this component feeds that mapper.
   */
  private Provider<ChooseRecipientsPresenter> providesChooseRecipientsPresenterProvider;

  private MembersInjector<ChooseRecipientsFragment>
      chooseRecipientsFragmentMembersInjector;

  /**
   * Used only by the transaction-history presenter.
   */
  private Provider<TransactionRepository> transactionRepositoryProvider;

  private Provider<TransactionHistoryPresenter> providesTransactionHistoryPresenterProvider;

  private MembersInjector<TransactionHistoryFragment>
      transactionHistoryFragmentMembersInjector;

  private Provider<BroadcastMessagesCarouselPresenter>
      providesBroadcastMessagesCarouselPresenterProvider;

  private MembersInjector<BroadcastMessagesCarouselFragment>
      broadcastMessagesCarouselFragmentMembersInjector;

  private Provider<DirectMessagesCarouselPresenter>
      providesDirectMessagesCarouselPresenterProvider;

  private MembersInjector<DirectMessagesCarouselFragment>
      directMessagesCarouselFragmentMembersInjector;

  private Provider<FeaturedMessagesCarouselPresenter>
      providesFeaturedMessagesCarouselPresenterProvider;

  private MembersInjector<FeaturedMessagesCarouselFragment>
      featuredMessagesCarouselFragmentMembersInjector;

  /**
   * Shared by the video-message and image-message presenters.
   */
  private Provider<ViewRepository> viewRepositoryProvider;

  private Provider<ViewVideoMessagePresenter> providesVideoMessagePresenterProvider;

  private MembersInjector<ViewVideoMessageFragment>
      viewVideoMessageFragmentMembersInjector;

  private Provider<ViewImageMessagePresenter> providesImageMessagePresenterProvider;

  private MembersInjector<ViewImageMessageFragment>
      viewImageMessageFragmentMembersInjector;

  private Provider<AccountEditBioPresenter> providesAccountEditBioPresenterProvider;

  private MembersInjector<AccountEditBioFragment>
      accountEditBioFragmentMembersInjector;

  /**
   * Injector for the abstract carousel base type. It takes only the progress behaviour, no
   * presenter.
   */
  private MembersInjector<AbstractMessagesCarouselFragment>
      abstractMessagesCarouselFragmentMembersInjector;

  private Provider<FeaturedMessagesListPresenter> providesFeaturedMessagesPresenterProvider;

  private MembersInjector<FeaturedMessagesListFragment>
      featuredMessagesListFragmentMembersInjector;

  private Provider<NearbyPresenter> providesNearbyPresenterProvider;

  /**
   * The LocationPresenter, built from the UIModule factory whose name is spelled Locaotion. Only
   * the nearby fragment injector uses it.
   */
  private Provider<LocationPresenter> providesLocationPresenterProvider;

  private MembersInjector<NearbyFragment> nearbyFragmentMembersInjector;

  private Provider<OutboxPresenter> providesOutboxPresenterProvider;

  private MembersInjector<OutboxFragment> outboxFragmentMembersInjector;

  private Provider<UserProfileDeepLinkingPresenter> providesUserDeepLinkingPresenterProvider;

  private MembersInjector<UserDeepLinkingDialogFragment>
      userDeepLinkingDialogFragmentMembersInjector;

  /**
   * Although named for a messages activity, this yields the CoinsAndViewsPresenter. Only the
   * CoinsMenuView injector uses it.
   */
  private Provider<CoinsAndViewsPresenter> providesMessagesActivityPresenterProvider;

  private MembersInjector<CoinsMenuView> coinsMenuViewMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that both of the builder's
   * inputs are set.
   */
  private DaggerUIComponent(Builder builder) {
    // This assert only runs when assertions are enabled. Otherwise a null builder fails inside
    // initialize when its fields are read.
    assert builder != null;
    // initialize must run before initialize2, because initialize2 reads eventBusProvider and
    // accountRepositoryProvider, which only initialize assigns.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Starts with both inputs unset. uiModule and applicationComponent must each be called before
   * build().
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assigns the providers and injectors in dependency order. Each create call reads the fields it
   * is given at that moment. If an assignment were moved below its first use, that later call
   * would receive null instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each ApplicationComponent value is wrapped in an adapter rather than fetched here. The
    // getter therefore runs when a provider's get() is called, not while the component is being
    // built.
    this.eventBusProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getEventBus(
            builder.applicationComponent);

    this.authenticationRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getAuthenticationRepository(
            builder.applicationComponent);

    this.accountRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getAccountRepository(
            builder.applicationComponent);

    this.messagingRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getMessagingRepository(
            builder.applicationComponent);

    // The validator needs only the module, so it is created before the presenters that take it.
    this.providesValidatorProvider = UIModule_ProvidesValidatorFactory.create(builder.uiModule);

    // Needs all four of the component providers assigned above plus the validator. It must stay
    // below them for that reason.
    this.providesLoginPresenterProvider =
        UIModule_ProvidesLoginPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            authenticationRepositoryProvider,
            accountRepositoryProvider,
            messagingRepositoryProvider,
            providesValidatorProvider);

    // The three behaviour providers depend only on the module. They are placed here because the
    // login injector below is the first thing that needs them.
    this.providesShowHideProgressBehaviourProvider =
        UIModule_ProvidesShowHideProgressBehaviourFactory.create(builder.uiModule);

    this.providesShowPersistentErrorBehaviourProvider =
        UIModule_ProvidesShowPersistentErrorBehaviourFactory.create(builder.uiModule);

    this.providesHideKeyboardBehaviourProvider =
        UIModule_ProvidesHideKeyboardBehaviourFactory.create(builder.uiModule);

    // The argument order here is presenter, progress, persistent error, keyboard. The registration
    // injectors below take keyboard before persistent error, so each line must match its own
    // injector.
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(
            providesLoginPresenterProvider,
            providesShowHideProgressBehaviourProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesHideKeyboardBehaviourProvider);

    // Built from the event bus, the authentication repository and the validator; no account or
    // messaging repository is passed.
    this.providesRegisterEmailAndPasswordPresenterProvider =
        UIModule_ProvidesRegisterEmailAndPasswordPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            authenticationRepositoryProvider,
            providesValidatorProvider);

    this.registerEmailAndPasswordFragmentMembersInjector =
        RegisterEmailAndPasswordFragment_MembersInjector.create(
            providesRegisterEmailAndPasswordPresenterProvider,
            providesShowHideProgressBehaviourProvider,
            providesHideKeyboardBehaviourProvider,
            providesShowPersistentErrorBehaviourProvider);

    this.providesRegisterUsernameAndGenderPresenterProvider =
        UIModule_ProvidesRegisterUsernameAndGenderPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            authenticationRepositoryProvider,
            providesValidatorProvider);

    this.registerUsernameAndGenderFragmentMembersInjector =
        RegisterUsernameAndGenderFragment_MembersInjector.create(
            providesRegisterUsernameAndGenderPresenterProvider,
            providesShowHideProgressBehaviourProvider,
            providesHideKeyboardBehaviourProvider,
            providesShowPersistentErrorBehaviourProvider);

    // The phone-number presenter takes only the event bus and the authentication repository.
    this.providesRegisterPhoneNumberPresenterProvider =
        UIModule_ProvidesRegisterPhoneNumberPresenterFactory.create(
            builder.uiModule, eventBusProvider, authenticationRepositoryProvider);

    // This injector takes the persistent-error provider before the presenter's progress and
    // keyboard providers. Keep that order when editing.
    this.registerPhoneNumberFragmentMembersInjector =
        RegisterPhoneNumberFragment_MembersInjector.create(
            providesRegisterPhoneNumberPresenterProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesHideKeyboardBehaviourProvider);

    // Built from the same two providers as the phone-number presenter.
    this.providesActivateAccountPresenterProvider =
        UIModule_ProvidesActivateAccountPresenterFactory.create(
            builder.uiModule, eventBusProvider, authenticationRepositoryProvider);

    // Here the presenter comes last, after the three behaviour providers.
    this.activateAccountFragmentMembersInjector =
        ActivateAccountFragment_MembersInjector.create(
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesHideKeyboardBehaviourProvider,
            providesActivateAccountPresenterProvider);

    // The config and preferences providers are first needed by the caption-and-cost presenter just
    // below, so they are assigned here rather than at the top.
    this.configRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getConfigRepository(
            builder.applicationComponent);

    this.supePreferencesProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getSupePreferences(
            builder.applicationComponent);

    // The last argument is a BitmapUtils factory made with no arguments, so none of this
    // component's providers reach that helper.
    this.providesProcessSnapPresenterProvider =
        UIModule_ProvidesProcessSnapPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            configRepositoryProvider,
            messagingRepositoryProvider,
            accountRepositoryProvider,
            supePreferencesProvider,
            BitmapUtils_Factory.create());

    // The image injector takes persistent error, then presenter, then keyboard. The video injector
    // below takes presenter first. Both share the same presenter provider.
    this.imageCaptionAndCostFragmentMembersInjector =
        ImageCaptionAndCostFragment_MembersInjector.create(
            providesShowPersistentErrorBehaviourProvider,
            providesProcessSnapPresenterProvider,
            providesHideKeyboardBehaviourProvider);

    this.videoCaptionAndCostFragmentMembersInjector =
        VideoCaptionAndCostFragment_MembersInjector.create(
            providesProcessSnapPresenterProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesHideKeyboardBehaviourProvider);

    // The discover and user repository providers are assigned just before the discover presenter,
    // the first place that uses them.
    this.discoverRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getDiscoverRepository(
            builder.applicationComponent);

    this.userRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getUserRepository(
            builder.applicationComponent);

    this.providesDiscoverPresenterProvider =
        UIModule_ProvidesDiscoverPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            discoverRepositoryProvider,
            userRepositoryProvider,
            supePreferencesProvider);

    // Takes persistent error, progress and then the discover presenter.
    this.discoverFragmentMembersInjector =
        DiscoverFragment_MembersInjector.create(
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesDiscoverPresenterProvider);

    // Receives the same four providers, in the same order, as the discover presenter.
    this.providesSearchPresenterProvider =
        UIModule_ProvidesSearchPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            discoverRepositoryProvider,
            userRepositoryProvider,
            supePreferencesProvider);

    // Assigned here because the search injector below is the first consumer of the empty-state
    // behaviour.
    this.providesEmptyStateBehaviourProvider =
        UIModule_ProvidesEmptyStateBehaviourFactory.create(builder.uiModule);

    // The only fragment injector in initialize that takes all four behaviours. It also receives
    // the event bus directly.
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(
            providesSearchPresenterProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesHideKeyboardBehaviourProvider,
            providesEmptyStateBehaviourProvider,
            eventBusProvider);

    // The file repository is first needed by the base-activity presenter below.
    this.fileRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getFileRepository(
            builder.applicationComponent);

    // Built from the event bus and the authentication and file repositories.
    this.providesBaseActivityPresenterProvider =
        UIModule_ProvidesBaseActivityPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            authenticationRepositoryProvider,
            fileRepositoryProvider);

    this.providesShowTemporaryErrorBehaviourProvider =
        UIModule_ProvidesShowTemporaryErrorBehaviourFactory.create(builder.uiModule);

    this.appSecureManagerProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getAppSecureManager(
            builder.applicationComponent);

    // The three-provider prefix here (base presenter, temporary error, secure manager) is repeated
    // at the start of the AuthActivity, BaseTabActivity, SendMessageActivity and BillingActivity
    // injectors.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            providesBaseActivityPresenterProvider,
            providesShowTemporaryErrorBehaviourProvider,
            appSecureManagerProvider);

    // Same prefix as BaseActivity, plus the authentication repository.
    this.authActivityMembersInjector =
        AuthActivity_MembersInjector.create(
            providesBaseActivityPresenterProvider,
            providesShowTemporaryErrorBehaviourProvider,
            appSecureManagerProvider,
            authenticationRepositoryProvider);

    this.providesTabPresenterProvider =
        UIModule_ProvidesTabPresenterFactory.create(
            builder.uiModule, eventBusProvider, messagingRepositoryProvider);

    this.navigatorProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getNavigator(
            builder.applicationComponent);

    // Same prefix as BaseActivity, followed by persistent error, the tab presenter and the
    // navigator.
    this.baseTabActivityMembersInjector =
        BaseTabActivity_MembersInjector.create(
            providesBaseActivityPresenterProvider,
            providesShowTemporaryErrorBehaviourProvider,
            appSecureManagerProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesTabPresenterProvider,
            navigatorProvider);

    // Receives exactly the same six providers, in the same order, as the BaseTabActivity injector.
    this.sendMessageActivityMembersInjector =
        SendMessageActivity_MembersInjector.create(
            providesBaseActivityPresenterProvider,
            providesShowTemporaryErrorBehaviourProvider,
            appSecureManagerProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesTabPresenterProvider,
            navigatorProvider);

    // The camera presenter takes no event bus, only the config and file repositories.
    this.providesCameraPresenterProvider =
        UIModule_ProvidesCameraPresenterFactory.create(
            builder.uiModule, configRepositoryProvider, fileRepositoryProvider);

    // Receives the file repository directly, alongside the camera presenter.
    this.sendMessageFragmentMembersInjector =
        SendMessageFragment_MembersInjector.create(
            fileRepositoryProvider, providesCameraPresenterProvider);

    this.requiredVersionRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getRequiredVersionRepository(
            builder.applicationComponent);

    // Built from the event bus and the config, authentication and required-version repositories.
    this.providesSplashActivityPresenterProvider =
        UIModule_ProvidesSplashActivityPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            configRepositoryProvider,
            authenticationRepositoryProvider,
            requiredVersionRepositoryProvider);

    // Gets only its own presenter and the secure manager, without the base-activity prefix.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            providesSplashActivityPresenterProvider, appSecureManagerProvider);

    // Built from the event bus and the user and account repositories.
    this.providesUserPresenterProvider =
        UIModule_ProvidesUserPresenterFactory.create(
            builder.uiModule, eventBusProvider, userRepositoryProvider, accountRepositoryProvider);

    this.userFragmentMembersInjector =
        UserFragment_MembersInjector.create(
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesUserPresenterProvider);

    // Context is fetched only to build the publisher message mapper.
    this.contextProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getContext(
            builder.applicationComponent);

    this.providesPublisherMessageMapperProvider =
        UIModule_ProvidesPublisherMessageMapperFactory.create(builder.uiModule, contextProvider);

    // The time provider is created before time-to-refresh because the latter is built from it.
    this.provideTimeProviderProvider =
        UIModule_ProvideTimeProviderFactory.create(builder.uiModule);

    this.provideTimeToRefreshProvider =
        UIModule_ProvideTimeToRefreshFactory.create(builder.uiModule, provideTimeProviderProvider);

    // The broadcast-publishers presenter also takes the mapper and time-to-refresh, so those must
    // already be assigned.
    this.providesInboxPresenterProvider =
        UIModule_ProvidesInboxPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            userRepositoryProvider,
            messagingRepositoryProvider,
            providesPublisherMessageMapperProvider,
            provideTimeToRefreshProvider);

    // Takes empty state first, then the presenter.
    this.broadcastPublishersFragmentMembersInjector =
        BroadcastPublishersFragment_MembersInjector.create(
            providesEmptyStateBehaviourProvider, providesInboxPresenterProvider);

    // Built from the event bus, the user, messaging, account and config repositories, and
    // time-to-refresh.
    this.providesUserMessagesPresenterProvider =
        UIModule_ProvidesUserMessagesPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            userRepositoryProvider,
            messagingRepositoryProvider,
            accountRepositoryProvider,
            configRepositoryProvider,
            provideTimeToRefreshProvider);

    // The broadcast-list injector needs nothing but its presenter.
    this.com$dalrifen$supe$ui$inbox$messages_list$broadcasts$BroadcastMessagesListFragment$MembersInjector =
        BroadcastMessagesListFragment_MembersInjector.create(providesUserMessagesPresenterProvider);

    // Built only from the event bus and the account repository.
    this.providesProfilePresenterProvider =
        UIModule_ProvidesProfilePresenterFactory.create(
            builder.uiModule, eventBusProvider, accountRepositoryProvider);

    // Also takes the camera presenter, which was assigned earlier for SendMessageFragment.
    this.accountProfileFragmentMembersInjector =
        AccountProfileFragment_MembersInjector.create(
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesProfilePresenterProvider,
            providesCameraPresenterProvider);

    // Uses four repository providers besides the event bus.
    this.providesSettingsPresenterProvider =
        UIModule_ProvidesSettingsPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            accountRepositoryProvider,
            authenticationRepositoryProvider,
            messagingRepositoryProvider,
            configRepositoryProvider);

    // Takes the settings presenter first, then the error and progress behaviours.
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            providesSettingsPresenterProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider);

    // Built from the preferences provider alone.
    this.providesFiltersSettingsPresenterProvider =
        UIModule_ProvidesFiltersSettingsPresenterFactory.create(
            builder.uiModule, supePreferencesProvider);

    // The filter-settings injector needs only its presenter.
    this.filtersSettingsFragmentMembersInjector =
        FiltersSettingsFragment_MembersInjector.create(providesFiltersSettingsPresenterProvider);

    // Built from the event bus and the account repository.
    this.providesUsersListPresenterProvider =
        UIModule_ProvidesUsersListPresenterFactory.create(
            builder.uiModule, eventBusProvider, accountRepositoryProvider);

    // Takes the presenter followed by three behaviours, ending with empty state.
    this.followingListFragmentMembersInjector =
        FollowingListFragment_MembersInjector.create(
            providesUsersListPresenterProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesEmptyStateBehaviourProvider);

    // Built from the event bus, the user and messaging repositories, and time-to-refresh.
    this.providesMessageSendersPresenterProvider =
        UIModule_ProvidesMessageSendersPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            userRepositoryProvider,
            messagingRepositoryProvider,
            provideTimeToRefreshProvider);

    // This injector is obtained through withProviders rather than create. It takes empty state
    // first and the presenter second.
    this.directPublishersFragmentMembersInjector =
        DirectPublishersFragment_MembersInjector.withProviders(
            providesEmptyStateBehaviourProvider, providesMessageSendersPresenterProvider);

    // Built from the same providers as the direct-publishers presenter.
    this.providesDirectMessagesPresenterProvider =
        UIModule_ProvidesDirectMessagesPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            userRepositoryProvider,
            messagingRepositoryProvider,
            provideTimeToRefreshProvider);

    // The direct-list injector needs only its presenter.
    this.directMessagesListFragmentMembersInjector =
        DirectMessagesListFragment_MembersInjector.create(providesDirectMessagesPresenterProvider);

    // The IabHelper, purchases and analytics providers are assigned together because the billing
    // presenter below is their only consumer.
    this.iabHelperProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getIabHelper(
            builder.applicationComponent);

    this.purchasesRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getPurchasesRepository(
            builder.applicationComponent);

    this.analyticsTrackerProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getAnalyticsTracker(
            builder.applicationComponent);

    // The IabHelper comes before the event bus here, unlike the other presenter factories, where
    // the event bus follows the module directly.
    this.providesBillingActivityPresenterProvider =
        UIModule_ProvidesBillingActivityPresenterFactory.create(
            builder.uiModule,
            iabHelperProvider,
            eventBusProvider,
            purchasesRepositoryProvider,
            accountRepositoryProvider,
            analyticsTrackerProvider);

    // After the shared activity prefix, this injector takes the billing presenter, two behaviours
    // and the event bus, seven providers in all.
    this.billingActivityMembersInjector =
        BillingActivity_MembersInjector.create(
            providesBaseActivityPresenterProvider,
            providesShowTemporaryErrorBehaviourProvider,
            appSecureManagerProvider,
            providesBillingActivityPresenterProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            eventBusProvider);

    // Built from the event bus, four repositories and a recipient mapper factory that takes no
    // inputs.
    this.providesChooseRecipientsPresenterProvider =
        UIModule_ProvidesChooseRecipientsPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            accountRepositoryProvider,
            messagingRepositoryProvider,
            configRepositoryProvider,
            userRepositoryProvider,
            RecipientViewModelMapper_Factory.create());

    // Takes its presenter and the event bus.
    this.chooseRecipientsFragmentMembersInjector =
        ChooseRecipientsFragment_MembersInjector.create(
            providesChooseRecipientsPresenterProvider, eventBusProvider);

    // The transaction repository is first needed by the history presenter below.
    this.transactionRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getTransactionRepository(
            builder.applicationComponent);

    this.providesTransactionHistoryPresenterProvider =
        UIModule_ProvidesTransactionHistoryPresenterFactory.create(
            builder.uiModule, eventBusProvider, transactionRepositoryProvider);

    // Takes persistent error, progress, its presenter and then the event bus.
    this.transactionHistoryFragmentMembersInjector =
        TransactionHistoryFragment_MembersInjector.create(
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesTransactionHistoryPresenterProvider,
            eventBusProvider);

    // The broadcast carousel presenter also takes preferences. The direct and featured carousel
    // presenters below take only the event bus and the user and messaging repositories.
    this.providesBroadcastMessagesCarouselPresenterProvider =
        UIModule_ProvidesBroadcastMessagesCarouselPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            userRepositoryProvider,
            messagingRepositoryProvider,
            accountRepositoryProvider,
            configRepositoryProvider,
            supePreferencesProvider);

    // The three carousel injectors each take progress first and their own presenter second.
    this.broadcastMessagesCarouselFragmentMembersInjector =
        BroadcastMessagesCarouselFragment_MembersInjector.create(
            providesShowHideProgressBehaviourProvider,
            providesBroadcastMessagesCarouselPresenterProvider);

    this.providesDirectMessagesCarouselPresenterProvider =
        UIModule_ProvidesDirectMessagesCarouselPresenterFactory.create(
            builder.uiModule, eventBusProvider, userRepositoryProvider, messagingRepositoryProvider);

    this.directMessagesCarouselFragmentMembersInjector =
        DirectMessagesCarouselFragment_MembersInjector.create(
            providesShowHideProgressBehaviourProvider,
            providesDirectMessagesCarouselPresenterProvider);

    this.providesFeaturedMessagesCarouselPresenterProvider =
        UIModule_ProvidesFeaturedMessagesCarouselPresenterFactory.create(
            builder.uiModule, eventBusProvider, userRepositoryProvider, messagingRepositoryProvider);

    this.featuredMessagesCarouselFragmentMembersInjector =
        FeaturedMessagesCarouselFragment_MembersInjector.create(
            providesShowHideProgressBehaviourProvider,
            providesFeaturedMessagesCarouselPresenterProvider);

    // The view repository is first needed by the video and image presenters below.
    this.viewRepositoryProvider =
        new com_dalrifen_supe_ioc_ApplicationComponent_getViewRepository(
            builder.applicationComponent);

    // The video and image presenters receive identical provider lists and differ only in the
    // UIModule method behind them.
    this.providesVideoMessagePresenterProvider =
        UIModule_ProvidesVideoMessagePresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            messagingRepositoryProvider,
            accountRepositoryProvider,
            userRepositoryProvider,
            viewRepositoryProvider,
            configRepositoryProvider);

    // Takes progress, persistent error and the video presenter.
    this.viewVideoMessageFragmentMembersInjector =
        ViewVideoMessageFragment_MembersInjector.create(
            providesShowHideProgressBehaviourProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesVideoMessagePresenterProvider);

    this.providesImageMessagePresenterProvider =
        UIModule_ProvidesImageMessagePresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            messagingRepositoryProvider,
            accountRepositoryProvider,
            userRepositoryProvider,
            viewRepositoryProvider,
            configRepositoryProvider);

    this.viewImageMessageFragmentMembersInjector =
        ViewImageMessageFragment_MembersInjector.create(
            providesShowHideProgressBehaviourProvider,
            providesShowPersistentErrorBehaviourProvider,
            providesImageMessagePresenterProvider);

    // Built from the event bus and the account repository.
    this.providesAccountEditBioPresenterProvider =
        UIModule_ProvidesAccountEditBioPresenterFactory.create(
            builder.uiModule, eventBusProvider, accountRepositoryProvider);

    this.accountEditBioFragmentMembersInjector =
        AccountEditBioFragment_MembersInjector.create(
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesAccountEditBioPresenterProvider);

    // Built here from the progress provider only, with no presenter.
    this.abstractMessagesCarouselFragmentMembersInjector =
        AbstractMessagesCarouselFragment_MembersInjector.create(
            providesShowHideProgressBehaviourProvider);

    // Built from the same six providers, in the same order, as the broadcast-list presenter.
    this.providesFeaturedMessagesPresenterProvider =
        UIModule_ProvidesFeaturedMessagesPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            userRepositoryProvider,
            messagingRepositoryProvider,
            accountRepositoryProvider,
            configRepositoryProvider,
            provideTimeToRefreshProvider);

    this.featuredMessagesListFragmentMembersInjector =
        FeaturedMessagesListFragment_MembersInjector.create(
            providesFeaturedMessagesPresenterProvider);

    // Built from the same four providers as the discover and search presenters.
    this.providesNearbyPresenterProvider =
        UIModule_ProvidesNearbyPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            discoverRepositoryProvider,
            userRepositoryProvider,
            supePreferencesProvider);

    // The location presenter factory, spelled Locaotion, takes only the event bus.
    this.providesLocationPresenterProvider =
        UIModule_ProvidesLocaotionPresenterFactory.create(builder.uiModule, eventBusProvider);

    // The only fragment injector that takes two presenters, nearby and location.
    this.nearbyFragmentMembersInjector =
        NearbyFragment_MembersInjector.create(
            providesShowPersistentErrorBehaviourProvider,
            providesShowHideProgressBehaviourProvider,
            providesNearbyPresenterProvider,
            providesLocationPresenterProvider);

    // Built from the event bus and the messaging repository.
    this.providesOutboxPresenterProvider =
        UIModule_ProvidesOutboxPresenterFactory.create(
            builder.uiModule, eventBusProvider, messagingRepositoryProvider);

    this.outboxFragmentMembersInjector =
        OutboxFragment_MembersInjector.create(providesOutboxPresenterProvider);

    // Built from the event bus and the user, authentication and preferences providers.
    this.providesUserDeepLinkingPresenterProvider =
        UIModule_ProvidesUserDeepLinkingPresenterFactory.create(
            builder.uiModule,
            eventBusProvider,
            userRepositoryProvider,
            authenticationRepositoryProvider,
            supePreferencesProvider);

    this.userDeepLinkingDialogFragmentMembersInjector =
        UserDeepLinkingDialogFragment_MembersInjector.create(
            providesUserDeepLinkingPresenterProvider);
  }

  /**
   * Continues the wiring begun in initialize. It reads providers that initialize sets, so the
   * constructor must call it second.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Built from the event bus and the account repository, both assigned in initialize.
    this.providesMessagesActivityPresenterProvider =
        UIModule_ProvidesMessagesActivityPresenterFactory.create(
            builder.uiModule, eventBusProvider, accountRepositoryProvider);

    // The CoinsMenuView injector needs only its presenter.
    this.coinsMenuViewMembersInjector =
        CoinsMenuView_MembersInjector.create(providesMessagesActivityPresenterProvider);
  }

  /**
   * Sets the login fragment's members from the login presenter, progress, persistent-error and
   * keyboard providers. Each call asks those providers again.
   */
  @Override
  public void injectLoginFragment(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  /**
   * MembersInjectors.noOp() sets nothing, so the cost dialog leaves this call unchanged and must
   * obtain any dependencies some other way.
   */
  @Override
  public void injectCostDialogFragment(CostDialogFragment costDialogFragment) {
    MembersInjectors.noOp().injectMembers(costDialogFragment);
  }

  /**
   * Also routed to the no-op injector, so the menu dialog receives nothing here.
   */
  @Override
  public void injectMenuDialogFragment(MenuDialogFragment menuDialogFragment) {
    MembersInjectors.noOp().injectMembers(menuDialogFragment);
  }

  /**
   * Sets the fragment's members from its presenter, progress, keyboard and persistent-error
   * providers.
   */
  @Override
  public void injectRegisterEmailAndPasswordFragment(
      RegisterEmailAndPasswordFragment registerEmailAndPasswordFragment) {
    registerEmailAndPasswordFragmentMembersInjector.injectMembers(
        registerEmailAndPasswordFragment);
  }

  /**
   * Same behaviour set as the email-and-password screen, with the username-and-gender presenter.
   */
  @Override
  public void injectRegisterUsernameAndGenderFragment(
      RegisterUsernameAndGenderFragment registerUsernameAndGenderFragment) {
    registerUsernameAndGenderFragmentMembersInjector.injectMembers(
        registerUsernameAndGenderFragment);
  }

  /**
   * Sets the fragment's members from its presenter and the persistent-error, progress and keyboard
   * behaviours.
   */
  @Override
  public void injectRegisterPhoneNumberFragment(
      RegisterPhoneNumberFragment registerPhoneNumberFragment) {
    registerPhoneNumberFragmentMembersInjector.injectMembers(registerPhoneNumberFragment);
  }

  /**
   * Sets the three behaviours and the activate-account presenter.
   */
  @Override
  public void injectActivateAccountFragment(ActivateAccountFragment activateAccountFragment) {
    activateAccountFragmentMembersInjector.injectMembers(activateAccountFragment);
  }

  /**
   * Sets the shared caption-and-cost presenter plus persistent error and keyboard behaviour.
   */
  @Override
  public void injectImageCaptionAndCostFragment(
      ImageCaptionAndCostFragment imageCaptionAndCostFragment) {
    imageCaptionAndCostFragmentMembersInjector.injectMembers(imageCaptionAndCostFragment);
  }

  /**
   * Uses the same presenter provider as the image screen, so both screens receive the same
   * presenter type.
   */
  @Override
  public void injectVideoCaptionAndCostFragment(
      VideoCaptionAndCostFragment videoCaptionAndCostFragment) {
    videoCaptionAndCostFragmentMembersInjector.injectMembers(videoCaptionAndCostFragment);
  }

  /**
   * Sets persistent error, progress and the discover presenter.
   */
  @Override
  public void injectDiscoverFragment(DiscoverFragment discoverFragment) {
    discoverFragmentMembersInjector.injectMembers(discoverFragment);
  }

  /**
   * Sets the search presenter, four behaviours and the event bus.
   */
  @Override
  public void injectSearchFragment(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  /**
   * Sets the base presenter, temporary error and secure manager that the other activity injectors
   * also begin with.
   */
  @Override
  public void injectBaseActivity(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * The base trio plus the authentication repository.
   */
  @Override
  public void injectAuthActivity(AuthActivity authActivity) {
    authActivityMembersInjector.injectMembers(authActivity);
  }

  /**
   * The base trio plus persistent error, the tab presenter and the navigator.
   */
  @Override
  public void injectBaseTabActivity(BaseTabActivity baseTabActivity) {
    baseTabActivityMembersInjector.injectMembers(baseTabActivity);
  }

  /**
   * Receives the same six providers as BaseTabActivity.
   */
  @Override
  public void injectSendMessageActivity(SendMessageActivity sendMessageActivity) {
    sendMessageActivityMembersInjector.injectMembers(sendMessageActivity);
  }

  /**
   * Sets the file repository and the camera presenter.
   */
  @Override
  public void injectSendMessageFragment(SendMessageFragment sendMessageFragment) {
    sendMessageFragmentMembersInjector.injectMembers(sendMessageFragment);
  }

  /**
   * Sets the splash presenter and the secure manager only.
   */
  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Sets persistent error, progress and the user presenter.
   */
  @Override
  public void injectUserFragment(UserFragment userFragment) {
    userFragmentMembersInjector.injectMembers(userFragment);
  }

  /**
   * Sets empty state and the broadcast-publishers presenter.
   */
  @Override
  public void injectBroadcastPublishersFragment(
      BroadcastPublishersFragment broadcastPublishersFragment) {
    broadcastPublishersFragmentMembersInjector.injectMembers(broadcastPublishersFragment);
  }

  /**
   * Sets only the broadcast-list presenter.
   */
  @Override
  public void injectBroadcastMessagesListFragment(
      BroadcastMessagesListFragment broadcastMessagesListFragment) {
    com$dalrifen$supe$ui$inbox$messages_list$broadcasts$BroadcastMessagesListFragment$MembersInjector
        .injectMembers(broadcastMessagesListFragment);
  }

  /**
   * Sets two behaviours, the account-profile presenter and the camera presenter.
   */
  @Override
  public void injectAccountProfileFragment(AccountProfileFragment accountProfileFragment) {
    accountProfileFragmentMembersInjector.injectMembers(accountProfileFragment);
  }

  /**
   * Sets the settings presenter plus persistent error and progress.
   */
  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  /**
   * Sets only the filter-settings presenter.
   */
  @Override
  public void injectFiltersSettingsFragment(FiltersSettingsFragment filtersSettingsFragment) {
    filtersSettingsFragmentMembersInjector.injectMembers(filtersSettingsFragment);
  }

  /**
   * Sets the following-list presenter and three behaviours, including empty state.
   */
  @Override
  public void injectFollowingListFragment(FollowingListFragment followingListFragment) {
    followingListFragmentMembersInjector.injectMembers(followingListFragment);
  }

  /**
   * Uses the injector obtained through withProviders, with empty state and the direct-publishers
   * presenter.
   */
  @Override
  public void injectDirectPublishersFragment(
      DirectPublishersFragment directPublishersFragment) {
    directPublishersFragmentMembersInjector.injectMembers(directPublishersFragment);
  }

  /**
   * Sets only the direct-list presenter.
   */
  @Override
  public void injectDirectMessagesListFragment(
      DirectMessagesListFragment directMessagesListFragment) {
    directMessagesListFragmentMembersInjector.injectMembers(directMessagesListFragment);
  }

  /**
   * The longest injector in this class: the base trio, the billing presenter, two behaviours and
   * the event bus.
   */
  @Override
  public void injectBillingActivity(BillingActivity billingActivity) {
    billingActivityMembersInjector.injectMembers(billingActivity);
  }

  /**
   * Sets the choose-recipients presenter and the event bus.
   */
  @Override
  public void injectChooseRecipientsFragment(
      ChooseRecipientsFragment chooseRecipientsFragment) {
    chooseRecipientsFragmentMembersInjector.injectMembers(chooseRecipientsFragment);
  }

  /**
   * Sets two behaviours, the history presenter and the event bus.
   */
  @Override
  public void injectTransactionHistoryFragment(
      TransactionHistoryFragment transactionHistoryFragment) {
    transactionHistoryFragmentMembersInjector.injectMembers(transactionHistoryFragment);
  }

  /**
   * Sets progress and the broadcast carousel presenter.
   */
  @Override
  public void injectBroadcastMessagesCarouselFragment(
      BroadcastMessagesCarouselFragment broadcastMessagesCarouselFragment) {
    broadcastMessagesCarouselFragmentMembersInjector.injectMembers(
        broadcastMessagesCarouselFragment);
  }

  /**
   * Sets progress and the direct carousel presenter.
   */
  @Override
  public void injectDirectMessagesCarouselFragment(
      DirectMessagesCarouselFragment directMessagesCarouselFragment) {
    directMessagesCarouselFragmentMembersInjector.injectMembers(
        directMessagesCarouselFragment);
  }

  /**
   * Sets progress and the featured carousel presenter.
   */
  @Override
  public void injectFeaturedMessagesCarouselFragment(
      FeaturedMessagesCarouselFragment featuredMessagesCarouselFragment) {
    featuredMessagesCarouselFragmentMembersInjector.injectMembers(
        featuredMessagesCarouselFragment);
  }

  /**
   * Sets progress, persistent error and the video presenter.
   */
  @Override
  public void injectViewVideoMessageFragment(
      ViewVideoMessageFragment viewVideoMessageFragment) {
    viewVideoMessageFragmentMembersInjector.injectMembers(viewVideoMessageFragment);
  }

  /**
   * Sets progress, persistent error and the image presenter.
   */
  @Override
  public void injectViewImageMessageFragment(
      ViewImageMessageFragment viewImageMessageFragment) {
    viewImageMessageFragmentMembersInjector.injectMembers(viewImageMessageFragment);
  }

  /**
   * Sets two behaviours and the edit-bio presenter.
   */
  @Override
  public void injectAccountEditBioFragment(AccountEditBioFragment accountEditBioFragment) {
    accountEditBioFragmentMembersInjector.injectMembers(accountEditBioFragment);
  }

  /**
   * The subscription dialog is sent to the no-op injector and gets nothing from this call.
   */
  @Override
  public void injectSubscriptionDialogFragment(
      SubscriptionDialogFragment subscriptionDialogFragment) {
    MembersInjectors.noOp().injectMembers(subscriptionDialogFragment);
  }

  /**
   * Sets only the progress behaviour. A subclass passed here gets just that, not its own
   * presenter.
   */
  @Override
  public void injectAbstractMessagesCarouselFragment(
      AbstractMessagesCarouselFragment abstractMessagesCarouselFragment) {
    abstractMessagesCarouselFragmentMembersInjector.injectMembers(
        abstractMessagesCarouselFragment);
  }

  /**
   * The no-op injector leaves this view-pager fragment untouched.
   */
  @Override
  public void injectBroadcastViewPagerPublishersFragment(
      BroadcastViewPagerPublishersFragment broadcastViewPagerPublishersFragment) {
    MembersInjectors.noOp().injectMembers(broadcastViewPagerPublishersFragment);
  }

  /**
   * Sets only the featured-list presenter.
   */
  @Override
  public void injectFeaturedMessagesListFragment(
      FeaturedMessagesListFragment featuredMessagesListFragment) {
    featuredMessagesListFragmentMembersInjector.injectMembers(
        featuredMessagesListFragment);
  }

  /**
   * The no-op injector leaves this view-pager fragment untouched as well.
   */
  @Override
  public void injectDiscoverViewPagerFragment(
      DiscoverViewPagerFragment discoverViewPagerFragment) {
    MembersInjectors.noOp().injectMembers(discoverViewPagerFragment);
  }

  /**
   * Sets two behaviours plus the nearby and location presenters.
   */
  @Override
  public void injectNearbyFragment(NearbyFragment nearbyFragment) {
    nearbyFragmentMembersInjector.injectMembers(nearbyFragment);
  }

  /**
   * Sets only the outbox presenter.
   */
  @Override
  public void injectOutboxFragment(OutboxFragment outboxFragment) {
    outboxFragmentMembersInjector.injectMembers(outboxFragment);
  }

  /**
   * Sets only the user-deep-linking presenter.
   */
  @Override
  public void injectUserDeepLinkingDialogFragment(
      UserDeepLinkingDialogFragment userDeepLinkingDialogFragment) {
    userDeepLinkingDialogFragmentMembersInjector.injectMembers(
        userDeepLinkingDialogFragment);
  }

  /**
   * The one injection target here that is a view rather than an activity or fragment; it receives
   * the coins-and-views presenter.
   */
  @Override
  public void injectCoinsMenuView(CoinsMenuView coinsMenuView) {
    coinsMenuViewMembersInjector.injectMembers(coinsMenuView);
  }

  /**
   * Collects the two required inputs. Setters return the same builder so calls can be chained, and
   * the constructor is private, so instances come only from newBuilder().
   */
  public static final class Builder {
    /**
     * Stays null until uiModule(...) is called; build() checks that.
     */
    private UIModule uiModule;
    /**
     * Stays null until applicationComponent(...) is called; build() checks that as well.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails fast instead of building a graph with missing inputs. For example,
     * newBuilder().uiModule(m).build() without an application component throws
     * IllegalStateException whose message is ApplicationComponent's canonical name followed by "
     * must be set".
     */
    public UIComponent build() {
      // UIModule is checked first, so when both inputs are missing the error names UIModule.
      if (uiModule == null) {
        throw new IllegalStateException(UIModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call creates a separate component with its own provider and injector fields.
      return new DaggerUIComponent(this);
    }

    /**
     * Calling this again replaces the earlier module. A null argument throws NullPointerException
     * at once rather than at build().
     */
    public Builder uiModule(UIModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Same rules as uiModule: the last value wins and null is rejected immediately.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getEventBus() to a Factory. The component reference is captured
   * once, and the getter is called anew on every get().
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getEventBus
      implements Factory<EventBus> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getEventBus(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventBus get() {
      // If the application component returns null, checkNotNull throws NullPointerException with
      // this message. That happens when a presenter or injector first asks for the bus, not when
      // the component is built.
      return Preconditions.checkNotNull(
          applicationComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter pattern for the authentication repository. Its get() is invoked whenever one
   * of the presenter factories or the AuthActivity injector above asks for it.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getAuthenticationRepository
      implements Factory<AuthenticationRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getAuthenticationRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthenticationRepository get() {
      // A null repository from ApplicationComponent surfaces here as a NullPointerException
      // carrying the non-@Nullable message.
      return Preconditions.checkNotNull(
          applicationComponent.getAuthenticationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the account repository, which feeds many presenters wired above.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getAccountRepository
      implements Factory<AccountRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getAccountRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountRepository get() {
      // Rejects null the same way as the other adapters.
      return Preconditions.checkNotNull(
          applicationComponent.getAccountRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the messaging repository. The component is read on each call, with nothing held
   * here.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getMessagingRepository
      implements Factory<MessagingRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getMessagingRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MessagingRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getMessagingRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the discover repository. Its only callers are the discover, search and nearby
   * presenter factories.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getDiscoverRepository
      implements Factory<DiscoverRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getDiscoverRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DiscoverRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDiscoverRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the user repository, shared by the discover, inbox, carousel, message-viewing and
   * deep-linking presenters.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getUserRepository
      implements Factory<UserRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getUserRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the preferences object. As with the others, a null from ApplicationComponent
   * becomes a NullPointerException at get() time.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getSupePreferences
      implements Factory<SupePreferences> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getSupePreferences(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SupePreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.getSupePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the file repository. The SendMessageFragment injector and two presenter factories
   * call it.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getFileRepository
      implements Factory<FileRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getFileRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getFileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the secure manager used by the activity injectors.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getAppSecureManager
      implements Factory<AppSecureManager> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getAppSecureManager(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppSecureManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAppSecureManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the config repository. Like the others, it holds only the component reference.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getConfigRepository
      implements Factory<ConfigRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getConfigRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getConfigRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the navigator. Its only consumers are the tab-activity and send-message-activity
   * injectors.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getNavigator
      implements Factory<Navigator> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getNavigator(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          applicationComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the required-version repository, called only for the splash presenter.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getRequiredVersionRepository
      implements Factory<RequiredVersionRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getRequiredVersionRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public RequiredVersionRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getRequiredVersionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the Context. Its get() is reached only through the publisher message mapper's
   * factory.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getContext
      implements Factory<Context> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getContext(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the IabHelper, reached only through the billing presenter factory.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getIabHelper
      implements Factory<IabHelper> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getIabHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IabHelper get() {
      return Preconditions.checkNotNull(
          applicationComponent.getIabHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the purchases repository, also reached only through the billing presenter factory.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getPurchasesRepository
      implements Factory<PurchasesRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getPurchasesRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PurchasesRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPurchasesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the analytics tracker, likewise used only by the billing presenter factory.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getAnalyticsTracker
      implements Factory<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getAnalyticsTracker(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the transaction repository, used only by the transaction-history presenter
   * factory.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getTransactionRepository
      implements Factory<TransactionRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getTransactionRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public TransactionRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getTransactionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the view repository. Both the video and image message presenter factories call it.
   */
  private static class com_dalrifen_supe_ioc_ApplicationComponent_getViewRepository
      implements Factory<ViewRepository> {
    private final ApplicationComponent applicationComponent;

    com_dalrifen_supe_ioc_ApplicationComponent_getViewRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ViewRepository get() {
      // The last of the adapters. It rejects a null repository exactly as the others do.
      return Preconditions.checkNotNull(
          applicationComponent.getViewRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
