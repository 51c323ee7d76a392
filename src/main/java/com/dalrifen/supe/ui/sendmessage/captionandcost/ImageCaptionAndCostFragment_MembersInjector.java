/*
 * Fills the fragment's three injected fields from providers kept since construction. injectMembers
 * calls get on each provider at every call and assigns the show-error behaviour, the presenter and
 * the keyboard behaviour in that order. Until it runs, those fields are null, and any fragment
 * code that uses them would throw.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageCaptionAndCostFragment_MembersInjector
    implements MembersInjector<ImageCaptionAndCostFragment> {
  private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;

  private final Provider<CaptionAndCostPresenter> presenterProvider;

  private final Provider<KeyboardBehaviour> keyboardBehaviourProvider;

  public ImageCaptionAndCostFragment_MembersInjector(
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<CaptionAndCostPresenter> presenterProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails later in
    // injectMembers with a NullPointerException.
    assert showErrorBehaviourProvider != null;
    this.showErrorBehaviourProvider = showErrorBehaviourProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert keyboardBehaviourProvider != null;
    this.keyboardBehaviourProvider = keyboardBehaviourProvider;
  }

  public static MembersInjector<ImageCaptionAndCostFragment> create(
      Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
      Provider<CaptionAndCostPresenter> presenterProvider,
      Provider<KeyboardBehaviour> keyboardBehaviourProvider) {
    return new ImageCaptionAndCostFragment_MembersInjector(
        showErrorBehaviourProvider, presenterProvider, keyboardBehaviourProvider);
  }

  @Override
  public void injectMembers(ImageCaptionAndCostFragment instance) {
    // A null fragment is rejected up front with a descriptive message, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.showErrorBehaviour = showErrorBehaviourProvider.get();
    instance.captionAndCostPresenter = presenterProvider.get();
    instance.keyboardBehaviour = keyboardBehaviourProvider.get();
  }
}
