/*
 * Supplies EmptyStateBehaviour by calling UIModule.provideEmptyStateBehaviour, which takes no
 * arguments, on every get() and refusing a null result.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.ui.common.behaviours.EmptyStateBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvidesEmptyStateBehaviourFactory
    implements Factory<EmptyStateBehaviour> {
  private final UIModule module;

  public UIModule_ProvidesEmptyStateBehaviourFactory(UIModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EmptyStateBehaviour get() {
    // No providers are involved, so a null return from the module is the only failure this method
    // checks for.
    return Preconditions.checkNotNull(
        module.provideEmptyStateBehaviour(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmptyStateBehaviour> create(UIModule module) {
    return new UIModule_ProvidesEmptyStateBehaviourFactory(module);
  }
}
