/*
 * Supplies an AuthEventFactory from the module's providesLoginEventFactory, which takes no
 * arguments, so this factory holds only the module. get delegates to createLoginEventFactory,
 * which throws NullPointerException with the stated message if the module returns null.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.auth.AuthEventFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesLoginEventFactoryFactory implements Factory {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesLoginEventFactoryFactory(RepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return createLoginEventFactory();
  }

  public AuthEventFactory createLoginEventFactory() {  
    return Preconditions.checkNotNull(
        module.providesLoginEventFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthEventFactory> create(RepositoryModule module) {  
    return new RepositoryModule_ProvidesLoginEventFactoryFactory(module);
  }
}
