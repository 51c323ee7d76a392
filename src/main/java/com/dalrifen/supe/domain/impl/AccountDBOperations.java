/*
 * Writes and reads the single Account row and the single TodayViews row in Realm, mapping network
 * responses onto them. Each save deletes every existing row of that class before creating one, so
 * at most one remains and findFirst reads it back. User and asset records go through the
 * UserDBOperations and AssetDBOperations given at construction. The writing calls must run inside
 * a write transaction, as Realm requires for createObject and delete.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.Membership;
import com.dalrifen.supe.domain.entities.TodayViews;
import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.net.response.AccountResponse;
import com.dalrifen.supe.net.response.AssetResponse;
import com.dalrifen.supe.net.response.MembershipResponse;
import com.dalrifen.supe.net.response.RegistrationResponse;
import com.dalrifen.supe.net.response.TodayViewsResponse;

import io.realm.Realm;

public class AccountDBOperations {

    private final UserDBOperations userOperations;
    private final AssetDBOperations assetOperations;

    public AccountDBOperations(AssetDBOperations assetOperations, UserDBOperations userOperations) {
        this.assetOperations = assetOperations;
        this.userOperations = userOperations;
    }

    /**
     * Replaces any stored TodayViews with one built from the response's count and modified time.
     */
    public TodayViews saveTodayViews(TodayViewsResponse response, Realm realm) {
        realm.delete(TodayViews.class);
        TodayViews todayViews = realm.createObject(TodayViews.class);
        todayViews.setViews(response.getCount());
        todayViews.setTimestamp(response.getModified());
        return todayViews;

    }

    public Account saveRegistration(RegistrationResponse response, Realm realm) {
        // Reuses the user with this id if present; creating one unconditionally would clash with
        // the User primary key.
        User user = userOperations.findUserById(response.getId(), realm);
        if (user == null) {
            user = realm.createObject(User.class, response.getId());
        }
        user.setUsername(response.getUsername());
        realm.delete(Account.class);
        Account account = realm.createObject(Account.class);
        account.setUser(user);
        account.setName(response.getEmail());
        // The balance slots take credits, earnings and bonus, and lastLoginTime holds credits plus
        // bonus, e.g. credits 10 and bonus 5 store 15.
        account.setPendingAmount(response.getCredits());
        account.setLastSyncTime(response.getEarnings());
        account.setExpiryTime(response.getBonus());
        account.setLastLoginTime(response.getCredits() + response.getBonus());
        return account;
    }

    public Account saveAccount(AccountResponse response, Realm realm) {
        User user = userOperations.findUserById(response.getId(), realm);
        if (user == null) {
            user = realm.createObject(User.class, response.getId());
        }
        user.setUsername(response.getUsername());
        user.setBio(response.getBio());
        // Assets, balances and membership come from the embedded part. When it is null, the user
        // keeps its old assets and the new account leaves those fields at their defaults.
        AccountResponse.Embedded embedded = response.getEmbedded();
        if (embedded != null) {
            AssetResponse profileAssetResponse = embedded.getProfileAsset();
            // saveAsset returns null for a missing or incomplete asset, which clears the user's
            // link.
            Asset profileAsset = assetOperations.saveAsset(profileAssetResponse, realm);
            user.setProfileAsset(profileAsset);
            AssetResponse backgroundAssetResponse = embedded.getBackgroundAsset();
            Asset backgroundAsset = assetOperations.saveAsset(backgroundAssetResponse, realm);
            user.setBackgroundAsset(backgroundAsset);
        }

        // Deleting before creating keeps the Account table to one row, which getAccount depends
        // on.
        realm.delete(Account.class);
        Account account = realm.createObject(Account.class);
        account.setUser(user);
        account.setName(response.getEmail());
        account.setBalance(response.getSubscriptionsCount());
        account.setCreditLimit(response.getSubscribersCount());
        if (embedded != null) {
            // Expects balances to be present whenever embedded is.
            account.setPendingAmount(embedded.getBalances().getCredits());
            account.setLastSyncTime(embedded.getBalances().getEarnings());
            account.setExpiryTime(embedded.getBalances().getBonus());
            account.setLastLoginTime(embedded.getBalances().getBalance());
        }
        account.setVerified(response.isPushNotification());
        // active is true for any visibility other than "public"; visibility must not be null.
        account.setActive(!response.getVisibility().equals("public"));
        account.setLifetimeTotal(response.getReplyCost());

        if (embedded != null) {
            MembershipResponse membershipResponse = embedded.getMembership();
            if (membershipResponse != null) {
                // A new Membership row is created on each save that carries one; it is active only
                // when its state is exactly "active".
                Membership membership = realm.createObject(Membership.class);
                membership.setActive(membershipResponse.getState().equals("active"));
                account.setMembership(membership);
            }
        }

        return account;
    }

    /**
     * Returns null when no account has been saved. The setters below dereference it, so they need
     * a saved account first.
     */
    public Account getAccount(Realm realm) {
        return realm.where(Account.class).findFirst();
    }

    public TodayViews getTodayViews(Realm realm) {
        return realm.where(TodayViews.class).findFirst();

    }

    public void setReplyCost(int replyCost, Realm realm) {
        getAccount(realm).setLifetimeTotal(replyCost);
    }

    public void setBio(String bio, Realm realm) {
        User user = getAccount(realm).getUser();
        user.setBio(bio);
    }

    public void setPushNotification(boolean pushNotification, Realm realm) {
        getAccount(realm).setVerified(pushNotification);
    }

    public void setPrivateVisibility(boolean privateVisibility, Realm realm) {
        getAccount(realm).setActive(privateVisibility);
    }

    /**
     * Stores pending in lastSyncTime, balance in pendingAmount, credits in expiryTime and daily in
     * lastLoginTime.
     */
    public void setBalances(long balance, long pending, long credits, long daily, Realm realm) {
        Account account = getAccount(realm);
        account.setLastSyncTime(pending);
        account.setPendingAmount(balance);
        account.setExpiryTime(credits);
        account.setLastLoginTime(daily);
    }
}
