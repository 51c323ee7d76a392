/*
 * Binds a TodayViews to a row of the class_TodayViews table, whose two INTEGER columns, views and
 * modified, are read and written as long. Static a(ImplicitTransaction) creates the table. Static
 * b(ImplicitTransaction) checks an existing table and returns the column values. The copy methods
 * move both numbers between plain and managed objects. Unlike the configuration proxy there is no
 * key column, so copying into a realm never looks up an existing row by value. Equality and
 * hashing go by realm name, table name and row index.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.TodayViews;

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

public class TodayViewsRealmProxy extends TodayViews
    implements RealmObjectProxy, TodayViewsRealmProxyInterface {

    /**
     * Holds what a(realmPath, table, ...) yields, a for views and b for modified, and passes both
     * to a(Map) keyed by field name.
     */
    static final class TodayViewsColumnInfo extends ColumnInfo {
        public final long a;
        public final long b;

        TodayViewsColumnInfo(String realmPath, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.a = a(realmPath, table, "TodayViews", "views");
            indicesMap.put("views", this.a);
            this.b = a(realmPath, table, "TodayViews", "modified");
            indicesMap.put("modified", this.b);
            a(indicesMap);
        }
    }

    /**
     * Column values, cast from the ColumnInfo given to the constructor.
     */
    private final TodayViewsColumnInfo a;
    private final ProxyState b;
    /**
     * Field names in declaration order, views then modified, in an unmodifiable list.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("views");
        fieldNames.add("modified");
        c = Collections.unmodifiableList(fieldNames);
    }

    TodayViewsRealmProxy(ColumnInfo columnInfo) {
        this.a = (TodayViewsColumnInfo) columnInfo;
        this.b = new ProxyState<TodayViews>(TodayViews.class, this);
    }

    @Override
    public ProxyState h_() {
        return b;
    }

    /**
     * Reads views through a.a, casting the f(column) result to long, after b.a().g().
     */
    @Override
    public long b() {
        b.a().g();
        return (long) b.b().f(a.a);
    }

    /**
     * Writes views; a primitive long has no null case, so there is a single write path.
     */
    @Override
    public void c(long value) {
        b.a().g();
        b.b().a(a.a, value);
    }

    /**
     * Reads modified; the names shift here, since c() is the modified getter while c(long) is the
     * views setter.
     */
    @Override
    public long c() {
        b.a().g();
        return (long) b.b().f(a.b);
    }

    @Override
    public void d(long value) {
        b.a().g();
        b.b().a(a.b, value);
    }

    /**
     * Builds the table with two INTEGER columns when transaction.a(name) reports it absent,
     * passing false as the third argument where the configuration table passes true; an existing
     * table is returned unchanged.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_TodayViews")) {
            Table table = transaction.b("class_TodayViews");
            table.a(RealmFieldType.INTEGER, "views", false);
            table.a(RealmFieldType.INTEGER, "modified", false);
            table.b("");
            return table;
        }
        return transaction.b("class_TodayViews");
    }

    /**
     * Checks in the same order as the configuration validator: table present, exactly two columns,
     * then each field present, INTEGER and with b(column) false. The error text ties a true result
     * to null support, which a primitive long field cannot hold. There is no key or index check.
     */
    public static TodayViewsColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_TodayViews")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'TodayViews' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_TodayViews");
        // A table with one column fails here with "expected 2 but was 1".
        if (table.c() != 2) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 2 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Keys types by column name, so the checks below do not depend on column position.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        final TodayViewsColumnInfo columnInfo = new TodayViewsColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("views")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'views' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("views") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'views' in existing Realm file.");
        }
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'views' does support null values in the existing Realm file. Use corresponding boxed type for field 'views' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("modified")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'modified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modified") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'modified' in existing Realm file.");
        }
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'modified' does support null values in the existing Realm file. Use corresponding boxed type for field 'modified' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The name that a and b look up, the type name prefixed with class_.
     */
    public static String d() {
        return "class_TodayViews";
    }

    /**
     * A proxy whose realm has a different c is refused, one whose realm has the same h() is
     * returned unchanged, and a cached source returns its earlier result. Anything else goes to
     * b(...), with no lookup by value whatever update says.
     */
    public static TodayViews a(Realm realm, TodayViews object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        TodayViews result;
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            result = (TodayViews)cachedRealmObject;
        } else {
            result = b(realm, object, update, cache);
        }
        return result;
    }

    /**
     * Makes the object with realm.a(TodayViews.class) and caches it before copying, then sets
     * views and modified from newObject.
     */
    public static TodayViews b(Realm realm, TodayViews newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TodayViews)cachedRealmObject;
        } else {
            TodayViews realmObject = realm.a(TodayViews.class);
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TodayViewsRealmProxyInterface) realmObject).c(((TodayViewsRealmProxyInterface) newObject).b());
            ((TodayViewsRealmProxyInterface)realmObject).d(((TodayViewsRealmProxyInterface)newObject).c());
            return realmObject;
        }
    }

    /**
     * Builds a plain TodayViews with both numbers, or null for a null input or a depth past
     * maxDepth. A cache hit at the same or greater depth reuses the stored copy; at a smaller
     * depth the record is lowered and both values copied again. Example: stored at depth 3,
     * reached at depth 1, so cachedObject.a becomes 1.
     */
    public static TodayViews a(TodayViews realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TodayViews unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (TodayViews) cachedObject.b;
            } else {
                unmanagedObject = (TodayViews) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new TodayViews();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TodayViewsRealmProxyInterface) unmanagedObject).c(((TodayViewsRealmProxyInterface) realmObject).b());
        ((TodayViewsRealmProxyInterface)unmanagedObject).d(((TodayViewsRealmProxyInterface)realmObject).c());
        return unmanagedObject;
    }

    /**
     * Gives "Invalid object" when RealmObject.b(this) is false, otherwise for example TodayViews =
     * [{views:12},{modified:0}].
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TodayViews = [");
        stringBuilder.append("{views:");
        stringBuilder.append(b());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Same realm name, table name and row index hash as equals uses; row index 7 contributes
     * (int)(7 ^ 0) = 7.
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
     * Equal only for the same class, realm name, table name and row index; the two numbers are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TodayViewsRealmProxy aTodayViews = (TodayViewsRealmProxy)o;

        String realmName = b.a().h();
        String otherRealmName = aTodayViews.b.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aTodayViews.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.b().c() != aTodayViews.b.b().c()) return false;

        return true;
    }

}
