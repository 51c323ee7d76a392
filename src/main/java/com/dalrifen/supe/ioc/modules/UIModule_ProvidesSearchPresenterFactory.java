/*
 * Builds a SearchPresenter from an EventBus, DiscoverRepository, UserRepository and
 * SupePreferences, each pulled from its Provider and passed to UIModule.provideSearchPresenter.
 * get forwards to providePresenter, and nothing is cached, so each get re-invokes the module. The
 * dependency set is identical to that of UIModule_ProvidesNearbyPresenterFactory.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.discover.search.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesSearchPresenterFactory implements Factory<SearchPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<DiscoverRepository> discoverRepositoryProvider;

	private final Provider<UserRepository> userRepositoryProvider;

	private final Provider<SupePreferences> supePreferencesProvider;

	/**
	 * Each argument is required to be non-null, but that is checked only by assert and so is
	 * skipped unless assertions are enabled.
	 */
	public UIModule_ProvidesSearchPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<DiscoverRepository> discoverRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<SupePreferences> supePreferencesProvider) {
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
	public SearchPresenter get() {
		return providePresenter();
	}

	public SearchPresenter providePresenter() {
		// Providers are queried in order: event bus, discover repository, user repository, then
		// preferences. A null result from provideSearchPresenter makes checkNotNull throw a
		// NullPointerException with the message below.
		return Preconditions.checkNotNull(module.provideSearchPresenter(eventBusProvider.get(), discoverRepositoryProvider.get(),
				userRepositoryProvider.get(), supePreferencesProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static alternative to the constructor, returning the new instance typed as a Factory of
	 * SearchPresenter.
	 */
	public static Factory<SearchPresenter> create(UIModule module, Provider<EventBus> eventBusProvider,
			Provider<DiscoverRepository> discoverRepositoryProvider,
			Provider<UserRepository> userRepositoryProvider, Provider<SupePreferences> supePreferencesProvider) {
		return new UIModule_ProvidesSearchPresenterFactory(module, eventBusProvider, discoverRepositoryProvider,
				userRepositoryProvider, supePreferencesProvider);
	}
}
