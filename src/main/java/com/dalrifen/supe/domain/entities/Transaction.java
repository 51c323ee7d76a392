package com.dalrifen.supe.domain.entities;

import io.realm.RealmObject;
import io.realm.TransactionRealmProxyInterface;

@SuppressWarnings("UnusedDeclaration")
public class Transaction extends RealmObject implements TransactionRealmProxyInterface {
    private long id;
    private long createdAt;
    private String orderId;
    private String receipt;
    private int quantity;
    private int status;
    private String currency;
    private int amount;
    private long expiresAt;
    private long purchasedAt;

    public void setCreatedAt(long createdAt) {e(createdAt);}

    public void setOrderId(String orderId) {d(orderId);}

    public String getReceipt() {return g();}
    public void setReceipt(String receipt) {e(receipt);}

    public void setQuantity(int quantity) {d(quantity);}

    public void setStatus(int status) { e(status); }

    public void setCurrency(String currency) {f(currency);}

    public int getAmount() {return k(); }
    public void setAmount(int amount) {f(amount);}

    public void setExpiresAt(long expiresAt) {f(expiresAt);}

    public long getPurchasedAt() {return m(); }
    public void setPurchasedAt(long purchasedAt) {g(purchasedAt);}

    // Accessors required by the Realm-generated proxy interface

    @Override
    public long d() {
        return id;
    }

    @Override
    public void d(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void d(long id) {
        this.id = id;
    }

    @Override
    public void d(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public long e() {
        return createdAt;
    }

    @Override
    public void e(int status) {
        this.status = status;
    }

    @Override
    public void e(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void e(String receipt) {
        this.receipt = receipt;
    }

    @Override
    public String f() {
        return orderId;
    }

    @Override
    public void f(int amount) {
        this.amount = amount;
    }

    @Override
    public void f(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public void f(String currency) {
        this.currency = currency;
    }

    @Override
    public String g() {
        return receipt;
    }

    @Override
    public void g(long purchasedAt) {
        this.purchasedAt = purchasedAt;
    }

    @Override
    public int h() {
        return quantity;
    }

    @Override
    public int i() {
        return status;
    }

    @Override
    public String j() {
        return currency;
    }

    @Override
    public int k() {
        return amount;
    }

    @Override
    public long l() {
        return expiresAt;
    }

    @Override
    public long m() {
        return purchasedAt;
    }
}
