/*
 * Stores one page of the transaction history in Realm. toTransactionsPage saves the page through
 * the paged-data operations, then upserts each embedded transaction by id and links it to the page
 * through a new PageItem. Looking each transaction up by id keeps one row per transaction, which
 * the latest response overwrites even when it appears on several pages or fetches. The Realm calls
 * here create objects, so the caller must have a write transaction open on the Realm it passes in.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.Transaction;
import com.dalrifen.supe.net.response.GetTransactionsResponse;
import com.dalrifen.supe.net.response.TransactionResponse;

import io.realm.Realm;

import java.util.List;

/**
 * A set of database operations on the {@link Transaction}s of the account's transaction history.
 */
public class TransactionDBOperations {

    private final AssetDBOperations assetOperations;
    private final PagedDataDBOperations pagedDataOperations;
    private final PassportDBOperations passportOperations;

    public TransactionDBOperations(AssetDBOperations assetOperations, PagedDataDBOperations pagedDataOperations,
                                   PassportDBOperations passportOperations) {
        this.assetOperations = assetOperations;
        this.pagedDataOperations = pagedDataOperations;
        this.passportOperations = passportOperations;
    }

    /**
     * Each response's item is appended to the saved page's item list in response order; a null
     * item list returns the page with nothing added.
     */
    public Page toTransactionsPage(GetTransactionsResponse response, Realm realm) {
        Page rootPage = pagedDataOperations.savePage(response, realm);

        List<TransactionResponse> responses = response.getEmbedded().getTransactionResponses();
        if (responses != null) {
            for (TransactionResponse transactionResponse : responses) {
                Transaction transaction = upsertTransaction(transactionResponse, realm);

                // A new PageItem is made for every response even when the transaction already
                // existed, so one transaction can be reached from several pages.
                PageItem item = realm.createObject(PageItem.class);
                item.setTransaction(transaction);
                item.setPage(rootPage);
                rootPage.getItems().add(item);
            }
        }

        return rootPage;
    }

    /**
     * Finds the row with the response id, or creates one with that id as its primary key, and then
     * overwrites every copied field. Calling it twice with the same response still leaves a single
     * row.
     */
    public Transaction upsertTransaction(TransactionResponse response, Realm realm) {
        Transaction transaction = findTransactionById(response.getId(), realm);
        if (transaction == null) {
            transaction = realm.createObject(Transaction.class, response.getId());
        }

        transaction.setCreatedAt(response.getTargetId());
        transaction.setOrderId(response.getEventType());
        transaction.setReceipt(response.getDescription());
        transaction.setQuantity(response.getBonus());
        transaction.setStatus(response.getCredits());
        transaction.setCurrency(response.getEarnings());
        transaction.setAmount(response.getPostBalance());
        // The long literal keeps the multiplication in long arithmetic, so a value such as
        // 1500000000 becomes 1500000000000 instead of overflowing an int.
        transaction.setExpiresAt(response.getCreated() * 1000L); // convert received seconds to milliseconds
        transaction.setPurchasedAt(response.getModified() * 1000L);
        return transaction;
    }

    /**
     * Returns null when no row has the id; upsertTransaction relies on that null to decide whether
     * to create the row.
     */
    public Transaction findTransactionById(long id, Realm realm) {
        return realm.where(Transaction.class).equalTo("id", id).findFirst();
    }
}
