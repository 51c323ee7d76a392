/*
 * Backs the AuthToken entity with a row of the "class_AuthToken" table. Accessors read and write
 * that row through the ProxyState in b, using column indices resolved once in AuthTokenColumnInfo.
 * Static helpers create the table with four columns and check an existing table against that
 * layout, throwing RealmMigrationNeededException on the first mismatch. Other helpers copy an
 * unmanaged AuthToken into a Realm or copy a managed one out to a plain AuthToken, sharing a
 * caller-owned identity cache so an object reached twice maps to one copy. equals and hashCode
 * work from realmName, tableName and the row index rather than from field values.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.AuthToken;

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

@SuppressWarnings("all")
public class AuthTokenRealmProxy extends AuthToken
    implements RealmObjectProxy, AuthTokenRealmProxyInterface {

    /**
     * Resolves each column's index by name once per table, so accessors never look names up. The
     * four long fields keep those results, and the same values are handed to the inherited a(Map)
     * as a name-to-index map.
     */
    static final class AuthTokenColumnInfo extends ColumnInfo {

        // Column indices of accessToken, expiresDate, refreshToken and scope.
        public final long a;
        public final long b;
        public final long c;
        public final long d;

        AuthTokenColumnInfo(String path, Table table) {
            // Initial capacity 4 matches the four persisted columns.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.a = a(path, table, "AuthToken", "accessToken");
            indicesMap.put("accessToken", this.a);
            this.b = a(path, table, "AuthToken", "expiresDate");
            indicesMap.put("expiresDate", this.b);
            this.c = a(path, table, "AuthToken", "refreshToken");
            indicesMap.put("refreshToken", this.c);
            this.d = a(path, table, "AuthToken", "scope");
            indicesMap.put("scope", this.d);

            // Called only after all four indices are resolved and put in the map, so the map is
            // complete when it is passed on.
            a(indicesMap);
        }
    }

    // Column indices of this table.
    private final AuthTokenColumnInfo a;
    // State of this proxy (realm and row).
    private final ProxyState b;
    // Names of the persisted fields.
    private static final List<String> c;
    static {
        // Order matches the order in which a(ImplicitTransaction) adds the columns; the list is
        // wrapped unmodifiable so the shared static list cannot change after class initialisation.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("accessToken");
        fieldNames.add("expiresDate");
        fieldNames.add("refreshToken");
        fieldNames.add("scope");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The ColumnInfo passed in must be an AuthTokenColumnInfo or the cast throws
     * ClassCastException. The ProxyState gets its further values later through h_(), as
     * CountryRealmProxy.a does right after constructing a proxy.
     */
    AuthTokenRealmProxy(ColumnInfo columnInfo) {
        this.a = (AuthTokenColumnInfo) columnInfo;
        this.b = new ProxyState<AuthToken>(AuthToken.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String d() {
        // Every accessor calls b.a().g() before touching the row; keep that call first when adding
        // new accessors.
        b.a().g();
        return (java.lang.String) b.b().k(a.a);
    }

    /**
     * accessToken is created as a non-nullable column, so null is refused here before any write
     * reaches the row.
     */
    @Override
    public void c(String value) {
        b.a().g();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'accessToken' to null.");
        }
        b.b().a(a.a, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long e() {
        b.a().g();
        return (long) b.b().f(a.b);
    }

    /**
     * No null check is needed because expiresDate is a primitive long, matching its non-nullable
     * INTEGER column.
     */
    @Override
    public void b(long value) {
        b.a().g();
        b.b().a(a.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String f() {
        b.a().g();
        return (java.lang.String) b.b().k(a.c);
    }

    @Override
    public void d(String value) {
        b.a().g();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'refreshToken' to null.");
        }
        b.b().a(a.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String g() {
        b.a().g();
        return (java.lang.String) b.b().k(a.d);
    }

    /**
     * scope is the only column created nullable, so null goes to b.b().c(a.d) instead of throwing
     * like the other string setters.
     */
    @Override
    public void e(String value) {
        b.a().g();
        if (value == null) {
            b.b().c(a.d);
            return;
        }
        b.b().a(a.d, value);
    }

    /**
     * Builds the table only when transaction.a reports it absent, adding columns in the order
     * accessToken, expiresDate, refreshToken, scope, with only scope nullable. An existing table
     * is returned untouched without checking its layout; b(ImplicitTransaction) does that check.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_AuthToken")) {
            Table table = transaction.b("class_AuthToken");
            table.a(RealmFieldType.STRING, "accessToken", false);
            table.a(RealmFieldType.INTEGER, "expiresDate", false);
            table.a(RealmFieldType.STRING, "refreshToken", false);
            table.a(RealmFieldType.STRING, "scope", true);
            table.b("");
            return table;
        }
        return transaction.b("class_AuthToken");
    }

    /**
     * Checks an existing table: it must exist, hold exactly 4 columns, and each field must have
     * the expected type and nullability. Checks run in order and the first failure throws, so only
     * one mismatch is reported per call. Example: a table with three columns makes table.c()
     * return 3 and the message reads "expected 4 but was 3".
     */
    public static AuthTokenColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_AuthToken")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'AuthToken' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_AuthToken");
        if (table.c() != 4) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 4 but was " + table.c());
        }
        // Maps each of the first four column positions to its name and type; the count check above
        // guarantees exactly four positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }
        // Built before the name checks so that the nullability tests below can use the resolved
        // indices.
        final AuthTokenColumnInfo columnInfo = new AuthTokenColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("accessToken")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'accessToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("accessToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'accessToken' in existing Realm file.");
        }
        // accessToken, expiresDate and refreshToken must not be nullable, while scope further down
        // is checked the opposite way and must be nullable.
        if (table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'accessToken' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'accessToken' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expiresDate")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'expiresDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expiresDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'expiresDate' in existing Realm file.");
        }
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'expiresDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'expiresDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("refreshToken")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'refreshToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refreshToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'refreshToken' in existing Realm file.");
        }
        if (table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'refreshToken' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'refreshToken' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scope")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'scope' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scope") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'scope' in existing Realm file.");
        }
        if (!table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'scope' is required. Either set @Required to field 'scope' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String h() {
        return "class_AuthToken";
    }

    /**
     * Copies an object into this Realm unless that is not needed. If the object's realm has a
     * field c that differs from realm.c, IllegalArgumentException is thrown. An object whose
     * realm's h() equals realm.h() is returned as is. Otherwise the cache is checked, and only
     * then does b create a new row. update is only forwarded; neither method reads it for this
     * class.
     */
    public static AuthToken a(Realm realm, AuthToken object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        AuthToken realmObject = null;
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (AuthToken) cachedRealmObject;
        } else {
        realmObject = b(realm, object, update, cache);
        }
        return realmObject;
    }

    /**
     * The new managed object is put into cache before any field is copied, so a repeated reference
     * to newObject resolves to this same object. Copying goes through the proxy setters, so a null
     * accessToken or refreshToken in newObject throws IllegalArgumentException after
     * realm.a(AuthToken.class) has already returned the new object.
     */
    public static AuthToken b(Realm realm, AuthToken newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AuthToken) cachedRealmObject;
        }
        AuthToken realmObject = realm.a(AuthToken.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AuthTokenRealmProxyInterface realmObjectSource = (AuthTokenRealmProxyInterface) newObject;
        AuthTokenRealmProxyInterface realmObjectCopy = (AuthTokenRealmProxyInterface) realmObject;

        realmObjectCopy.c(realmObjectSource.d());
        realmObjectCopy.b(realmObjectSource.e());
        realmObjectCopy.d(realmObjectSource.f());
        realmObjectCopy.e(realmObjectSource.g());
        return realmObject;
    }

    /**
     * Copies a managed object out to a plain AuthToken within a depth limit. It returns null when
     * realmObject is null or when currentDepth exceeds maxDepth, for example depth 3 with max 2.
     * Each cache entry keeps the depth in cachedObject.a. Example: a copy first made at depth 2 is
     * reached again at depth 1; since 1 < 2, its fields are copied again and the stored depth
     * becomes 1. A later hit at depth 3 returns that copy unchanged.
     */
    public static AuthToken a(AuthToken realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AuthToken standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (AuthToken) cachedObject.b;
            } else {
                standaloneObject = (AuthToken) cachedObject.b; // Reached again at a lower depth: refill the cached copy.
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new AuthToken();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        AuthTokenRealmProxyInterface standaloneRealmObject = (AuthTokenRealmProxyInterface) standaloneObject;
        AuthTokenRealmProxyInterface realmObjectSource = (AuthTokenRealmProxyInterface) realmObject;
        standaloneRealmObject.c(realmObjectSource.d());
        standaloneRealmObject.b(realmObjectSource.e());
        standaloneRealmObject.d(realmObjectSource.f());
        standaloneRealmObject.e(realmObjectSource.g());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b(this) is false the fixed text is returned and no column is read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AuthToken = [");
        stringBuilder.append("{accessToken:");
        stringBuilder.append(d());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiresDate:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refreshToken:");
        stringBuilder.append(f());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scope:");
        // Only scope can be null, so only it needs the explicit "null" text, e.g. AuthToken =
        // [{accessToken:x},{expiresDate:0},{refreshToken:y},{scope:null}].
        stringBuilder.append(g() != null ? g() : "null");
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
        // Combines realmName, tableName and rowIndex with the 17/31 scheme; a null name
        // contributes 0, and the long index is folded to an int by xoring its halves, so index 5
        // contributes 5.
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
        // The exact-class test means only another AuthTokenRealmProxy can be equal, never a plain
        // AuthToken with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        AuthTokenRealmProxy aAuthToken = (AuthTokenRealmProxy)o;

        String realmName = b.a().h();
        String otherRealmName = aAuthToken.b.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aAuthToken.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality uses the same three values as hashCode, so equal proxies always have equal hash
        // codes.
        if (b.b().c() != aAuthToken.b.b().c()) return false;

        return true;
    }

}
