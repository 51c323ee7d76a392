// Stand-in for Realm (io.realm.DynamicRealm): the view of a stored Realm that a migration works on, by class name.
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {

    private final RealmStore store;
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    public String getPath() {
        return store.path;
    }

    @Override
    public void close() {
    }
}
