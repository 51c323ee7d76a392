/*
 * Supplies a JobManager by handing the Context from its provider to the module's
 * providesIndividualDownloadsJobManager. The constructor and create only store the module and the
 * provider, and get delegates to createIndividualDownloadsJobManager.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesIndividualDownloadsJobManagerFactory implements Factory {
  private final RepositoryModule module;
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesIndividualDownloadsJobManagerFactory(RepositoryModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return createIndividualDownloadsJobManager();
  }

  /**
   * This differs from RepositoryModule_ProvidesJobManagerFactory only in which module method it
   * calls, which keeps the two JobManager bindings apart. A null result throws
   * NullPointerException.
   */
  public JobManager createIndividualDownloadsJobManager() {  
    return Preconditions.checkNotNull(
        module.providesIndividualDownloadsJobManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(RepositoryModule module, Provider<Context> contextProvider) {  
    return new RepositoryModule_ProvidesIndividualDownloadsJobManagerFactory(module, contextProvider);
  }
}
