/*
 * Supplies a Validator by calling UIModule.provideValidator on each get(), with no other
 * dependencies, and throws a NullPointerException if that call returns null.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.util.Validator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIModule_ProvidesValidatorFactory implements Factory<Validator> {
  private final UIModule module;

  /**
   * The assert runs only with assertions enabled.
   */
  public UIModule_ProvidesValidatorFactory(UIModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Validator get() {  
    return Preconditions.checkNotNull(
        module.provideValidator(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Validator> create(UIModule module) {  
    return new UIModule_ProvidesValidatorFactory(module);
  }
}
