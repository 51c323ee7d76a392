// Stand-in for Realm (io.realm.RealmModel): marker interface of the classes a Realm stores.
package io.realm;

public interface RealmModel {
}
