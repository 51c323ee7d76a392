/*
 * Serves stored transaction items from storage and queues GetTransactionsJob to load more pages.
 * It tracks paging progress through the page group kept for the transaction-events path.
 */
package com.dalrifen.supe.repository.transaction;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.entities.PageGroup;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.repository.JobFactory;

import io.realm.RealmResults;

public class TransactionRepositoryImpl implements TransactionRepository {

    private final JobManager jobManager;
    private final JobFactory jobFactory;
    private final DomainStorage domainStorage;

    public TransactionRepositoryImpl(JobManager jobManager, JobFactory jobFactory, DomainStorage domainStorage) {
        this.jobManager = jobManager;
        this.jobFactory = jobFactory;
        this.domainStorage = domainStorage;
    }

    @Override
    public boolean fetchTransactions(boolean isPullToRefresh) {
        PageGroup messagePages = domainStorage.getPageGroup("/services/transaction-events");

        // If pullToRefresh or we haven't loaded any pages yet, then start loading from the first page.
        if(messagePages == null) {
            // Forcing a refresh when no page group exists also keeps the check below from calling
            // isFull on null.
            isPullToRefresh = true;
        }


        if(isPullToRefresh || !messagePages.isFull()) {
            // A refresh restarts at page 1; otherwise the page group's next position is requested,
            // and a full group with no refresh queues nothing.
            int nextPage = isPullToRefresh ? 1 : messagePages.getNextPosition();
            jobManager.addJobInBackground(jobFactory.createGetTransactionsJob(nextPage));
        }

        // Returns true only when a page group already exists and is full; both a missing group and
        // a partly loaded one give false.
        return messagePages == null || !messagePages.isFull() ? false : true;
    }

    @Override
    public RealmResults<PageItem> getTransactionItems() {
        return domainStorage.findOfflinePageItems();
    }

    @Override
    public void clearTransactions() {
        domainStorage.clearPageItems();
    }

}
