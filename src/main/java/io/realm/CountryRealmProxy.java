/*
 * Backs the Country entity with a row of "class_Country", whose countryISOCode column is the
 * primary key and countryName a required string. Accessors read and write through the ProxyState
 * in b at the indices resolved in CountryColumnInfo. Static methods create the table and check an
 * existing one, including its key and index. Other static methods copy objects in and out through
 * a caller-owned identity cache. With update set, a(Realm, Country, boolean, Map) looks up an
 * existing row by key and overwrites only countryName through the four-argument a; otherwise b
 * creates a new row with that key.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Country;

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
public class CountryRealmProxy extends Country
    implements RealmObjectProxy, CountryRealmProxyInterface {

    /**
     * Resolves the indices of the two columns by name once per table, and hands them to the
     * inherited a(Map) as a map sized for two entries.
     */
    static final class CountryColumnInfo extends ColumnInfo {

        // Column indices of countryISOCode and countryName.
        public final long a;
        public final long b;

        CountryColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.a = a(path, table, "Country", "countryISOCode");
            indicesMap.put("countryISOCode", this.a);
            this.b = a(path, table, "Country", "countryName");
            indicesMap.put("countryName", this.b);

            a(indicesMap);
        }
    }

    // Column indices of this table.
    private final CountryColumnInfo a;
    // State of this proxy (realm and row).
    private final ProxyState b;
    // Names of the persisted fields.
    private static final List<String> c;
    static {
        // Same order as the columns are added in a(ImplicitTransaction); unmodifiable so the
        // shared static list cannot be altered.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("countryISOCode");
        fieldNames.add("countryName");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires a CountryColumnInfo or the cast throws ClassCastException. The ProxyState's further
     * values are set later through h_(), as a(Realm, Country, boolean, Map) does when it wraps a
     * found row.
     */
    CountryRealmProxy(ColumnInfo columnInfo) {
        this.a = (CountryColumnInfo) columnInfo;
        this.b = new ProxyState<Country>(Country.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String a() {
        b.a().g();
        return (java.lang.String) b.b().k(a.a);
    }

    /**
     * countryISOCode was created nullable, so null is written through b.b().c(a.a) rather than
     * rejected.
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

    @Override
    @SuppressWarnings("cast")
    public String b() {
        b.a().g();
        return (java.lang.String) b.b().k(a.b);
    }

    /**
     * countryName is a non-nullable column, so null is refused before the row is touched.
     */
    @Override
    public void c(String value) {
        b.a().g();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'countryName' to null.");
        }
        b.b().a(a.b, value);
    }

    /**
     * Creates the key column as nullable and countryName as required, then calls table.k and
     * table.b on countryISOCode. b(ImplicitTransaction) requires table.e() to equal that column's
     * index and table.m on it to be true, so keep these calls and those checks matching.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Country")) {
            Table table = transaction.b("class_Country");
            table.a(RealmFieldType.STRING, "countryISOCode", true);
            table.a(RealmFieldType.STRING, "countryName", false);
            table.k(table.a("countryISOCode"));
            table.b("countryISOCode");
            return table;
        }
        return transaction.b("class_Country");
    }

    /**
     * Checks an existing table: it must exist and hold exactly 2 columns. countryISOCode must be a
     * nullable STRING whose index equals table.e() and for which table.m is true; countryName must
     * be a non-nullable STRING. The first failing check throws. Example: a file whose key sits on
     * countryName fails with "Primary key not defined for field 'countryISOCode'".
     */
    public static CountryColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Country")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'Country' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Country");
        if (table.c() != 2) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 2 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }
        final CountryColumnInfo columnInfo = new CountryColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("countryISOCode")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'countryISOCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("countryISOCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'countryISOCode' in existing Realm file.");
        }
        if (!table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.g(), "@PrimaryKey field 'countryISOCode' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.e() != table.a("countryISOCode")) {
            throw new RealmMigrationNeededException(transaction.g(), "Primary key not defined for field 'countryISOCode' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.m(table.a("countryISOCode"))) {
            throw new RealmMigrationNeededException(transaction.g(), "Index not defined for field 'countryISOCode' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("countryName")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'countryName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("countryName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'countryName' in existing Realm file.");
        }
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'countryName' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'countryName' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String c() {
        return "class_Country";
    }

    /**
     * An object from a realm whose field c differs from realm.c is refused. One from a realm whose
     * h() equals realm.h() is returned as is, and a cached source returns its cached proxy.
     */
    public static Country a(Realm realm, Country object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Country realmObject = null;
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (Country) cachedRealmObject;
        } else {
            // canUpdate starts as update and drops to false when no row holds the key, so a
            // missing key falls back to creating a new row.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.d(Country.class);
                long pkColumnIndex = table.e();
                String value = ((CountryRealmProxyInterface) object).a();
                long rowIndex = -1L;
                // A null key cannot be looked up by value, so table.r(pkColumnIndex) is used for
                // it; a value key uses table.a(pkColumnIndex, value).
                if (value == null) {
                    rowIndex = table.r(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                // -1 means no match. On a match the found row is wrapped in a fresh proxy, the
                // realm and row are passed in through h_(), and the proxy is cached before any
                // field is written.
                if (rowIndex != -1L) {
                    realmObject = new CountryRealmProxy(realm.f.a(Country.class));
                    ((RealmObjectProxy) realmObject).h_().a(realm);
                    ((RealmObjectProxy) realmObject).h_().a(table.h(rowIndex));
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }
            // Example: with update true and "FR" already stored, the existing row keeps its key
            // and only its countryName is replaced; with "XX" absent, b adds a new row.
            if (canUpdate) {
                return a(realm, realmObject, object, cache);
            } else {
                return b(realm, object, update, cache);
            }
        }
        return realmObject;
    }

    /**
     * The key is given to realm.a when the object is created, and the object is cached before its
     * fields are copied. The setters then write the key again and copy countryName, so a null
     * countryName in newObject throws IllegalArgumentException. update is not read here.
     */
    public static Country b(Realm realm, Country newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Country) cachedRealmObject;
        }
        Country realmObject = realm.a(Country.class, ((CountryRealmProxyInterface) newObject).a());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CountryRealmProxyInterface realmObjectSource = (CountryRealmProxyInterface) newObject;
        CountryRealmProxyInterface realmObjectCopy = (CountryRealmProxyInterface) realmObject;

        realmObjectCopy.b(realmObjectSource.a());
        realmObjectCopy.c(realmObjectSource.b());
        return realmObject;
    }

    /**
     * Follows the same depth rules as AuthTokenRealmProxy's copy-out. Example: with maxDepth 0, a
     * call at depth 0 copies both fields, and a call at depth 1 returns null.
     */
    public static Country a(Country realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Country standaloneObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (Country) cachedObject.b;
            } else {
                standaloneObject = (Country) cachedObject.b; // Reached again at a lower depth: refill the cached copy.
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new Country();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        CountryRealmProxyInterface standaloneRealmObject = (CountryRealmProxyInterface) standaloneObject;
        CountryRealmProxyInterface realmObjectSource = (CountryRealmProxyInterface) realmObject;
        standaloneRealmObject.b(realmObjectSource.a());
        standaloneRealmObject.c(realmObjectSource.b());
        return standaloneObject;
    }

    // Copies the non-key fields of newObject into the existing realmObject.
    static Country a(Realm realm, Country realmObject, Country newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // The key is left as is because the row was found by that key; the countryName setter
        // still refuses null.
        CountryRealmProxyInterface realmObjectTarget = (CountryRealmProxyInterface) realmObject;
        CountryRealmProxyInterface realmObjectSource = (CountryRealmProxyInterface) newObject;
        realmObjectTarget.c(realmObjectSource.b());
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Country = [");
        stringBuilder.append("{countryISOCode:");
        // Only the key column may be null, so it alone gets the explicit "null" text.
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryName:");
        stringBuilder.append(b());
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
        // Same 17/31 combination of realmName, tableName and rowIndex as equals uses below,
        // keeping the two consistent.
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
        // Only another CountryRealmProxy can be equal; a plain Country never is, whatever its
        // fields hold.
        if (o == null || getClass() != o.getClass()) return false;
        CountryRealmProxy aCountry = (CountryRealmProxy)o;

        String realmName = b.a().h();
        String otherRealmName = aCountry.b.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aCountry.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows in the same realm and table are told apart only by their row index.
        if (b.b().c() != aCountry.b.b().c()) return false;

        return true;
    }

}
