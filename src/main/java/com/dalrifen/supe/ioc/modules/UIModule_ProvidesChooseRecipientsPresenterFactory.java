/*
 * Creates ChooseRecipientsPresenter objects for dependency injection through
 * UIModule.provideChooseRecipientsPresenter. Six providers are captured at construction: the event
 * bus, the account, messaging, config and user repositories, and a RecipientViewModelMapper. Each
 * get() asks every provider for a value, in exactly that order, and feeds them to the module
 * method, so the constructor parameters, the fields and the call arguments must stay aligned. No
 * result is remembered between calls.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.ChooseRecipientsPresenter;
import com.dalrifen.supe.ui.sendmessage.chooserecipients.RecipientViewModelMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesChooseRecipientsPresenterFactory
    implements Factory<ChooseRecipientsPresenter> {
  private final UIModule module;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The only dependency here that is not a repository or the event bus; it is resolved last in
   * get().
   */
  private final Provider<RecipientViewModelMapper> recipientViewModelMapperProvider;

  public UIModule_ProvidesChooseRecipientsPresenterFactory(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RecipientViewModelMapper> recipientViewModelMapperProvider) {
    // The null checks below hold only when assertions are enabled; otherwise create and the
    // constructor accept null providers without complaint.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert messagingRepositoryProvider != null;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert recipientViewModelMapperProvider != null;
    this.recipientViewModelMapperProvider = recipientViewModelMapperProvider;
  }

  @Override
  public ChooseRecipientsPresenter get() {
    // Values are fetched left to right, so if one provider throws, the ones after it are never
    // called and the module method is skipped. A null presenter from the module is rejected with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideChooseRecipientsPresenter(
            eventBusProvider.get(),
            accountRepositoryProvider.get(),
            messagingRepositoryProvider.get(),
            configRepositoryProvider.get(),
            userRepositoryProvider.get(),
            recipientViewModelMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Thin static wrapper over the constructor that passes the seven arguments through unchanged.
   */
  public static Factory<ChooseRecipientsPresenter> create(
      UIModule module,
      Provider<EventBus> eventBusProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RecipientViewModelMapper> recipientViewModelMapperProvider) {
    return new UIModule_ProvidesChooseRecipientsPresenterFactory(
        module,
        eventBusProvider,
        accountRepositoryProvider,
        messagingRepositoryProvider,
        configRepositoryProvider,
        userRepositoryProvider,
        recipientViewModelMapperProvider);
  }
}
