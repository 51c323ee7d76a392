/*
 * Builds a NearbyPresenter from an EventBus, DiscoverRepository, UserRepository and
 * SupePreferences, each taken from its own Provider and handed to UIModule.provideNearbyPresenter.
 * get forwards to providePresenter, and no instance is cached, so each request re-invokes the
 * module. The dependency list matches that of UIModule_ProvidesSearchPresenterFactory.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.discover.NearbyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesNearbyPresenterFactory implements Factory<NearbyPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<DiscoverRepository> discoverRepositoryProvider;

	private final Provider<UserRepository> userRepositoryProvider;

	private final Provider<SupePreferences> supePreferencesProvider;

	/**
	 * Takes the module and four providers. The assert checks only run with assertions enabled, so
	 * otherwise a null would surface later as a NullPointerException in providePresenter.
	 */
	public UIModule_ProvidesNearbyPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<DiscoverRepository> discoverRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SupePreferences> supePreferencesProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert discoverRepositoryProvider != null;
		this.discoverRepositoryProvider = discoverRepositoryProvider;
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert supePreferencesProvider != null;
		this.supePreferencesProvider = supePreferencesProvider;
	}

	@Override
	public NearbyPresenter get() {
		return providePresenter();
	}

	public NearbyPresenter providePresenter() {
		// Providers are queried left to right: event bus, discover repository, user repository,
		// then preferences. A null result from provideNearbyPresenter is not returned;
		// checkNotNull throws a NullPointerException with the message below.
		return Preconditions.checkNotNull(module
				.provideNearbyPresenter(eventBusProvider.get(), discoverRepositoryProvider.get(),
						userRepositoryProvider.get(), supePreferencesProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<NearbyPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<DiscoverRepository> discoverRepositoryProvider,
			Provider<UserRepository> userRepositoryProvider, Provider<SupePreferences> supePreferencesProvider) {
		return new UIModule_ProvidesNearbyPresenterFactory(module, eventBusProvider, discoverRepositoryProvider,
				userRepositoryProvider, supePreferencesProvider);
	}
}
