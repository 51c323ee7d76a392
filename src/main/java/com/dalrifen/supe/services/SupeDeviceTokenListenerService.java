/*
 * Firebase callback that runs when the device token changes: it reads and logs the new token, then
 * asks the authentication repository from the application component to associate the FCM token.
 */
package com.dalrifen.supe.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;

import timber.log.Timber;

public class SupeDeviceTokenListenerService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Timber.d("Refreshed token: %s", refreshedToken);
        SupeApplication supeApplication = (SupeApplication)getApplication();
        AuthenticationRepository authenticationRepository = supeApplication.getApplicationComponent().getAuthenticationRepository();
        // The refreshed token is not passed to the repository; the call takes no arguments.
        authenticationRepository.associateFcmToken();
    }
}
