/*
 * Supplies KeyboardBehaviour by invoking the argument-free UIModule.provideKeyboardBehaviour each
 * time get() runs, and rejects a null result.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvidesHideKeyboardBehaviourFactory
    implements Factory<KeyboardBehaviour> {
  private final UIModule module;

  public UIModule_ProvidesHideKeyboardBehaviourFactory(UIModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KeyboardBehaviour get() {
    // The module is called anew on every get(), so any sharing of the behaviour object is the
    // module's choice; checkNotNull throws NullPointerException on null.
    return Preconditions.checkNotNull(
        module.provideKeyboardBehaviour(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyboardBehaviour> create(UIModule module) {
    return new UIModule_ProvidesHideKeyboardBehaviourFactory(module);
  }
}
