// Stand-in for Realm (io.realm.RealmList): a list field of an entity. Unmanaged it is a plain list; once its owner
// is stored, objects added to it are stored too, and the delete*FromRealm methods delete its elements.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {

    transient RealmStore store;
    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    public boolean isManaged() {
        return store != null;
    }

    private void copyIn(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        if (store != null) {
            store.add(object);
        }
    }

    @Override
    public synchronized E get(int location) {
        return items.get(location);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        copyIn(object);
        synchronized (this) {
            items.add(location, object);
            modCount++;
        }
    }

    @Override
    public E set(int location, E object) {
        copyIn(object);
        synchronized (this) {
            return items.set(location, object);
        }
    }

    @Override
    public synchronized E remove(int location) {
        modCount++;
        return items.remove(location);
    }

    @Override
    public synchronized void clear() {
        items.clear();
        modCount++;
    }

    /** Iterates over the elements as they were when iteration began, so the list may change meanwhile. */
    @Override
    public Iterator<E> iterator() {
        return snapshot().iterator();
    }

    synchronized List<E> snapshot() {
        return new ArrayList<>(items);
    }

    synchronized void replaceAll(List<E> elements) {
        items.clear();
        items.addAll(elements);
        modCount++;
    }

    synchronized void removeIdentical(Object object) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i) == object) {
                items.remove(i);
                modCount++;
            }
        }
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
    }

    /** Deletes every element of the list from the Realm; the list is then empty. */
    @Override
    public boolean deleteAllFromRealm() {
        checkManaged();
        List<E> elements = snapshot();
        for (E element : elements) {
            RealmObject.deleteFromRealm(element);
        }
        clear();
        return !elements.isEmpty();
    }

    public boolean deleteLastFromRealm() {
        checkManaged();
        List<E> elements = snapshot();
        if (elements.isEmpty()) {
            return false;
        }
        RealmObject.deleteFromRealm(elements.get(elements.size() - 1));
        return true;
    }

    @Override
    public void addChangeListener(RealmChangeListener listener) {
        checkManaged();
        store.addListener(this, this, listener);
    }

    @Override
    public void removeChangeListener(RealmChangeListener listener) {
        if (store != null) {
            store.removeListener(this, listener);
        }
    }
}
