/*
 * Supplies an OutboxPresenter by passing an EventBus and a MessagingRepository from their
 * Providers to UIModule.provideOutboxPresenter. get forwards to providePresenter on each call.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.ui.inbox.outbox.OutboxPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UIModule_ProvidesOutboxPresenterFactory implements Factory<OutboxPresenter> {
	private final UIModule module;

	private final Provider<EventBus> eventBusProvider;

	private final Provider<MessagingRepository> messagingRepositoryProvider;

	/**
	 * Null providers are caught only by assert, which is inactive unless the JVM enables
	 * assertions.
	 */
	public UIModule_ProvidesOutboxPresenterFactory(UIModule module, Provider<EventBus> eventBusProvider, Provider<MessagingRepository>  messagingRepositoryProvider)
	{
		assert module!= null;
		this.module = module;
		assert eventBusProvider != null;
		this.eventBusProvider = eventBusProvider;
		assert messagingRepositoryProvider != null;
		this.messagingRepositoryProvider = messagingRepositoryProvider;
	}

	@Override
	public OutboxPresenter get()
	{
		return providePresenter();
	}

	public OutboxPresenter providePresenter() {
		// Every call pulls both dependencies again and re-runs the module method. A null result
		// raises a NullPointerException carrying the message below.
		return Preconditions.checkNotNull(module.provideOutboxPresenter(eventBusProvider.get(), messagingRepositoryProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<OutboxPresenter> create(UIModule module,
			Provider<EventBus> eventBusProvider,
			Provider<MessagingRepository> messagingRepositoryProvider)
	{
		return new UIModule_ProvidesOutboxPresenterFactory(module, eventBusProvider, messagingRepositoryProvider);
	}
}
