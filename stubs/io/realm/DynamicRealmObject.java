// Stand-in for Realm (io.realm.DynamicRealmObject): a stored object read and written by field name in a migration.
package io.realm;

public class DynamicRealmObject {

    private final RealmStore store;
    private final RealmModel object;

    DynamicRealmObject(RealmStore store, RealmModel object) {
        this.store = store;
        this.object = object;
    }

    public void set(String fieldName, Object value) {
        if (value instanceof DynamicRealmObject) {
            value = ((DynamicRealmObject) value).object;
        }
        store.setValue(object, fieldName, value);
    }

    public DynamicRealmObject getObject(String fieldName) {
        Object value = get(fieldName);
        return value == null ? null : new DynamicRealmObject(store, (RealmModel) value);
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    /** The value of a field; a field this object never had reads as null, as it would in an older schema. */
    private Object get(String fieldName) {
        // Realm throws for an unknown field name; this stub returns null.
        try {
            return store.value(object, fieldName);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
