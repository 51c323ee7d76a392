/*
 * Binds a SupeConfiguration to a row of the class_SupeConfiguration table, which has two string
 * columns, configKey and configValue. Static a(ImplicitTransaction) creates that table. Static
 * b(ImplicitTransaction) checks an existing table against the expected layout and returns the
 * column values that each proxy instance reads through. The copy methods turn an outside object
 * into a managed one, looking up an existing row by configKey when update is requested, and
 * a(SupeConfiguration, int, int, Map) goes the other way, into a plain object. Equality and
 * hashing rest on realm name, table name and row index.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.SupeConfiguration;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupeConfigurationRealmProxy extends SupeConfiguration
    implements RealmObjectProxy, SupeConfigurationRealmProxyInterface {

    /**
     * Holds what a(realmPath, table, ...) yields for each field, a for configKey and b for
     * configValue, and passes both to a(Map) keyed by field name; the proxy accessors hand these
     * values on as their column argument.
     */
    static final class SupeConfigurationColumnInfo extends ColumnInfo {
        public final long a;
        public final long b;

        SupeConfigurationColumnInfo(String realmPath, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.a = a(realmPath, table, "SupeConfiguration", "configKey");
            indicesMap.put("configKey", this.a);
            this.b = a(realmPath, table, "SupeConfiguration", "configValue");
            indicesMap.put("configValue", this.b);
            a(indicesMap);
        }
    }

    /**
     * Taken from the ColumnInfo given to the constructor and cast there, so a ColumnInfo of
     * another class fails with ClassCastException at construction.
     */
    private final SupeConfigurationColumnInfo a;
    /**
     * Per-instance state; the copy code gives it the realm and the row from table.h(rowIndex), and
     * accessors reach them through b.a() and b.b().
     */
    private final ProxyState b;
    /**
     * Field names in declaration order, configKey then configValue, wrapped unmodifiable so
     * callers cannot change the list.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("configKey");
        fieldNames.add("configValue");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Each instance gets its own ProxyState; a(Realm, SupeConfiguration, boolean, Map) gives it
     * the realm and row right after construction.
     */
    SupeConfigurationRealmProxy(ColumnInfo columnInfo) {
        this.a = (SupeConfigurationColumnInfo) columnInfo;
        this.b = new ProxyState<SupeConfiguration>(SupeConfiguration.class, this);
    }

    @Override
    public ProxyState h_() {
        return b;
    }

    /**
     * Reads configKey through column value a.a; every accessor calls b.a().g() before touching the
     * row.
     */
    @Override
    @SuppressWarnings("cast")
    public String b() {
        b.a().g();
        return (java.lang.String) b.b().k(a.a);
    }

    /**
     * A null value goes through c(column) and returns early, so a(column, value) only ever
     * receives a non-null string.
     */
    @Override
    public void b(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.a);
            return;
        }
        b.b().a(a.a, value);
    }

    /**
     * Same pattern as b(), for configValue through a.b.
     */
    @Override
    @SuppressWarnings("cast")
    public String c() {
        b.a().g();
        return (java.lang.String) b.b().k(a.b);
    }

    @Override
    public void c(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.b);
            return;
        }
        b.b().a(a.b, value);
    }

    /**
     * Builds the table only when transaction.a(name) reports it absent, adding the two STRING
     * columns in field-list order and then setting up configKey; an existing table is returned as
     * it is.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_SupeConfiguration")) {
            Table table = transaction.b("class_SupeConfiguration");
            table.a(RealmFieldType.STRING, "configKey", true);
            table.a(RealmFieldType.STRING, "configValue", true);
            // Both calls take configKey; b(ImplicitTransaction) later rejects a table whose e() is
            // not this column or whose m() on it is false, so these steps and those checks must
            // change together.
            table.k(table.a("configKey"));
            table.b("configKey");
            return table;
        }
        return transaction.b("class_SupeConfiguration");
    }

    /**
     * Checks run in a fixed order and the first failure throws RealmMigrationNeededException with
     * transaction.g(): table present, exactly two columns, then for each field its presence,
     * STRING type and b(column) flag, with configKey also tested for e() and m().
     */
    public static SupeConfigurationColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_SupeConfiguration")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'SupeConfiguration' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_SupeConfiguration");
        // A table with three columns fails here with "expected 2 but was 3" before any field is
        // looked at.
        if (table.c() != 2) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 2 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the field checks below go by name and not by
        // column position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        final SupeConfigurationColumnInfo columnInfo = new SupeConfigurationColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("configKey")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'configKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("configKey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'configKey' in existing Realm file.");
        }
        // The error text ties b(column) to null support; configKey must report true here.
        if (!table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.g(), "@PrimaryKey field 'configKey' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.e() != table.a("configKey")) {
            throw new RealmMigrationNeededException(transaction.g(), "Primary key not defined for field 'configKey' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.m(table.a("configKey"))) {
            throw new RealmMigrationNeededException(transaction.g(), "Index not defined for field 'configKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("configValue")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'configValue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("configValue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'configValue' in existing Realm file.");
        }
        // configValue is held to the same b(column) test as configKey.
        if (!table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'configValue' is required. Either set @Required to field 'configValue' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The same table name that a and b look up: the type name prefixed with class_.
     */
    public static String d() {
        return "class_SupeConfiguration";
    }

    /**
     * Returns a managed SupeConfiguration for object. A proxy whose realm has a different c is
     * refused, one whose realm has the same h() is returned as is, and a source already in the
     * cache returns its earlier result.
     */
    public static SupeConfiguration a(Realm realm, SupeConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        SupeConfiguration result;
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            result = (SupeConfiguration)cachedRealmObject;
        } else {
            boolean canUpdate = update;
            SupeConfigurationRealmProxy realmObjectProxy = null;
            if (canUpdate) {
                Table table = realm.d(SupeConfiguration.class);
                long pkColumnIndex = table.e();
                long rowIndex;
                String id = ((SupeConfigurationRealmProxyInterface) object).b();
                // With update true, the configKey value picks the row: a null key is looked up
                // through r(pk), any other through a(pk, id).
                if (id == null) {
                    rowIndex = table.r(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, id);
                }
                // A result of -1 turns canUpdate off, so the copy creates a row instead. Example:
                // update true, key "theme", no such row gives -1 and b(...) adds a fresh one.
                if (rowIndex != -1) {
                    realmObjectProxy = new SupeConfigurationRealmProxy(realm.f.a(SupeConfiguration.class));
                    ((RealmObjectProxy) realmObjectProxy).h_().a(realm);
                    ((RealmObjectProxy) realmObjectProxy).h_().a(table.h(rowIndex));
                    // Cached before any value is copied, so the same source maps to this proxy for
                    // the rest of the copy.
                    cache.put(object, (RealmObjectProxy) realmObjectProxy);
                } else {
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return a(realm, realmObjectProxy, object, cache);
            } else {
                return b(realm, object, update, cache);
            }
        }
        return result;
    }

    /**
     * Makes the object with realm.a(class, configKey) and caches it before copying, then writes
     * configKey and configValue from newObject; a source already in the cache returns its earlier
     * result and makes no new object.
     */
    public static SupeConfiguration b(Realm realm, SupeConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SupeConfiguration)cachedRealmObject;
        } else {
            SupeConfiguration realmObject = realm.a(SupeConfiguration.class, ((SupeConfigurationRealmProxyInterface) newObject).b());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((SupeConfigurationRealmProxyInterface) realmObject).b(((SupeConfigurationRealmProxyInterface) newObject).b());
            ((SupeConfigurationRealmProxyInterface) realmObject).c(((SupeConfigurationRealmProxyInterface) newObject).c());
            return realmObject;
        }
    }

    /**
     * Builds a plain SupeConfiguration holding the row's two values; a null input or a depth past
     * maxDepth gives null. The cache keeps the shallowest depth seen for each source: a hit at the
     * same or greater depth returns the stored copy, while a hit at a smaller depth lowers the
     * record and copies again. Example: stored at depth 2, reached now at depth 0, so
     * cachedObject.a becomes 0 and both strings are refreshed.
     */
    public static SupeConfiguration a(SupeConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SupeConfiguration unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (SupeConfiguration) cachedObject.b;
            } else {
                unmanagedObject = (SupeConfiguration) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new SupeConfiguration();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SupeConfigurationRealmProxyInterface) unmanagedObject).b(((SupeConfigurationRealmProxyInterface) realmObject).b());
        ((SupeConfigurationRealmProxyInterface) unmanagedObject).c(((SupeConfigurationRealmProxyInterface) realmObject).c());
        return unmanagedObject;
    }

    /**
     * Update path: the row was found by configKey, so only configValue is written from newObject.
     */
    static SupeConfiguration a(Realm realm, SupeConfiguration realmObject, SupeConfiguration newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SupeConfigurationRealmProxyInterface) realmObject).c(((SupeConfigurationRealmProxyInterface) newObject).c());
        return realmObject;
    }

    /**
     * Gives "Invalid object" when RealmObject.b(this) is false, otherwise for example
     * SupeConfiguration = [{configKey:theme},{configValue:null}] when the value is null.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SupeConfiguration = [");
        stringBuilder.append("{configKey:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configValue:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm name, table name and row index by the 17/31 scheme, and a null name adds 0.
     * The long row index is folded to an int by xor of its two halves, so row 5 adds 5 and row
     * 2^32 adds 1.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().h();
        String tableName = b.b().b().k();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when class, realm name, table name and row index all match, the same
     * parts hashCode uses; stored values are not compared, so two instances on one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SupeConfigurationRealmProxy aSupeConfiguration = (SupeConfigurationRealmProxy)o;

        String realmName = b.a().h();
        String otherRealmName = aSupeConfiguration.b.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aSupeConfiguration.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.b().c() != aSupeConfiguration.b.b().c()) return false;

        return true;
    }

}
