// Stand-in for Realm (io.realm.exceptions.RealmMigrationNeededException): the stored schema version differs and no migration was given.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // Path is prefixed to the message; Realm keeps it apart, in getPath().
        super(canonicalRealmPath + ": " + detailMessage);
    }
}
