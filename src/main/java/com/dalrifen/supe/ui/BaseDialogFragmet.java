package com.dalrifen.supe.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;

import icepick.Icepick;

/**
 * Base of the app's dialogs: inflates the layout, binds the views and injects the dialog before
 * {@code onViewCreated}, and attaches the presenter while the dialog is resumed.
 * Subclasses name each hook under one of several names; each name hands on to the next.
 */
public abstract class BaseDialogFragmet extends DialogFragment implements IView {

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        injectDependencies(getComponent(view));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        BasePresenter presenter = createPresenter();
        if (presenter != null) {
            presenter.attach();
        }
    }

    @Override
    public void onPause() {
        BasePresenter presenter = createPresenter();
        if (presenter != null) {
            presenter.detach();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The UI component for this dialog; the behaviours it provides work on the given view.
     */
    protected UIComponent getComponent(View view) {
        return DaggerUIComponent.newBuilder()
                .uiModule(new UIModule(view, this))
                .applicationComponent(((SupeApplication) getActivity().getApplication()).getApplicationComponent())
                .build();
    }

    // Layout hooks: the layout inflated for the dialog.

    protected int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    // Injection hooks: the dialog injects itself through the given component.

    protected void injectDependencies(UIComponent component) {
        inject(component);
    }

    protected void inject(UIComponent component) {
    }

    // Presenter hooks: the presenter attached while the dialog is resumed, or null.

    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BasePresenter getPresenter() {
        return null;
    }
}
