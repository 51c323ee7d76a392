/*
 * Links one page entry to the objects it may stand for: a User, a Message, a Transaction, its
 * owning Page and a PublishersMessagesMetadata, with no primary key. Every public setter calls one
 * of the overloaded b methods, and the argument's type picks which link field is written.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.PageItemRealmProxyInterface;
import io.realm.RealmObject;

@SuppressWarnings("UnusedDeclaration")
public class PageItem extends RealmObject implements PageItemRealmProxyInterface {
    private User user;
    /**
     * Written by setMessage; read only through e(), since no public getter exists.
     */
    private Message message;
    private Transaction transaction;
    private Page page;
    /**
     * Written by setMetadata; read only through h().
     */
    private PublishersMessagesMetadata mPublishersMessagesMetadata;

    public User getUser() {
        return d();
    }

    public void setUser(User user) {
        b(user);
    }


    public void setMessage(Message message) {b(message);}

    public Page getPage() {return g();}

    public void setPage(Page page) {b(page);}

    public Transaction getTransaction() {return f();}

    public void setTransaction(Transaction transaction) {b(transaction);}

    public void setMetadata(PublishersMessagesMetadata metadata) {b(metadata);}

    // Accessors required by the Realm-generated proxy interface

    @Override
    public void b(Message message) {
        this.message = message;
    }

    @Override
    public void b(Page page) {
        this.page = page;
    }

    @Override
    public void b(PublishersMessagesMetadata metadata) {
        this.mPublishersMessagesMetadata = metadata;
    }

    @Override
    public void b(Transaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public void b(User user) {
        this.user = user;
    }

    @Override
    public User d() {
        return user;
    }

    @Override
    public Message e() {
        return message;
    }

    @Override
    public Transaction f() {
        return transaction;
    }

    @Override
    public Page g() {
        return page;
    }

    @Override
    public PublishersMessagesMetadata h() {
        return mPublishersMessagesMetadata;
    }
}
