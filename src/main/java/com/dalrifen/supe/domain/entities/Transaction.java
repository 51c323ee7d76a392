/*
 * Persists a transaction row with a long primary key, several counters, strings and two long
 * timestamps. Public setters delegate to proxy accessors overloaded by parameter type, and their
 * names map to differently named fields: setCreatedAt writes targetId, setOrderId eventType,
 * setReceipt description, setQuantity bonus, setStatus credits, setCurrency earnings, setAmount
 * postBalance, setExpiresAt creation and setPurchasedAt modified.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.TransactionRealmProxyInterface;

@SuppressWarnings("UnusedDeclaration")
public class Transaction extends RealmObject implements TransactionRealmProxyInterface {
    /**
     * Set only through d(long), which no public setter calls.
     */
    @PrimaryKey
    private long id;
    private long targetId;
    private String eventType;
    private String description;
    private int bonus;
    private int credits;
    private String earnings;
    private int postBalance;
    private long creation;
    private long modified;

    public void setCreatedAt(long createdAt) {e(createdAt);}

    public void setOrderId(String orderId) {d(orderId);}

    /**
     * The receipt text is stored in description.
     */
    public String getReceipt() {return g();}
    public void setReceipt(String receipt) {e(receipt);}

    /**
     * d(int) writes bonus, but the same call with a long argument selects d(long) and writes the
     * primary key: d(5) sets bonus, while d(5L) sets id.
     */
    public void setQuantity(int quantity) {d(quantity);}

    public void setStatus(int status) { e(status); }

    public void setCurrency(String currency) {f(currency);}

    /**
     * The amount is postBalance, read through k().
     */
    public int getAmount() {return k(); }
    public void setAmount(int amount) {f(amount);}

    public void setExpiresAt(long expiresAt) {f(expiresAt);}

    /**
     * The purchase time is the modified field, read through m().
     */
    public long getPurchasedAt() {return m(); }
    public void setPurchasedAt(long purchasedAt) {g(purchasedAt);}

    // Accessors required by the Realm-generated proxy interface

    @Override
    public long d() {
        return id;
    }

    @Override
    public void d(int quantity) {
        this.bonus = quantity;
    }

    @Override
    public void d(long id) {
        this.id = id;
    }

    @Override
    public void d(String orderId) {
        this.eventType = orderId;
    }

    @Override
    public long e() {
        return targetId;
    }

    @Override
    public void e(int status) {
        this.credits = status;
    }

    @Override
    public void e(long createdAt) {
        this.targetId = createdAt;
    }

    @Override
    public void e(String receipt) {
        this.description = receipt;
    }

    @Override
    public String f() {
        return eventType;
    }

    @Override
    public void f(int amount) {
        this.postBalance = amount;
    }

    @Override
    public void f(long expiresAt) {
        this.creation = expiresAt;
    }

    @Override
    public void f(String currency) {
        this.earnings = currency;
    }

    @Override
    public String g() {
        return description;
    }

    @Override
    public void g(long purchasedAt) {
        this.modified = purchasedAt;
    }

    @Override
    public int h() {
        return bonus;
    }

    @Override
    public int i() {
        return credits;
    }

    @Override
    public String j() {
        return earnings;
    }

    @Override
    public int k() {
        return postBalance;
    }

    @Override
    public long l() {
        return creation;
    }

    @Override
    public long m() {
        return modified;
    }
}
