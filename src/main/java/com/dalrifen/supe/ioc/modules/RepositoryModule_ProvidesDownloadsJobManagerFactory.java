/*
 * Supplies the "downloads" JobManager by passing the Context from its provider to
 * RepositoryModule.createDownloadsJobManager. That method builds a queue with at most 2 consumers,
 * starting from the overridable configuration builder.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.path.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesDownloadsJobManagerFactory implements Factory<JobManager> {
  private final RepositoryModule module;
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesDownloadsJobManagerFactory(RepositoryModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobManager get() {  
    // Each call builds a new JobManager, because the module method constructs one every time.
    // Callers that need a single downloads queue must keep the first result rather than calling
    // get() again.
    return Preconditions.checkNotNull(
        module.createDownloadsJobManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(RepositoryModule module,
      Provider<Context> contextProvider) {  
    return new RepositoryModule_ProvidesDownloadsJobManagerFactory(module, contextProvider);
  }
}
