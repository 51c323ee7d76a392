/*
 * Supplies the persistent-error ShowErrorBehaviour by delegating each get() to
 * UIModule.providePersistentErrorBehaviour. It shares its return type with the temporary-error
 * factory, and only the module method called tells the two apart.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvidesShowPersistentErrorBehaviourFactory implements Factory<ShowErrorBehaviour> {
  private final UIModule module;

  public UIModule_ProvidesShowPersistentErrorBehaviourFactory(UIModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module method is turned into a NullPointerException.
   */
  @Override
  public ShowErrorBehaviour get() {  
    return Preconditions.checkNotNull(
        module.providePersistentErrorBehaviour(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShowErrorBehaviour> create(UIModule module) {  
    return new UIModule_ProvidesShowPersistentErrorBehaviourFactory(module);
  }
}
