/*
 * Second registration step: collects username, country and gender and passes them to the
 * presenter's registerUser. The email and password it sends along are carried in the fragment's
 * arguments. The country spinner is filled in onViewCreated from the ISO country list, and
 * countryCodes keeps the codes in the same order, so a spinner position maps straight back to a
 * code. Leaving the username field triggers an early check of the name. Presenter results return
 * through the view methods, and completion replaces this screen with the phone-number step.
 */
package com.dalrifen.supe.ui.auth.registration;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.KeyboardBehaviour;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import java.util.Locale;

public class RegisterUsernameAndGenderFragment extends BaseFragment implements RegisterUsernameAndGenderView {

    public static final String TAG = RegisterUsernameAndGenderFragment.class.getSimpleName();

    /**
     * Argument keys under which newInstance stores the credentials and onRegisterClicked reads
     * them back.
     */
    private static final String ARG_EMAIL = "email";
    private static final String ARG_PASSWORD = "password";

    @BindView(R.id.username) TextInputEditText mUsernameEditText;
    @BindView(R.id.country_spinner) Spinner mCountrySpinner;
    @BindView(R.id.gender_group) RadioGroup mGenderGroup;

    RegisterUsernameAndGenderPresenter presenter;
    WaitingBehaviour waitingBehaviour;
    KeyboardBehaviour keyboardBehaviour;
    ShowErrorBehaviour showErrorBehaviour;

    /**
     * Same order as the spinner's entries; set in onViewCreated and needed before any register
     * click.
     */
    private String[] countryCodes;

    /**
     * The credentials travel in the argument bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static RegisterUsernameAndGenderFragment newInstance(String email, String password) {
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PASSWORD, password);
        RegisterUsernameAndGenderFragment fragment = new RegisterUsernameAndGenderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Countries by ISO code, shown by name; the device's country is chosen first
        countryCodes = Locale.getISOCountries();
        String[] countryNames = new String[countryCodes.length];
        // Stays at the first entry when no ISO code equals the default locale's country, for
        // example when that country is empty.
        int selected = 0;
        for (int i = 0; i < countryCodes.length; i++) {
            // A locale with an empty language and only a country yields the country's name in the
            // default locale's language, e.g. "DE" under an English locale gives "Germany".
            countryNames[i] = new Locale("", countryCodes[i]).getDisplayCountry();
            if (countryCodes[i].equals(Locale.getDefault().getCountry())) {
                selected = i;
            }
        }
        // Adapter entries and countryCodes share indices, which the lookup in onRegisterClicked
        // depends on.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, countryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountrySpinner.setAdapter(adapter);
        mCountrySpinner.setSelection(selected);
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.title_register);
        actionBar.show();
    }

    @OnFocusChange(R.id.username)
    public void onFocusChanged(boolean focused) {
        // Acts only when focus is lost: hides the keyboard, and checks the name only if it is
        // non-empty; unlike onRegisterClicked, the text is not trimmed here.
        if (!focused) {
            keyboardBehaviour.hideKeyboard();
            String username = mUsernameEditText.getText().toString();
            if (!username.isEmpty()) {
                presenter.verifyUsername(username);
            }
        }
    }

    @OnClick(R.id.register_button)
    public void onRegisterClicked() {
        keyboardBehaviour.hideKeyboard();

        // Requires creation through newInstance, since the credentials exist only in the arguments
        // bundle it sets.
        String email = getArguments().getString(ARG_EMAIL);
        String password = getArguments().getString(ARG_PASSWORD);
        String username = mUsernameEditText.getText().toString().trim();
        // Spinner position indexes countryCodes directly, e.g. position 3 gives countryCodes[3].
        String countryCode = countryCodes[mCountrySpinner.getSelectedItemPosition()];
        presenter.registerUser(email, password, username, countryCode, getGender());
    }

    private String getGender() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, which matches neither id, so
        // the presenter receives null as gender.
        int checkedId = mGenderGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.gender_male) {
            return "male";
        } else if (checkedId == R.id.gender_female) {
            return "female";
        }
        return null;
    }

    @Override
    protected void injectDependencies(UIComponent component) {
        component.injectRegisterUsernameAndGenderFragment(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_register_username_and_gender;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showEmailTaken() {
        // Email conflicts go through the error behaviour because this screen has no email field to
        // mark.
        showErrorBehaviour.showError(getString(R.string.error_email_taken));
    }

    @Override
    public void showUsernameTaken() {
        // Marked inline on the username field, as is an invalid username below.
        mUsernameEditText.setError(getString(R.string.auth_failure_code_username_already_used));
    }

    @Override
    public void showInvalidUsername() {
        mUsernameEditText.setError(getString(R.string.auth_failure_code_invalid_username));
    }

    @Override
    public void onRegistrationComplete() {
        // Moves on to the phone-number step once the presenter reports success.
        showFragment(RegisterPhoneNumberFragment.newInstance(), RegisterPhoneNumberFragment.TAG);
    }

    @Override
    public void showLoading() {
        waitingBehaviour.showLoading();
    }

    @Override
    public void hideLoading() {
        waitingBehaviour.hideLoading();
    }

    @Override
    public void showError(int resId, Object... args) {
        showErrorBehaviour.showError(resId, args);
    }

    @Override
    public void showError(String error) {
        showErrorBehaviour.showError(error);
    }
}
