/*
 * Declares access to stored transaction items, a paged fetch that reports whether all pages are
 * loaded, and clearing.
 */
package com.dalrifen.supe.repository.transaction;

import com.dalrifen.supe.domain.entities.PageItem;

import io.realm.RealmResults;

public interface TransactionRepository {
    RealmResults<PageItem> getTransactionItems();

    boolean fetchTransactions(boolean isPullToRefresh);

    void clearTransactions();
}
