/*
 * Drives AccountProfileView from AccountRepository and from EventBus events. loadAccount shows any
 * cached account at once and then asks for a refresh. The repository's finished events for the
 * account load and for profile or background photo uploads arrive on the main thread, and each one
 * either shows an error or reloads the account. Upload progress events and balance notifications
 * are also passed on to the view.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.content.Context;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.net.impl.ProgressProfileRequest;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.account.GetAccountJob;
import com.dalrifen.supe.repository.account.UpdateBackgroundPhotoJob;
import com.dalrifen.supe.repository.account.UpdateProfilePhotoJob;
import com.dalrifen.supe.services.BalancesUpdateListener;
import com.dalrifen.supe.ui.BasePresenter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountProfilePresenter extends BasePresenter<AccountProfileView> {

    private AccountRepository accountRepository;

    public AccountProfilePresenter(AccountProfileView view, EventBus bus, AccountRepository accountRepository) {
        super(view, bus);
        this.accountRepository = accountRepository;
    }

    public void loadAccount() {
        Account account = accountRepository.getAccount();
        // With no cached account, nothing is shown until the refresh finishes.
        if (account != null) {
            view.showAccount(account);
        }
        // The refresh always runs, so every call, including those after uploads and balance
        // updates, leads to another account load event.
        accountRepository.refreshAccount();
    }

    void uploadProfilePhoto(Context context, File file) {
        // The ring is shown and zeroed before the upload starts, so the progress events fill it
        // from empty.
        view.showUploadProgress();
        accountRepository.updateProfilePhoto(context, file);
    }

    void uploadBackgroundPhoto(Context context, File file) {
        view.showUploadProgress();
        accountRepository.updateBackgroundPhoto(context, file);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAccountFinished(GetAccountJob.FinishedEvent event) {
        view.hideWaiting();
        if (!event.getSuccess()) {
            view.showErrorRes(R.string.account_error_load);
        } else {
            view.showAccount(accountRepository.getAccount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileUpdated(UpdateProfilePhotoJob.FinishedEvent event) {
        // Progress is hidden on both outcomes, and a failure reuses the account-load error
        // message.
        view.hideUploadProgress();
        if (!event.getSuccess()) {
            view.showErrorRes(R.string.account_error_load);
        } else {
            view.hideUploadProgress();
            loadAccount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundUpdated(UpdateBackgroundPhotoJob.FinishedEvent event) {
        view.hideUploadProgress();
        if (!event.getSuccess()) {
            view.showErrorRes(R.string.account_error_load);
        } else {
            view.hideUploadProgress();
            loadAccount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadProgress(ProgressProfileRequest.UploadProfileProgressEvent event) {
        // getTotalBytes is cast to int and passed on as the ring's value.
        view.setUploadProgress((int)event.getTotalBytes());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceNotification(BalancesUpdateListener.BalanceUpdateEvent event) {
        loadAccount();
    }
}
