/*
 * Supplies a WaitingBehaviour by delegating each get() to UIModule.provideWaitingBehaviour, which
 * takes no dependencies, and fails with a NullPointerException if that method returns null.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvidesShowHideProgressBehaviourFactory implements Factory<WaitingBehaviour> {
  private final UIModule module;

  /**
   * The assert guards the module only when assertions are enabled.
   */
  public UIModule_ProvidesShowHideProgressBehaviourFactory(UIModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public WaitingBehaviour get() {  
    return Preconditions.checkNotNull(
        module.provideWaitingBehaviour(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WaitingBehaviour> create(UIModule module) {  
    return new UIModule_ProvidesShowHideProgressBehaviourFactory(module);
  }
}
