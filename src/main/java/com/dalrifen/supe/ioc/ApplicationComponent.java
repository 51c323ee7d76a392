/*
 * Declares what the dependency graph hands out: each getter returns an instance of the named type.
 * SupeApplication builds the implementation from ApplicationModule and NetModule at start, then
 * reads the authentication and messaging repositories from it. Android creates services and
 * broadcast receivers itself, so they cannot receive dependencies through a constructor; each
 * inject method instead fills the fields of an instance passed to it. Giving another
 * framework-created class its dependencies means adding an inject overload for that exact class,
 * because member injection is chosen by the parameter's declared type.
 */
package com.dalrifen.supe.ioc;

import android.content.Context;

import com.google.gson.Gson;
import com.dalrifen.supe.analytics.AnalyticsTracker;
import com.dalrifen.supe.domain.preferences.SupePreferences;
import com.dalrifen.supe.receivers.PruneFilesReceiver;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.auth.AuthenticationRepository;
import com.dalrifen.supe.repository.config.ConfigRepository;
import com.dalrifen.supe.repository.discover.DiscoverRepository;
import com.dalrifen.supe.repository.files.FileRepository;
import com.dalrifen.supe.repository.messaging.MessagingRepository;
import com.dalrifen.supe.repository.purchases.PurchasesRepository;
import com.dalrifen.supe.repository.transaction.TransactionRepository;
import com.dalrifen.supe.repository.user.UserRepository;
import com.dalrifen.supe.repository.version.RequiredVersionRepository;
import com.dalrifen.supe.repository.view.ViewRepository;
import com.dalrifen.supe.services.PubNubSubscriberService;
import com.dalrifen.supe.services.SupePurchaseService;
import com.dalrifen.supe.services.UploadCoordinatorService;
import com.dalrifen.supe.ui.Navigator;
import com.dalrifen.supe.ui.billing.util.IabHelper;
import com.dalrifen.supe.util.AppSecureManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Component which holds the application wide dependencies
 */
public interface ApplicationComponent {

    AuthenticationRepository getAuthenticationRepository();

    MessagingRepository getMessagingRepository();

    FileRepository getFileRepository();

    DiscoverRepository getDiscoverRepository();

    ConfigRepository getConfigRepository();

    RequiredVersionRepository getRequiredVersionRepository();

    UserRepository getUserRepository();

    AccountRepository getAccountRepository();

    TransactionRepository getTransactionRepository();

    PurchasesRepository getPurchasesRepository();

    ViewRepository getViewRepository();

    EventBus getEventBus();

    Context getContext();

    Navigator getNavigator();

    AnalyticsTracker getAnalyticsTracker();

    SupePreferences getSupePreferences();

    Gson getGson();

    AppSecureManager getAppSecureManager();

    IabHelper getIabHelper();

    void inject(UploadCoordinatorService service);

    void inject(PubNubSubscriberService service);

    void inject(PruneFilesReceiver receiver);

    void inject(SupePurchaseService service);
}
