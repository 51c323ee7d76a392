/*
 * Builds a FileRepository by passing the Context from its provider to the module's
 * providesFileRepository method and rejecting a null result. The constructor and create only store
 * the module and the provider, and each get call delegates to createFileRepository.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.dalrifen.supe.repository.files.FileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesFileRepositoryFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesFileRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return createFileRepository();
  }

  /**
   * The Context is resolved only now, at call time. A null return from the module throws
   * NullPointerException with the given message. Nothing is cached here, so every call runs the
   * module method again.
   */
  public FileRepository createFileRepository() {  
    return Preconditions.checkNotNull(
        module.providesFileRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileRepository> create(RepositoryModule module, Provider<Context> contextProvider) {  
    return new RepositoryModule_ProvidesFileRepositoryFactory(module, contextProvider);
  }
}
