/*
 * Supplies an AccountProfilePresenter by passing an EventBus and an AccountRepository, each from
 * its Provider, to UIModule.provideAccountProfilePresenter. get forwards to providePresenter.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.ui.accountprofile.AccountProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesProfilePresenterFactory implements Factory<AccountProfilePresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<AccountRepository> accountRepositoryProvider;

	/**
	 * The non-null requirement on every argument is enforced only through assert, so it is
	 * unchecked when assertions are off.
	 */
	public UIModule_ProvidesProfilePresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<AccountRepository> accountRepositoryProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert accountRepositoryProvider != null;
		this.accountRepositoryProvider = accountRepositoryProvider;
	}

	@Override
	public AccountProfilePresenter get() {
		return providePresenter();
	}

	public AccountProfilePresenter providePresenter() {
		// Both providers are queried on every call, the event bus one first. A null presenter from
		// the module becomes a NullPointerException carrying the message below.
		return Preconditions.checkNotNull(
				module.provideAccountProfilePresenter(eventBusProvider.get(), accountRepositoryProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<AccountProfilePresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<AccountRepository> accountRepositoryProvider) {
		return new UIModule_ProvidesProfilePresenterFactory(module, eventBusProvider, accountRepositoryProvider);
	}
}
