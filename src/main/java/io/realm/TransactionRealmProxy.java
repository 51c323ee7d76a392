/*
 * Maps the Transaction entity onto a Realm table of ten columns: id, targetId, eventType,
 * description, bonus, credits, earnings, postBalance, creation and modified. The static
 * a(ImplicitTransaction) adds the columns when the table name is absent. The static
 * b(ImplicitTransaction) checks an existing table and returns a TransactionColumnInfo, whose
 * indices each proxy reads through its field a, paired with the row held by its ProxyState b. The
 * copy methods move values between plain and managed objects, matched on the id primary key and
 * guarded by identity caches. hashCode and equals identify a proxy by its state's h() string,
 * table name and row index.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Transaction;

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

/**
 * Subclasses the entity so code holding a Transaction can be given a managed object whose
 * accessors go to a table row. The unmanaged copy casts a plain Transaction to the same
 * TransactionRealmProxyInterface, so the entity and the proxy share one accessor surface.
 */
public class TransactionRealmProxy extends com.dalrifen.supe.domain.entities.Transaction
    implements RealmObjectProxy, TransactionRealmProxyInterface {

    /**
     * Stores one column index per field, looked up by field name once in the constructor, so each
     * accessor reads a final long instead of searching by name. The proxy constructor casts its
     * ColumnInfo argument to this type.
     */
    static final class TransactionColumnInfo extends ColumnInfo {

        // column indices: id, targetId, eventType, description, bonus,
        // credits, earnings, postBalance, creation, modified
        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;
        public final long f;
        public final long g;
        public final long h;
        public final long i;
        public final long j;

        /**
         * Fills fields a to j in the order given by the comment above, each from a(path, table,
         * "Transaction", name), and records every result in a map keyed by field name.
         */
        TransactionColumnInfo(String path, Table table) {
            // An initial capacity of 10 rounds up to 16 buckets with a resize threshold of 12, so
            // the ten puts never resize the map.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.a = a(path, table, "Transaction", "id");
            indicesMap.put("id", this.a);
            this.b = a(path, table, "Transaction", "targetId");
            indicesMap.put("targetId", this.b);
            this.c = a(path, table, "Transaction", "eventType");
            indicesMap.put("eventType", this.c);
            this.d = a(path, table, "Transaction", "description");
            indicesMap.put("description", this.d);
            this.e = a(path, table, "Transaction", "bonus");
            indicesMap.put("bonus", this.e);
            this.f = a(path, table, "Transaction", "credits");
            indicesMap.put("credits", this.f);
            this.g = a(path, table, "Transaction", "earnings");
            indicesMap.put("earnings", this.g);
            this.h = a(path, table, "Transaction", "postBalance");
            indicesMap.put("postBalance", this.h);
            this.i = a(path, table, "Transaction", "creation");
            indicesMap.put("creation", this.i);
            this.j = a(path, table, "Transaction", "modified");
            indicesMap.put("modified", this.j);

            // The map goes to a(Map) in one call, only after all ten names have been put.
            a(indicesMap);
        }
    }

    /**
     * Created in the constructor and returned by h_(). Every accessor calls g() on its a() result
     * first, and its b() result supplies the row that is read or written.
     */
    private final ProxyState b;
    /**
     * Column indices for this proxy's table, fixed after construction.
     */
    private final TransactionColumnInfo a;

    /**
     * The ten field names, in the same order as the columns added in a(ImplicitTransaction) and
     * the fields of TransactionColumnInfo.
     */
    private static final List<String> c;
    static {
        List<String> fieldNamesList = new ArrayList<String>();
        fieldNamesList.add("id");
        fieldNamesList.add("targetId");
        fieldNamesList.add("eventType");
        fieldNamesList.add("description");
        fieldNamesList.add("bonus");
        fieldNamesList.add("credits");
        fieldNamesList.add("earnings");
        fieldNamesList.add("postBalance");
        fieldNamesList.add("creation");
        fieldNamesList.add("modified");
        // Wrapped unmodifiable, so no caller can add or remove names in this shared static list.
        c = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * The parameter is the base type, but the cast means any other ColumnInfo subtype fails here
     * with ClassCastException, not at the first field access.
     */
    TransactionRealmProxy(ColumnInfo columnInfo) {
        this.a = (TransactionColumnInfo) columnInfo;
        // The proxy passes itself in, so the state and the proxy refer to each other from
        // construction on.
        this.b = new ProxyState<Transaction>(com.dalrifen.supe.domain.entities.Transaction.class, this);
    }

    // id
    @Override
    @SuppressWarnings("cast")
    public long d() {
        // Every accessor makes this same call on b.a() before touching the row. Keep it first in
        // any accessor added later.
        this.b.a().g();
        // Reads the column whose index is held in a.a. The long from f() is returned as it is.
        return (long) this.b.b().f(this.a.a);
    }

    /**
     * Writes id. Because the setter names are overloaded, callers reach this one only with a long
     * argument.
     */
    @Override
    public void d(long value) {
        this.b.a().g();
        this.b.b().a(this.a.a, value);
    }

    // targetId
    @Override
    @SuppressWarnings("cast")
    public long e() {
        this.b.a().g();
        return (long) this.b.b().f(this.a.b);
    }

    @Override
    public void e(long value) {
        this.b.a().g();
        this.b.b().a(this.a.b, value);
    }

    // eventType
    @Override
    public String f() {
        // String getters return what k() gives back without checks. toString guards this result
        // against null.
        this.b.a().g();
        return this.b.b().k(this.a.c);
    }

    @Override
    public void d(String value) {
        this.b.a().g();
        // A null value goes through the separate c(column) call, since a(column, String) is only
        // reached with a non-null string. eventType is added with true as its third argument in
        // a(ImplicitTransaction).
        if (value == null) {
            this.b.b().c(this.a.c);
            return;
        }
        this.b.b().a(this.a.c, value);
    }

    // description
    @Override
    public String g() {
        this.b.a().g();
        return this.b.b().k(this.a.d);
    }

    @Override
    public void e(String value) {
        this.b.a().g();
        if (value == null) {
            // Same null branch as eventType, applied to the description column.
            this.b.b().c(this.a.d);
            return;
        }
        this.b.b().a(this.a.d, value);
    }

    // bonus
    @Override
    @SuppressWarnings("cast")
    public int h() {
        this.b.a().g();
        // This is a narrowing cast, so only the low 32 bits of the stored long survive. For
        // example, 4294967301 (2^32 + 5) reads back as 5.
        return (int) this.b.b().f(this.a.e);
    }

    @Override
    public void d(int value) {
        this.b.a().g();
        this.b.b().a(this.a.e, value);
    }

    // credits
    @Override
    @SuppressWarnings("cast")
    public int i() {
        this.b.a().g();
        // Same narrowing as bonus: only the low 32 bits of the stored value are returned.
        return (int) this.b.b().f(this.a.f);
    }

    @Override
    public void e(int value) {
        this.b.a().g();
        this.b.b().a(this.a.f, value);
    }

    // earnings
    @Override
    public String j() {
        this.b.a().g();
        return this.b.b().k(this.a.g);
    }

    @Override
    public void f(String value) {
        this.b.a().g();
        if (value == null) {
            // Same null branch as eventType, applied to the earnings column.
            this.b.b().c(this.a.g);
            return;
        }
        this.b.b().a(this.a.g, value);
    }

    // postBalance
    @Override
    @SuppressWarnings("cast")
    public int k() {
        this.b.a().g();
        // Same narrowing to int as bonus and credits.
        return (int) this.b.b().f(this.a.h);
    }

    @Override
    public void f(int value) {
        this.b.a().g();
        this.b.b().a(this.a.h, value);
    }

    // creation
    @Override
    @SuppressWarnings("cast")
    public long l() {
        this.b.a().g();
        // creation is returned at full long width, unlike the three int-typed fields.
        return (long) this.b.b().f(this.a.i);
    }

    @Override
    public void f(long value) {
        this.b.a().g();
        this.b.b().a(this.a.i, value);
    }

    // modified
    @Override
    @SuppressWarnings("cast")
    public long m() {
        this.b.a().g();
        return (long) this.b.b().f(this.a.j);
    }

    @Override
    public void g(long value) {
        this.b.a().g();
        this.b.b().a(this.a.j, value);
    }

    // Creates the Transaction table if it does not exist yet.
    public static Table a(ImplicitTransaction transaction) {
        // The ten columns are added only when this name is absent. Otherwise the existing table is
        // returned with no column check; checking is left to b(ImplicitTransaction).
        if (!transaction.a("class_Transaction")) {
            Table table = transaction.b("class_Transaction");
            // The third argument is false for the seven integer columns and true for the three
            // string columns. This matches the result that b(ImplicitTransaction) demands from
            // table.b for each column.
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.INTEGER, "targetId", false);
            table.a(RealmFieldType.STRING, "eventType", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.INTEGER, "bonus", false);
            table.a(RealmFieldType.INTEGER, "credits", false);
            table.a(RealmFieldType.STRING, "earnings", true);
            table.a(RealmFieldType.INTEGER, "postBalance", false);
            table.a(RealmFieldType.INTEGER, "creation", false);
            table.a(RealmFieldType.INTEGER, "modified", false);
            // These run after all columns are added, because they look up the id column by name.
            // Both calls act on id, the column that b(ImplicitTransaction) tests for a primary key
            // and an index.
            table.k(table.a("id"));
            table.b("id");
            return table;
        }
        // Nothing is added on this path, even if the existing table's columns differ from the ten
        // above.
        return transaction.b("class_Transaction");
    }

    // Checks the existing table against the expected schema.
    public static TransactionColumnInfo b(ImplicitTransaction transaction) {
        // Checks run in a fixed order and the first failure throws, so a message reports only the
        // first mismatch found.
        if (!transaction.a("class_Transaction")){
            throw new RealmMigrationNeededException(transaction.g(), "The 'Transaction' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Transaction");
        // Exactly ten columns are required. Nine or eleven columns fail here, before any per-field
        // check.
        if (table.c() != 10) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 10 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Pairs each column name with its type by position, so the checks below look types up by
        // name and column order does not matter.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the presence checks, because the table.b tests below need its indices.
        final TransactionColumnInfo columnInfo = new TransactionColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // This is the only check that throws IllegalStateException. It throws only when table.b is
        // true for id and table.r on that column returns something other than -1L.
        if (table.b(columnInfo.a) && table.r(columnInfo.a) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // table.e() must equal the id column's index. The copy method uses the same call to find
        // the primary-key column.
        if (table.e() != table.a("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.m(table.a("id"))) {
            throw new RealmMigrationNeededException(transaction.g(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field repeats one pattern: present, of the expected RealmFieldType, then
        // a table.b test whose required result depends on the field's Java type.
        if (!columnTypes.containsKey("targetId")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'targetId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'targetId' in existing Realm file.");
        }
        // For targetId, bonus, credits, postBalance, creation and modified, table.b must be false.
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'targetId' does support null values in the existing Realm file. Use corresponding boxed type for field 'targetId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventType")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'eventType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'eventType' in existing Realm file.");
        }
        // For the String fields eventType, description and earnings, table.b must be true, the
        // reverse of the primitive fields.
        if (!table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'eventType' is required. Either set @Required to field 'eventType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bonus")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'bonus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bonus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'bonus' in existing Realm file.");
        }
        if (table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'bonus' does support null values in the existing Realm file. Use corresponding boxed type for field 'bonus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("credits")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'credits' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("credits") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'credits' in existing Realm file.");
        }
        if (table.b(columnInfo.f)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'credits' does support null values in the existing Realm file. Use corresponding boxed type for field 'credits' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("earnings")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'earnings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("earnings") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'earnings' in existing Realm file.");
        }
        if (!table.b(columnInfo.g)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'earnings' is required. Either set @Required to field 'earnings' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("postBalance")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'postBalance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postBalance") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'postBalance' in existing Realm file.");
        }
        if (table.b(columnInfo.h)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'postBalance' does support null values in the existing Realm file. Use corresponding boxed type for field 'postBalance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("creation")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'creation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creation") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'creation' in existing Realm file.");
        }
        if (table.b(columnInfo.i)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'creation' does support null values in the existing Realm file. Use corresponding boxed type for field 'creation' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("modified")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'modified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modified") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'modified' in existing Realm file.");
        }
        if (table.b(columnInfo.j)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'modified' does support null values in the existing Realm file. Use corresponding boxed type for field 'modified' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all ten fields pass, so the caller gets indices for a table laid out
        // as a(ImplicitTransaction) builds it.
        return columnInfo;
    }

    // Table name
    public static String n() {
        // The same name that a(ImplicitTransaction) and b(ImplicitTransaction) pass to the
        // transaction.
        return "class_Transaction";
    }

    // Copies the object into the Realm, updating an existing row with the same id when requested.
    @SuppressWarnings("cast")
    public static com.dalrifen.supe.domain.entities.Transaction a(Realm realm, com.dalrifen.supe.domain.entities.Transaction object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose state's Realm has a c value different from this realm's c is rejected. A
        // plain Transaction is not a RealmObjectProxy, so it skips this check and the next one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already in a Realm whose h() string equals this realm's is returned as it is,
        // with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        // The cache is keyed by source object, so a hit returns the managed object made earlier
        // with the same cache.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalrifen.supe.domain.entities.Transaction) cachedRealmObject;
        }
        com.dalrifen.supe.domain.entities.Transaction realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(com.dalrifen.supe.domain.entities.Transaction.class);
            long pkColumnIndex = table.e();
            // Looks up the row whose primary-key column holds the source's id. A result of -1L is
            // treated as no match.
            long rowIndex = table.c(pkColumnIndex, ((TransactionRealmProxyInterface) object).d());
            if (rowIndex != -1L) {
                // Builds the proxy directly from the realm's column info for Transaction, then
                // attaches the realm and the row at rowIndex to its state.
                realmObject = new TransactionRealmProxy(realm.f.a(com.dalrifen.supe.domain.entities.Transaction.class));
                ((RealmObjectProxy)realmObject).h_().a(realm);
                ((RealmObjectProxy)realmObject).h_().a(table.h(rowIndex));
                // Cached before its fields are updated, the same order b() follows when creating.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row holds this id, so the call becomes a create even though update was true.
                // The original update flag is still passed on to b().
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Example: update is true and a row with id 7 exists, so that row's other nine fields
            // are overwritten from the source. With no row for 7, b() makes a new one.
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a new managed object and copies all fields into it.
    public static com.dalrifen.supe.domain.entities.Transaction b(Realm realm, com.dalrifen.supe.domain.entities.Transaction newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A cache hit returns the earlier copy without writing any field.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalrifen.supe.domain.entities.Transaction) cachedRealmObject;
        } else {
            // The source's id is passed along with the class when the managed object is made.
            com.dalrifen.supe.domain.entities.Transaction realmObject = realm.a(
                com.dalrifen.supe.domain.entities.Transaction.class,
                ((TransactionRealmProxyInterface) newObject).d());
            // Cached before the fields are copied, so a lookup with this cache during the copy
            // finds the new object. Each setter below picks its column by argument type: d(h()) is
            // d(int) and writes bonus, while d(f()) is d(String) and writes eventType.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TransactionRealmProxyInterface) realmObject).d(((TransactionRealmProxyInterface) newObject).d());
            ((TransactionRealmProxyInterface) realmObject).e(((TransactionRealmProxyInterface) newObject).e());
            ((TransactionRealmProxyInterface) realmObject).d(((TransactionRealmProxyInterface) newObject).f());
            ((TransactionRealmProxyInterface) realmObject).e(((TransactionRealmProxyInterface) newObject).g());
            ((TransactionRealmProxyInterface) realmObject).d(((TransactionRealmProxyInterface) newObject).h());
            ((TransactionRealmProxyInterface) realmObject).e(((TransactionRealmProxyInterface) newObject).i());
            ((TransactionRealmProxyInterface) realmObject).f(((TransactionRealmProxyInterface) newObject).j());
            ((TransactionRealmProxyInterface) realmObject).f(((TransactionRealmProxyInterface) newObject).k());
            ((TransactionRealmProxyInterface) realmObject).f(((TransactionRealmProxyInterface) newObject).l());
            ((TransactionRealmProxyInterface) realmObject).g(((TransactionRealmProxyInterface) newObject).m());
            // Returns the managed object, not the source that was passed in.
            return realmObject;
        }
    }

    // Creates an unmanaged copy of the object.
    @SuppressWarnings("cast")
    public static com.dalrifen.supe.domain.entities.Transaction a(com.dalrifen.supe.domain.entities.Transaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when the depth is past maxDepth or the source is null. For example, with
        // maxDepth 0 the top object is copied at depth 0, and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalrifen.supe.domain.entities.Transaction unmanagedObject = null;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an object cached at depth 1 and reached again at depth 2 gives 2 >= 1,
                // so the earlier copy is returned untouched.
                return (com.dalrifen.supe.domain.entities.Transaction) cachedObject.b;
            } else {
                // Example: an object cached at depth 3 and now reached at depth 1 keeps the same
                // unmanaged object, but its recorded depth drops to 1 and its fields are copied
                // again below.
                unmanagedObject = (com.dalrifen.supe.domain.entities.Transaction) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new com.dalrifen.supe.domain.entities.Transaction();
            // The depth and the new object are stored before any field is copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TransactionRealmProxyInterface) unmanagedObject).d(((TransactionRealmProxyInterface) realmObject).d());
        ((TransactionRealmProxyInterface) unmanagedObject).e(((TransactionRealmProxyInterface) realmObject).e());
        ((TransactionRealmProxyInterface) unmanagedObject).d(((TransactionRealmProxyInterface) realmObject).f());
        ((TransactionRealmProxyInterface) unmanagedObject).e(((TransactionRealmProxyInterface) realmObject).g());
        ((TransactionRealmProxyInterface) unmanagedObject).d(((TransactionRealmProxyInterface) realmObject).h());
        ((TransactionRealmProxyInterface) unmanagedObject).e(((TransactionRealmProxyInterface) realmObject).i());
        ((TransactionRealmProxyInterface) unmanagedObject).f(((TransactionRealmProxyInterface) realmObject).j());
        ((TransactionRealmProxyInterface) unmanagedObject).f(((TransactionRealmProxyInterface) realmObject).k());
        ((TransactionRealmProxyInterface) unmanagedObject).f(((TransactionRealmProxyInterface) realmObject).l());
        ((TransactionRealmProxyInterface) unmanagedObject).g(((TransactionRealmProxyInterface) realmObject).m());
        // All ten fields, id included, come from the source's getters. The result is a plain
        // Transaction, not a proxy.
        return unmanagedObject;
    }

    // Copies every field except the primary key onto an existing managed object.
    static com.dalrifen.supe.domain.entities.Transaction a(Realm realm, com.dalrifen.supe.domain.entities.Transaction realmObject, com.dalrifen.supe.domain.entities.Transaction newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TransactionRealmProxyInterface) realmObject).e(((TransactionRealmProxyInterface) newObject).e());
        ((TransactionRealmProxyInterface) realmObject).d(((TransactionRealmProxyInterface) newObject).f());
        ((TransactionRealmProxyInterface) realmObject).e(((TransactionRealmProxyInterface) newObject).g());
        ((TransactionRealmProxyInterface) realmObject).d(((TransactionRealmProxyInterface) newObject).h());
        ((TransactionRealmProxyInterface) realmObject).e(((TransactionRealmProxyInterface) newObject).i());
        ((TransactionRealmProxyInterface) realmObject).f(((TransactionRealmProxyInterface) newObject).j());
        ((TransactionRealmProxyInterface) realmObject).f(((TransactionRealmProxyInterface) newObject).k());
        ((TransactionRealmProxyInterface) realmObject).f(((TransactionRealmProxyInterface) newObject).l());
        ((TransactionRealmProxyInterface) realmObject).g(((TransactionRealmProxyInterface) newObject).m());
        // Returns the same managed object it was given. id is not written, because the row was
        // matched on it.
        return realmObject;
    }

    /**
     * Returns "Invalid object" without reading any column when RealmObject.b(this) is false.
     * Otherwise it lists every field as {name:value} in column order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Transaction = [");
        stringBuilder.append("{id:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetId:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventType:");
        // A null string prints as the word null. The getter is called twice, so each string column
        // is read twice.
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bonus:");
        stringBuilder.append(h());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credits:");
        stringBuilder.append(i());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earnings:");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{postBalance:");
        stringBuilder.append(k());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creation:");
        stringBuilder.append(l());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified:");
        stringBuilder.append(m());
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
        // Combines the h() string from b.a(), the table's k() name and the row index with the
        // 17/31 scheme, counting a null string as 0.
        String realmName = b.a().h();
        String tableName = b.b().b().k();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its two halves. Row 5 gives 5, and row
        // 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain Transaction never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        TransactionRealmProxy aTransaction = (TransactionRealmProxy)o;

        String path = b.a().h();
        String otherPath = aTransaction.b.a().h();
        // A null-safe comparison in which two null strings count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aTransaction.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal proxies agree on all three inputs that hashCode combines, which keeps the two
        // methods consistent.
        if (b.b().c() != aTransaction.b.b().c()) return false;

        return true;
    }

}
