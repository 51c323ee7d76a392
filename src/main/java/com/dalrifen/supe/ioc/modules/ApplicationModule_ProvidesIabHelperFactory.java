/*
 * Creates IabHelper objects per get() by passing the context from its provider to
 * ApplicationModule.createIabHelper, which adds the constant string the module holds; each call
 * yields a separate helper.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.dalrifen.supe.ui.billing.util.IabHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesIabHelperFactory implements Factory<IabHelper> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;

    public ApplicationModule_ProvidesIabHelperFactory(ApplicationModule module, Provider<Context> contextProvider) {  
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override public IabHelper get() {  
        // State held by one returned helper is not seen by the next, since no instance is reused
        // here.
        return Preconditions.checkNotNull(module.createIabHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IabHelper> create(ApplicationModule module, Provider<Context> contextProvider) {  
        return new ApplicationModule_ProvidesIabHelperFactory(module, contextProvider);
    }
}
