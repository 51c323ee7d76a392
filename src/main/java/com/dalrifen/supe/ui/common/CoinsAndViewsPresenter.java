/*
 * Feeds a CoinsView from AccountRepository: attach draws the values the repository already holds,
 * then asks for a refresh of today's views. EventBus handlers on the main thread redraw when a job
 * finishes successfully or the balances change. A failed job leaves the shown values as they were.
 */
package com.dalrifen.supe.ui.common;

import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.repository.account.AccountRepository;
import com.dalrifen.supe.repository.account.GetAccountJob;
import com.dalrifen.supe.repository.account.GetTodayViewsJob;
import com.dalrifen.supe.services.BalancesUpdateListener;
import com.dalrifen.supe.ui.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinsAndViewsPresenter extends BasePresenter<CoinsView> {

    private final AccountRepository accountRepository;

    public CoinsAndViewsPresenter(CoinsView view, EventBus eventBus, AccountRepository accountRepository) {
        super(view, eventBus);
        this.accountRepository = accountRepository;
    }

    @Override
    public void attach() {
        super.attach();
        showCoins();
        showViews();
        // Runs after the stored values are drawn, so the view shows something at once and
        // onTodayViewsFinished redraws when fresh data arrives.
        accountRepository.refreshTodayViews();
    }

    void onCoinsClicked() {
        view.openBilling();
    }

    private void showCoins() {
        Account account = accountRepository.getAccount();
        // Nothing is drawn while the repository has no account; a later successful GetAccountJob
        // event tries again.
        if (account != null) {
            view.showCoins(account.getLastLoginTime());
        }
    }

    private void showViews() {
        view.showViews(accountRepository.getViewCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTodayViewsFinished(GetTodayViewsJob.FinishedEvent event) {
        if (event.getSuccess()) {
            showViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountFinished(GetAccountJob.FinishedEvent event) {
        if (event.getSuccess()) {
            showCoins();
        }
    }

    /**
     * Unlike the job events, every balance update redraws, with no success check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceUpdated(BalancesUpdateListener.BalanceUpdateEvent event) {
        showCoins();
    }
}
