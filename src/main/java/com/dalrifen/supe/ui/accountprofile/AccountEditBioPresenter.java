/*
 * Saves the bio and reports the outcome to the view. saveBio shows the waiting indicator and asks
 * AccountRepository to set the bio. The event bus then delivers
 * PatchAccountPropertyJob.FinishedEvent on the main thread, which hides the indicator and shows
 * either an error or the success callback.
 */
package com.dalrifen.supe.ui.accountprofile;

import com.dalrifen.supe.R;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.account.PatchAccountPropertyJob;
import com.dalrifen.supe.ui.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountEditBioPresenter extends BasePresenter<AccountEditBioView> {

    private final AccountRepository accountRepository;

    public AccountEditBioPresenter(AccountEditBioView view, EventBus eventBus, AccountRepository accountRepository) {
        super(view, eventBus);
        this.accountRepository = accountRepository;
    }

    public void saveBio(String bio) {
        view.showWaiting();
        accountRepository.setBio(bio);
    }

    /**
     * Receives every PatchAccountPropertyJob.FinishedEvent posted while the presenter is
     * registered, whichever property it patched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountPatched(final PatchAccountPropertyJob.FinishedEvent event) {
        view.hideWaiting();
        if (!event.getSuccess()) {
            view.showError(R.string.error_generic);
        } else {
            // On success the fragment pops itself off the back stack.
            view.onBioSaved();
        }
    }
}
