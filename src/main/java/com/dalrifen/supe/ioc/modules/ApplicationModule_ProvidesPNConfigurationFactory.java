/*
 * Supplies PNConfiguration by calling providePNConfiguration each time, which re-reads the stored
 * server URL; a URL changed in preferences shows up in configurations obtained afterwards, while
 * ones already built keep their old origin.
 */
package com.dalrifen.supe.ioc.modules;

import com.pubnub.api.PNConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesPNConfigurationFactory implements Factory<PNConfiguration> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesPNConfigurationFactory(ApplicationModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override public PNConfiguration get() {  
        return Preconditions.checkNotNull(module.providePNConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PNConfiguration> create(ApplicationModule module) {  
        return new ApplicationModule_ProvidesPNConfigurationFactory(module);
    }
}
