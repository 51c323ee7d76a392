package com.dalrifen.supe.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.repository.account.AccountRepository;

import timber.log.Timber;

public class SupeDeviceTokenListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().c();
        Timber.a("Refreshed token: %s", refreshedToken);
        SupeApplication supeApplication = (SupeApplication)getApplication();
        AccountRepository accountRepository = supeApplication.getApplicationComponent().getAccountRepository();
        accountRepository.deleteAccount();
    }
}
