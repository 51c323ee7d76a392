// Stand-in for Realm (io.realm.RealmSchema): the classes of a stored Realm, by class name, during a migration.
package io.realm;

public class RealmSchema {

    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of a class; for a class with no stored objects there is nothing to change. */
    public RealmObjectSchema get(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
        return new RealmObjectSchema(store, className);
    }
}
