// Stand-in for Realm (io.realm.DynamicRealm): the view of a stored Realm that a migration works on, by class name.
package io.realm;

public class DynamicRealm {

    private final RealmStore store;
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
