/*
 * Supplies a JobStatusCallback by calling RepositoryModule.createJobStatusCallback, which returns
 * a new JobStatusCallback.Empty.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.repository.JobStatusCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideJobStatusCallbackFactory implements Factory<JobStatusCallback> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideJobStatusCallbackFactory(RepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public JobStatusCallback get() {  
    // A null from an overriding module would throw NullPointerException here.
    return Preconditions.checkNotNull(
        module.createJobStatusCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobStatusCallback> create(RepositoryModule module) {  
    return new RepositoryModule_ProvideJobStatusCallbackFactory(module);
  }
}
