package com.dalrifen.supe.domain.entities;

import io.realm.AccountRealmProxyInterface;
import io.realm.RealmObject;

public class Account extends RealmObject implements AccountRealmProxyInterface {
    private User user;
    private String name;
    private long balance;
    private long creditLimit;
    private long lastSyncTime;
    private long expiryTime;
    private long pendingAmount;
    private long lifetimeTotal;
    private long lastLoginTime;
    private boolean verified;
    private boolean active;
    private Membership membership;

    public User getUser() {
        return w();
    }

    public void setUser(final User user) {
        b(user);
    }

    public String getName() {
        return l();
    }

    public void setName(final String name) {
        b(name);
    }

    public long getBalance() {
        return m();
    }

    public void setBalance(final long balance) {
        h(balance);
    }

    public long getCreditLimit() {
        return n();
    }

    public void setCreditLimit(final long creditLimit) {
        i(creditLimit);
    }

    public long getLastSyncTime() {
        return o();
    }

    public void setLastSyncTime(final long lastSyncTime) {
        j(lastSyncTime);
    }

    public void setExpiryTime(final long expiryTime) {
        k(expiryTime);
    }

    public void setPendingAmount(final long pendingAmount) {
        l(pendingAmount);
    }

    public long getLastLoginTime() {
        return s();
    }

    public void setLastLoginTime(final long lastLoginTime) {
        n(lastLoginTime);
    }

    public boolean isVerified() {
        return t();
    }

    public void setVerified(final boolean verified) {
        c(verified);
    }

    public boolean isActive() {
        return u();
    }

    public void setActive(final boolean active) {
        d(active);
    }

    public long getLifetimeTotal() {
        return r();
    }

    public void setLifetimeTotal(final long lifetimeTotal) {
        m(lifetimeTotal);
    }

    public Membership getMembership() {
        return v();
    }

    public void setMembership(final Membership membership) {
        b(membership);
    }

    public boolean isMembershipActive() {
        final Membership membership = getMembership();
        return membership != null ? membership.isActive() : false;
    }

    @Override
    public void b(final Membership membership) {
        this.membership = membership;
    }

    @Override
    public void b(final User user) {
        this.user = user;
    }

    @Override
    public void b(final String name) {
        this.name = name;
    }

    @Override
    public void c(final boolean verified) {
        this.verified = verified;
    }

    @Override
    public void d(final boolean active) {
        this.active = active;
    }

    @Override
    public void h(final long balance) {
        this.balance = balance;
    }

    @Override
    public void i(final long creditLimit) {
        this.creditLimit = creditLimit;
    }

    @Override
    public void j(final long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    @Override
    public void k(final long expiryTime) {
        this.expiryTime = expiryTime;
    }

    @Override
    public String l() {
        return this.name;
    }

    @Override
    public void l(final long pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    @Override
    public long m() {
        return this.balance;
    }

    @Override
    public void m(final long lifetimeTotal) {
        this.lifetimeTotal = lifetimeTotal;
    }

    @Override
    public long n() {
        return this.creditLimit;
    }

    @Override
    public void n(final long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    @Override
    public long o() {
        return this.lastSyncTime;
    }

    @Override
    public long p() {
        return this.expiryTime;
    }

    @Override
    public long q() {
        return this.pendingAmount;
    }

    @Override
    public long r() {
        return this.lifetimeTotal;
    }

    @Override
    public long s() {
        return this.lastLoginTime;
    }

    @Override
    public boolean t() {
        return this.verified;
    }

    @Override
    public boolean u() {
        return this.active;
    }

    @Override
    public Membership v() {
        return this.membership;
    }

    @Override
    public User w() {
        return this.user;
    }
}
