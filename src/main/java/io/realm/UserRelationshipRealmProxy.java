/*
 * Backs a UserRelationship entity with a row in the class_UserRelationship table. Each getter and
 * setter goes through the shared proxyState to that row, using column indices resolved once in
 * UserRelationshipColumnInfo. On the static side, initTable creates the six columns, and
 * validateTable checks an existing table and returns the column info that the proxy constructor
 * needs. copyOrUpdate, copy and update move an unmanaged object into a realm; they recurse into
 * the two User links through UserRealmProxy and share one cache map, so each source object is
 * copied once. createDetachedCopy works the other way, building unmanaged copies down to a depth
 * limit.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationship;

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

public class UserRelationshipRealmProxy extends UserRelationship implements RealmObjectProxy, UserRelationshipRealmProxyInterface {

    /**
     * Holds the column index of each of the six fields, looked up by name against the table when
     * the info is built; every proxy of this class reads its columns through these indices.
     */
    static final class UserRelationshipColumnInfo extends ColumnInfo {
        public final long idIndex;
        public final long subscriberIndex;
        public final long publisherIndex;
        public final long stateIndex;
        public final long earningsIndex;
        public final long spentIndex;

        UserRelationshipColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            // Each index is looked up by field name and also stored under that name in indicesMap,
            // which is handed to a only after all six are set.
            this.idIndex = a(path, table, "UserRelationship", "id");
            indicesMap.put("id", this.idIndex);
            this.subscriberIndex = a(path, table, "UserRelationship", "subscriber");
            indicesMap.put("subscriber", this.subscriberIndex);
            this.publisherIndex = a(path, table, "UserRelationship", "publisher");
            indicesMap.put("publisher", this.publisherIndex);
            this.stateIndex = a(path, table, "UserRelationship", "state");
            indicesMap.put("state", this.stateIndex);
            this.earningsIndex = a(path, table, "UserRelationship", "earnings");
            indicesMap.put("earnings", this.earningsIndex);
            this.spentIndex = a(path, table, "UserRelationship", "spent");
            indicesMap.put("spent", this.spentIndex);

            a(indicesMap);
        }
    }

    /**
     * Accessors reach the row value through proxyState.b() using an index taken from this
     * columnInfo.
     */
    private final UserRelationshipColumnInfo columnInfo;
    private final ProxyState proxyState;

    /**
     * Field names in the same order as the columns added by initTable and the indices in
     * UserRelationshipColumnInfo; wrapping the list as unmodifiable means callers cannot change
     * it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("subscriber");
        fieldNames.add("publisher");
        fieldNames.add("state");
        fieldNames.add("earnings");
        fieldNames.add("spent");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the base ColumnInfo type but casts it, so passing any other ColumnInfo subclass throws
     * ClassCastException; the ProxyState is bound to this proxy at construction.
     */
    UserRelationshipRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserRelationshipColumnInfo) columnInfo;
        this.proxyState = new ProxyState<UserRelationship>(UserRelationship.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public long getId() {
        // Every accessor in this class calls proxyState.a().g() before touching the row, and the
        // setters keep the same order.
        proxyState.a().g();
        return (long) proxyState.b().f(columnInfo.idIndex);
    }

    @Override
    public void setId(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.idIndex, value);
    }

    @Override
    public User getSubscriber() {
        proxyState.a().g();
        // When a(index) is true for the link column the getter returns null; otherwise the linked
        // row value from m(index) is turned into a User through proxyState.a().
        if (proxyState.b().a(columnInfo.subscriberIndex)) {
            return null;
        }
        return proxyState.a().a(User.class, proxyState.b().m(columnInfo.subscriberIndex));
    }

    @Override
    public void setSubscriber(User value) {
        proxyState.a().g();
        // Null clears the link with o(index) and skips the managed-object checks below.
        if (value == null) {
            proxyState.b().o(columnInfo.subscriberIndex);
            return;
        }
        // Only values accepted by RealmObject.b may be linked, and the link stores the c() value
        // of the User's own row, so the User must already be a RealmObjectProxy.
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This is a reference comparison: the User's proxyState.a() must be the very same instance
        // as this proxy's, not just an equal one.
        if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.subscriberIndex, ((RealmObjectProxy) value).h_().b().c());
    }

    @Override
    public User getPublisher() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.publisherIndex)) {
            return null;
        }
        return proxyState.a().a(User.class, proxyState.b().m(columnInfo.publisherIndex));
    }

    @Override
    public void setPublisher(User value) {
        proxyState.a().g();
        // Same rules as setSubscriber: null clears the link, and an invalid or foreign-instance
        // User throws IllegalArgumentException before anything is written.
        if (value == null) {
            proxyState.b().o(columnInfo.publisherIndex);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.publisherIndex, ((RealmObjectProxy) value).h_().b().c());
    }

    @Override
    public String getState() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.stateIndex);
    }

    @Override
    public void setState(String value) {
        proxyState.a().g();
        // Null takes a separate call, c(index), rather than being passed to the string setter.
        if (value == null) {
            proxyState.b().c(columnInfo.stateIndex);
            return;
        }
        proxyState.b().a(columnInfo.stateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getEarnings() {
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.earningsIndex);
    }

    @Override
    public void setEarnings(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.earningsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getSpent() {
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.spentIndex);
    }

    @Override
    public void setSpent(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.spentIndex, value);
    }

    /**
     * Creates the table only when class_UserRelationship is absent, adding columns in the order
     * id, subscriber, publisher, state, earnings, spent; an existing table is returned as it is,
     * with no checks.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_UserRelationship")) {
            Table table = transaction.b("class_UserRelationship");
            table.a(RealmFieldType.INTEGER, "id", false);
            // Each link column needs class_User to exist before it is fetched as the link target,
            // so that table is built through UserRealmProxy.initTable when it is absent.
            if (!transaction.a("class_User")) {
                UserRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "subscriber", transaction.b("class_User"));
            if (!transaction.a("class_User")) {
                UserRealmProxy.initTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "publisher", transaction.b("class_User"));
            // The scalar columns are added with true only for state and with false for id,
            // earnings and spent; validateTable expects the same split from table.b.
            table.a(RealmFieldType.STRING, "state", true);
            table.a(RealmFieldType.INTEGER, "earnings", false);
            table.a(RealmFieldType.INTEGER, "spent", false);
            table.k(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.b("class_UserRelationship");
    }

    /**
     * Checks, in order, that the table exists, that it has exactly six columns, and that each
     * field has the expected name, type and column-specific rule. The first failure throws, and on
     * success the resolved column info is returned for building proxies.
     */
    public static UserRelationshipColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_UserRelationship")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'UserRelationship' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_UserRelationship");
        // The count is checked before the names, so a table with an extra column fails here even
        // if all six expected fields exist; for example, seven columns gives "expected 6 but was
        // 7".
        final long columnCount = table.c();
        if (columnCount != 6) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 6 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name from c(i) to its type from d(i), so the later checks can look
        // fields up by name whatever the column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // The column info is built before the name checks, so its index lookups run against a
        // table whose field names have not yet been verified.
        final UserRelationshipColumnInfo columnInfo = new UserRelationshipColumnInfo(transaction.g(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        // The only check here that throws IllegalStateException rather than
        // RealmMigrationNeededException; its message covers rows holding a null id.
        if (table.b(columnInfo.idIndex) && table.r(columnInfo.idIndex) != -1) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // The table's e() must equal the column index of id, and m on that index must hold, or a
        // migration is required.
        if (table.e() != table.a("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.m(table.a("id"))) {
            throw new RealmMigrationNeededException(transaction.g(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("subscriber")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'subscriber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Link fields need three checks: OBJECT type, an existing class_User table, and a link
        // target from g(index) that matches that table by a.
        if (columnTypes.get("subscriber") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'User' for field 'subscriber'");
        }
        if (!transaction.a("class_User")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_User' for field 'subscriber'");
        }
        Table subscriberTargetTable = transaction.b("class_User");
        if (!table.g(columnInfo.subscriberIndex).a(subscriberTargetTable)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'subscriber': '" + table.g(columnInfo.subscriberIndex).k() + "' expected - was '" + subscriberTargetTable.k() + "'");
        }
        if (!columnTypes.containsKey("publisher")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'publisher' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publisher") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'User' for field 'publisher'");
        }
        if (!transaction.a("class_User")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_User' for field 'publisher'");
        }
        Table publisherTargetTable = transaction.b("class_User");
        if (!table.g(columnInfo.publisherIndex).a(publisherTargetTable)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'publisher': '" + table.g(columnInfo.publisherIndex).k() + "' expected - was '" + publisherTargetTable.k() + "'");
        }
        if (!columnTypes.containsKey("state")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("state") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'state' in existing Realm file.");
        }
        // Opposite sense to the int columns: state must pass table.b while earnings and spent must
        // fail it, matching the true/false split in initTable.
        if (!table.b(columnInfo.stateIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'state' is required. Either set @Required to field 'state' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("earnings")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'earnings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("earnings") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'earnings' in existing Realm file.");
        }
        if (table.b(columnInfo.earningsIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'earnings' does support null values in the existing Realm file. Use corresponding boxed type for field 'earnings' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("spent")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'spent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("spent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'spent' in existing Realm file.");
        }
        if (table.b(columnInfo.spentIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'spent' does support null values in the existing Realm file. Use corresponding boxed type for field 'spent' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_UserRelationship";
    }

    /**
     * Returns a managed UserRelationship for object. That is the object itself if it already
     * belongs to a realm whose h() equals realm.h(); a cached result if this copy pass met it
     * before; an existing row updated in place when update is true and a row with the same id
     * exists; otherwise a fresh copy.
     */
    public static UserRelationship copyOrUpdate(Realm realm, UserRelationship object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects tied to a realm with a different c value are rejected before any other step; per
        // the message, they come from another thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserRelationship) cachedRealmObject;
        }
        UserRelationship realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(UserRelationship.class);
            long pkColumnIndex = table.e();
            // Finds the row whose primary key column holds the source's id. A result of -1 means
            // no such row, and canUpdate then falls back to false so a new object is copied
            // instead.
            long rowIndex = table.c(pkColumnIndex, ((UserRelationshipRealmProxyInterface) object).getId());
            if (rowIndex != -1) {
                // The existing row is wrapped in a new proxy and cached before update runs, so
                // links that lead back to this object reuse it.
                realmObject = new UserRelationshipRealmProxy(realm.f.a(UserRelationship.class));
                ((RealmObjectProxy)realmObject).h_().a(realm);
                ((RealmObjectProxy)realmObject).h_().a(table.h(rowIndex));
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // The original update flag is passed on, so linked Users may still be updated even
            // when this object is newly copied.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the managed object with the source's id and registers it in cache before the links
     * are followed, so a User graph that leads back to newObject resolves to this same managed
     * object instead of copying it again.
     */
    public static UserRelationship copy(Realm realm, UserRelationship newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserRelationship) cachedRealmObject;
        } else {
            UserRelationship realmObject = realm.a(UserRelationship.class, ((UserRelationshipRealmProxyInterface) newObject).getId());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((UserRelationshipRealmProxyInterface) realmObject).setId(((UserRelationshipRealmProxyInterface) newObject).getId());

            // For each link a cached managed User is reused; otherwise the User goes through
            // UserRealmProxy.copyOrUpdate with the same update flag and cache. A null link stays
            // null.
            User subscriberObj = ((UserRelationshipRealmProxyInterface) newObject).getSubscriber();
            if (subscriberObj != null) {
                User cachesubscriber = (User) cache.get(subscriberObj);
                if (cachesubscriber != null) {
                    ((UserRelationshipRealmProxyInterface) realmObject).setSubscriber(cachesubscriber);
                } else {
                    ((UserRelationshipRealmProxyInterface) realmObject).setSubscriber(UserRealmProxy.copyOrUpdate(realm, subscriberObj, update, cache));
                }
            } else {
                ((UserRelationshipRealmProxyInterface) realmObject).setSubscriber(null);
            }

            User publisherObj = ((UserRelationshipRealmProxyInterface) newObject).getPublisher();
            if (publisherObj != null) {
                User cachepublisher = (User) cache.get(publisherObj);
                if (cachepublisher != null) {
                    ((UserRelationshipRealmProxyInterface) realmObject).setPublisher(cachepublisher);
                } else {
                    ((UserRelationshipRealmProxyInterface) realmObject).setPublisher(UserRealmProxy.copyOrUpdate(realm, publisherObj, update, cache));
                }
            } else {
                ((UserRelationshipRealmProxyInterface) realmObject).setPublisher(null);
            }

            ((UserRelationshipRealmProxyInterface) realmObject).setState(((UserRelationshipRealmProxyInterface) newObject).getState());
            ((UserRelationshipRealmProxyInterface) realmObject).setEarnings(((UserRelationshipRealmProxyInterface) newObject).getEarnings());
            ((UserRelationshipRealmProxyInterface) realmObject).setSpent(((UserRelationshipRealmProxyInterface) newObject).getSpent());
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth, with depth 0 being the object first passed in;
     * links one level deeper are copied recursively and come back null past the limit. With
     * maxDepth 0 the top object is copied but both User links become null.
     */
    public static UserRelationship createDetachedCopy(UserRelationship realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserRelationship unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at the same or a shallower depth is reused as it is; for example, one
            // cached at depth 1 and met again at depth 2 is returned. If it is met at depth 0
            // instead, the same object is refilled and its depth set to 0, so its links get one
            // more level.
            if (currentDepth >= cachedObject.a) {
                return (UserRelationship) cachedObject.b;
            }
            unmanagedObject = (UserRelationship) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // New copies are cached before their links are followed, so a cycle back to this
            // object returns the cached copy instead of recursing without end.
            unmanagedObject = new UserRelationship();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((UserRelationshipRealmProxyInterface) unmanagedObject).setId(((UserRelationshipRealmProxyInterface) realmObject).getId());

        ((UserRelationshipRealmProxyInterface) unmanagedObject).setSubscriber(UserRealmProxy.createDetachedCopy(((UserRelationshipRealmProxyInterface) realmObject).getSubscriber(), currentDepth + 1, maxDepth, cache));

        ((UserRelationshipRealmProxyInterface) unmanagedObject).setPublisher(UserRealmProxy.createDetachedCopy(((UserRelationshipRealmProxyInterface) realmObject).getPublisher(), currentDepth + 1, maxDepth, cache));

        ((UserRelationshipRealmProxyInterface) unmanagedObject).setState(((UserRelationshipRealmProxyInterface) realmObject).getState());
        ((UserRelationshipRealmProxyInterface) unmanagedObject).setEarnings(((UserRelationshipRealmProxyInterface) realmObject).getEarnings());
        ((UserRelationshipRealmProxyInterface) unmanagedObject).setSpent(((UserRelationshipRealmProxyInterface) realmObject).getSpent());
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject from newObject except id, which is left as
     * is because copyOrUpdate found this row by that id; linked Users always go to
     * UserRealmProxy.copyOrUpdate with update set to true.
     */
    static UserRelationship update(Realm realm, UserRelationship realmObject, UserRelationship newObject, Map<RealmModel, RealmObjectProxy> cache) {
        User subscriberObj = ((UserRelationshipRealmProxyInterface) newObject).getSubscriber();
        if (subscriberObj != null) {
            User cachesubscriber = (User) cache.get(subscriberObj);
            if (cachesubscriber != null) {
                ((UserRelationshipRealmProxyInterface) realmObject).setSubscriber(cachesubscriber);
            } else {
                ((UserRelationshipRealmProxyInterface) realmObject).setSubscriber(UserRealmProxy.copyOrUpdate(realm, subscriberObj, true, cache));
            }
        } else {
            ((UserRelationshipRealmProxyInterface) realmObject).setSubscriber(null);
        }

        User publisherObj = ((UserRelationshipRealmProxyInterface) newObject).getPublisher();
        if (publisherObj != null) {
            User cachepublisher = (User) cache.get(publisherObj);
            if (cachepublisher != null) {
                ((UserRelationshipRealmProxyInterface) realmObject).setPublisher(cachepublisher);
            } else {
                ((UserRelationshipRealmProxyInterface) realmObject).setPublisher(UserRealmProxy.copyOrUpdate(realm, publisherObj, true, cache));
            }
        } else {
            ((UserRelationshipRealmProxyInterface) realmObject).setPublisher(null);
        }

        ((UserRelationshipRealmProxyInterface) realmObject).setState(((UserRelationshipRealmProxyInterface) newObject).getState());
        ((UserRelationshipRealmProxyInterface) realmObject).setEarnings(((UserRelationshipRealmProxyInterface) newObject).getEarnings());
        ((UserRelationshipRealmProxyInterface) realmObject).setSpent(((UserRelationshipRealmProxyInterface) newObject).getSpent());
        return realmObject;
    }

    @Override
    public String toString() {
        // Objects that fail RealmObject.b print as "Invalid object" without any column being read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserRelationship = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subscriber:");
        // Links are shown only as "User" or "null", never as the linked object's fields, so
        // printing does not recurse. For example: UserRelationship =
        // [{id:7},{subscriber:User},{publisher:null},{state:null},{earnings:5},{spent:0}].
        stringBuilder.append(getSubscriber() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{publisher:");
        stringBuilder.append(getPublisher() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getState() != null ? getState() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{earnings:");
        stringBuilder.append(getEarnings());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{spent:");
        stringBuilder.append(getSpent());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState h_() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Mixes three values with the 17/31 scheme: the h() string of proxyState.a(), the k() name
        // of the row's table, and the row's c() value. A null string adds 0.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().k();
        long columnIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into 32 bits by xoring its two halves: 5 gives 5, while 2^32+1
        // gives (2^32+1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (columnIndex ^ (columnIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality needs the exact same proxy class, then matching h() strings, table names and
        // row c() values; these are the three values hashCode uses, so equal proxies hash alike.
        if (o == null || getClass() != o.getClass()) return false;

        UserRelationshipRealmProxy aUserRelationship = (UserRelationshipRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aUserRelationship.proxyState.a().h();
        // Null-tolerant comparison: two null strings match, while a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().k();
        String otherTableName = aUserRelationship.proxyState.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.b().c() == aUserRelationship.proxyState.b().c();
    }
}
