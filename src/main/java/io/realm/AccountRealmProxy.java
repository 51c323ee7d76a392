/*
 * Maps the Account entity onto a table: every getter and setter of the proxy reads or writes one
 * column through b.b(), using column indices resolved once into AccountColumnInfo. The static
 * helpers handle schema and copying: a(ImplicitTransaction) creates the "class_Account" table with
 * twelve columns, creating the linked Membership and User tables first when absent, and
 * b(ImplicitTransaction) checks an existing table field by field and returns the column info.
 * Copying runs both ways: a standalone Account goes into a Realm through a/b(Realm, ...), sharing
 * a cache so linked objects are copied once, and a managed one comes out through the depth-limited
 * a(Account, int, int, Map). equals and hashCode identify a proxy by three values reached through
 * its ProxyState rather than by field contents.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.Membership;
import com.dalrifen.supe.domain.entities.User;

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

public class AccountRealmProxy extends Account
    implements RealmObjectProxy, AccountRealmProxyInterface {

    /**
     * Holds one column index for each of the twelve fields. Fields a through l follow the same
     * order as the field list c and as the columns a(ImplicitTransaction) creates: a is email, b
     * through h are the seven long fields from subscriptionsCount to balance, i and j are the two
     * booleans, k is membership and l is user.
     */
    static final class AccountColumnInfo extends ColumnInfo {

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
        public final long k;
        public final long l;

        /**
         * Resolves each column by name with the inherited a(path, table, "Account", name) and
         * stores the result both in a field and in indicesMap. It then hands the full map, sized
         * for twelve entries, to a(indicesMap).
         */
        AccountColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            indicesMap.put("email", a(path, table, "Account", "email"));
            this.a = indicesMap.get("email");
            indicesMap.put("subscriptionsCount", a(path, table, "Account", "subscriptionsCount"));
            this.b = indicesMap.get("subscriptionsCount");
            indicesMap.put("subscribersCount", a(path, table, "Account", "subscribersCount"));
            this.c = indicesMap.get("subscribersCount");
            indicesMap.put("earnings", a(path, table, "Account", "earnings"));
            this.d = indicesMap.get("earnings");
            indicesMap.put("bonus", a(path, table, "Account", "bonus"));
            this.e = indicesMap.get("bonus");
            indicesMap.put("credits", a(path, table, "Account", "credits"));
            this.f = indicesMap.get("credits");
            indicesMap.put("replyCost", a(path, table, "Account", "replyCost"));
            this.g = indicesMap.get("replyCost");
            indicesMap.put("balance", a(path, table, "Account", "balance"));
            this.h = indicesMap.get("balance");
            indicesMap.put("pushNotifications", a(path, table, "Account", "pushNotifications"));
            this.i = indicesMap.get("pushNotifications");
            indicesMap.put("privateProfile", a(path, table, "Account", "privateProfile"));
            this.j = indicesMap.get("privateProfile");
            indicesMap.put("membership", a(path, table, "Account", "membership"));
            this.k = indicesMap.get("membership");
            indicesMap.put("user", a(path, table, "Account", "user"));
            this.l = indicesMap.get("user");

            a(indicesMap);
        }
    }

    /**
     * Column indices every accessor uses, cast from the ColumnInfo given to the constructor.
     */
    private final AccountColumnInfo a;
    /**
     * Per-object state created in the constructor and returned by h_(). Every accessor goes
     * through its a() and b() results, and equals, hashCode and the copy helpers compare proxies
     * by it.
     */
    private final ProxyState b;
    /**
     * Unmodifiable list of the twelve persisted field names in schema order, filled once by the
     * static block below.
     */
    private static final List<String> c;
    static {
        List<String> tmpFieldNames = new ArrayList<String>();
        tmpFieldNames.add("email");
        tmpFieldNames.add("subscriptionsCount");
        tmpFieldNames.add("subscribersCount");
        tmpFieldNames.add("earnings");
        tmpFieldNames.add("bonus");
        tmpFieldNames.add("credits");
        tmpFieldNames.add("replyCost");
        tmpFieldNames.add("balance");
        tmpFieldNames.add("pushNotifications");
        tmpFieldNames.add("privateProfile");
        tmpFieldNames.add("membership");
        tmpFieldNames.add("user");
        c = Collections.unmodifiableList(tmpFieldNames);
    }

    /**
     * The cast makes a ColumnInfo of any other subtype fail with ClassCastException at
     * construction, before any accessor runs.
     */
    AccountRealmProxy(ColumnInfo columnInfo) {
        this.a = (AccountColumnInfo) columnInfo;
        this.b = new ProxyState<Account>(Account.class, this);
    }

    /**
     * Returns email, which can be null because its column is created nullable. Every accessor in
     * this class starts with b.a().g() before touching the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String l() {
        b.a().g();
        return (java.lang.String) b.b().k(a.a);
    }

    /**
     * Null takes its own path through c(column) rather than a(column, value). Email is the only
     * one of the twelve fields that accepts null this way.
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
     * Reads subscriptionsCount. The getters from here to s() and the setters from h(long) to
     * n(long) pair up by column: m/h for b, n/i for c, o/j for d, p/k for e, q/l for f, r/m for g
     * and s/n for h. So the getter and setter of one field carry different letters.
     */
    @Override
    public long m() {
        b.a().g();
        return (long) b.b().f(a.b);
    }

    @Override
    public void h(long value) {
        b.a().g();
        b.b().a(a.b, (long) value);
    }

    @Override
    public long n() {
        b.a().g();
        return (long) b.b().f(a.c);
    }

    @Override
    public void i(long value) {
        b.a().g();
        b.b().a(a.c, (long) value);
    }

    @Override
    public long o() {
        b.a().g();
        return (long) b.b().f(a.d);
    }

    @Override
    public void j(long value) {
        b.a().g();
        b.b().a(a.d, (long) value);
    }

    @Override
    public long p() {
        b.a().g();
        return (long) b.b().f(a.e);
    }

    @Override
    public void k(long value) {
        b.a().g();
        b.b().a(a.e, (long) value);
    }

    @Override
    public long q() {
        b.a().g();
        return (long) b.b().f(a.f);
    }

    @Override
    public void l(long value) {
        b.a().g();
        b.b().a(a.f, (long) value);
    }

    @Override
    public long r() {
        b.a().g();
        return (long) b.b().f(a.g);
    }

    @Override
    public void m(long value) {
        b.a().g();
        b.b().a(a.g, (long) value);
    }

    @Override
    public long s() {
        b.a().g();
        return (long) b.b().f(a.h);
    }

    @Override
    public void n(long value) {
        b.a().g();
        b.b().a(a.h, (long) value);
    }

    /**
     * Reads pushNotifications from column i; its setter is c(boolean). u() and d(boolean) do the
     * same for privateProfile in column j.
     */
    @Override
    public boolean t() {
        b.a().g();
        return (boolean) b.b().g(a.i);
    }

    @Override
    public void c(boolean value) {
        b.a().g();
        b.b().a(a.i, value);
    }

    @Override
    public boolean u() {
        b.a().g();
        return (boolean) b.b().g(a.j);
    }

    @Override
    public void d(boolean value) {
        b.a().g();
        b.b().a(a.j, value);
    }

    /**
     * Returns the linked Membership, or null when b.b().a(k) reports no link. Otherwise it looks
     * the object up through b.a().a(Membership.class, ...) with the value m(k) returns.
     */
    @Override
    @SuppressWarnings("cast")
    public Membership v() {
        b.a().g();
        if (b.b().a(a.k)) {
            return null;
        }
        return (Membership) b.a().a(Membership.class, b.b().m(a.k));
    }

    /**
     * Null clears the link with o(k). A non-null value must pass RealmObject.b and share this
     * proxy's b.a() instance, otherwise IllegalArgumentException is thrown. Only after both checks
     * is the value's row value c() stored, so a value that fails either check is never written.
     */
    @Override
    public void b(Membership value) {
        b.a().g();
        if (value == null) {
            b.b().o(a.k);
            return;
        }
        if (!RealmObject.b((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != b.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        b.b().b(a.k, ((RealmObjectProxy) value).h_().b().c());
    }

    /**
     * Same scheme as v(), applied to the user column l; returns null when no User is linked.
     */
    @Override
    @SuppressWarnings("cast")
    public User w() {
        b.a().g();
        if (b.b().a(a.l)) {
            return null;
        }
        return (User) b.a().a(User.class, b.b().m(a.l));
    }

    /**
     * Same checks as b(Membership), in the same order, applied to the user column.
     */
    @Override
    public void b(User value) {
        b.a().g();
        if (value == null) {
            b.b().o(a.l);
            return;
        }
        if (!RealmObject.b((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != b.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        b.b().b(a.l, ((RealmObjectProxy) value).h_().b().c());
    }

    /**
     * Creates the Account table only when "class_Account" is absent. An existing table is returned
     * as is, with no check of its columns; that check is done by b(ImplicitTransaction). Column
     * order here must stay in step with AccountColumnInfo and the field list c.
     */
    public static Table a(ImplicitTransaction transaction) {
        if (!transaction.a("class_Account")) {
            Table table = transaction.b("class_Account");
            // The last argument is true only for email, so it is the single nullable column.
            // b(ImplicitTransaction) later demands exactly this: email nullable, and the longs and
            // booleans non-nullable.
            table.a(RealmFieldType.STRING, "email", true);
            table.a(RealmFieldType.INTEGER, "subscriptionsCount", false);
            table.a(RealmFieldType.INTEGER, "subscribersCount", false);
            table.a(RealmFieldType.INTEGER, "earnings", false);
            table.a(RealmFieldType.INTEGER, "bonus", false);
            table.a(RealmFieldType.INTEGER, "credits", false);
            table.a(RealmFieldType.INTEGER, "replyCost", false);
            table.a(RealmFieldType.INTEGER, "balance", false);
            table.a(RealmFieldType.BOOLEAN, "pushNotifications", false);
            table.a(RealmFieldType.BOOLEAN, "privateProfile", false);
            // The target table is created first when missing, because the link column below is
            // built from transaction.b("class_Membership"). The same holds for User.
            if (!transaction.a("class_Membership")) {
                MembershipRealmProxy.a(transaction);
            }
            table.a(RealmFieldType.OBJECT, "membership", transaction.b("class_Membership"));
            if (!transaction.a("class_User")) {
                UserRealmProxy.a(transaction);
            }
            table.a(RealmFieldType.OBJECT, "user", transaction.b("class_User"));
            table.b("");
            return table;
        }
        return transaction.b("class_Account");
    }

    /**
     * Checks the stored table and throws RealmMigrationNeededException at the first mismatch, so
     * later checks run only when the earlier ones passed. The order is: the class must exist, the
     * column count must be exactly 12, then for each field its presence, type and nullability, and
     * for the two links also the target table.
     */
    public static AccountColumnInfo b(ImplicitTransaction transaction) {
        if (!transaction.a("class_Account")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'Account' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Account");
        final long columnCount = table.c();
        // Example: a table with a thirteenth column fails here with "expected 12 but was 13", even
        // when all twelve expected fields are intact.
        if (columnCount != 12) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 12 but was " + columnCount);
        }
        // Maps each column name to its type, so the checks below look fields up by name and do not
        // depend on column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        final AccountColumnInfo columnInfo = new AccountColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        // For email, table.b must be true, matching its creation as nullable. For each long and
        // boolean column below the test is reversed, and a true result throws.
        if (!table.b(columnInfo.a)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'email' is required. Either set @Required to field 'email' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subscriptionsCount")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'subscriptionsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subscriptionsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'subscriptionsCount' in existing Realm file.");
        }
        if (table.b(columnInfo.b)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'subscriptionsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'subscriptionsCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subscribersCount")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'subscribersCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subscribersCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'subscribersCount' in existing Realm file.");
        }
        if (table.b(columnInfo.c)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'subscribersCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'subscribersCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("earnings")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'earnings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("earnings") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'earnings' in existing Realm file.");
        }
        if (table.b(columnInfo.d)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'earnings' does support null values in the existing Realm file. Use corresponding boxed type for field 'earnings' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bonus")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'bonus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bonus") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'bonus' in existing Realm file.");
        }
        if (table.b(columnInfo.e)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'bonus' does support null values in the existing Realm file. Use corresponding boxed type for field 'bonus' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("credits")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'credits' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("credits") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'credits' in existing Realm file.");
        }
        if (table.b(columnInfo.f)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'credits' does support null values in the existing Realm file. Use corresponding boxed type for field 'credits' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("replyCost")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'replyCost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("replyCost") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'replyCost' in existing Realm file.");
        }
        if (table.b(columnInfo.g)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'replyCost' does support null values in the existing Realm file. Use corresponding boxed type for field 'replyCost' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("balance")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'balance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("balance") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'balance' in existing Realm file.");
        }
        if (table.b(columnInfo.h)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'balance' does support null values in the existing Realm file. Use corresponding boxed type for field 'balance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushNotifications")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'pushNotifications' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushNotifications") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'boolean' for field 'pushNotifications' in existing Realm file.");
        }
        if (table.b(columnInfo.i)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'pushNotifications' does support null values in the existing Realm file. Use corresponding boxed type for field 'pushNotifications' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("privateProfile")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'privateProfile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("privateProfile") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'boolean' for field 'privateProfile' in existing Realm file.");
        }
        if (table.b(columnInfo.j)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'privateProfile' does support null values in the existing Realm file. Use corresponding boxed type for field 'privateProfile' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("membership")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'membership' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("membership") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'Membership' for field 'membership'");
        }
        // Beyond the OBJECT type, the link must point at the class_Membership table. The
        // comparison uses table.g(k) and its a(table_1), and the error names both tables through
        // k().
        if (!transaction.a("class_Membership")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_Membership' for field 'membership'");
        }
        Table table_1 = transaction.b("class_Membership");
        if (!table.g(columnInfo.k).a(table_1)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'membership': '" + table.g(columnInfo.k).k() + "' expected - was '" + table_1.k() + "'");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'User' for field 'user'");
        }
        if (!transaction.a("class_User")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_User' for field 'user'");
        }
        Table table_2 = transaction.b("class_User");
        if (!table.g(columnInfo.l).a(table_2)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'user': '" + table.g(columnInfo.l).k() + "' expected - was '" + table_2.k() + "'");
        }
        return columnInfo;
    }

    /**
     * Table name used throughout for Account, carrying the "class_" prefix that the schema code
     * uses.
     */
    public static String x() {
        return "class_Account";
    }

    /**
     * Copies into realm. An object tied to a Realm whose field c differs from realm.c is rejected
     * first, even when its h() matches realm's. An object whose Realm has the same h() is returned
     * unchanged, one already in cache returns its cached copy, and anything else gets a new row
     * through b(...).
     */
    public static Account a(Realm realm, Account object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        // Cache keys are the source objects, so the same standalone Account met twice in one copy
        // yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates one managed Account from realm.a(Account.class) and copies every field from
     * newObject through the accessor interface, so newObject can be a plain Account or a proxy.
     */
    public static Account b(Realm realm, Account newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        } else {
            Account realmObject = realm.a(Account.class);
            // Registered before the links are copied, so any lookup of newObject in this shared
            // cache during the nested Membership and User copies returns realmObject rather than
            // starting a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AccountRealmProxyInterface) realmObject).b(((AccountRealmProxyInterface) newObject).l());
            ((AccountRealmProxyInterface) realmObject).h(((AccountRealmProxyInterface) newObject).m());
            ((AccountRealmProxyInterface) realmObject).i(((AccountRealmProxyInterface) newObject).n());
            ((AccountRealmProxyInterface) realmObject).j(((AccountRealmProxyInterface) newObject).o());
            ((AccountRealmProxyInterface) realmObject).k(((AccountRealmProxyInterface) newObject).p());
            ((AccountRealmProxyInterface) realmObject).l(((AccountRealmProxyInterface) newObject).q());
            ((AccountRealmProxyInterface) realmObject).m(((AccountRealmProxyInterface) newObject).r());
            ((AccountRealmProxyInterface) realmObject).n(((AccountRealmProxyInterface) newObject).s());
            ((AccountRealmProxyInterface) realmObject).c(((AccountRealmProxyInterface) newObject).t());
            ((AccountRealmProxyInterface) realmObject).d(((AccountRealmProxyInterface) newObject).u());

            // Each link is resolved in one of three ways: null clears the link, an object already
            // in cache reuses its copy, and anything else is copied by MembershipRealmProxy.a with
            // the same cache and update flag.
            Membership membershipObj = ((AccountRealmProxyInterface) newObject).v();
            if (membershipObj != null) {
                Membership cachemembership = (Membership) cache.get(membershipObj);
                if (cachemembership != null) {
                    ((AccountRealmProxyInterface) realmObject).b(cachemembership);
                } else {
                    ((AccountRealmProxyInterface) realmObject).b(MembershipRealmProxy.a(realm, membershipObj, update, cache));
                }
            } else {
                ((AccountRealmProxyInterface) realmObject).b((Membership) null);
            }
            // Same resolution for the user link, via UserRealmProxy.a.
            User userObj = ((AccountRealmProxyInterface) newObject).w();
            if (userObj != null) {
                User cacheuser = (User) cache.get(userObj);
                if (cacheuser != null) {
                    ((AccountRealmProxyInterface) realmObject).b(cacheuser);
                } else {
                    ((AccountRealmProxyInterface) realmObject).b(UserRealmProxy.a(realm, userObj, update, cache));
                }
            } else {
                ((AccountRealmProxyInterface) realmObject).b((User) null);
            }
            return realmObject;
        }
    }

    /**
     * Copies a managed Account into a new plain Account, going one level deeper for each link
     * followed. Example with maxDepth 1: the root at depth 0 is copied, membership and user at
     * depth 1 are copied, and their own links at depth 2 come back null.
     */
    public static Account a(Account realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also yields null, which is how an empty link becomes a null field in the
        // copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Account standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Account) cachedObject.b;
            } else {
                standaloneObject = (Account) cachedObject.b;
                // Example: an Account first reached at depth 2 with maxDepth 2 gets null links.
                // Reached again at depth 1, the same object is refilled and its recorded depth
                // lowered to 1, so its links at depth 2 are now copied too.
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new Account();
            // Put in the cache before the links are followed, so a cycle leading back to this
            // Account at an equal or greater depth finds the entry and returns it instead of
            // recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((AccountRealmProxyInterface) standaloneObject).b(((AccountRealmProxyInterface) realmObject).l());
        ((AccountRealmProxyInterface) standaloneObject).h(((AccountRealmProxyInterface) realmObject).m());
        ((AccountRealmProxyInterface) standaloneObject).i(((AccountRealmProxyInterface) realmObject).n());
        ((AccountRealmProxyInterface) standaloneObject).j(((AccountRealmProxyInterface) realmObject).o());
        ((AccountRealmProxyInterface) standaloneObject).k(((AccountRealmProxyInterface) realmObject).p());
        ((AccountRealmProxyInterface) standaloneObject).l(((AccountRealmProxyInterface) realmObject).q());
        ((AccountRealmProxyInterface) standaloneObject).m(((AccountRealmProxyInterface) realmObject).r());
        ((AccountRealmProxyInterface) standaloneObject).n(((AccountRealmProxyInterface) realmObject).s());
        ((AccountRealmProxyInterface) standaloneObject).c(((AccountRealmProxyInterface) realmObject).t());
        ((AccountRealmProxyInterface) standaloneObject).d(((AccountRealmProxyInterface) realmObject).u());

        // Deep copy of membership
        ((AccountRealmProxyInterface) standaloneObject).b(MembershipRealmProxy.a(((AccountRealmProxyInterface) realmObject).v(), currentDepth + 1, maxDepth, cache));

        // Deep copy of user
        ((AccountRealmProxyInterface) standaloneObject).b(UserRealmProxy.a(((AccountRealmProxyInterface) realmObject).w(), currentDepth + 1, maxDepth, cache));

        return standaloneObject;
    }

    /**
     * Reads every field through the getters. For a valid object with a null email and a zero
     * count, the result starts "Account = [{email:null},{subscriptionsCount:0}". An object failing
     * RealmObject.b gets "Invalid object" without any field access.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Account = [");
        stringBuilder.append("{email:");
        stringBuilder.append(l() != null ? l() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscriptionsCount:");
        stringBuilder.append(m());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscribersCount:");
        stringBuilder.append(n());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earnings:");
        stringBuilder.append(o());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bonus:");
        stringBuilder.append(p());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{credits:");
        stringBuilder.append(q());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{replyCost:");
        stringBuilder.append(r());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balance:");
        stringBuilder.append(s());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushNotifications:");
        stringBuilder.append(t());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privateProfile:");
        stringBuilder.append(u());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membership:");
        // Links print only the type name or "null", never the linked object's fields, so the
        // string stays flat even when links form a cycle.
        stringBuilder.append(v() != null ? "Membership" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(w() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state created in the constructor. The copy helpers and link setters call it on
     * other proxies to compare their b.a() instances.
     */
    @Override
    public ProxyState h_() {
        return b;
    }

    /**
     * Combines b.a().h(), the table name from k() and the row value c() with the 17/31 scheme.
     * These are the three values equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().h();
        String tableName = b.b().b().k();
        long currentRow = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row value into an int by xoring its two halves. Row 5 adds 5, while row
        // 4294967297 gives 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class test means a plain Account never equals a proxy, even with matching
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        AccountRealmProxy aAccount = (AccountRealmProxy)o;

        String path = b.a().h();
        String otherPath = aAccount.b.a().h();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aAccount.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same h() and table name but a different row value means a different object.
        if (b.b().c() != aAccount.b.b().c()) return false;

        return true;
    }

}
