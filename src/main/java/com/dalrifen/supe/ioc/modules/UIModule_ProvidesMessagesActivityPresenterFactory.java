/*
 * Supplies a CoinsAndViewsPresenter by passing an EventBus and an AccountRepository, each from its
 * Provider, to UIModule.provideCoinsAndViewsPresenter. get forwards to providePresenter, which
 * repeats the whole lookup on every call.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.ui.common.CoinsAndViewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesMessagesActivityPresenterFactory implements Factory<CoinsAndViewsPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<AccountRepository> accountRepositoryProvider;

	/**
	 * The asserts guard against null only when assertions are enabled at run time.
	 */
	public UIModule_ProvidesMessagesActivityPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<AccountRepository> accountRepositoryProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert accountRepositoryProvider != null;
		this.accountRepositoryProvider = accountRepositoryProvider;
	}

	@Override
	public CoinsAndViewsPresenter get() {
		return providePresenter();
	}

	public CoinsAndViewsPresenter providePresenter() {
		// The event bus provider is called before the account repository provider. If the module
		// returns null, a NullPointerException with the message below is thrown.
		return Preconditions.checkNotNull(
				module.provideCoinsAndViewsPresenter(eventBusProvider.get(), accountRepositoryProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<CoinsAndViewsPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<AccountRepository> accountRepositoryProvider) {
		return new UIModule_ProvidesMessagesActivityPresenterFactory(module, eventBusProvider,
				accountRepositoryProvider);
	}
}
