/*
 * Builds a BroadcastPublishersPresenter for the dependency graph by pulling five dependencies from
 * their own Providers and handing them to UIModule.provideBroadcastPublishersPresenter. Callers
 * obtain an instance through create or the constructor, then call get, which only forwards to
 * providePresenter. No presenter is held between calls, so each get runs the module method again.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersPresenter;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.PublisherMessageMapper;
import com.dalrifen.supe.util.TimeToRefresh;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesInboxPresenterFactory implements Factory<BroadcastPublishersPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<UserRepository> userRepositoryProvider;

	private final Provider<MessagingRepository> messagingRepositoryProvider;

	/**
	 * Typed to the same PublisherMessageMapper that UIModule_ProvidesPublisherMessageMapperFactory
	 * yields, and a dagger Factory is itself a Provider, so that factory can be passed in here.
	 */
	private final Provider<PublisherMessageMapper> publisherMessageMapperProvider;

	private final Provider<TimeToRefresh> timeToRefreshProvider;

	/**
	 * The assert lines run only when the JVM has assertions enabled; with them off, a null module
	 * or provider is stored silently and fails later as a NullPointerException inside
	 * providePresenter.
	 */
	public UIModule_ProvidesInboxPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider, Provider<MessagingRepository> messagingRepositoryProvider, Provider<PublisherMessageMapper> publisherMessageMapperProvider, Provider<TimeToRefresh> timeToRefreshProvider) {
		assert module != null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert userRepositoryProvider != null;
		this.userRepositoryProvider = userRepositoryProvider;
		assert messagingRepositoryProvider != null;
		this.messagingRepositoryProvider = messagingRepositoryProvider;
		assert publisherMessageMapperProvider != null;
		this.publisherMessageMapperProvider = publisherMessageMapperProvider;
		assert timeToRefreshProvider != null;
		this.timeToRefreshProvider = timeToRefreshProvider;
	}

	@Override
	public BroadcastPublishersPresenter get() {
		return providePresenter();
	}

	public BroadcastPublishersPresenter providePresenter() {
		// Java evaluates the arguments left to right, so the event bus provider is queried first
		// and the time-to-refresh provider last. If the module method returns null, checkNotNull
		// throws a NullPointerException with the message below rather than passing null to the
		// caller.
		return Preconditions.checkNotNull(
				module.provideBroadcastPublishersPresenter(eventBusProvider.get(), userRepositoryProvider.get(),
						messagingRepositoryProvider.get(), publisherMessageMapperProvider.get(),
						timeToRefreshProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<BroadcastPublishersPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider, Provider<UserRepository> userRepositoryProvider,
			Provider<MessagingRepository> messagingRepositoryProvider,
			Provider<PublisherMessageMapper> publisherMessageMapperProvider,
			Provider<TimeToRefresh> timeToRefreshProvider) {
		return new UIModule_ProvidesInboxPresenterFactory(module, eventBusProvider, userRepositoryProvider,
				messagingRepositoryProvider, publisherMessageMapperProvider, timeToRefreshProvider);
	}
}
