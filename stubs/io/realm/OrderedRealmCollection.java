// Stand-in for Realm (io.realm.OrderedRealmCollection): the ordered collections of a Realm (results and lists).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E extends RealmModel> extends List<E> {
    boolean deleteAllFromRealm();

    void addChangeListener(RealmChangeListener listener);

    void removeChangeListener(RealmChangeListener listener);
}
