/*
 * Backs the Passport entity with table storage. Static a(ImplicitTransaction) creates the
 * "class_Passport" table with five columns. b(ImplicitTransaction) checks an existing table and
 * returns a PassportColumnInfo holding each column's index, and the instance accessors read and
 * write through the ProxyState at those indices. The static copy methods move a Passport into a
 * Realm, either updating the row whose id matches or creating a new one, and can also copy a
 * stored object back out to a plain Passport up to a depth limit. A cache map keyed by the source
 * object makes repeated copies within one pass return the same result, and equality and hashing
 * depend on realmName, table name and rowIndex rather than on field contents.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Passport;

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

public class PassportRealmProxy extends Passport
        implements PassportRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the index looked up for each of the five field names, a to e in the order id,
     * provider, providerId, created, modified; the instance accessors and b(ImplicitTransaction)
     * read these fields.
     */
    static final class PassportColumnInfo extends ColumnInfo {

        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;

        PassportColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.a = a(path, table, "Passport", "id");
            indicesMap.put("id", this.a);

            this.b = a(path, table, "Passport", "provider");
            indicesMap.put("provider", this.b);

            this.c = a(path, table, "Passport", "providerId");
            indicesMap.put("providerId", this.c);

            this.d = a(path, table, "Passport", "created");
            indicesMap.put("created", this.d);

            this.e = a(path, table, "Passport", "modified");
            indicesMap.put("modified", this.e);

            // Each index is also recorded under its field name in indicesMap, which is handed to
            // this.a only after all five entries exist.
            this.a(indicesMap);
        }
    }

    private final PassportColumnInfo a;
    private final ProxyState b;
    /**
     * Field names in the same order as the columns created by a(ImplicitTransaction); the list is
     * wrapped unmodifiable, so any attempt to add or remove throws UnsupportedOperationException.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("provider");
        fieldNames.add("providerId");
        fieldNames.add("created");
        fieldNames.add("modified");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The ColumnInfo must be a PassportColumnInfo or the cast throws ClassCastException; the
     * update path in the copy method passes realm.f.a(Passport.class) here.
     */
    PassportRealmProxy(ColumnInfo columnInfo) {
        this.a = (PassportColumnInfo)columnInfo;
        this.b = new ProxyState<Passport>(Passport.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public long a() {
        // Every accessor calls b.a().g() before touching b.b(), then reads or writes at the index
        // recorded for its field; here that is a, the "id" column.
        b.a().g();
        return (long) b.b().f(a.a);
    }

    @Override
    public void c(long value) {
        b.a().g();
        b.b().a(a.a, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String b() {
        b.a().g();
        return (java.lang.String) b.b().k(a.b);
    }

    @Override
    public void c(String value) {
        b.a().g();
        // A null String goes to b.b().c(column) instead of the value setter, and the early return
        // keeps the value setter from ever receiving null.
        if (value == null) {
            b.b().c(a.b);
            return;
        }
        b.b().a(a.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String c() {
        b.a().g();
        return (java.lang.String) b.b().k(a.c);
    }

    @Override
    public void d(String value) {
        b.a().g();
        // Same null handling as c(String), applied to the providerId column.
        if (value == null) {
            b.b().c(a.c);
            return;
        }
        b.b().a(a.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long d() {
        b.a().g();
        return (long) b.b().f(a.d);
    }

    @Override
    public void d(long value) {
        b.a().g();
        b.b().a(a.d, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long e() {
        b.a().g();
        return (long) b.b().f(a.e);
    }

    @Override
    public void e(long value) {
        b.a().g();
        b.b().a(a.e, value);
    }

    /**
     * Creates the table and its columns only when transaction.a("class_Passport") is false;
     * otherwise it returns the existing table from transaction.b without changing any columns.
     * Names and types here match what b(ImplicitTransaction) later demands.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Passport")) {
            Table table = transaction.b("class_Passport");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "provider", true);
            table.a(RealmFieldType.STRING, "providerId", true);
            table.a(RealmFieldType.INTEGER, "created", false);
            table.a(RealmFieldType.INTEGER, "modified", false);
            // Runs after all columns exist: the id column's index from table.a("id") goes to
            // table.k and the name to table.b; b(ImplicitTransaction) later requires id to be the
            // primary key and to pass table.m.
            table.k(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.b("class_Passport");
    }

    /**
     * Checks an existing table against this class and returns its column indices; every failed
     * check throws, so a returned PassportColumnInfo means all five fields passed.
     */
    public static PassportColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Passport")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'Passport' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Passport");
        final long columnCount = table.c();
        // The count must be exactly 5, so extra columns fail too: a table with six columns throws
        // "expected 5 but was 6" even when all five names are present.
        if (columnCount != 5) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 5 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map so each field is checked by name regardless of its column
        // position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        final PassportColumnInfo columnInfo = new PassportColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // Unlike the other checks this throws IllegalStateException, not
        // RealmMigrationNeededException, so code catching only the migration exception will not
        // catch it.
        if (table.b(columnInfo.a) && table.r(columnInfo.a) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The primary-key and index requirements on id are both checked before any other field is
        // looked at.
        if (table.e() != table.a("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.m(table.a("id"))) {
            throw new RealmMigrationNeededException(transaction.g(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("provider")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'provider' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("provider") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'provider' in existing Realm file.");
        }
        // The two String fields must pass table.b, while created and modified below must fail it;
        // each mismatch throws its own message.
        if (!table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'provider' is required. Either set @Required to field 'provider' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("providerId")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'providerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("providerId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'providerId' in existing Realm file.");
        }
        if (!table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'providerId' is required. Either set @Required to field 'providerId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'created' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'created' does support null values in the existing Realm file. Use corresponding boxed type for field 'created' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("modified")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'modified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modified") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'modified' in existing Realm file.");
        }
        if (table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'modified' does support null values in the existing Realm file. Use corresponding boxed type for field 'modified' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Same table name that a(ImplicitTransaction) and b(ImplicitTransaction) pass to the
     * transaction; keep all three in sync.
     */
    public static String f() {
        return "class_Passport";
    }

    /**
     * Check order matters: the comparison of .c by reference runs before the same-Realm shortcut,
     * so an object failing it is rejected even if h() matches. An object already in a Realm whose
     * h() equals realm.h() is returned as is, with no copy.
     */
    public static Passport a(Realm realm, Passport object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        // The cache is keyed by the source object, so a source already copied in this pass returns
        // its earlier result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Passport) cachedRealmObject;
        }
        Passport realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(Passport.class);
            // Looks up by table.e() and the source's id from a(); any result other than -1 is
            // taken as an existing row, while -1 drops to the create path with canUpdate false.
            long rowIndex = table.c(table.e(), ((PassportRealmProxyInterface)object).a());
            if (rowIndex != -1) {
                realmObject = new PassportRealmProxy(realm.f.a(Passport.class));
                ((RealmObjectProxy)realmObject).h_().a(realm);
                ((RealmObjectProxy)realmObject).h_().a(table.h(rowIndex));
                // Cached before the field copy, so anything reaching this same source during the
                // update finds this proxy instead of copying again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            // Reached when update is false or no row matched; the original update flag is passed
            // through unchanged.
            return b(realm, object, update, cache);
        }
    }

    public static Passport b(Realm realm, Passport newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Passport) cachedRealmObject;
        }
        // Creates through realm.a with the source id boxed to Long, then caches before copying all
        // five fields, id included, so repeated sources map to this object.
        Passport realmObject = realm.a(Passport.class, Long.valueOf(((PassportRealmProxyInterface)newObject).a()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((PassportRealmProxyInterface)realmObject).c(((PassportRealmProxyInterface)newObject).a());
        ((PassportRealmProxyInterface)realmObject).c(((PassportRealmProxyInterface)newObject).b());
        ((PassportRealmProxyInterface)realmObject).d(((PassportRealmProxyInterface)newObject).c());
        ((PassportRealmProxyInterface)realmObject).d(((PassportRealmProxyInterface)newObject).d());
        ((PassportRealmProxyInterface)realmObject).e(((PassportRealmProxyInterface)newObject).e());
        return realmObject;
    }

    /**
     * Copies a stored Passport into a plain new Passport, returning null for a null input or when
     * currentDepth exceeds maxDepth; with maxDepth 0, depth 0 copies and depth 1 returns null.
     */
    public static Passport a(Passport realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Passport unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Example: an object cached at depth 2 and met again at depth 3 returns the cached
                // copy here; met at depth 1, it lowers the cached depth to 1 and the same object
                // is refilled below.
                return (Passport) cachedObject.b;
            } else {
                unmanagedObject = (Passport) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new Passport();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PassportRealmProxyInterface)unmanagedObject).c(((PassportRealmProxyInterface)realmObject).a());
        ((PassportRealmProxyInterface)unmanagedObject).c(((PassportRealmProxyInterface)realmObject).b());
        ((PassportRealmProxyInterface)unmanagedObject).d(((PassportRealmProxyInterface)realmObject).c());
        ((PassportRealmProxyInterface)unmanagedObject).d(((PassportRealmProxyInterface)realmObject).d());
        ((PassportRealmProxyInterface)unmanagedObject).e(((PassportRealmProxyInterface)realmObject).e());
        return unmanagedObject;
    }

    /**
     * Copies provider, providerId, created and modified from newObject; id is left alone because
     * the row was found by that id.
     */
    static Passport a(Realm realm, Passport realmObject, Passport newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PassportRealmProxyInterface) realmObject).c(((PassportRealmProxyInterface) newObject).b());
        ((PassportRealmProxyInterface) realmObject).d(((PassportRealmProxyInterface) newObject).c());
        ((PassportRealmProxyInterface) realmObject).d(((PassportRealmProxyInterface) newObject).d());
        ((PassportRealmProxyInterface) realmObject).e(((PassportRealmProxyInterface) newObject).e());
        return realmObject;
    }

    @Override
    public ProxyState h_() {
        return b;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, combined with the usual 17 and 31
        // multipliers; the long rowIndex is folded to int by xor with its upper 32 bits, so
        // rowIndex 5 contributes 5.
        String realmName = b.a().h();
        String tableName = b.b().b().k();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain Passport never equals a proxy even with the same
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        PassportRealmProxy aPassport = (PassportRealmProxy)o;

        String realmName = b.a().h();
        String otherRealmName = aPassport.b.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aPassport.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal only when realmName, tableName and the b.b().c() value all match; field contents
        // are not compared.
        if (b.b().c() != aPassport.b.b().c()) return false;

        return true;
    }

}
