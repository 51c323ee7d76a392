/*
 * Backs the PageItem entity with five single-object link columns: user, message, transaction, page
 * and mPublishersMessagesMetadata. PageItemColumnInfo gathers one long per field from the table,
 * and the instance getters and setters read and write those columns through the ProxyState held in
 * field b. Static a(ImplicitTransaction) builds the table, b(ImplicitTransaction) checks an
 * existing one and returns the column info, and the two copy paths move PageItem graphs into a
 * Realm or out into new unmanaged PageItem objects, using caller-supplied caches so each PageItem
 * is copied once per cache. Equality and hashing rest on three values: b.a().h(), the table's k()
 * and b.b().c().
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
import com.dalrifen.supe.domain.entities.Transaction;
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

/**
 * Extends PageItem so a proxy can stand wherever a PageItem is expected, and implements both the
 * link accessor interface and RealmObjectProxy. The constructor casts its ColumnInfo, so anything
 * other than a PageItemColumnInfo throws ClassCastException.
 */
public class PageItemRealmProxy extends com.dalrifen.supe.domain.entities.PageItem
    implements PageItemRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds one long per link column, in the fixed order user, message, transaction, page,
     * mPublishersMessagesMetadata. Fields a to e are read by every accessor below and by the
     * schema check in b(ImplicitTransaction).
     */
    static final class PageItemColumnInfo extends ColumnInfo {

        public final long a;
        public final long b;
        public final long c;
        public final long d;
        public final long e;

        PageItemColumnInfo(String path, Table table) {
            // Sized for the five entries put below. Each value is stored both in its field and in
            // this map under the field name before the map is passed to a(indicesMap).
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.a = a(path, table, "PageItem", "user");
            indicesMap.put("user", this.a);
            this.b = a(path, table, "PageItem", "message");
            indicesMap.put("message", this.b);
            this.c = a(path, table, "PageItem", "transaction");
            indicesMap.put("transaction", this.c);
            this.d = a(path, table, "PageItem", "page");
            indicesMap.put("page", this.d);
            this.e = a(path, table, "PageItem", "mPublishersMessagesMetadata");
            indicesMap.put("mPublishersMessagesMetadata", this.e);

            a(indicesMap);
        }
    }

    /**
     * Column values for the five links; each getter and setter picks its column from here.
     */
    private final PageItemColumnInfo a;
    /**
     * Returned by h_(). Setters of other proxies compare its a() with their own, and equals and
     * hashCode are built from its a() and b().
     */
    private final ProxyState b;

    PageItemRealmProxy(ColumnInfo columnInfo) {
        this.a = (PageItemColumnInfo)columnInfo;
        // ProxyState receives this instance, so the state and the proxy refer to each other from
        // construction on.
        this.b = new ProxyState(PageItem.class, this);
    }

    /**
     * Returns null when b.b().a is true for the user column. Otherwise it passes b.b().m of that
     * column to b.a().a together with User.class and returns the result. The other four getters
     * follow the same steps with their own column and class.
     */
    @Override
    public User d() {
        // Runs before any column access; all ten accessors start with this call.
        b.a().g();
        if (b.b().a(a.a)) {
            return null;
        }
        return b.a().a(User.class, b.b().m(a.a));
    }

    /**
     * A null value goes to b.b().o for the user column and returns early. A non-null value must
     * pass RealmObject.b and share this proxy's b.a(), or IllegalArgumentException is thrown. Only
     * then is the value's b().c() written to the column. The other four setters repeat this with
     * their own column.
     */
    @Override
    public void b(User value) {
        b.a().g();
        if (value == null) {
            b.b().o(a.a);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The comparison uses reference inequality, so two distinct b.a() objects fail even if
        // they hold the same data.
        if (((RealmObjectProxy) value).h_().a() != b.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores h_().b().c() of the target, which is the call hashCode names as the row index.
        b.b().b(a.a, ((RealmObjectProxy) value).h_().b().c());
    }

    /**
     * Same steps as d(), on column b with Message.class.
     */
    @Override
    public Message e() {
        b.a().g();
        if (b.b().a(a.b)) {
            return null;
        }
        return b.a().a(Message.class, b.b().m(a.b));
    }

    /**
     * Same checks as b(User), writing to column b.
     */
    @Override
    public void b(Message value) {
        b.a().g();
        if (value == null) {
            b.b().o(a.b);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != b.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        b.b().b(a.b, ((RealmObjectProxy) value).h_().b().c());
    }

    /**
     * Same steps as d(), on column c with Transaction.class.
     */
    @Override
    public Transaction f() {
        b.a().g();
        if (b.b().a(a.c)) {
            return null;
        }
        return b.a().a(Transaction.class, b.b().m(a.c));
    }

    /**
     * Same checks as b(User), writing to column c.
     */
    @Override
    public void b(Transaction value) {
        b.a().g();
        if (value == null) {
            b.b().o(a.c);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != b.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        b.b().b(a.c, ((RealmObjectProxy) value).h_().b().c());
    }

    /**
     * Same steps as d(), on column d with Page.class.
     */
    @Override
    public Page g() {
        b.a().g();
        if (b.b().a(a.d)) {
            return null;
        }
        return b.a().a(Page.class, b.b().m(a.d));
    }

    /**
     * Same checks as b(User), writing to column d.
     */
    @Override
    public void b(Page value) {
        b.a().g();
        if (value == null) {
            b.b().o(a.d);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != b.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        b.b().b(a.d, ((RealmObjectProxy) value).h_().b().c());
    }

    /**
     * Same steps as d(), on column e with PublishersMessagesMetadata.class.
     */
    @Override
    public PublishersMessagesMetadata h() {
        b.a().g();
        if (b.b().a(a.e)) {
            return null;
        }
        return b.a().a(PublishersMessagesMetadata.class, b.b().m(a.e));
    }

    /**
     * Same checks as b(User), writing to column e.
     */
    @Override
    public void b(PublishersMessagesMetadata value) {
        b.a().g();
        if (value == null) {
            b.b().o(a.e);
            return;
        }
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != b.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        b.b().b(a.e, ((RealmObjectProxy) value).h_().b().c());
    }

    // Creates the PageItem table, creating any missing linked tables first.
    public static Table a(ImplicitTransaction transaction) {
        // When class_PageItem already exists, the last line returns it untouched, so repeated
        // calls add no columns.
        if (!transaction.a("class_PageItem")) {
            Table table = transaction.b("class_PageItem");
            Table targetTable;
            // Each target table is ensured before its link column is added, because the OBJECT
            // column is created against that Table. A target proxy's a(transaction) runs only when
            // its class is absent. Columns are added in the same order as PageItemColumnInfo and
            // the field list.
            if (!transaction.a("class_User")) {
                UserRealmProxy.a(transaction);
            }
            targetTable = transaction.b("class_User");
            table.a(RealmFieldType.OBJECT, "user", targetTable);
            if (!transaction.a("class_Message")) {
                MessageRealmProxy.a(transaction);
            }
            targetTable = transaction.b("class_Message");
            table.a(RealmFieldType.OBJECT, "message", targetTable);
            if (!transaction.a("class_Transaction")) {
                TransactionRealmProxy.a(transaction);
            }
            targetTable = transaction.b("class_Transaction");
            table.a(RealmFieldType.OBJECT, "transaction", targetTable);
            if (!transaction.a("class_Page")) {
                PageRealmProxy.a(transaction);
            }
            targetTable = transaction.b("class_Page");
            table.a(RealmFieldType.OBJECT, "page", targetTable);
            if (!transaction.a("class_PublishersMessagesMetadata")) {
                PublishersMessagesMetadataRealmProxy.a(transaction);
            }
            targetTable = transaction.b("class_PublishersMessagesMetadata");
            table.a(RealmFieldType.OBJECT, "mPublishersMessagesMetadata", targetTable);
            table.b("");
            return table;
        }
        return transaction.b("class_PageItem");
    }

    // Checks that the stored PageItem table matches the expected schema.
    public static PageItemColumnInfo b(ImplicitTransaction transaction) {
        // Every failed check here throws RealmMigrationNeededException carrying transaction.g()
        // together with a message naming the problem.
        if (!transaction.a("class_PageItem")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'PageItem' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_PageItem");
        // Exactly five columns are required, so an extra or a missing column fails before any name
        // is checked. For example, six columns throw "expected 5 but was 6".
        if (table.c() != 5) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 5 but was " + table.c());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Keys the map by table.c(i) for indices 0 to 4, matched against field names below. If two
        // columns share a key, the later one overwrites the earlier.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the field checks so each link column can be looked up through columnInfo.
        // If a check throws, this object is simply dropped.
        final PageItemColumnInfo columnInfo = new PageItemColumnInfo(transaction.g(), table);

        // For each of the five fields, in order, the checks are: present, of type OBJECT, target
        // class exists, and the column's g(...) table passes a(...) against that class table. The
        // first failure stops validation.
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'User' for field 'user'");
        }
        if (!transaction.a("class_User")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_User' for field 'user'");
        }
        Table userTable = transaction.b("class_User");
        // Compares the table reached through the user column with class_User's table; the message
        // reports the k() of each.
        if (!table.g(columnInfo.a).a(userTable)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'user': '" + table.g(columnInfo.a).k() + "' expected - was '" + userTable.k() + "'");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'Message' for field 'message'");
        }
        if (!transaction.a("class_Message")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_Message' for field 'message'");
        }
        Table messageTable = transaction.b("class_Message");
        if (!table.g(columnInfo.b).a(messageTable)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'message': '" + table.g(columnInfo.b).k() + "' expected - was '" + messageTable.k() + "'");
        }
        if (!columnTypes.containsKey("transaction")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'transaction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transaction") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'Transaction' for field 'transaction'");
        }
        if (!transaction.a("class_Transaction")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_Transaction' for field 'transaction'");
        }
        Table transactionTable = transaction.b("class_Transaction");
        if (!table.g(columnInfo.c).a(transactionTable)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'transaction': '" + table.g(columnInfo.c).k() + "' expected - was '" + transactionTable.k() + "'");
        }
        if (!columnTypes.containsKey("page")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'page' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("page") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'Page' for field 'page'");
        }
        if (!transaction.a("class_Page")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_Page' for field 'page'");
        }
        Table pageTable = transaction.b("class_Page");
        if (!table.g(columnInfo.d).a(pageTable)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'page': '" + table.g(columnInfo.d).k() + "' expected - was '" + pageTable.k() + "'");
        }
        if (!columnTypes.containsKey("mPublishersMessagesMetadata")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'mPublishersMessagesMetadata' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mPublishersMessagesMetadata") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'PublishersMessagesMetadata' for field 'mPublishersMessagesMetadata'");
        }
        if (!transaction.a("class_PublishersMessagesMetadata")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_PublishersMessagesMetadata' for field 'mPublishersMessagesMetadata'");
        }
        Table metadataTable = transaction.b("class_PublishersMessagesMetadata");
        if (!table.g(columnInfo.e).a(metadataTable)) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'mPublishersMessagesMetadata': '" + table.g(columnInfo.e).k() + "' expected - was '" + metadataTable.k() + "'");
        }
        // Reached only when all five fields pass every check.
        return columnInfo;
    }

    /**
     * The table name that a() and b() above use for this class.
     */
    public static String i() {
        return "class_PageItem";
    }

    /**
     * Field names in column order. The list is unmodifiable, so add or remove on it throws
     * UnsupportedOperationException.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("user");
        fieldNames.add("message");
        fieldNames.add("transaction");
        fieldNames.add("page");
        fieldNames.add("mPublishersMessagesMetadata");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Rejects a proxy whose b.a().c differs from realm.c. Returns a proxy unchanged when its
     * b.a().h() equals realm.h(). Otherwise it returns the cached copy or delegates to b(...). A
     * PageItem that is not a RealmObjectProxy skips both checks.
     */
    public static PageItem a(Realm realm, PageItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Both conditions guard against a null h_().a(); such a proxy falls through to the cache
        // lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        // The cache is keyed by source object, and both copy methods add to the caller's map.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        return (PageItem) (cachedRealmObject != null ? cachedRealmObject : b(realm, object, update, cache));
    }

    /**
     * Creates a new object through realm.a(PageItem.class) and copies the five links into it in
     * column order. The method returns early if newObject is already cached.
     */
    public static PageItem b(Realm realm, PageItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PageItem) cachedRealmObject;
        }

        PageItem realmObject = realm.a(PageItem.class);
        // Cached before the links are copied, so if a linked copy reaches newObject again it finds
        // this object instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // For each link: a null value clears the field through the setter's null branch, a cached
        // copy is reused, and otherwise the matching proxy's a(...) copies it with the same update
        // flag and cache.
        User userObj = ((PageItemRealmProxyInterface) newObject).d();
        if (userObj != null) {
            // Skips UserRealmProxy.a when this user was already copied during the same call tree.
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                ((PageItemRealmProxyInterface) realmObject).b(cacheuser);
            } else {
                ((PageItemRealmProxyInterface) realmObject).b(UserRealmProxy.a(realm, userObj, update, cache));
            }
        } else {
            ((PageItemRealmProxyInterface) realmObject).b((User) null);
        }

        // Same three cases for the message link.
        Message messageObj = ((PageItemRealmProxyInterface) newObject).e();
        if (messageObj != null) {
            Message cachemessage = (Message) cache.get(messageObj);
            if (cachemessage != null) {
                ((PageItemRealmProxyInterface) realmObject).b(cachemessage);
            } else {
                ((PageItemRealmProxyInterface) realmObject).b(MessageRealmProxy.a(realm, messageObj, update, cache));
            }
        } else {
            ((PageItemRealmProxyInterface) realmObject).b((Message) null);
        }

        // Same three cases for the transaction link.
        Transaction transactionObj = ((PageItemRealmProxyInterface) newObject).f();
        if (transactionObj != null) {
            Transaction cachetransaction = (Transaction) cache.get(transactionObj);
            if (cachetransaction != null) {
                ((PageItemRealmProxyInterface) realmObject).b(cachetransaction);
            } else {
                ((PageItemRealmProxyInterface) realmObject).b(TransactionRealmProxy.a(realm, transactionObj, update, cache));
            }
        } else {
            ((PageItemRealmProxyInterface) realmObject).b((Transaction) null);
        }

        // Same three cases for the page link.
        Page pageObj = ((PageItemRealmProxyInterface) newObject).g();
        if (pageObj != null) {
            Page cachepage = (Page) cache.get(pageObj);
            if (cachepage != null) {
                ((PageItemRealmProxyInterface) realmObject).b(cachepage);
            } else {
                ((PageItemRealmProxyInterface) realmObject).b(PageRealmProxy.a(realm, pageObj, update, cache));
            }
        } else {
            ((PageItemRealmProxyInterface) realmObject).b((Page) null);
        }

        // Same three cases for the metadata link.
        PublishersMessagesMetadata mPublishersMessagesMetadataObj = ((PageItemRealmProxyInterface) newObject).h();
        if (mPublishersMessagesMetadataObj != null) {
            PublishersMessagesMetadata cachemPublishersMessagesMetadata = (PublishersMessagesMetadata) cache.get(mPublishersMessagesMetadataObj);
            if (cachemPublishersMessagesMetadata != null) {
                ((PageItemRealmProxyInterface) realmObject).b(cachemPublishersMessagesMetadata);
            } else {
                ((PageItemRealmProxyInterface) realmObject).b(PublishersMessagesMetadataRealmProxy.a(realm, mPublishersMessagesMetadataObj, update, cache));
            }
        } else {
            ((PageItemRealmProxyInterface) realmObject).b((PublishersMessagesMetadata) null);
        }
        // All five links are set before the object is returned.
        return realmObject;
    }

    /**
     * Makes an unmanaged copy down to maxDepth. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth, so links past the limit stay null; for example, currentDepth
     * 3 with maxDepth 2 returns null at once. Each link copy is called with currentDepth + 1.
     */
    public static PageItem a(PageItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmModel> cachedObject = cache.get(realmObject);
            PageItem standaloneObject;
            // cachedObject.a is compared with currentDepth, and cachedObject.b is the copy made
            // earlier.
            if (cachedObject != null) {
                // Reuse the object if it is already in the unmanaged part of the graph.
                if (currentDepth >= cachedObject.a) {
                    // Revisiting same node again. Just return what we have.
                    return (PageItem)cachedObject.b;
                } else {
                    // Reached when this node is met at a shallower depth than before. The existing
                    // copy is kept, its recorded depth is lowered, and its links are rebuilt so
                    // deeper parts within maxDepth get filled. For example, first seen at depth 3
                    // and now at depth 1, the links are recopied from depth 2.
                    standaloneObject = (PageItem)cachedObject.b;
                    cachedObject.a = currentDepth;
                }
            } else {
                standaloneObject = new PageItem();
                // Cached with its depth before the links are copied, so a cycle back to this item
                // at an equal or deeper level returns this same copy.
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
            }
            ((PageItemRealmProxyInterface) standaloneObject).b(UserRealmProxy.a(((PageItemRealmProxyInterface) realmObject).d(), currentDepth + 1, maxDepth, cache));
            ((PageItemRealmProxyInterface) standaloneObject).b(MessageRealmProxy.a(((PageItemRealmProxyInterface) realmObject).e(), currentDepth + 1, maxDepth, cache));
            ((PageItemRealmProxyInterface) standaloneObject).b(TransactionRealmProxy.a(((PageItemRealmProxyInterface) realmObject).f(), currentDepth + 1, maxDepth, cache));
            ((PageItemRealmProxyInterface) standaloneObject).b(PageRealmProxy.a(((PageItemRealmProxyInterface) realmObject).g(), currentDepth + 1, maxDepth, cache));
            ((PageItemRealmProxyInterface) standaloneObject).b(PublishersMessagesMetadataRealmProxy.a(((PageItemRealmProxyInterface) realmObject).h(), currentDepth + 1, maxDepth, cache));
            // The copy is returned with links as deep as maxDepth allows.
            return standaloneObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // When RealmObject.b rejects this object, the result is "Invalid object" and no column is
        // read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Links appear only as their class name or null, for example "PageItem =
        // [{user:User},{message:null},...]", so linked objects' own toString is never called.
        StringBuilder stringBuilder = new StringBuilder("PageItem = [");
        stringBuilder.append("{user:");
        stringBuilder.append(d() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(e() != null ? "Message" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transaction:");
        stringBuilder.append(f() != null ? "Transaction" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page:");
        stringBuilder.append(g() != null ? "Page" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mPublishersMessagesMetadata:");
        stringBuilder.append(h() != null ? "PublishersMessagesMetadata" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes field b, from which other proxies read a() and b().c() in their setters.
     */
    @Override
    public ProxyState h_() {
        return b;
    }

    @Override
    public int hashCode() {
        // Combines b.a().h(), the k() of b.b().b() and b.b().c() using the 17/31 scheme, with a
        // null string counting as 0. equals compares the same three values, so equal proxies hash
        // alike.
        String realmName = b.a().h();
        String tableName = b.b().b().k();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit value into an int by XORing its high and low halves. For example, 5
        // gives 5, and 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain PageItem or any subclass never equals this
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;
        PageItemRealmProxy aPageItem = (PageItemRealmProxy)o;

        String path = b.a().h();
        String otherPath = aPageItem.b.a().h();
        // Null-safe comparison in which two nulls count as equal; the table-name check below
        // follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().k();
        String otherTableName = aPageItem.b.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after both strings match.
        if (b.b().c() != aPageItem.b.b().c()) return false;

        return true;
    }

}
