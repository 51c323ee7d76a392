// Stand-in for Realm (io.realm.RealmObjectSchema): one class of a stored Realm during a migration. A field the
// entity class does not declare (an old or a removed one) is kept beside each stored object.
package io.realm;

import java.lang.reflect.Field;
import java.util.Arrays;

public class RealmObjectSchema {

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    /** Adds a field; every stored object gets its default value (0, false, null; "" for a required string). */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        boolean required = fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        for (RealmModel object : store.allNamed(className)) {
            Field field = RealmStore.field(object.getClass(), fieldName);
            Class<?> type = field != null ? field.getType() : fieldType;
            store.setValue(object, fieldName, RealmStore.defaultValue(type, required));
        }
        return this;
    }

    /** Adds a link to an object of another class; it starts as null. */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        for (RealmModel object : store.allNamed(className)) {
            store.setValue(object, fieldName, null);
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        for (RealmModel object : store.allNamed(className)) {
            store.removeValue(object, fieldName);
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmModel object : store.allNamed(className)) {
            function.apply(new DynamicRealmObject(store, object));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
