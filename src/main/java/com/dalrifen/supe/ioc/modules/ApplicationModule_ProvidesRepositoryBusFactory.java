/*
 * Supplies EventBus instances from provideEventBus; each get() returns a new bus, so subscribers
 * registered on one bus never receive events posted to another bus from a separate call.
 */
package com.dalrifen.supe.ioc.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvidesRepositoryBusFactory implements Factory<EventBus> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesRepositoryBusFactory(ApplicationModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override public EventBus get() {  
        return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventBus> create(ApplicationModule module) {  
        return new ApplicationModule_ProvidesRepositoryBusFactory(module);
    }
}
