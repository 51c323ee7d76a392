package com.dalrifen.supe.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dalrifen.supe.R;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.ioc.ApplicationComponent;
import com.dalrifen.supe.ui.auth.AuthActivity;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.util.AppSecureManager;

import icepick.Icepick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of the app's activities: sets the layout and binds the views before the subclass code runs,
 * attaches the presenters while the activity is in the foreground (the forced logout and the poor
 * connection notice of {@link BaseActivityPresenter} among them), keeps screenshots out and listens
 * for the device-integrity result of {@link AppSecureManager}.
 * The fields are injected by the subclasses, right after {@code super.onCreate}.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseActivityView {

    @Inject
    BaseActivityPresenter presenter;

    @Inject
    ShowErrorBehaviour errorBehaviour;

    @Inject
    AppSecureManager secureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        secureManager.preventScreenshots(this);
        secureManager.registerRootReceiver();

        for (BasePresenter basePresenter : getPresenters()) {
            basePresenter.attach();
        }
    }

    @Override
    protected void onPause() {
        for (BasePresenter basePresenter : getPresenters()) {
            basePresenter.detach();
        }
        secureManager.unregisterRootReceiver();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    /**
     * The layout of the activity. Subclasses name it through one of the three layout hooks.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return getContentLayoutId();
    }

    protected int getContentLayoutId() {
        return 0;
    }

    /**
     * The presenters attached in onResume and detached in onPause. Subclasses add their own to this list.
     */
    protected List<BasePresenter> getPresenters() {
        List<BasePresenter> presenters = new ArrayList<>();
        presenters.add(presenter);
        return presenters;
    }

    public ApplicationComponent getApplicationComponent() {
        return ((SupeApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Replaces the fragment in the content frame, keeping the step on the back stack.
     */
    public Fragment showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
        return fragment;
    }

    /**
     * Adds a fragment to the content frame, keeping the step on the back stack.
     */
    public Fragment addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_frame, fragment, tag)
                .addToBackStack(tag)
                .commit();
        return fragment;
    }

    /**
     * Replaces the fragment in the content frame without a back stack step.
     */
    public Fragment replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .commit();
        return fragment;
    }

    @Override
    public void showLoginScreen() {
        startActivity(AuthActivity.newIntent(this, true));
        finish();
    }

    @Override
    public void showNoNetworkMessage() {
        errorBehaviour.showError(R.string.auth_failure_code_network_error);
    }
}
