/*
 * Wires the Realm-backed storage layer: operation objects with no dependencies are created with no
 * arguments, the rest take the ones they use, and createDomainStorage gathers a RealmConfiguration
 * and twelve operation objects into a RealmDomainStorage. Dependencies run one way: message
 * operations use asset and paged-data ones, user operations add passport and message ones, and
 * account and relationship operations build on user operations, so no cycle exists. Every method
 * returns a new instance, so whether dependents share one object is up to the caller.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.Context;

import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.impl.AccountDBOperations;
import com.dalrifen.supe.domain.impl.AssetDBOperations;
import com.dalrifen.supe.domain.impl.AssetViewDBOperations;
import com.dalrifen.supe.domain.impl.AuthTokenDBOperations;
import com.dalrifen.supe.domain.impl.ConfigDBOperations;
import com.dalrifen.supe.domain.impl.DBMigration;
import com.dalrifen.supe.domain.impl.MessageDBOperations;
import com.dalrifen.supe.domain.impl.PagedDataDBOperations;
import com.dalrifen.supe.domain.impl.PassportDBOperations;
import com.dalrifen.supe.domain.impl.ProductDBOperations;
import com.dalrifen.supe.domain.impl.RealmDomainStorage;
import com.dalrifen.supe.domain.impl.TransactionDBOperations;
import com.dalrifen.supe.domain.impl.UserDBOperations;
import com.dalrifen.supe.domain.impl.UserRelationshipDBOperations;

import io.realm.RealmConfiguration;

public class DomainModule {

    public DomainStorage createDomainStorage(
            RealmConfiguration realmConfiguration,
            AuthTokenDBOperations authTokenDBOperations,
            AccountDBOperations accountDBOperations,
            UserDBOperations userDBOperations,
            AssetDBOperations assetDBOperations,
            UserRelationshipDBOperations userRelationshipDBOperations,
            ConfigDBOperations configDBOperations,
            MessageDBOperations messageDBOperations,
            PagedDataDBOperations pagedDataDBOperations,
            PassportDBOperations passportDBOperations,
            TransactionDBOperations transactionDBOperations,
            ProductDBOperations productDBOperations,
            AssetViewDBOperations assetViewDBOperations) {
        // Passes the configuration and all twelve operation objects through unchanged, in the same
        // order as this method's parameters.
        return new RealmDomainStorage(
                realmConfiguration,
                authTokenDBOperations,
                accountDBOperations,
                userDBOperations,
                assetDBOperations,
                userRelationshipDBOperations,
                configDBOperations,
                messageDBOperations,
                pagedDataDBOperations,
                passportDBOperations,
                transactionDBOperations,
                productDBOperations,
                assetViewDBOperations);
    }

    AssetViewDBOperations getAssetViewDBOperations() {
        return new AssetViewDBOperations();
    }

    ProductDBOperations getProductDBOperations() {
        return new ProductDBOperations();
    }

    ConfigDBOperations getConfigDBOperations() {
        return new ConfigDBOperations();
    }

    UserRelationshipDBOperations getUserRelationshipDBOperations(
            PagedDataDBOperations pagedDataDBOperations, UserDBOperations userDBOperations) {
        // Parameters arrive as paged data then user, but the constructor takes user first.
        return new UserRelationshipDBOperations(userDBOperations, pagedDataDBOperations);
    }

    TransactionDBOperations getTransactionDBOperations(AssetDBOperations assetDBOperations,
                                                               PagedDataDBOperations pagedDataDBOperations,
                                                               PassportDBOperations passportDBOperations) {
        return new TransactionDBOperations(assetDBOperations, pagedDataDBOperations, passportDBOperations);
    }

    AccountDBOperations getAccountDBOperations(AssetDBOperations assetDBOperations, UserDBOperations userDBOperations) {
        return new AccountDBOperations(assetDBOperations, userDBOperations);
    }

    UserDBOperations getUserDBOperations(
            AssetDBOperations assetDBOperations,
            PagedDataDBOperations pagedDataDBOperations,
            PassportDBOperations passportDBOperations,
            MessageDBOperations messageDBOperations) {
        // User operations sit above message operations, so a MessageDBOperations must exist before
        // this can be built.
        return new UserDBOperations(assetDBOperations, pagedDataDBOperations, passportDBOperations, messageDBOperations);
    }

    MessageDBOperations getMessageDBOperations(AssetDBOperations assetDBOperations, PagedDataDBOperations pagedDataDBOperations) {
        // The constructor takes paged data first and asset second, the reverse of this method's
        // parameter order.
        return new MessageDBOperations(pagedDataDBOperations, assetDBOperations);
    }

    PassportDBOperations getPassportDBOperations() {
        return new PassportDBOperations();
    }

    PagedDataDBOperations getPagedDataDBOperations() {
        return new PagedDataDBOperations();
    }

    AssetDBOperations getAssetDBOperations() {
        return new AssetDBOperations();
    }

    public AuthTokenDBOperations getAuthTokenDBOperations() {
        return new AuthTokenDBOperations();
    }

    public RealmConfiguration providesRealmConfiguration(Context context, byte[] encryptionKey) {
        // The overridable builder comes first, then version and migration are set on whatever it
        // returns, so an override cannot drop them.
        RealmConfiguration.Builder builder = createRealmConfigurationBuilder(context, encryptionKey);

        // When an existing Realm file has a lower schema version, Realm runs DBMigration on
        // opening; a change to the model classes calls for a higher number here and a matching
        // step in DBMigration.
        builder.schemaVersion(5L).migration(new DBMigration());

        return builder.build();
    }

    protected RealmConfiguration.Builder createRealmConfigurationBuilder(Context context, byte[] encryptionKey) {
        // The base builder binds the context and the key, so the Realm file is encrypted with
        // those bytes and cannot be reopened with different ones.
        return new RealmConfiguration.Builder(context)
                .encryptionKey(encryptionKey);
    }
}
