/*
 * Produces a RegisterEmailAndPasswordPresenter by passing an EventBus, an AuthenticationRepository
 * and a Validator, each from its own Provider, to
 * UIModule.provideRegisterEmailAndPasswordPresenter. get forwards to providePresenter, which keeps
 * nothing between calls.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.ui.auth.registration.RegisterEmailAndPasswordPresenter;
import com.dalrifen.supe.util.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesRegisterEmailAndPasswordPresenterFactory
		implements Factory<RegisterEmailAndPasswordPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

	private final Provider<Validator> validatorProvider;

	/**
	 * The three providers and the module are checked for null only by assert, so with assertions
	 * off a null is caught later as a NullPointerException in providePresenter.
	 */
	public UIModule_ProvidesRegisterEmailAndPasswordPresenterFactory(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider,
			Provider<Validator> validatorProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert authenticationRepositoryProvider != null;
		this.authenticationRepositoryProvider = authenticationRepositoryProvider;
		assert validatorProvider != null;
		this.validatorProvider = validatorProvider;
	}

	@Override
	public RegisterEmailAndPasswordPresenter get() {
		return providePresenter();
	}

	public RegisterEmailAndPasswordPresenter providePresenter() {
		// The order of evaluation is event bus, then authentication repository, then validator. A
		// null return from the module is rejected by checkNotNull with the message below.
		return Preconditions
				.checkNotNull(module.provideRegisterEmailAndPasswordPresenter(eventBusProvider.get(),
						authenticationRepositoryProvider.get(), validatorProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<RegisterEmailAndPasswordPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider,
			Provider<Validator> validatorProvider) {
		return new UIModule_ProvidesRegisterEmailAndPasswordPresenterFactory(module, eventBusProvider,
				authenticationRepositoryProvider, validatorProvider);
	}
}
