/*
 * Shows the app's version name and code on an about screen, and reveals a client id passed in its
 * arguments when the logo is long-pressed. newInstance stores the id under the ABOUT_ID key, and
 * showClientId reads it back, falling back to an empty string. The screen has no presenter and
 * injects nothing.
 */
package com.dalrifen.supe.ui.settings.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;

public class AboutFragment extends BaseFragment {

    public static final String CANONICAL_NAME = AboutFragment.class.getCanonicalName();

    @BindView(R.id.version) TextView version;
    @BindView(R.id.id_client) TextView idClient;

    @OnLongClick(R.id.settings_logo)
    public boolean logoLongClicked() {
        showClientId();
        return true;
    }
    public static AboutFragment newInstance(String aboutId) {
        AboutFragment fragment = new AboutFragment();

        Bundle args = new Bundle();
        args.putString("ABOUT_ID", aboutId);
        fragment.setArguments(args);
        return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// Both values come from the running app's package info; if the package is not found,
			// the stack trace is printed and the version text stays unchanged.
			String versionName = getActivity().getPackageManager().getPackageInfo(
					getActivity().getPackageName(), 0).versionName;
			int versionCode = getActivity().getPackageManager().getPackageInfo(
					getActivity().getPackageName(), 0).versionCode;
			version.setText(String.format(getString(R.string.settings_about_version_text), versionName, versionCode));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.settings_about;
	}

	@Override
	protected BasePresenter getPresenter() {
        return null;
    }

	@Override
	protected void inject(UIComponent component) {}

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(getString(R.string.settings_option_about));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    public void showClientId() {
        // This is the only place where the client-id view is made visible, and it runs on a long
        // press.
        idClient.setVisibility(View.VISIBLE);
        idClient.setText(getArguments().getString("ABOUT_ID", ""));
    }
}
