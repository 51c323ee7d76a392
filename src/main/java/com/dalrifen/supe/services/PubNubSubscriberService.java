/*
 * Android service that keeps a PubNub subscription for the signed-in user's channels. onCreate
 * injects the fields through the application component and registers one listener that applies
 * balance updates and one that only logs. Each start command clears every subscription and
 * subscribes again for the current account, so repeated starts do not pile up channels.
 */
package com.dalrifen.supe.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.pubnub.api.PubNub;
import com.dalrifen.supe.SupeApplication;
import com.dalrifen.supe.repository.account.AccountRepository;

import java.util.Collections;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PubNubSubscriberService extends Service {

    /**
     * Package-private so a members injector in this package can assign it.
     */
    PubNub pubNub;

    EventBus eventBus;

    /**
     * Holds a provider rather than a repository, so the account is looked up at the moment it is
     * needed.
     */
    Provider<AccountRepository> accountRepositoryProvider;

    public static Intent newIntent(Context context) {
        return new Intent(context, PubNubSubscriberService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((SupeApplication) getApplication()).getApplicationComponent().inject(this);
        // Listeners are added once per service instance, so later start commands reuse them.
        pubNub.addListener(new BalancesUpdateListener(accountRepositoryProvider.get(), eventBus));
        pubNub.addListener(new ConnectionUpdateListener());
    }

    @Override
    @SuppressLint("DefaultLocale")
    public int onStartCommand(Intent intent, int flags, int startId) {
        AccountRepository accountRepository = accountRepositoryProvider.get();
        // Without an account nothing is subscribed, and any earlier subscription stays in place.
        if (accountRepository.getAccount() != null) {
            long userId = accountRepository.getAccount().getUser().getUserId();

            pubNub.unsubscribeAll();
            subscribeToChannels(userId);
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // start intents are still pending.
        return Service.START_NOT_STICKY;
    }

    @SuppressLint("DefaultLocale")
    private void subscribeToChannels(long userId) {
        // String.format uses the default locale, hence the lint suppression; userId 42 gives
        // "users_42_private" and "publishers_42".
        String privateChannel = String.format("users_%d_private", userId);
        String publishersChannel = String.format("publishers_%d", userId);

        Timber.d("privateChannel: %s", privateChannel);
        Timber.d("publishersChannel: %s", publishersChannel);

        // The publishers name is passed as a channel group, not a channel.
        pubNub.subscribe()
                .channels(Collections.singletonList(privateChannel))
                .channelGroups(Collections.singletonList(publishersChannel))
                .execute();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }
}
