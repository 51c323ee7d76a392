/*
 * Builds a PublisherMessageMapper from an Android Context by passing contextProvider's value to
 * UIModule.providePublisherMessageMapper. get forwards to providePresenter.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.dalrifen.supe.ui.inbox.publishers.broadcast.PublisherMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIModule_ProvidesPublisherMessageMapperFactory implements Factory<PublisherMessageMapper> {
	private final UIModule module;

	private final Provider<Context> contextProvider;

	public UIModule_ProvidesPublisherMessageMapperFactory(UIModule module, Provider<Context> contextProvider) {
		assert module != null;
		this.module = module;
		assert contextProvider != null;
		this.contextProvider = contextProvider;
	}

	@Override
	public PublisherMessageMapper get() {
		return providePresenter();
	}

	/**
	 * Returns the mapper rather than a presenter. The Context is fetched anew on each call, and a
	 * null mapper raises a NullPointerException with the message below.
	 */
	public PublisherMessageMapper providePresenter() {
		return Preconditions.checkNotNull(module.providePublisherMessageMapper(contextProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<PublisherMessageMapper> create(UIModule module,
			Provider<Context> contextProvider) {
		return new UIModule_ProvidesPublisherMessageMapperFactory(module, contextProvider);
	}
}
