// Stand-in for Realm (io.realm.RealmMigration): moves a stored Realm from an older schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
