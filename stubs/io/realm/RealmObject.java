// Stand-in for Realm (io.realm.RealmObject): base class of the stored entities. The in-memory Realm keeps the
// entity objects themselves, so an object only remembers which store holds it and whether it was deleted.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore realmStore;
    transient boolean realmDeleted;

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** An unmanaged object is always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        return !realmDeleted;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realmDeleted) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.remove(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (realmStore == null) {
            throw new IllegalArgumentException("RealmObject not managed by Realm.");
        }
        realmStore.addListener(this, this, listener);
    }

    public final void removeChangeListener(RealmChangeListener listener) {
        if (realmStore != null) {
            realmStore.removeListener(this, listener);
        }
    }

    public final void removeChangeListeners() {
        if (realmStore != null) {
            realmStore.removeListener(this, null);
        }
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object instanceof RealmObject ? ((RealmObject) object).isValid() : object != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ((RealmObject) object).deleteFromRealm();
    }
}
