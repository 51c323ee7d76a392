/*
 * Drives a paged transaction history screen by handing the view a Realm result set from the
 * repository, asking the repository for pages, and reacting on the main thread to events the fetch
 * job posts on the event bus. A loading flag, set when a fetch starts and cleared by the finished
 * or no-transactions event, stops a second fetch from starting meanwhile. Those events switch the
 * view's waiting, empty and error states.
 */
package com.dalrifen.supe.ui.settings.transaction;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.repository.transaction.GetTransactionsJob;
import com.dalrifen.supe.repository.transaction.TransactionRepository;
import com.dalrifen.supe.ui.BasePresenter;

import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionHistoryPresenter extends BasePresenter<TransactionHistoryView> {

    /**
     * While true, getTransactions and loadNextPage start no fetch; only the two event handlers
     * below clear it.
     */
    protected boolean loading = false;
    private RealmResults<PageItem> transactions;
    private TransactionRepository repository;

    public TransactionHistoryPresenter(TransactionHistoryView view, EventBus eventBus, TransactionRepository repository) {
        super(view, eventBus);
        this.repository = repository;
    }

    public RealmResults<PageItem> getTransactions() {
        transactions = repository.getTransactionItems();
        // With no fetch running, stored items are cleared and paging restarts, and the waiting
        // indicator shows only if the result set is then empty.
        if (!loading) {
            repository.clearTransactions();
            if (transactions.size() <= 0) {
                view.showWaiting();
            }
            loadNextPage();
        }
        return transactions;
    }

    public void loadNextPage() {
        if (!loading) {
            loading = true;
            // A true result tells the view there are no more pages, but loading stays true until
            // an event handler resets it.
            if (repository.fetchTransactions(false)) {
                view.onNoMorePages();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoMorePages(GetTransactionsJob.NoMorePagesEvent event) {
        if (event.getHasMorePages()) {
            view.onNoMorePages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTransactionsFinished(GetTransactionsJob.FinishedEvent event) {
        view.hideWaiting();
        view.hideEmptyState();

        if (!event.getSuccess()) {
            view.showError(R.string.error_generic);
        }
        view.onTransactionsLoaded();
        // Cleared last so the next loadNextPage call can start a fetch.
        loading = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoTransactions(GetTransactionsJob.NoTransactionsEvent event) {
        view.hideWaiting();
        view.showEmptyState();
        loading = false;
    }
}
