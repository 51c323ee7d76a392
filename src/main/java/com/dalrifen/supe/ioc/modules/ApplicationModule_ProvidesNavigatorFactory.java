/*
 * Wraps provideNavigator as a Factory; each get() returns a new Navigator from the module and
 * rejects a null one with a NullPointerException.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.ui.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesNavigatorFactory implements Factory<Navigator> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesNavigatorFactory(ApplicationModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override public Navigator get() {  
        return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Navigator> create(ApplicationModule module) {  
        // create only calls the constructor and holds no cache, so reuse of one Navigator has to
        // come from whatever wraps the returned Factory.
        return new ApplicationModule_ProvidesNavigatorFactory(module);
    }
}
