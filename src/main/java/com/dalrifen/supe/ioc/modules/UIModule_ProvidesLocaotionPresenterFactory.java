/*
 * Supplies a LocationPresenter by passing the EventBus from eventBusProvider to
 * UIModule.provideLocationPresenter, with get forwarding to providePresenter.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.ui.location.LocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesLocaotionPresenterFactory implements Factory<LocationPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	/**
	 * Both null checks are asserts, so they only fire when assertions are enabled.
	 */
	public UIModule_ProvidesLocaotionPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
	}

	@Override
	public LocationPresenter get() {
		return providePresenter();
	}

	public LocationPresenter providePresenter() {
		// The provider is queried afresh on every call, and a null presenter from the module
		// becomes a NullPointerException carrying the message below.
		return Preconditions.checkNotNull(module.provideLocationPresenter(eventBusProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<LocationPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider) {
		return new UIModule_ProvidesLocaotionPresenterFactory(module, eventBusProvider);
	}
}
