/*
 * Maps the Page entity onto a table named "class_Page" with five columns: a string id that serves
 * as primary key, a pageGroup link, the pageSize and pageNumber integers, and a pageItems list of
 * PageItem links. createTable builds that schema, creating the PageGroup and PageItem tables first
 * when they are absent. validateTable checks a stored schema against it and returns the
 * PageColumnInfo whose indices every realmGet$/realmSet$ accessor uses to reach its column.
 * copyOrUpdate and copy move plain Page graphs into a Realm, sharing one identity cache so that an
 * object reached twice maps to one row. createDetachedCopy walks the other way into plain Page
 * objects, bounded by a depth limit.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PageGroup;
import com.dalrifen.supe.domain.entities.PageItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PageRealmProxy extends Page implements RealmObjectProxy, PageRealmProxyInterface {

    /**
     * Holds one column index per field, resolved by name once, so the accessors reach columns by
     * number rather than by name.
     */
    static final class PageColumnInfo extends ColumnInfo {

        public final long idIndex;
        public final long pageGroupIndex;
        public final long pageSizeIndex;
        public final long pageNumberIndex;
        public final long pageItemsIndex;

        PageColumnInfo(String path, Table table) {
            // Sized for the five fields. The same indices also go into this name-keyed map, which
            // is handed on in the last statement.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);

            this.idIndex = a(path, table, "Page", "id");
            indicesMap.put("id", this.idIndex);

            this.pageGroupIndex = a(path, table, "Page", "pageGroup");
            indicesMap.put("pageGroup", this.pageGroupIndex);

            this.pageSizeIndex = a(path, table, "Page", "pageSize");
            indicesMap.put("pageSize", this.pageSizeIndex);

            this.pageNumberIndex = a(path, table, "Page", "pageNumber");
            indicesMap.put("pageNumber", this.pageNumberIndex);

            this.pageItemsIndex = a(path, table, "Page", "pageItems");
            indicesMap.put("pageItems", this.pageItemsIndex);

            a(indicesMap);
        }
    }

    /**
     * Lists the field names in the same order in which createTable adds the columns.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("pageGroup");
        fieldNames.add("pageSize");
        fieldNames.add("pageNumber");
        fieldNames.add("pageItems");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Cast from the constructor argument. Every accessor reads its column index from here.
     */
    private final PageColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * Built on the first call to realmGet$pageItems and returned on later calls, so each call on
     * this proxy yields the same RealmList.
     */
    private RealmList<PageItem> pageItems;

    /**
     * The argument must really be a PageColumnInfo, or the cast throws ClassCastException.
     */
    PageRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PageColumnInfo) columnInfo;
        this.proxyState = new ProxyState(Page.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.a().g();
        // The stored value is cast to String. A nullable id column is required by validateTable,
        // so the result may be null.
        return (java.lang.String) proxyState.b().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        proxyState.a().g();
        // A null id takes its own row call and returns early, instead of going through the string
        // setter.
        if (value == null) {
            proxyState.b().c(columnInfo.idIndex);
            return;
        }
        proxyState.b().a(columnInfo.idIndex, (String) value);
    }

    @Override
    public PageGroup realmGet$pageGroup() {
        proxyState.a().g();
        // When this check on the link column is true, null is returned and no PageGroup is built.
        if (proxyState.b().a(columnInfo.pageGroupIndex)) {
            return null;
        }
        // The PageGroup is built from the value read at the link column, in the same Realm as this
        // proxy.
        return proxyState.a().a(PageGroup.class, proxyState.b().m(columnInfo.pageGroupIndex));
    }

    @Override
    public void realmSet$pageGroup(PageGroup value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.pageGroupIndex);
            return;
        }
        // The value must pass RealmObject.b and share this proxy's Realm instance, compared by
        // reference. A plain unmanaged PageGroup is therefore rejected rather than copied in.
        if (!RealmObject.b(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).h_().a() != proxyState.a())
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        // The link stores the row value taken from the target's own proxy state.
        proxyState.b().b(columnInfo.pageGroupIndex, ((RealmObjectProxy) value).h_().b().c());
    }

    @Override
    public int realmGet$pageSize() {
        proxyState.a().g();
        // Stored as a long and narrowed to int. The setter only writes widened ints, so a value
        // written here reads back unchanged.
        return (int) proxyState.b().f(columnInfo.pageSizeIndex);
    }

    @Override
    public void realmSet$pageSize(int value) {
        proxyState.a().g();
        // Widened to long for the integer column. For example, -5 is stored as -5L.
        proxyState.b().a(columnInfo.pageSizeIndex, ((long) value));
    }

    @Override
    public int realmGet$pageNumber() {
        proxyState.a().g();
        // Same long-to-int narrowing as pageSize.
        return (int) proxyState.b().f(columnInfo.pageNumberIndex);
    }

    @Override
    public void realmSet$pageNumber(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.pageNumberIndex, ((long) value));
    }

    @Override
    public RealmList<PageItem> realmGet$pageItems() {
        proxyState.a().g();
        // use the cached value if available
        if (pageItems != null) {
            return pageItems;
        } else {
            // Builds the list over the link column on first use. Later calls skip this through the
            // cached field.
            LinkView linkView = proxyState.b().n(columnInfo.pageItemsIndex);
            pageItems = new RealmList<PageItem>(PageItem.class, linkView, proxyState.a());
            return pageItems;
        }
    }

    @Override
    public void realmSet$pageItems(RealmList<PageItem> value) {
        proxyState.a().g();
        // The link view's a() runs before the null check, so a null value still passes through it
        // and then returns with nothing added.
        LinkView linkView = proxyState.b().n(columnInfo.pageItemsIndex);
        linkView.a();
        if (value == null) {
            return;
        }
        Iterator<PageItem> it = value.iterator();
        while (it.hasNext()) {
            RealmModel linkedObject = (RealmModel) it.next();
            // Elements are checked one at a time. If a later element fails, the earlier ones have
            // already been passed to linkView.b.
            if (!(RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).h_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).h_().b().c());
        }
    }

    /**
     * If "class_Page" already exists, it is returned with no column checks. Otherwise the five
     * columns are added in the order of FIELD_NAMES, which validateTable expects.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Page")) {
            Table table = transaction.b("class_Page");
            // The id column is created with true and the integer columns with false. This matches
            // validateTable, which requires id to be nullable and the integers not to be.
            table.a(RealmFieldType.STRING, "id", true);
            // The PageGroup table must exist before the link column is added, because
            // transaction.b fetches it as the link target.
            if (!transaction.a("class_PageGroup")) {
                PageGroupRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "pageGroup", transaction.b("class_PageGroup"));
            table.a(RealmFieldType.INTEGER, "pageSize", false);
            table.a(RealmFieldType.INTEGER, "pageNumber", false);
            // The PageItem table is created first for the same reason, before the list column
            // points at it.
            if (!transaction.a("class_PageItem")) {
                PageItemRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.LIST, "pageItems", transaction.b("class_PageItem"));
            // These two calls on the id column run last. validateTable later requires id to be
            // both the primary key and indexed.
            table.k(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.b("class_Page");
    }

    /**
     * Throws RealmMigrationNeededException at the first mismatch. The checks run in this order:
     * the column count, then each field by name for presence, type, nullability and link target.
     */
    public static PageColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.a("class_Page")) {
            Table table = transaction.b("class_Page");
            final long columnCount = table.c();
            // Exactly five columns are required, so an extra column fails here just as a missing
            // one would.
            if (columnCount != 5) {
                throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 5 but was " + columnCount);
            }
            Map<String,RealmFieldType> columnTypes = new HashMap<String,RealmFieldType>();
            // Types are keyed by column name, so the later presence and type checks do not depend
            // on column order.
            for (long i = 0; i < 5; i++) {
                columnTypes.put(table.c(i), table.d(i));
            }

            // Built before the per-field checks, so the index lookups by name happen even if a
            // later check throws.
            final PageColumnInfo columnInfo = new PageColumnInfo(transaction.g(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(transaction.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'id' in existing Realm file.");
            }
            // The id column must be nullable, matching the nullable String field.
            if (!table.b(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(transaction.g(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // The table's primary-key column must be the id column itself.
            if (table.e() != table.a("id")) {
                throw new RealmMigrationNeededException(transaction.g(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.m(table.a("id"))) {
                throw new RealmMigrationNeededException(transaction.g(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("pageGroup")) {
                throw new RealmMigrationNeededException(transaction.g(), "Missing field 'pageGroup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("pageGroup") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'PageGroup' for field 'pageGroup'");
            }
            if (!transaction.a("class_PageGroup")) {
                throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_PageGroup' for field 'pageGroup'");
            }
            Table table_1 = transaction.b("class_PageGroup");
            // The link must point at the current PageGroup table. The message names both tables
            // when it does not.
            if (!table.g(columnInfo.pageGroupIndex).a(table_1)) {
                throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmObject for field 'pageGroup': '" + table.g(columnInfo.pageGroupIndex).k() + "' expected - was '" + table_1.k() + "'");
            }
            if (!columnTypes.containsKey("pageSize")) {
                throw new RealmMigrationNeededException(transaction.g(), "Missing field 'pageSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("pageSize") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'pageSize' in existing Realm file.");
            }
            // Here the check is reversed: the int fields must not be nullable, or a boxed type
            // would be needed.
            if (table.b(columnInfo.pageSizeIndex)) {
                throw new RealmMigrationNeededException(transaction.g(), "Field 'pageSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'pageSize' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("pageNumber")) {
                throw new RealmMigrationNeededException(transaction.g(), "Missing field 'pageNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("pageNumber") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'pageNumber' in existing Realm file.");
            }
            if (table.b(columnInfo.pageNumberIndex)) {
                throw new RealmMigrationNeededException(transaction.g(), "Field 'pageNumber' does support null values in the existing Realm file. Use corresponding boxed type for field 'pageNumber' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("pageItems")) {
                throw new RealmMigrationNeededException(transaction.g(), "Missing field 'pageItems'");
            }
            if (columnTypes.get("pageItems") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'PageItem' for field 'pageItems'");
            }
            if (!transaction.a("class_PageItem")) {
                throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_PageItem' for field 'pageItems'");
            }
            Table table_2 = transaction.b("class_PageItem");
            // The list's target table must be the PageItem table.
            if (!table.g(columnInfo.pageItemsIndex).a(table_2)) {
                throw new RealmMigrationNeededException(transaction.g(), "Invalid RealmList type for field 'pageItems': '" + table.g(columnInfo.pageItemsIndex).k() + "' expected - was '" + table_2.k() + "'");
            }
            return columnInfo;
        }
        // Reached only when the "class_Page" table is absent.
        throw new RealmMigrationNeededException(transaction.g(), "The 'Page' class is missing from the schema for this Realm.");
    }

    public static String getTableName() {
        return "class_Page";
    }

    @SuppressWarnings("cast")
    public static Page copyOrUpdate(Realm realm, Page object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Rejects a managed object whose Realm differs from this one in field c.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm whose h() matches this one is returned as is, with
        // nothing copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).h_().a() != null && ((RealmObjectProxy) object).h_().a().h().equals(realm.h())) {
            return object;
        }
        // The cache maps source objects to their copies within one pass. An object met again,
        // whether through a cycle or a shared reference, resolves to the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Page) cachedRealmObject;
        }

        Page realmObject = null;
        // Set to false when no row has the object's id, so the method falls back to copy. For
        // example, with update true, an id "p1" that is present updates that row, and an absent
        // "p1" creates one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(Page.class);
            long pkColumnIndex = table.e();
            long rowIndex;
            String value = ((PageRealmProxyInterface) object).realmGet$id();
            if (value == null) {
                // A null id is looked up through its own table call instead of the string search.
                rowIndex = table.r(pkColumnIndex);
            } else {
                rowIndex = table.a(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                // Bound to the found row and cached before update runs, so a nested reference back
                // to this Page resolves to this proxy.
                realmObject = new PageRealmProxy(realm.f.a(Page.class));
                cache.put(object, (RealmObjectProxy) realmObject);
                ((RealmObjectProxy) realmObject).h_().a(realm);
                ((RealmObjectProxy) realmObject).h_().a(table.h(rowIndex));
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // copy still receives the caller's update flag, so linked PageGroup and PageItem
            // objects may still be updated by id.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id, then copies every field across. Links are copied
     * or updated recursively with the same flag.
     */
    public static Page copy(Realm realm, Page newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Page) cachedRealmObject;
        } else {
            // The row is created with its id value and cached before any link is followed. A cycle
            // back to this Page then reuses it instead of creating a second row.
            Page realmObject = realm.a(Page.class, ((PageRealmProxyInterface) newObject).realmGet$id());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            ((PageRealmProxyInterface) realmObject).realmSet$id(((PageRealmProxyInterface) newObject).realmGet$id());

            // A PageGroup already in the cache is linked directly. Otherwise it is copied or
            // updated through its own proxy class.
            PageGroup pageGroupObj = ((PageRealmProxyInterface) newObject).realmGet$pageGroup();
            if (pageGroupObj != null) {
                PageGroup cachepageGroup = (PageGroup) cache.get(pageGroupObj);
                if (cachepageGroup != null) {
                    ((PageRealmProxyInterface) realmObject).realmSet$pageGroup(cachepageGroup);
                } else {
                    ((PageRealmProxyInterface) realmObject).realmSet$pageGroup(PageGroupRealmProxy.copyOrUpdate(realm, pageGroupObj, update, cache));
                }
            } else {
                ((PageRealmProxyInterface) realmObject).realmSet$pageGroup(null);
            }
            ((PageRealmProxyInterface) realmObject).realmSet$pageSize(((PageRealmProxyInterface) newObject).realmGet$pageSize());
            ((PageRealmProxyInterface) realmObject).realmSet$pageNumber(((PageRealmProxyInterface) newObject).realmGet$pageNumber());

            // Items are appended in source order. A null source list leaves the new list as it was
            // created.
            RealmList<PageItem> pageItemsList = ((PageRealmProxyInterface) newObject).realmGet$pageItems();
            if (pageItemsList != null) {
                RealmList<PageItem> pageItemsRealmList = ((PageRealmProxyInterface) realmObject).realmGet$pageItems();
                for (int i = 0; i < pageItemsList.size(); i++) {
                    // Each item is looked up in the cache first, so one PageItem listed twice maps
                    // to the same row.
                    PageItem pageItemsItem = (PageItem) cache.get((PageItem) pageItemsList.b(i));
                    if (pageItemsItem != null) {
                        pageItemsRealmList.a(pageItemsItem);
                    } else {
                        pageItemsRealmList.a(PageItemRealmProxy.copyOrUpdate(realm, (PageItem)pageItemsList.b(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Copies a managed Page into plain objects down to maxDepth. For example, with maxDepth 1 the
     * Page at depth 0 gets its pageGroup and items copied at depth 1, and their own links at depth
     * 2 come back null.
     */
    public static Page createDetachedCopy(Page realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Page standaloneObject;
        // Beyond the limit, or for a null source, the link in the copy stays null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // A copy made at a deeper level is refilled when the object is reached again at a
        // shallower level, so that it gets more of its graph. Reaching it again at the same or a
        // deeper level reuses it as is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Page)cachedObject.b;
            } else {
                standaloneObject = (Page)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new Page();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((PageRealmProxyInterface) standaloneObject).realmSet$id(((PageRealmProxyInterface) realmObject).realmGet$id());

        // Deep copy of pageGroup
        ((PageRealmProxyInterface) standaloneObject).realmSet$pageGroup(PageGroupRealmProxy.createDetachedCopy(((PageRealmProxyInterface) realmObject).realmGet$pageGroup(), currentDepth + 1, maxDepth, cache));
        ((PageRealmProxyInterface) standaloneObject).realmSet$pageSize(((PageRealmProxyInterface) realmObject).realmGet$pageSize());
        ((PageRealmProxyInterface) standaloneObject).realmSet$pageNumber(((PageRealmProxyInterface) realmObject).realmGet$pageNumber());

        // Deep copy of pageItems
        if (currentDepth == maxDepth) {
            ((PageRealmProxyInterface) standaloneObject).realmSet$pageItems(null);
        } else {
            // At currentDepth equal to maxDepth, the branch above sets the list to null instead of
            // building an empty one.
            RealmList<PageItem> managedpageItemsList = ((PageRealmProxyInterface) realmObject).realmGet$pageItems();
            // The new list is attached before it is filled. Each item is copied at the next depth,
            // with the shared cache.
            RealmList<PageItem> standalonepageItemsList = new RealmList<PageItem>();
            ((PageRealmProxyInterface) standaloneObject).realmSet$pageItems(standalonepageItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedpageItemsList.size();
            for (int i = 0; i < size; i++) {
                PageItem item = PageItemRealmProxy.createDetachedCopy(managedpageItemsList.b(i), nextDepth, maxDepth, cache);
                standalonepageItemsList.a(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Overwrites the row already found by id with the newObject's values. The id is not written
     * again, and nested objects are always copied or updated with update set to true.
     */
    static Page update(Realm realm, Page realmObject, Page newObject, Map<RealmModel, RealmObjectProxy> cache) {
        PageGroup pageGroupObj = ((PageRealmProxyInterface) newObject).realmGet$pageGroup();
        if (pageGroupObj != null) {
            PageGroup cachepageGroup = (PageGroup) cache.get(pageGroupObj);
            if (cachepageGroup != null) {
                ((PageRealmProxyInterface) realmObject).realmSet$pageGroup(cachepageGroup);
            } else {
                ((PageRealmProxyInterface) realmObject).realmSet$pageGroup(PageGroupRealmProxy.copyOrUpdate(realm, pageGroupObj, true, cache));
            }
        } else {
            ((PageRealmProxyInterface) realmObject).realmSet$pageGroup(null);
        }
        ((PageRealmProxyInterface) realmObject).realmSet$pageSize(((PageRealmProxyInterface) newObject).realmGet$pageSize());
        ((PageRealmProxyInterface) realmObject).realmSet$pageNumber(((PageRealmProxyInterface) newObject).realmGet$pageNumber());
        RealmList<PageItem> pageItemsList = ((PageRealmProxyInterface) newObject).realmGet$pageItems();
        RealmList<PageItem> pageItemsRealmList = ((PageRealmProxyInterface) realmObject).realmGet$pageItems();
        // The list is emptied and then rebuilt from newObject, so items it lacks drop out of the
        // list. A null source list leaves the list empty.
        pageItemsRealmList.clear();
        if (pageItemsList != null) {
            for (int i = 0; i < pageItemsList.size(); i++) {
                PageItem pageItemsItem = (PageItem) cache.get((PageItem) pageItemsList.b(i));
                if (pageItemsItem != null) {
                    pageItemsRealmList.a(pageItemsItem);
                } else {
                    pageItemsRealmList.a(PageItemRealmProxy.copyOrUpdate(realm, (PageItem) pageItemsList.b(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A proxy that fails RealmObject.b prints a fixed marker instead of reading its columns.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Page = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageGroup:");
        // Links are shown by type name only, and the list by its size. For example: "Page =
        // [{id:p1},{pageGroup:null},{pageSize:20},{pageNumber:3},{pageItems:RealmList<PageItem>[0]}]".
        stringBuilder.append(realmGet$pageGroup() != null ? "PageGroup" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageSize:");
        stringBuilder.append(realmGet$pageSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageNumber:");
        stringBuilder.append(realmGet$pageNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pageItems:");
        stringBuilder.append("RealmList<PageItem>[").append(realmGet$pageItems().size()).append("]");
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
        // Combines the Realm's h(), the table name and the row index, the same three values equals
        // compares, so equal proxies give equal hashes.
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().k();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. For example, 5 gives 5, and 2^32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a proxy never equals a plain Page.
        if (o == null || getClass() != o.getClass()) return false;

        PageRealmProxy aPage = (PageRealmProxy)o;

        String realmName = proxyState.a().h();
        String otherRealmName = aPage.proxyState.a().h();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().b().k();
        String otherTableName = aPage.proxyState.b().b().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the Realm and table names match.
        if (proxyState.b().c() != aPage.proxyState.b().c()) return false;

        return true;
    }

}
