// Stand-in for Realm (io.realm.RealmChangeListener): told after a write transaction was committed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
