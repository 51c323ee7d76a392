/*
 * Fills the injected fields of a SendMessageActivity from six providers. It delegates to the
 * BaseActivity and BaseTabActivity field injectors in turn. The class holds only provider
 * references; each injectMembers call passes them to those helpers. Two providers share the
 * ShowErrorBehaviour type, one for the BaseActivity field and one for the BaseTabActivity field,
 * so their position in the constructor decides which field each one fills.
 */
package com.dalrifen.supe.ui.sendmessage;

import com.dalrifen.supe.ui.BaseActivityPresenter;
import com.dalrifen.supe.ui.BaseActivity_MembersInjector;
import com.dalrifen.supe.ui.BaseTabActivity_MembersInjector;
import com.dalrifen.supe.ui.Navigator;
import com.dalrifen.supe.ui.TabPresenter;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;
import com.dalrifen.supe.util.AppSecureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendMessageActivity_MembersInjector implements MembersInjector<SendMessageActivity> {
    private final Provider<BaseActivityPresenter> baseActivityPresenterProvider;
    private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider;
    private final Provider<AppSecureManager> appSecureManagerProvider;
    private final Provider<ShowErrorBehaviour> showErrorBehaviourProvider2;
    private final Provider<TabPresenter> tabPresenterProvider;
    private final Provider<Navigator> navigatorProvider;

    /**
     * The asserts reject null providers only when Java assertions are enabled; otherwise a null
     * provider is stored as is.
     */
    public SendMessageActivity_MembersInjector(Provider<BaseActivityPresenter> baseActivityPresenterProvider, Provider<ShowErrorBehaviour> showErrorBehaviourProvider, Provider<AppSecureManager> appSecureManagerProvider, Provider<ShowErrorBehaviour> showErrorBehaviourProvider2, Provider<TabPresenter> tabPresenterProvider, Provider<Navigator> navigatorProvider) {
        assert baseActivityPresenterProvider != null;
        this.baseActivityPresenterProvider = baseActivityPresenterProvider;
        assert showErrorBehaviourProvider != null;
        this.showErrorBehaviourProvider = showErrorBehaviourProvider;
        assert appSecureManagerProvider != null;
        this.appSecureManagerProvider = appSecureManagerProvider;
        assert showErrorBehaviourProvider2 != null;
        this.showErrorBehaviourProvider2 = showErrorBehaviourProvider2;
        assert tabPresenterProvider != null;
        this.tabPresenterProvider = tabPresenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; swapping the two
     * ShowErrorBehaviour arguments still compiles but exchanges the fields they fill.
     */
    public static MembersInjector<SendMessageActivity> create(Provider<BaseActivityPresenter> baseActivityPresenterProvider, Provider<ShowErrorBehaviour> showErrorBehaviourProvider, Provider<AppSecureManager> appSecureManagerProvider, Provider<ShowErrorBehaviour> showErrorBehaviourProvider2, Provider<TabPresenter> tabPresenterProvider, Provider<Navigator> navigatorProvider) {
        return new SendMessageActivity_MembersInjector(baseActivityPresenterProvider, showErrorBehaviourProvider, appSecureManagerProvider, showErrorBehaviourProvider2, tabPresenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(SendMessageActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass fields are injected before subclass fields, following the class
            // hierarchy: the three BaseActivity fields first, then the three BaseTabActivity
            // fields.
            BaseActivity_MembersInjector.injectPresenter(instance, this.baseActivityPresenterProvider);
            BaseActivity_MembersInjector.injectErrorBehaviour(instance, this.showErrorBehaviourProvider);
            BaseActivity_MembersInjector.injectSecureManager(instance, this.appSecureManagerProvider);
            BaseTabActivity_MembersInjector.injectErrorBehaviour(instance, this.showErrorBehaviourProvider2);
            BaseTabActivity_MembersInjector.injectTabPresenter(instance, this.tabPresenterProvider);
            BaseTabActivity_MembersInjector.injectNavigator(instance, this.navigatorProvider);
        }
    }
}
