// Stand-in for Realm (io.realm.Realm): an in-memory Realm. Every Realm opened with the same configuration path
// shares one store that keeps the entity objects themselves (no proxies); queries read their fields by Realm name.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives a new Realm object on every getInstance call and checks no thread, whereas the library
 * caches one instance per thread and configuration, counts references, and throws when an instance
 * is used on another thread.
 */
public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder(applicationContext).build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration, RealmStore.open(configuration));
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** Closes this instance; objects and results read through it stay readable, as the store outlives it. */
    @Override
    public void close() {
        if (store.isInWrite()) {
            store.cancelWrite();
        }
        store.removeListener(this, null);
    }

    // ---------------------------------------------------------------- reading

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    // ---------------------------------------------------------------- writing

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.create(clazz, false, null);
    }

    /** Creates an object with its primary key; a number or a numeric string is accepted for an integer key. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, true, primaryKeyValue);
    }

    /** Stores an unmanaged object (and the unmanaged objects it links to); a stored object is returned as it is. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkNotNullObject(object);
        if (store.contains(object)) {
            return object;
        }
        Field primaryKey = RealmStore.primaryKeyField(object.getClass());
        if (primaryKey != null
                && store.findByPrimaryKey(object.getClass(), primaryKey, RealmStore.get(object, primaryKey)) != null) {
            throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                    "Value already exists: " + RealmStore.get(object, primaryKey));
        }
        // The caller's own object is stored and returned, so later changes to it change the stored
        // data; the library returns a managed copy and leaves the passed object unmanaged.
        store.add(object);
        return object;
    }

    /** Stores an object, or copies its values onto the stored object that has the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkNotNullObject(object);
        if (store.contains(object)) {
            return object;
        }
        Field primaryKey = RealmStore.primaryKeyField(object.getClass());
        if (primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        E stored = (E) store.findByPrimaryKey(object.getClass(), primaryKey, RealmStore.get(object, primaryKey));
        if (stored == null) {
            store.add(object);
            return object;
        }
        for (Field field : RealmStore.fields(object.getClass())) {
            Object value = RealmStore.get(object, field);
            if (value instanceof RealmList) {
                RealmList<RealmModel> list = (RealmList<RealmModel>) RealmStore.get(stored, field);
                List<RealmModel> elements = new ArrayList<>();
                for (RealmModel element : ((RealmList<RealmModel>) value).snapshot()) {
                    elements.add(updateLinked(element));
                }
                list.replaceAll(elements);
            } else if (value instanceof RealmModel) {
                RealmStore.set(stored, field, updateLinked((RealmModel) value));
            } else {
                RealmStore.set(stored, field, value);
            }
        }
        return stored;
    }

    private RealmModel updateLinked(RealmModel object) {
        if (RealmStore.primaryKeyField(object.getClass()) != null) {
            return copyToRealmOrUpdate(object);
        }
        store.add(object);
        return object;
    }

    /** Unmanaged deep copies of stored objects. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> unmanaged = new ArrayList<>();
        for (E object : realmObjects) {
            unmanaged.add((E) copy(object, copies));
        }
        return unmanaged;
    }

    private Object copy(Object object, Map<Object, Object> copies) {
        if (object == null) {
            return null;
        }
        Object existing = copies.get(object);
        if (existing != null) {
            return existing;
        }
        Object copy = RealmStore.newInstance(object.getClass());
        copies.put(object, copy);
        for (Field field : RealmStore.fields(object.getClass())) {
            Object value = RealmStore.get(object, field);
            if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (RealmModel element : ((RealmList<RealmModel>) value).snapshot()) {
                    list.add((RealmModel) copy(element, copies));
                }
                value = list;
            } else if (value instanceof RealmModel) {
                value = copy(value, copies);
            }
            RealmStore.set(copy, field, value);
        }
        return copy;
    }

    private static void checkNotNullObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into or from Realm.");
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.removeAll(clazz);
    }

    public void deleteAll() {
        store.removeEverything();
    }

    // ---------------------------------------------------------------- transactions

    public void beginTransaction() {
        store.beginWrite();
    }

    public void commitTransaction() {
        store.commitWrite();
    }

    /** Puts back everything the transaction changed. */
    public void cancelTransaction() {
        store.cancelWrite();
    }

    public boolean isInTransaction() {
        return store.isInWrite();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    // ---------------------------------------------------------------- change listeners

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        store.addListener(this, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeListener(this, null);
    }
}
