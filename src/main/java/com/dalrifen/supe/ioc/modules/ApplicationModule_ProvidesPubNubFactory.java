/*
 * Builds PubNub clients: get() first takes a configuration from pnConfigurationProvider, then has
 * ApplicationModule.createPubNub construct a client around it. Each call creates a separate client
 * with its own configuration object.
 */
package com.dalrifen.supe.ioc.modules;

import com.pubnub.api.PNConfiguration;
import com.pubnub.api.PubNub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPubNubFactory implements Factory<PubNub> {
    private final ApplicationModule module;
    private final Provider<PNConfiguration> pnConfigurationProvider;

    public ApplicationModule_ProvidesPubNubFactory(ApplicationModule module, Provider<PNConfiguration> pnConfigurationProvider) {  
        assert module != null;
        this.module = module;
        assert pnConfigurationProvider != null;
        this.pnConfigurationProvider = pnConfigurationProvider;
    }

    @Override public PubNub get() {  
        // If the provider is the PNConfiguration factory, every call here also re-reads the server
        // URL, so two clients obtained at different times can point to different origins.
        return Preconditions.checkNotNull(module.createPubNub(pnConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PubNub> create(ApplicationModule module, Provider<PNConfiguration> pnConfigurationProvider) {  
        return new ApplicationModule_ProvidesPubNubFactory(module, pnConfigurationProvider);
    }
}
