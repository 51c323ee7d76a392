/*
 * Builds SupePreferences on demand from the module and a Context provider; the context is resolved
 * inside get(), not in the constructor, so building this factory needs no context yet.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.dalrifen.supe.domain.preferences.SupePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSupePreferencesFactory implements Factory<SupePreferences> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvideSupePreferencesFactory(ApplicationModule module, Provider<Context> contextProvider) {  
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * The provider is asked for a context on every call and a new SupePreferences wraps it; a null
     * from the module becomes a NullPointerException with the message below.
     */
    @Override public SupePreferences get() {  
        return Preconditions.checkNotNull(module.provideSupePreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SupePreferences> create(ApplicationModule module, Provider<Context> contextProvider) {  
        return new ApplicationModule_ProvideSupePreferencesFactory(module, contextProvider);
    }
}
