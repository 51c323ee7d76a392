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

    AssetViewDBOperations provideAssetViewDBOperations() {
        return new AssetViewDBOperations();
    }

    ProductDBOperations provideProductDBOperations() {
        return new ProductDBOperations();
    }

    ConfigDBOperations provideConfigDBOperations() {
        return new ConfigDBOperations();
    }

    UserRelationshipDBOperations provideUserRelationshipDBOperations(
            PagedDataDBOperations pagedDataDBOperations, UserDBOperations userDBOperations) {
        return new UserRelationshipDBOperations(userDBOperations, pagedDataDBOperations);
    }

    TransactionDBOperations provideTransactionDBOperations(AssetDBOperations assetDBOperations,
                                                               PagedDataDBOperations pagedDataDBOperations,
                                                               PassportDBOperations passportDBOperations) {
        return new TransactionDBOperations(assetDBOperations, pagedDataDBOperations, passportDBOperations);
    }

    AccountDBOperations provideAccountDBOperations(AssetDBOperations assetDBOperations, UserDBOperations userDBOperations) {
        return new AccountDBOperations(assetDBOperations, userDBOperations);
    }

    UserDBOperations provideUserDBOperations(
            AssetDBOperations assetDBOperations,
            PagedDataDBOperations pagedDataDBOperations,
            PassportDBOperations passportDBOperations,
            MessageDBOperations messageDBOperations) {
        return new UserDBOperations(assetDBOperations, pagedDataDBOperations, passportDBOperations, messageDBOperations);
    }

    MessageDBOperations provideMessageDBOperations(AssetDBOperations assetDBOperations, PagedDataDBOperations pagedDataDBOperations) {
        return new MessageDBOperations(pagedDataDBOperations, assetDBOperations);
    }

    PassportDBOperations providePassportDBOperations() {
        return new PassportDBOperations();
    }

    PagedDataDBOperations providePagedDataDBOperations() {
        return new PagedDataDBOperations();
    }

    AssetDBOperations provideAssetDBOperations() {
        return new AssetDBOperations();
    }

    public AuthTokenDBOperations provideAuthTokenDBOperations() {
        return new AuthTokenDBOperations();
    }

    public RealmConfiguration provideRealmConfiguration(Context context, byte[] encryptionKey) {
        RealmConfiguration.Builder builder = createRealmConfigurationBuilder(context, encryptionKey);

        builder.schemaVersion(5L).migration(new DBMigration());

        return builder.build();
    }

    protected RealmConfiguration.Builder createRealmConfigurationBuilder(Context context, byte[] encryptionKey) {
        return new RealmConfiguration.Builder(context)
                .encryptionKey(encryptionKey);
    }
}
