/*
 * Screen for editing the account bio. The current text arrives in the fragment arguments, and the
 * save button hands the edited text to AccountEditBioPresenter. When the presenter reports
 * success, the fragment pops the back stack. It fills BaseFragment's layout, injection, presenter
 * and action bar hooks, and passes error and waiting display to injected behaviours.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;

import javax.inject.Inject;

public class AccountEditBioFragment extends BaseFragment implements AccountEditBioView {

    /**
     * The canonical class name serves as the tag for fragment transactions.
     */
    public static final String TAG = AccountEditBioFragment.class.getCanonicalName();

    @BindView(R.id.bio_edit_text) EditText mBioEditText;

    @Inject ShowErrorBehaviour errorBehaviour;
    @Inject WaitingBehaviour waitingBehaviour;
    @Inject AccountEditBioPresenter presenter;

    /**
     * The bio is passed in the arguments so it survives the system recreating the fragment.
     */
    public static AccountEditBioFragment newInstance(String bio) {
        Bundle args = new Bundle();
        args.putString("AccountEditBioFragment.KEY_BIO", bio);
        AccountEditBioFragment fragment = new AccountEditBioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "" default also covers newInstance(null), because Bundle.getString returns the
        // default when the stored value is null.
        mBioEditText.setText(getArguments().getString("AccountEditBioFragment.KEY_BIO", ""));
    }

    @OnClick(R.id.save_bio_button)
    public void onSaveClicked() {
        // The text is sent exactly as typed, with no trimming; the presenter shows the waiting
        // indicator itself.
        presenter.saveBio(mBioEditText.getText().toString());
    }

    @Override
    public void onBioSaved() {
        // Pops the top back stack entry; if the fragment was added without one, nothing is popped.
        getFragmentManager().popBackStack();
    }

    /**
     * Overriding setupActionBar skips BaseFragment's hideActionBar step, so here the bar is
     * titled, given an up arrow and shown.
     */
    @Override
    protected void setupActionBar(ActionBar actionBar) {
        actionBar.setTitle(R.string.account_edit_bio_title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.show();
    }

    /**
     * Overrides the middle injection hook, which BaseFragment's injectDependencies still reaches.
     * It runs inside onCreateView, so the injected fields are set before onViewCreated uses them.
     */
    @Override
    protected void injectComponent(UIComponent component) {
        component.injectAccountEditBioFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_edit_bio;
    }

    /**
     * Returning the injected presenter lets BaseFragment register it on the event bus and attach
     * or detach it on resume and pause.
     */
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showErrorRes(int messageResId, Object... formatArgs) {
        errorBehaviour.showErrorRes(messageResId, formatArgs);
    }

    @Override
    public void showErrorMessage(String message) {
        errorBehaviour.showErrorMessage(message);
    }

    @Override
    public void showWaiting() {
        waitingBehaviour.showWaiting();
    }

    @Override
    public void hideWaiting() {
        waitingBehaviour.hideWaiting();
    }
}
