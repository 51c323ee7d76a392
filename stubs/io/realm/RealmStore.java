// Stand-in for Realm: the in-memory store behind every Realm opened with one configuration (one per Realm path).
// It keeps the entity objects themselves, per class, and does what Realm's core does for them: primary keys,
// links to deleted objects, write transactions (one writer at a time, undone on cancel), change notifications
// and the schema version that decides when a migration runs.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String path;
    long schemaVersion;
    long version;

    private final Map<Class<?>, List<RealmModel>> objects = new LinkedHashMap<>();
    private final Map<RealmModel, Map<String, Object>> dynamicValues = new IdentityHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Looper, long[]> seenByLooper = new HashMap<>();
    private Undo undo;

    private RealmStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    // ---------------------------------------------------------------- opening

    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration.getPath(), configuration.getSchemaVersion());
                STORES.put(configuration.getPath(), store);
                return store;
            }
            long newVersion = configuration.getSchemaVersion();
            if (newVersion < store.schemaVersion) {
                throw new IllegalArgumentException(String.format(
                        "Provided schema version %d is less than last set version %d.", newVersion, store.schemaVersion));
            }
            // Realm also asks for a migration when the model classes no longer match the stored
            // schema at the same version; this stub compares only the version numbers, and a store
            // opened for the first time just takes the configured version.
            if (newVersion > store.schemaVersion) {
                if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(store.path, String.format(
                            "Realm on disk need to migrate from v%d to v%d", store.schemaVersion, newVersion));
                }
                store.beginWrite();
                try {
                    configuration.getMigration().migrate(new DynamicRealm(store), store.schemaVersion, newVersion);
                    store.schemaVersion = newVersion;
                    store.commitWrite();
                } catch (RuntimeException e) {
                    store.cancelWrite();
                    throw e;
                }
            }
            return store;
        }
    }

    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            // Realm.deleteRealm refuses with IllegalStateException while a Realm of this
            // configuration is still open; this stub drops the store whatever is still open on it.
            return STORES.remove(configuration.getPath()) != null;
        }
    }

    // ---------------------------------------------------------------- fields by Realm name

    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        // Realm does not store or query fields marked with
                        // io.realm.annotations.Ignore; this stub keeps every non-static,
                        // non-transient field, so such fields are read by queries and saved and
                        // restored by write transactions like any other.
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object object, Field field, Object value) {
        try {
            field.set(object, coerce(value, field.getType(), field.getName()));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Converts a value to the type of a field the way Realm accepts it (numbers of other widths, numeric strings). */
    static Object coerce(Object value, Class<?> type, String name) {
        if (value == null) {
            if (type.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            }
            return null;
        }
        Class<?> boxed = boxed(type);
        if (boxed.isInstance(value)) {
            return value;
        }
        if (boxed == Long.class || boxed == Integer.class || boxed == Short.class || boxed == Byte.class) {
            long number;
            if (value instanceof Number) {
                number = ((Number) value).longValue();
            } else if (value instanceof String) {
                number = Long.parseLong((String) value);
            } else {
                throw new IllegalArgumentException("Field '" + name + "' is not of type " + value.getClass().getSimpleName());
            }
            if (boxed == Long.class) {
                return number;
            } else if (boxed == Integer.class) {
                return (int) number;
            } else if (boxed == Short.class) {
                return (short) number;
            }
            return (byte) number;
        }
        if ((boxed == Float.class || boxed == Double.class) && value instanceof Number) {
            return boxed == Float.class ? (Object) ((Number) value).floatValue() : (Object) ((Number) value).doubleValue();
        }
        throw new IllegalArgumentException("Field '" + name + "' is not of type " + value.getClass().getSimpleName());
    }

    static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    static Object defaultValue(Class<?> type, boolean required) {
        if (type == long.class || type == Long.class && required) {
            return 0L;
        } else if (type == int.class || type == Integer.class && required) {
            return 0;
        } else if (type == boolean.class || type == Boolean.class && required) {
            return false;
        } else if (type == float.class || type == Float.class && required) {
            return 0f;
        } else if (type == double.class || type == Double.class && required) {
            return 0d;
        } else if (type == short.class) {
            return (short) 0;
        } else if (type == byte.class) {
            return (byte) 0;
        } else if (type == String.class && required) {
            return "";
        } else if (type == Date.class && required) {
            return new Date(0);
        }
        return null;
    }

    /** Reads a field of a stored object by its Realm name; fields added by a migration live beside the object. */
    Object value(Object object, String name) {
        Field field = field(object.getClass(), name);
        if (field != null) {
            return get(object, field);
        }
        synchronized (this) {
            Map<String, Object> values = dynamicValues.get(object);
            if (values != null && values.containsKey(name)) {
                return values.get(name);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
    }

    synchronized void setValue(RealmModel object, String name, Object value) {
        Field field = field(object.getClass(), name);
        if (field != null) {
            set(object, field, value);
            return;
        }
        Map<String, Object> values = dynamicValues.get(object);
        if (values == null) {
            values = new HashMap<>();
            dynamicValues.put(object, values);
        }
        values.put(name, value);
    }

    synchronized void removeValue(RealmModel object, String name) {
        Field field = field(object.getClass(), name);
        if (field != null) {
            set(object, field, defaultValue(field.getType(), false));
            return;
        }
        Map<String, Object> values = dynamicValues.get(object);
        if (values != null) {
            values.remove(name);
        }
    }

    // ---------------------------------------------------------------- objects

    synchronized List<RealmModel> all(Class<?> clazz) {
        List<RealmModel> list = objects.get(clazz);
        return list == null ? new ArrayList<RealmModel>() : new ArrayList<>(list);
    }

    synchronized List<RealmModel> allNamed(String className) {
        for (Map.Entry<Class<?>, List<RealmModel>> entry : objects.entrySet()) {
            if (entry.getKey().getSimpleName().equals(className)) {
                return new ArrayList<>(entry.getValue());
            }
        }
        return new ArrayList<>();
    }

    synchronized boolean contains(Object object) {
        if (object == null) {
            return false;
        }
        List<RealmModel> list = objects.get(object.getClass());
        if (list != null) {
            for (RealmModel stored : list) {
                if (stored == object) {
                    return true;
                }
            }
        }
        return false;
    }

    synchronized RealmModel findByPrimaryKey(Class<?> clazz, Field primaryKey, Object value) {
        List<RealmModel> list = objects.get(clazz);
        if (list != null) {
            for (RealmModel stored : list) {
                Object key = get(stored, primaryKey);
                if (key == null ? value == null : key.equals(value)) {
                    return stored;
                }
            }
        }
        return null;
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create an object of " + clazz.getName(), e);
        }
    }

    synchronized <E extends RealmModel> E create(Class<E> clazz, boolean withPrimaryKey, Object primaryKeyValue) {
        E object = newInstance(clazz);
        if (withPrimaryKey) {
            Field primaryKey = primaryKeyField(clazz);
            if (primaryKey == null) {
                throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
            }
            Object key = coerce(primaryKeyValue, primaryKey.getType(), primaryKey.getName());
            if (findByPrimaryKey(clazz, primaryKey, key) != null) {
                throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
            }
            set(object, primaryKey, key);
        }
        add(object);
        return object;
    }

    /** Puts an object, and the unmanaged objects it links to, into the store. */
    synchronized void add(RealmModel object) {
        // Realm's copy methods leave the given object unmanaged and hand back a managed copy; this
        // stub stores the object itself, so it becomes managed in place. Unlike Realm, it also
        // does not check the primary key against stored objects and does not need an open write
        // transaction.
        if (object == null || contains(object)) {
            return;
        }
        if (object instanceof RealmObject && ((RealmObject) object).realmStore != null
                && ((RealmObject) object).realmStore != this) {
            throw new IllegalArgumentException("Objects which belong to another Realm cannot be copied into this Realm.");
        }
        List<RealmModel> list = objects.get(object.getClass());
        if (list == null) {
            list = new ArrayList<>();
            objects.put(object.getClass(), list);
        }
        list.add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmStore = this;
            ((RealmObject) object).realmDeleted = false;
        }
        for (Field field : fields(object.getClass())) {
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<RealmModel> realmList = (RealmList<RealmModel>) get(object, field);
                if (realmList == null) {
                    realmList = new RealmList<>();
                    set(object, field, realmList);
                }
                realmList.store = this;
                for (RealmModel element : realmList.snapshot()) {
                    add(element);
                }
            } else if (RealmModel.class.isAssignableFrom(field.getType())) {
                add((RealmModel) get(object, field));
            }
        }
        version++;
    }

    /** Removes an object; links to it become null and lists drop it, as in Realm. */
    synchronized void remove(RealmModel object) {
        List<RealmModel> list = objects.get(object.getClass());
        boolean removed = false;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == object) {
                    list.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        if (!removed) {
            return;
        }
        dynamicValues.remove(object);
        // Realm throws IllegalStateException when a field of a deleted object is read; here the
        // object keeps its field values, and only isValid() reports the deletion.
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmDeleted = true;
        }
        for (List<RealmModel> stored : objects.values()) {
            for (RealmModel other : stored) {
                for (Field field : fields(other.getClass())) {
                    if (RealmList.class.isAssignableFrom(field.getType())) {
                        RealmList<?> realmList = (RealmList<?>) get(other, field);
                        if (realmList != null) {
                            realmList.removeIdentical(object);
                        }
                    } else if (field.getType().isInstance(object) && get(other, field) == object) {
                        set(other, field, null);
                    }
                }
            }
        }
        version++;
    }

    synchronized void removeAll(Class<?> clazz) {
        for (RealmModel object : all(clazz)) {
            remove(object);
        }
    }

    synchronized void removeEverything() {
        for (Class<?> clazz : new ArrayList<>(objects.keySet())) {
            removeAll(clazz);
        }
    }

    // ---------------------------------------------------------------- transactions

    /**
     * The version a reader on this thread sees: as in Realm, a looper thread sees another thread's commit only once its
     * looper has delivered it (so a list does not change size under an adapter); other threads and writers see the latest.
     */
    synchronized long visibleVersion() {
        Looper looper = Looper.myLooper();
        if (looper == null || isInWrite()) {
            return version;
        }
        long[] seen = seenByLooper.get(looper);
        if (seen == null) {
            seen = new long[] {version};
            seenByLooper.put(looper, seen);
        }
        return seen[0];
    }

    boolean isInWrite() {
        return writeLock.isHeldByCurrentThread();
    }

    void beginWrite() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        synchronized (this) {
            undo = new Undo();
        }
    }

    void commitWrite() {
        checkInWrite();
        synchronized (this) {
            undo = null;
            version++;
        }
        writeLock.unlock();
        notifyListeners();
    }

    void cancelWrite() {
        checkInWrite();
        synchronized (this) {
            if (undo != null) {
                undo.restore();
            }
            undo = null;
            version++;
        }
        writeLock.unlock();
    }

    private void checkInWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Not in a write transaction.");
        }
    }

    /** What the store held when a write transaction began, so that cancelling it puts everything back. */
    private final class Undo {
        private final Map<Class<?>, List<RealmModel>> members = new LinkedHashMap<>();
        private final Map<RealmModel, Object[]> values = new IdentityHashMap<>();
        private final Map<RealmModel, Map<String, Object>> dynamic = new IdentityHashMap<>();

        Undo() {
            for (Map.Entry<Class<?>, List<RealmModel>> entry : objects.entrySet()) {
                members.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmModel object : entry.getValue()) {
                    List<Field> fields = fields(object.getClass());
                    Object[] saved = new Object[fields.size() * 2];
                    for (int i = 0; i < fields.size(); i++) {
                        Object value = get(object, fields.get(i));
                        saved[2 * i] = value;
                        if (value instanceof RealmList) {
                            saved[2 * i + 1] = ((RealmList<?>) value).snapshot();
                        }
                    }
                    values.put(object, saved);
                }
            }
            for (Map.Entry<RealmModel, Map<String, Object>> entry : dynamicValues.entrySet()) {
                dynamic.put(entry.getKey(), new HashMap<>(entry.getValue()));
            }
        }

        void restore() {
            for (List<RealmModel> list : objects.values()) {
                for (RealmModel object : list) {
                    if (!values.containsKey(object) && object instanceof RealmObject) {
                        ((RealmObject) object).realmDeleted = true;
                    }
                }
            }
            objects.clear();
            objects.putAll(members);
            for (Map.Entry<RealmModel, Object[]> entry : values.entrySet()) {
                RealmModel object = entry.getKey();
                List<Field> fields = fields(object.getClass());
                Object[] saved = entry.getValue();
                for (int i = 0; i < fields.size(); i++) {
                    set(object, fields.get(i), saved[2 * i]);
                    if (saved[2 * i] instanceof RealmList) {
                        ((RealmList<RealmModel>) saved[2 * i]).replaceAll((List<RealmModel>) saved[2 * i + 1]);
                    }
                }
                if (object instanceof RealmObject) {
                    ((RealmObject) object).realmDeleted = false;
                    ((RealmObject) object).realmStore = RealmStore.this;
                }
            }
            dynamicValues.clear();
            dynamicValues.putAll(dynamic);
        }
    }

    // ---------------------------------------------------------------- change listeners

    private static final class Listener {
        final Object owner;
        final Object target;
        final RealmChangeListener listener;
        final Handler handler;

        Listener(Object owner, Object target, RealmChangeListener listener) {
            this.owner = owner;
            this.target = target;
            this.listener = listener;
            Looper looper = Looper.myLooper();
            // Realm refuses to register a change listener on a thread without a Looper
            // (IllegalStateException); here such a listener gets no handler and is called directly
            // on the thread that commits.
            this.handler = looper != null ? new Handler(looper) : null;
        }
    }

    void addListener(Object owner, Object target, RealmChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(new Listener(owner, target, listener));
    }

    void removeListener(Object owner, RealmChangeListener listener) {
        for (Listener entry : listeners) {
            if (entry.owner == owner && (listener == null || entry.listener == listener)) {
                listeners.remove(entry);
            }
        }
    }

    private void notifyListeners() {
        synchronized (this) {
            final long committed = version;
            for (Map.Entry<Looper, long[]> entry : seenByLooper.entrySet()) {
                final long[] seen = entry.getValue();
                if (entry.getKey() == Looper.myLooper()) {
                    seen[0] = committed;
                } else {
                    new Handler(entry.getKey()).post(new Runnable() {
                        @Override
                        public void run() {
                            seen[0] = Math.max(seen[0], committed);
                        }
                    });
                }
            }
        }
        for (final Listener entry : listeners) {
            Runnable call = new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(entry)) {
                        entry.listener.onChange(entry.target);
                    }
                }
            };
            if (entry.handler != null && entry.handler.getLooper() != Looper.myLooper()) {
                entry.handler.post(call);
            } else {
                call.run();
            }
        }
    }
}
