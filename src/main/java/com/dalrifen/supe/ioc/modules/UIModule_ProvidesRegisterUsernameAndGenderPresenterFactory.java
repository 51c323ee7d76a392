/*
 * Creates a RegisterUsernameAndGenderPresenter by passing an EventBus, an AuthenticationRepository
 * and a Validator to UIModule.provideRegisterUsernameAndGenderPresenter. Each dependency is taken
 * from its own Provider on every get, which delegates to providePresenter.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.ui.auth.registration.RegisterUsernameAndGenderPresenter;
import com.dalrifen.supe.util.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesRegisterUsernameAndGenderPresenterFactory
		implements Factory<RegisterUsernameAndGenderPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

	private final Provider<Validator> validatorProvider;

	/**
	 * The module and providers are stored as given; the asserts guard against null only with
	 * assertions enabled.
	 */
	public UIModule_ProvidesRegisterUsernameAndGenderPresenterFactory(UIModule module,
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
	public RegisterUsernameAndGenderPresenter get() {
		return providePresenter();
	}

	public RegisterUsernameAndGenderPresenter providePresenter() {
		// The providers are called in the written order before the module method runs. If that
		// method returns null, checkNotNull throws a NullPointerException with the message below
		// rather than returning it.
		return Preconditions
				.checkNotNull(module.provideRegisterUsernameAndGenderPresenter(eventBusProvider.get(),
						authenticationRepositoryProvider.get(), validatorProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static entry point that builds the factory through the constructor and returns it as a
	 * Factory.
	 */
	public static Factory<RegisterUsernameAndGenderPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider,
			Provider<Validator> validatorProvider) {
		return new UIModule_ProvidesRegisterUsernameAndGenderPresenterFactory(module, eventBusProvider,
				authenticationRepositoryProvider, validatorProvider);
	}
}
