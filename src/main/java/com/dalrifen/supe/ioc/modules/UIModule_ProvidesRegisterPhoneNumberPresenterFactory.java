/*
 * Supplies a RegisterPhoneNumberPresenter by passing an EventBus and an AuthenticationRepository
 * from their Providers to UIModule.provideRegisterPhoneNumberPresenter. Unlike the other
 * registration factories, no Validator is passed. get forwards to providePresenter.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.ui.auth.registration.RegisterPhoneNumberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesRegisterPhoneNumberPresenterFactory
		implements Factory<RegisterPhoneNumberPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

	/**
	 * Null arguments are rejected only when assertions are enabled; otherwise the first sign of
	 * one is a NullPointerException on the first get.
	 */
	public UIModule_ProvidesRegisterPhoneNumberPresenterFactory(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert authenticationRepositoryProvider != null;
		this.authenticationRepositoryProvider = authenticationRepositoryProvider;
	}

	@Override
	public RegisterPhoneNumberPresenter get() {
		return providePresenter();
	}

	public RegisterPhoneNumberPresenter providePresenter() {
		// Each call re-queries both providers and re-runs the module method. A null result is
		// converted into a NullPointerException with the message below.
		return Preconditions.checkNotNull(
				module.provideRegisterPhoneNumberPresenter(eventBusProvider.get(),
						authenticationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RegisterPhoneNumberPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
		return new UIModule_ProvidesRegisterPhoneNumberPresenterFactory(module, eventBusProvider,
				authenticationRepositoryProvider);
	}
}
