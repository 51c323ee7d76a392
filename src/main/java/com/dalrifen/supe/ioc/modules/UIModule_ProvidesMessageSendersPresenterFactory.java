/*
 * Creates a DirectPublishersPresenter by pulling an EventBus, UserRepository, MessagingRepository
 * and TimeToRefresh from their Providers and passing them to
 * UIModule.provideDirectPublishersPresenter. Unlike the broadcast factory, no
 * PublisherMessageMapper is involved. get delegates to providePresenter and keeps no instance
 * between calls.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.publishers.direct.DirectPublishersPresenter;
import com.dalrifen.supe.util.TimeToRefresh;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesMessageSendersPresenterFactory implements Factory<DirectPublishersPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<UserRepository> userRepositoryProvider;

	private final Provider<MessagingRepository> messagingRepositoryProvider;

	private final Provider<TimeToRefresh> timeToRefreshProvider;

	/**
	 * Null arguments are rejected only by assert, so they pass through unchecked when assertions
	 * are disabled.
	 */
	public UIModule_ProvidesMessageSendersPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider, Provider<TimeToRefresh> timeToRefreshProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert messagingRepositoryProvider != null;
		this.messagingRepositoryProvider = messagingRepositoryProvider;
		assert timeToRefreshProvider != null;
		this.timeToRefreshProvider = timeToRefreshProvider;
	}

	@Override
	public DirectPublishersPresenter get() {
		return providePresenter();
	}

	public DirectPublishersPresenter providePresenter() {
		// Each call queries all four providers again in the written order and re-runs the module
		// method. A null return is rejected by checkNotNull with a NullPointerException carrying
		// the message below.
		return Preconditions
				.checkNotNull(module.provideDirectPublishersPresenter(eventBusProvider.get(), userRepositoryProvider.get(),
						messagingRepositoryProvider.get(), timeToRefreshProvider.get()),
						"Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Equivalent to calling the constructor, but the result is typed as Factory.
	 */
	public static Factory<DirectPublishersPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider,
			Provider<MessagingRepository> messagingRepositoryProvider,
			Provider<TimeToRefresh> timeToRefreshProvider) {
		return new UIModule_ProvidesMessageSendersPresenterFactory(module, eventBusProvider, userRepositoryProvider,
				messagingRepositoryProvider, timeToRefreshProvider);
	}
}
