// Stand-in for Realm (io.realm.RealmResults): the live result of a query. It reads the store again whenever the
// store changed since it last looked (and always inside a write transaction), so it follows later writes.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery.Group conditions;
    private final String[] sortFields;
    private final Sort[] sortOrders;

    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery.Group conditions, String[] sortFields, Sort[] sortOrders) {
        this.realm = realm;
        this.clazz = clazz;
        this.conditions = conditions;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
    }

    synchronized List<E> rows() {
        final RealmStore store = realm.store;
        long version = store.visibleVersion();
        if (rows == null || rowsVersion != version || store.isInWrite()) {
            List<E> found = new ArrayList<>();
            for (RealmModel object : store.all(clazz)) {
                if (conditions.matches(store, object)) {
                    found.add((E) object);
                }
            }
            if (sortFields.length > 0) {
                Collections.sort(found, new Comparator<E>() {
                    @Override
                    public int compare(E left, E right) {
                        for (int i = 0; i < sortFields.length; i++) {
                            Object a = RealmQuery.values(store, left, sortFields[i]).get(0);
                            Object b = RealmQuery.values(store, right, sortFields[i]).get(0);
                            int result;
                            if (a == null || b == null) {
                                result = a == null ? (b == null ? 0 : -1) : 1;
                            } else {
                                result = RealmQuery.compare(a, b);
                            }
                            if (result != 0) {
                                return sortOrders[i] == Sort.DESCENDING ? -result : result;
                            }
                        }
                        return 0;
                    }
                });
            }
            rows = found;
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the results as they were when iteration began, so the loop may delete or change objects. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> found = rows();
        if (found.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return found.get(0);
    }

    private List<Object> numbers(String fieldName) {
        List<Object> numbers = new ArrayList<>();
        for (E object : rows()) {
            Object value = RealmQuery.values(realm.store, object, fieldName).get(0);
            if (value != null) {
                if (!(value instanceof Number) && !(value instanceof Date)) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
                }
                numbers.add(value);
            }
        }
        return numbers;
    }

    private static boolean isFloating(Object value) {
        return value instanceof Float || value instanceof Double;
    }

    /** The sum of a numeric field: a Long for integer fields, a Double for floating ones, 0 when there are none. */
    public Number sum(String fieldName) {
        long longSum = 0;
        double doubleSum = 0;
        boolean floating = false;
        for (Object value : numbers(fieldName)) {
            floating |= isFloating(value);
            longSum += ((Number) value).longValue();
            doubleSum += ((Number) value).doubleValue();
        }
        return floating ? (Number) doubleSum : (Number) longSum;
    }

    public Number max(String fieldName) {
        return extreme(fieldName, 1);
    }

    public Number min(String fieldName) {
        return extreme(fieldName, -1);
    }

    private Number extreme(String fieldName, int sign) {
        Object best = null;
        for (Object value : numbers(fieldName)) {
            if (best == null || RealmQuery.compare(value, best) * sign > 0) {
                best = value;
            }
        }
        if (best == null) {
            return null;
        }
        if (best instanceof Date) {
            return ((Date) best).getTime();
        }
        return isFloating(best) ? (Number) ((Number) best).doubleValue() : (Number) ((Number) best).longValue();
    }

    /**
     * Realm throws IllegalStateException when objects are deleted outside a write transaction;
     * this stub deletes at any time, as nothing here checks store.isInWrite().
     */
    @Override
    public boolean deleteAllFromRealm() {
        List<E> found = new ArrayList<>(rows());
        for (E object : found) {
            realm.store.remove(object);
        }
        return !found.isEmpty();
    }

    /** As in Realm 1.x, where clear() was the older name of deleteAllFromRealm(). */
    @Override
    public void clear() {
        deleteAllFromRealm();
    }

    @Override
    public void addChangeListener(RealmChangeListener listener) {
        realm.store.addListener(this, this, listener);
    }

    @Override
    public void removeChangeListener(RealmChangeListener listener) {
        realm.store.removeListener(this, listener);
    }

    public void removeChangeListeners() {
        realm.store.removeListener(this, null);
    }
}
