/*
 * Exposes the module's context through get(); because provideContext returns the application the
 * module was built with, every call returns that same object.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesContextFactory(ApplicationModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override public Context get() {  
        // The null check fires only if the module was built with a null application.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ApplicationModule module) {  
        return new ApplicationModule_ProvidesContextFactory(module);
    }
}
