/*
 * Fills the fragment's three @Inject fields: the presenter, the error behaviour and the keyboard
 * behaviour. Each field comes from its own Provider. The fragment's inject method routes to the UI
 * component, which uses an injector like this one. Each injectMembers call asks every provider for
 * a value again; whether that value is new or shared depends on how the provider was set up.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCaptionAndCostFragment_MembersInjector implements MembersInjector<VideoCaptionAndCostFragment> {
    private final Provider<CaptionAndCostPresenter> presenterProvider;
    private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;
    private final Provider<KeyboardBehaviour> keyboardBehaviourProvider;

    public VideoCaptionAndCostFragment_MembersInjector(Provider<CaptionAndCostPresenter> presenterProvider,
            Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
            Provider<KeyboardBehaviour> keyboardBehaviourProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // as is and fails later, in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert showErrorBehaviourProvider != null;
        this.showErrorBehaviourProvider = showErrorBehaviourProvider;
        assert keyboardBehaviourProvider != null;
        this.keyboardBehaviourProvider = keyboardBehaviourProvider;
    }

    /**
     * A static factory that forwards the same three providers to the constructor.
     */
    public static MembersInjector<VideoCaptionAndCostFragment> create(
            Provider<CaptionAndCostPresenter> presenterProvider,
            Provider<ShowErrorBehaviour> showErrorBehaviourProvider,
            Provider<KeyboardBehaviour> keyboardBehaviourProvider) {
        return new VideoCaptionAndCostFragment_MembersInjector(
                presenterProvider, showErrorBehaviourProvider, keyboardBehaviourProvider);
    }

    @Override
    public void injectMembers(VideoCaptionAndCostFragment instance) {
        if (instance == null) {
            // A null fragment is rejected at once with a clear message instead of failing on the
            // first field assignment.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.showErrorBehaviour = showErrorBehaviourProvider.get();
        instance.keyboardBehaviour = keyboardBehaviourProvider.get();
    }
}
