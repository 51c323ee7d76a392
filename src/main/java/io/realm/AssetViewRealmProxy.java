/*
 * Binds the AssetView model to a Realm table named class_AssetView with six columns: id,
 * messageId, publisherId, timeStarted, timeEnded and assetType. The static methods create that
 * table, check an existing table against the expected schema and resolve column indices. They also
 * copy unmanaged objects into a Realm, by insert or by update keyed on id, and copy managed
 * objects back out into plain AssetView instances. Each proxy instance holds a ProxyState for its
 * realm and row. Every accessor calls b.a().g() before it reads or writes the row cell through a
 * column index from the shared column info. Equality and hashing depend only on the realm, the
 * table name and the row index, never on field values.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.AssetView;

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

public class AssetViewRealmProxy extends AssetView
    implements RealmObjectProxy, AssetViewRealmProxyInterface {

    /**
     * Resolves each of the six field names to its column index once, through the inherited a(path,
     * table, class, field) lookup, so accessors can use plain longs.
     */
    static final class AssetViewColumnInfo extends ColumnInfo {

        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;
        public final long f;

        AssetViewColumnInfo(String path, Table table) {
            // Sized for exactly the six fields that are registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.a = a(path, table, "AssetView", "id");
            indicesMap.put("id", this.a);
            this.b = a(path, table, "AssetView", "messageId");
            indicesMap.put("messageId", this.b);
            this.c = a(path, table, "AssetView", "publisherId");
            indicesMap.put("publisherId", this.c);
            this.d = a(path, table, "AssetView", "timeStarted");
            indicesMap.put("timeStarted", this.d);
            this.e = a(path, table, "AssetView", "timeEnded");
            indicesMap.put("timeEnded", this.e);
            this.f = a(path, table, "AssetView", "assetType");
            indicesMap.put("assetType", this.f);

            // Hands the name-to-index map to the base ColumnInfo after every field is resolved, so
            // the map is complete when registered.
            a(indicesMap);
        }
    }

    /**
     * Column indices shared by all proxies built from the same column info. Accessors index the
     * row with these.
     */
    private final AssetViewColumnInfo a;
    /**
     * Holds this proxy's realm and row. The copy code sets both before any accessor is used.
     */
    private final ProxyState b;
    /**
     * Field names in declaration order. The list is wrapped unmodifiable so callers cannot change
     * the shared static list.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("messageId");
        fieldNames.add("publisherId");
        fieldNames.add("timeStarted");
        fieldNames.add("timeEnded");
        fieldNames.add("assetType");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be an AssetViewColumnInfo, or the cast throws ClassCastException.
     */
    AssetViewRealmProxy(ColumnInfo columnInfo) {
        this.a = (AssetViewColumnInfo)columnInfo;
        this.b = new ProxyState<AssetView>(AssetView.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public long a() {
        // Reads the id cell as a long through f at column a.a. The other long getters follow the
        // same pattern with their own columns.
        b.a().g();
        return (long) b.b().f(a.a);
    }

    @Override
    public void a(long value) {
        b.a().g();
        b.b().a(a.a, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        b.a().g();
        return (java.lang.String) b.b().k(a.b);
    }

    @Override
    public void a(String value) {
        b.a().g();
        // A null string clears the cell through c instead of storing a value. This matches
        // messageId being created as a nullable column.
        if (value == null) {
            b.b().c(a.b);
            return;
        }
        b.b().a(a.b, (String) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long c() {
        b.a().g();
        return (long) b.b().f(a.c);
    }

    @Override
    public void b(long value) {
        b.a().g();
        b.b().a(a.c, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long d() {
        b.a().g();
        return (long) b.b().f(a.d);
    }

    @Override
    public void c(long value) {
        b.a().g();
        b.b().a(a.d, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long e() {
        b.a().g();
        return (long) b.b().f(a.e);
    }

    @Override
    public void d(long value) {
        b.a().g();
        b.b().a(a.e, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String f() {
        b.a().g();
        return (java.lang.String) b.b().k(a.f);
    }

    @Override
    public void b(String value) {
        b.a().g();
        // assetType is also created nullable, so null takes the same clearing path.
        if (value == null) {
            b.b().c(a.f);
            return;
        }
        b.b().a(a.f, (String) value);
    }

    /**
     * Creates the table only when it is absent. Strings are created nullable and integers not
     * nullable, which are exactly the rules that b(ImplicitTransaction) later enforces.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_AssetView")) {
            Table table = transaction.b("class_AssetView");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "messageId", true);
            table.a(RealmFieldType.INTEGER, "publisherId", false);
            table.a(RealmFieldType.INTEGER, "timeStarted", false);
            table.a(RealmFieldType.INTEGER, "timeEnded", false);
            table.a(RealmFieldType.STRING, "assetType", true);
            // Both calls target the id column, which validation requires to be the primary key and
            // to carry an index.
            table.k(table.a("id"));
            table.b("id");
            return table;
        }
        // An existing table is returned as it is, with no schema checks. Use
        // b(ImplicitTransaction) to verify it.
        return transaction.b("class_AssetView");
    }

    /**
     * Checks an existing table in a fixed order and throws at the first mismatch: the table must
     * exist, the column count must match, then each field in turn must exist with the right type
     * and nullability.
     */
    public static AssetViewColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_AssetView")){
            throw new RealmMigrationNeededException(transaction.g(), "The 'AssetView' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_AssetView");
        // The count must be exactly 6. For example, a file with 7 columns fails here even if all
        // six expected fields are present.
        if (table.c() != 6) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 6 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps the name of each of the first six columns to its type, so each field can be looked
        // up by name below regardless of its position.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks because the id and nullability checks need the
        // resolved column indices.
        final AssetViewColumnInfo columnInfo = new AssetViewColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // A nullable id column fails only when r returns something other than -1. The failure
        // raises IllegalStateException, not a migration exception.
        if (table.b(columnInfo.a) && table.r(columnInfo.a) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The table's primary-key column index from e() must equal the index of id.
        if (table.e() != table.a("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.m(table.a("id"))) {
            throw new RealmMigrationNeededException(transaction.g(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("messageId")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'messageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'messageId' in existing Realm file.");
        }
        // String fields must be nullable in the file, the same as when the table is created.
        if (!table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'messageId' is required. Either set @Required to field 'messageId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publisherId")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'publisherId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publisherId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'publisherId' in existing Realm file.");
        }
        // Integer fields must not be nullable, because the model stores them as primitive long.
        if (table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'publisherId' does support null values in the existing Realm file. Use corresponding boxed type for field 'publisherId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("timeStarted")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'timeStarted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeStarted") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'timeStarted' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'timeStarted' does support null values in the existing Realm file. Use corresponding boxed type for field 'timeStarted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("timeEnded")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'timeEnded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timeEnded") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'timeEnded' in existing Realm file.");
        }
        if (table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'timeEnded' does support null values in the existing Realm file. Use corresponding boxed type for field 'timeEnded' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("assetType")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'assetType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("assetType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'assetType' in existing Realm file.");
        }
        if (!table.b(columnInfo.f)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'assetType' is required. Either set @Required to field 'assetType' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String g() {
        return "class_AssetView";
    }

    /**
     * Returns the Realm-bound version of object. An object managed by a Realm whose c differs from
     * realm.c is rejected. One whose realm h() equals realm.h() is returned unchanged, and an
     * object already in the cache is returned from there. When update is true, an existing row
     * with the same id is overwritten. Otherwise a new row is inserted.
     */
    @SuppressWarnings("cast")
    public static AssetView a(Realm realm, AssetView object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        // The cache is keyed by source object, so the same instance reached twice in one copy maps
        // to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetView) cachedRealmObject;
        }
        AssetView realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(AssetView.class);
            long pkColumnIndex = table.e();
            // Looks up the row whose primary key equals the source id. For example, id 42 with no
            // matching row returns -1.
            long rowIndex = table.c(pkColumnIndex, ((AssetViewRealmProxyInterface) object).a());
            // -1 means no row with this primary key exists yet
            if (rowIndex != -1L) {
                // Wraps the found row in a new proxy, binding its realm and row before any field
                // is written.
                realmObject = new AssetViewRealmProxy(realm.f.a(AssetView.class));
                ((RealmObjectProxy)realmObject).h_().a(realm);
                ((RealmObjectProxy)realmObject).h_().a(table.h(rowIndex));
                // Cached before the fields are copied, so later lookups of the same source object
                // reuse this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row matched, so the object falls through to creation. For example,
                // update=true with id 42 absent still inserts a new row.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Inserts a new row with the source id as its primary key, then copies all six fields onto it.
     * The cache entry is added before the field writes so repeated references resolve to this row.
     */
    public static AssetView b(Realm realm, AssetView newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetView) cachedRealmObject;
        }
        AssetView realmObject = realm.a(AssetView.class, ((AssetViewRealmProxyInterface) newObject).a());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((AssetViewRealmProxyInterface) realmObject).a(((AssetViewRealmProxyInterface) newObject).a());
        ((AssetViewRealmProxyInterface) realmObject).a(((AssetViewRealmProxyInterface) newObject).b());
        ((AssetViewRealmProxyInterface) realmObject).b(((AssetViewRealmProxyInterface) newObject).c());
        ((AssetViewRealmProxyInterface) realmObject).c(((AssetViewRealmProxyInterface) newObject).d());
        ((AssetViewRealmProxyInterface) realmObject).d(((AssetViewRealmProxyInterface) newObject).e());
        ((AssetViewRealmProxyInterface) realmObject).b(((AssetViewRealmProxyInterface) newObject).f());
        return realmObject;
    }

    /**
     * Copies a managed object into a plain AssetView. It returns null past maxDepth or for a null
     * input. For example, currentDepth 3 with maxDepth 2 returns null.
     */
    public static AssetView a(AssetView realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetView standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AssetView) cachedObject.b;
            } else {
                standaloneObject = (AssetView) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new AssetView();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((AssetViewRealmProxyInterface) standaloneObject).a(((AssetViewRealmProxyInterface) realmObject).a());
        ((AssetViewRealmProxyInterface) standaloneObject).a(((AssetViewRealmProxyInterface) realmObject).b());
        ((AssetViewRealmProxyInterface) standaloneObject).b(((AssetViewRealmProxyInterface) realmObject).c());
        ((AssetViewRealmProxyInterface) standaloneObject).c(((AssetViewRealmProxyInterface) realmObject).d());
        ((AssetViewRealmProxyInterface) standaloneObject).d(((AssetViewRealmProxyInterface) realmObject).e());
        ((AssetViewRealmProxyInterface) standaloneObject).b(((AssetViewRealmProxyInterface) realmObject).f());
        return standaloneObject;
    }

    /**
     * Overwrites every field except id. The row was found by that id, so it already matches.
     */
    static AssetView a(Realm realm, AssetView realmObject, AssetView newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AssetViewRealmProxyInterface) realmObject).a(((AssetViewRealmProxyInterface) newObject).b());
        ((AssetViewRealmProxyInterface) realmObject).b(((AssetViewRealmProxyInterface) newObject).c());
        ((AssetViewRealmProxyInterface) realmObject).c(((AssetViewRealmProxyInterface) newObject).d());
        ((AssetViewRealmProxyInterface) realmObject).d(((AssetViewRealmProxyInterface) newObject).e());
        ((AssetViewRealmProxyInterface) realmObject).b(((AssetViewRealmProxyInterface) newObject).f());
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that is no longer valid prints "Invalid object" instead of reading its row.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Produces text such as AssetView = [{id:1},{messageId:null},...]. Null strings are
        // written as the literal null.
        StringBuilder stringBuilder = new StringBuilder("AssetView = [");
        stringBuilder.append("{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageId:");
        stringBuilder.append(b() != null ? b() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publisherId:");
        stringBuilder.append(c());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeStarted:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeEnded:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetType:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState h_() {
        return b;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm's h(), the table name and the row index with the usual 17/31
        // scheme. It stays consistent with equals, which compares the same three values.
        String realmName = b.a().h();
        String tableName = b.b().b().k();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another AssetViewRealmProxy can be equal. A plain AssetView never is.
        if (o == null || getClass() != o.getClass()) return false;

        AssetViewRealmProxy aAssetView = (AssetViewRealmProxy)o;

        String path = b.a().h();
        String otherPath = aAssetView.b.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aAssetView.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances pointing at the same row of the same table and realm count
        // as equal.
        if (b.b().c() != aAssetView.b.b().c()) return false;

        return true;
    }
}
