/*
 * Dagger factory for RecipientViewModelMapper, held as a single enum constant. Each get call
 * builds a new mapper, and create returns that constant.
 */
package com.dalrifen.supe.ui.sendmessage.chooserecipients;

import dagger.internal.Factory;

public enum RecipientViewModelMapper_Factory implements Factory<RecipientViewModelMapper> {
  INSTANCE;

  @Override
  public RecipientViewModelMapper get() {  
    return new RecipientViewModelMapper();
  }

  public static Factory<RecipientViewModelMapper> create() {
    return INSTANCE;
  }
}
