/*
 * Produces a LoginPresenter by collecting an event bus, authentication, account and messaging
 * repositories and a Validator from their Providers and passing them to
 * UIModule.provideLoginPresenter. get delegates to providePresenter, and because nothing is cached
 * here each get repeats the five provider calls and the module call.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.ui.auth.login.LoginPresenter;
import com.dalrifen.supe.util.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesLoginPresenterFactory implements Factory<LoginPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

	private final Provider<AccountRepository> accountRepositoryProvider;

	private final Provider<MessagingRepository> messagingRepositoryProvider;

	private final Provider<Validator> validatorProvider;

	/**
	 * Stores the module and the five providers in order. The preceding asserts are skipped unless
	 * assertions are enabled, so a null argument is only caught at that point in that case.
	 */
	public UIModule_ProvidesLoginPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider, Provider<Validator> validatorProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert authenticationRepositoryProvider != null;
		this.authenticationRepositoryProvider = authenticationRepositoryProvider;
		assert accountRepositoryProvider != null;
		this.accountRepositoryProvider = accountRepositoryProvider;
		assert messagingRepositoryProvider != null;
		this.messagingRepositoryProvider = messagingRepositoryProvider;
		assert validatorProvider != null;
		this.validatorProvider = validatorProvider;
	}

	@Override
	public LoginPresenter get() {
		return providePresenter();
	}

	public LoginPresenter providePresenter() {
		// Arguments are evaluated in the order written: event bus, authentication repository,
		// account repository, messaging repository, then validator. A null return from
		// provideLoginPresenter is turned into a NullPointerException with the message below.
		return Preconditions
				.checkNotNull(module.provideLoginPresenter(eventBusProvider.get(), authenticationRepositoryProvider.get(),
						accountRepositoryProvider.get(), messagingRepositoryProvider.get(),
						validatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static route to the same constructor, returning the instance under its Factory type so it
	 * can be wired wherever a Provider of LoginPresenter is expected.
	 */
	public static Factory<LoginPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider,
			Provider<AuthenticationRepository> authenticationRepositoryProvider,
			Provider<AccountRepository> accountRepositoryProvider,
			Provider<MessagingRepository> messagingRepositoryProvider, Provider<Validator> validatorProvider) {
		return new UIModule_ProvidesLoginPresenterFactory(module, eventBusProvider, authenticationRepositoryProvider,
				accountRepositoryProvider, messagingRepositoryProvider, validatorProvider);
	}
}
