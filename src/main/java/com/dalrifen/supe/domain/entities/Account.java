/*
 * Realm-persisted account record. Each public accessor calls a one-letter method from
 * AccountRealmProxyInterface, and only those methods touch the private fields. Several public
 * names lead to fields with other names, so follow the pairs noted below when changing either
 * side.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.AccountRealmProxyInterface;
import io.realm.RealmObject;

public class Account extends RealmObject implements AccountRealmProxyInterface {
    private User user;
    private String email;
    private long subscriptionsCount;
    private long subscribersCount;
    private long earnings;
    private long bonus;
    private long credits;
    private long replyCost;
    private long balance;
    private boolean pushNotifications;
    private boolean privateProfile;
    private Membership membership;

    public User getUser() {
        return w();
    }

    public void setUser(final User user) {
        b(user);
    }

    /**
     * getName and setName use the email field, through l() and b(String).
     */
    public String getName() {
        return l();
    }

    public void setName(final String name) {
        b(name);
    }

    /**
     * getBalance and setBalance use subscriptionsCount, through m() and h(long).
     */
    public long getBalance() {
        return m();
    }

    public void setBalance(final long balance) {
        h(balance);
    }

    /**
     * Uses subscribersCount, through n() and i(long).
     */
    public long getCreditLimit() {
        return n();
    }

    public void setCreditLimit(final long creditLimit) {
        i(creditLimit);
    }

    /**
     * Uses earnings, through o() and j(long).
     */
    public long getLastSyncTime() {
        return o();
    }

    public void setLastSyncTime(final long lastSyncTime) {
        j(lastSyncTime);
    }

    /**
     * Writes bonus through k(long); only p() reads it back.
     */
    public void setExpiryTime(final long expiryTime) {
        k(expiryTime);
    }

    /**
     * Writes credits through l(long); only q() reads it back.
     */
    public void setPendingAmount(final long pendingAmount) {
        l(pendingAmount);
    }

    /**
     * Uses the balance field, through s() and n(long).
     */
    public long getLastLoginTime() {
        return s();
    }

    public void setLastLoginTime(final long lastLoginTime) {
        n(lastLoginTime);
    }

    /**
     * Uses pushNotifications, through t() and c(boolean).
     */
    public boolean isVerified() {
        return t();
    }

    public void setVerified(final boolean verified) {
        c(verified);
    }

    /**
     * Uses privateProfile, through u() and d(boolean).
     */
    public boolean isActive() {
        return u();
    }

    public void setActive(final boolean active) {
        d(active);
    }

    /**
     * Uses replyCost, through r() and m(long).
     */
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

    /**
     * With no membership set the result is false; otherwise it is the Membership's own active
     * flag.
     */
    public boolean isMembershipActive() {
        final Membership membership = getMembership();
        return membership != null ? membership.isActive() : false;
    }

    /**
     * b is overloaded for Membership, User and String. The public setters pass typed values, so
     * Java picks by static type, while a bare null literal passed to b would not compile because
     * the call is ambiguous.
     */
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
        this.email = name;
    }

    @Override
    public void c(final boolean verified) {
        this.pushNotifications = verified;
    }

    @Override
    public void d(final boolean active) {
        this.privateProfile = active;
    }

    @Override
    public void h(final long balance) {
        this.subscriptionsCount = balance;
    }

    @Override
    public void i(final long creditLimit) {
        this.subscribersCount = creditLimit;
    }

    @Override
    public void j(final long lastSyncTime) {
        this.earnings = lastSyncTime;
    }

    @Override
    public void k(final long expiryTime) {
        this.bonus = expiryTime;
    }

    /**
     * The no-argument l() reads email, while l(long) writes credits. The m and n pairs work the
     * same way, so a reader and a writer sharing a letter do not share a field.
     */
    @Override
    public String l() {
        return this.email;
    }

    @Override
    public void l(final long pendingAmount) {
        this.credits = pendingAmount;
    }

    @Override
    public long m() {
        return this.subscriptionsCount;
    }

    @Override
    public void m(final long lifetimeTotal) {
        this.replyCost = lifetimeTotal;
    }

    @Override
    public long n() {
        return this.subscribersCount;
    }

    @Override
    public void n(final long lastLoginTime) {
        this.balance = lastLoginTime;
    }

    @Override
    public long o() {
        return this.earnings;
    }

    @Override
    public long p() {
        return this.bonus;
    }

    @Override
    public long q() {
        return this.credits;
    }

    @Override
    public long r() {
        return this.replyCost;
    }

    @Override
    public long s() {
        return this.balance;
    }

    @Override
    public boolean t() {
        return this.pushNotifications;
    }

    @Override
    public boolean u() {
        return this.privateProfile;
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
