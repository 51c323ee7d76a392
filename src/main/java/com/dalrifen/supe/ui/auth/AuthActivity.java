/*
 * Hosts the sign-in screens. newIntent builds a launch intent that starts a fresh task, and
 * onCreate injects dependencies, sets the toolbar as the action bar and adds a LoginFragment the
 * first time the activity is created. Back presses are ignored while a fragment tagged
 * ActivateAccountFragment.TAG is present.
 */
package com.dalrifen.supe.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.ui.BaseActivity;
import com.dalrifen.supe.ui.auth.login.LoginFragment;
import com.dalrifen.supe.ui.auth.registration.ActivateAccountFragment;

public class AuthActivity extends BaseActivity {

    /**
     * Prefixed with the class name so the key cannot clash with extras from other components.
     */
    private static final String EXTRA_SHOW_LOGGED_OUT = AuthActivity.class.getName() + ".extras.SHOW_LOGGED_OUT";

    public static Intent newIntent(Context context, boolean showLoggedOutMessage) {
        final Intent intent = new Intent(context, AuthActivity.class);
        // CLEAR_TASK with NEW_TASK finishes every activity already in the task, so Back cannot
        // return to screens shown before this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_SHOW_LOGGED_OUT, showLoggedOutMessage);
        return intent;
    }

    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * the injection in onCreate runs.
     */
    AuthenticationRepository authenticationRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds a UI component on top of the application component and injects this activity;
        // injected fields can only be used after this call.
        DaggerUIComponent.newBuilder()
                .uiModule(new UIModule(null, this))
                .applicationComponent(getApplicationComponent())
                .build()
                .injectAuthActivity(this);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // After recreation the fragment manager restores its own fragments, so adding here again
        // would stack a second LoginFragment.
        if (savedInstanceState == null) {

            // First time the AuthActivity is shown: start with the LoginFragment
            LoginFragment welcomeFragment = new LoginFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, welcomeFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_auth;
    }

    @Override
    public void onBackPressed() {
        // While the activation fragment is attached, Back does nothing, which keeps the user on
        // the activation step.
        if (getSupportFragmentManager().findFragmentByTag(ActivateAccountFragment.TAG) != null) {
            return;
        }
        super.onBackPressed();
    }
}
