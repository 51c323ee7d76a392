/*
 * Creates a CaptionAndCostPresenter by pulling six dependencies: event bus, config, messaging and
 * account repositories, SupePreferences and BitmapUtils. Each comes from its own Provider and is
 * passed to UIModule.provideCaptionAndCostPresenter. get delegates to providePresenter, and since
 * this class holds no result, each get repeats all six provider lookups and the module call.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.ui.sendmessage.captionandcost.CaptionAndCostPresenter;
import com.dalrifen.supe.util.BitmapUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesProcessSnapPresenterFactory implements Factory<CaptionAndCostPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<ConfigRepository> configRepositoryProvider;

	private final Provider<MessagingRepository> messagingRepositoryProvider;

	private final Provider<AccountRepository> accountRepositoryProvider;
	private final Provider<SupePreferences> supePreferencesProvider;

	private final Provider<BitmapUtils> bitmapUtilsProvider;

	/**
	 * Parameter order here matches the argument order used in providePresenter and in create. The
	 * asserts only reject null when assertions are enabled.
	 */
	public UIModule_ProvidesProcessSnapPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<SupePreferences> supePreferencesProvider, Provider<BitmapUtils> bitmapUtilsProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert configRepositoryProvider != null;
		this.configRepositoryProvider = configRepositoryProvider;
		assert messagingRepositoryProvider != null;
		this.messagingRepositoryProvider = messagingRepositoryProvider;
		assert accountRepositoryProvider != null;
		this.accountRepositoryProvider = accountRepositoryProvider;
		assert supePreferencesProvider != null;
		this.supePreferencesProvider = supePreferencesProvider;
		assert bitmapUtilsProvider != null;
		this.bitmapUtilsProvider = bitmapUtilsProvider;
	}

	@Override
	public CaptionAndCostPresenter get() {
		return providePresenter();
	}

	public CaptionAndCostPresenter providePresenter() {
		// Arguments are evaluated left to right, so the event bus provider is asked first and
		// bitmapUtilsProvider last. If provideCaptionAndCostPresenter returns null, checkNotNull
		// throws a NullPointerException with the message below instead of returning it.
		return Preconditions.checkNotNull(
				module.provideCaptionAndCostPresenter(eventBusProvider.get(), configRepositoryProvider.get(),
						messagingRepositoryProvider.get(), accountRepositoryProvider.get(),
						supePreferencesProvider.get(), bitmapUtilsProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static shortcut to the constructor that returns the instance as a Factory of
	 * CaptionAndCostPresenter.
	 */
	public static Factory<CaptionAndCostPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<ConfigRepository> configRepositoryProvider,
			Provider<MessagingRepository> messagingRepositoryProvider,
			Provider<AccountRepository> accountRepositoryProvider, Provider<SupePreferences> supePreferencesProvider,
			Provider<BitmapUtils> bitmapUtilsProvider) {
		return new UIModule_ProvidesProcessSnapPresenterFactory(module, eventBusProvider, configRepositoryProvider,
				messagingRepositoryProvider, accountRepositoryProvider, supePreferencesProvider, bitmapUtilsProvider);
	}
}
