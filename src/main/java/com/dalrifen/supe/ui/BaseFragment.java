package com.dalrifen.supe.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;

import icepick.Icepick;

/**
 * Base of the app's fragments: inflates the layout, binds the views and injects the fragment
 * (with its root view as the view of the behaviours) before {@code onViewCreated}, hands the
 * action bar to the subclass, lets the presenter listen from {@code onViewCreated} (before the
 * view's first request) and attaches it while the fragment is resumed.
 * Subclasses name each hook under one of several names; each name hands on to the next.
 */
public abstract class BaseFragment extends Fragment implements IView {

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, view);
        injectDependencies(getComponent(view));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            configureActionBar(actionBar);
        }
        BasePresenter presenter = getBasePresenter();
        if (presenter != null && !presenter.eventBus.isRegistered(presenter)) {
            presenter.eventBus.register(presenter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BasePresenter presenter = getBasePresenter();
        if (presenter != null) {
            presenter.attach();
        }
    }

    @Override
    public void onPause() {
        BasePresenter presenter = getBasePresenter();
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
     * The UI component for this fragment; the behaviours it provides work on the given view.
     */
    protected UIComponent getComponent(View view) {
        return DaggerUIComponent.newBuilder()
                .uiModule(new UIModule(view, this))
                .applicationComponent(((SupeApplication) getActivity().getApplication()).getApplicationComponent())
                .build();
    }

    /**
     * Replaces the screen's fragment with the given one, keeping this one on the back stack.
     */
    protected void showFragment(Fragment fragment, String tag) {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    // Layout hooks: the layout inflated for the fragment.

    protected int getLayoutResource() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    // Injection hooks: the fragment injects itself through the given component.

    protected void injectDependencies(UIComponent component) {
        injectComponent(component);
    }

    protected void injectComponent(UIComponent component) {
        inject(component);
    }

    protected void inject(UIComponent component) {
    }

    // Presenter hooks: the presenter attached while the fragment is resumed, or null.

    protected BasePresenter getBasePresenter() {
        return createPresenter();
    }

    protected BasePresenter createPresenter() {
        return getPresenter();
    }

    protected BasePresenter getPresenter() {
        return null;
    }

    // Action bar hooks: called with the activity's action bar once the view is created.

    protected void configureActionBar(ActionBar actionBar) {
        setupActionBar(actionBar);
    }

    protected void setupActionBar(ActionBar actionBar) {
        hideActionBar(actionBar);
    }

    protected void hideActionBar(ActionBar actionBar) {
    }
}
