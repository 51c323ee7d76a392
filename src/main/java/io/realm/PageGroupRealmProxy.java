/*
 * Makes PageGroup objects whose id, two counts and list of linked Page objects live in a row of
 * the class_PageGroup table, with id as the primary key. createTable builds the table, creating
 * the Page table first if needed. validateTable checks an existing table and yields the
 * PageGroupColumnInfo that the constructor requires. The accessors work on the row through
 * proxyState, and getPages wraps the link column in a RealmList kept in pages2. copyOrUpdate
 * either updates the row already holding the same id or calls copy; both recurse into
 * PageRealmProxy for each page and share one cache map, where a page is looked up before it is
 * copied.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Page;
import com.dalrifen.supe.domain.entities.PageGroup;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageGroupRealmProxy extends PageGroup
    implements RealmObjectProxy, PageGroupRealmProxyInterface {

  /**
   * Column indexes for the four fields, each resolved once by name from the table; the map given
   * to the inherited a method carries the same pairs.
   */
  static final class PageGroupColumnInfo extends ColumnInfo {

    public final long idIndex;
    public final long numPagesIndex;
    public final long numPageItemsIndex;
    public final long pagesIndex;

    PageGroupColumnInfo(String path, Table table) {
      Map<String, Long> indicesMap = new HashMap<String, Long>(4);
      this.idIndex = a(path, table, "PageGroup", "id");
      indicesMap.put("id", idIndex);
      this.numPagesIndex = a(path, table, "PageGroup", "numPages");
      indicesMap.put("numPages", numPagesIndex);
      this.numPageItemsIndex = a(path, table, "PageGroup", "numPageItems");
      indicesMap.put("numPageItems", numPageItemsIndex);
      this.pagesIndex = a(path, table, "PageGroup", "pages");
      indicesMap.put("pages", pagesIndex);

      a(indicesMap);
    }
  }

  private final PageGroupColumnInfo columnInfo;
  private final ProxyState proxyState;
  /**
   * Names of the four persisted fields in declaration order, in a list that callers cannot modify.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("numPages");
    fieldNames.add("numPageItems");
    fieldNames.add("pages");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  PageGroupRealmProxy(ColumnInfo columnInfo) {
    this.columnInfo = (PageGroupColumnInfo) columnInfo;
    this.proxyState = new ProxyState(PageGroup.class, this);
  }

  @Override
  @SuppressWarnings("cast")
  public String getId() {
    proxyState.a().g();
    // Reads the id through the stored column index; the id column is created nullable, so this may
    // return null.
    return (String) proxyState.b().k(columnInfo.idIndex);
  }

  @Override
  public void setId(String value) {
    proxyState.a().g();
    // A null id goes through a separate call on the row instead of the string setter.
    if (value == null) {
      proxyState.b().c(columnInfo.idIndex);
    } else {
      proxyState.b().a(columnInfo.idIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int getNumPages() {
    proxyState.a().g();
    return (int) proxyState.b().f(columnInfo.numPagesIndex);
  }

  @Override
  public void setNumPages(int value) {
    proxyState.a().g();
    proxyState.b().a(columnInfo.numPagesIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int getNumPageItems() {
    proxyState.a().g();
    return (int) proxyState.b().f(columnInfo.numPageItemsIndex);
  }

  @Override
  public void setNumPageItems(int value) {
    proxyState.a().g();
    proxyState.b().a(columnInfo.numPageItemsIndex, value);
  }

  /**
   * Holds the RealmList built on the first getPages call; later calls return this same object
   * instead of building a new one.
   */
  private RealmList<Page> pages2;
  @Override
  @SuppressWarnings("cast")
  public RealmList<Page> getPages() {
    proxyState.a().g();
    // use the cached value if available
    if (pages2 != null) return pages2;
    else {
      // The link column of this row is wrapped together with Page.class and the proxy's Realm, so
      // list items come back as Page objects.
      LinkView linkView = proxyState.b().n(columnInfo.pagesIndex);
      pages2 = new RealmList<Page>(Page.class, linkView, proxyState.a());
      return pages2;
    }
  }

  /**
   * Replaces the links. The existing ones are removed first, so null leaves the list empty.
   * Elements are checked one by one, and an invalid or foreign element throws after the earlier
   * elements were already linked.
   */
  @Override
  public void setPages(RealmList<Page> value) {
    proxyState.a().g();
    LinkView links = proxyState.b().n(columnInfo.pagesIndex);
    links.a();
    if (value == null) {
      return;
    }
    for (RealmModel linkedObject : value) {
      if (!(RealmObject.b(linkedObject))) {
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      }
      // Compares the Realm instances by reference, not by path.
      if (((RealmObjectProxy)linkedObject).h_().a() != proxyState.a()) {
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      }
      // Links by the row index of the element's row, the same value that hashCode reads as
      // rowIndex.
      links.b(((RealmObjectProxy)linkedObject).h_().b().c());
    }
  }

  /**
   * Only a missing table is built: a nullable STRING id, two non-nullable INTEGER columns and a
   * LIST column targeting class_Page. An existing table is returned without checks.
   */
  public static Table createTable(ImplicitTransaction transaction) {
    Table table;
    if (!transaction.a("class_PageGroup")) {
      table = transaction.b("class_PageGroup");
      table.a(RealmFieldType.STRING, "id", true);
      table.a(RealmFieldType.INTEGER, "numPages", false);
      table.a(RealmFieldType.INTEGER, "numPageItems", false);
      // The LIST column needs its target table to exist, so the Page table is created first when
      // it is missing.
      if (!transaction.a("class_Page")) {
        PageRealmProxy.createTable(transaction);
      }
      table.a(RealmFieldType.LIST, "pages", transaction.b("class_Page"));
      // These id steps must leave the table in the state validateTable demands: id as the primary
      // key and indexed.
      table.k(table.a("id"));
      table.b("id");
    } else {
      table = transaction.b("class_PageGroup");
    }
    return table;
  }

  /**
   * Checks in order and throws RealmMigrationNeededException at the first failure: table present,
   * exactly four columns, then each field's name, type and nullability, id's primary key and
   * index, and finally that pages links to the class_Page table.
   */
  public static PageGroupColumnInfo validateTable(ImplicitTransaction transaction) {
    if (!transaction.a("class_PageGroup")) {
      throw new RealmMigrationNeededException(transaction.g(),
          "The 'PageGroup' class is missing from the schema for this Realm.");
    }
    Table table = transaction.b("class_PageGroup");
    if (table.c() != 4) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Field count does not match - expected 4 but was " + table.c());
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < 4; i++) {
      columnTypes.put(table.c(i), table.d(i));
    }

    final PageGroupColumnInfo columnInfo = new PageGroupColumnInfo(transaction.g(), table);

    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(transaction.g(),
               "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Invalid type 'String' for field 'id' in existing Realm file.");
    }
    // The test is inverted here: id must allow null, unlike the two int columns below, which must
    // not.
    if (!table.b(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(transaction.g(),
          "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    // Compares table.e() with the index of the id column; any other result gives the primary key
    // error.
    if (table.e() != table.a("id")) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
    }
    if (!table.m(table.a("id"))) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("numPages")) {
      throw new RealmMigrationNeededException(transaction.g(),
               "Missing field 'numPages' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("numPages") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Invalid type 'int' for field 'numPages' in existing Realm file.");
    }
    if (table.b(columnInfo.numPagesIndex)) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Field 'numPages' does support null values in the existing Realm file. Use corresponding boxed type for field 'numPages' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("numPageItems")) {
      throw new RealmMigrationNeededException(transaction.g(),
               "Missing field 'numPageItems' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("numPageItems") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Invalid type 'int' for field 'numPageItems' in existing Realm file.");
    }
    if (table.b(columnInfo.numPageItemsIndex)) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Field 'numPageItems' does support null values in the existing Realm file. Use corresponding boxed type for field 'numPageItems' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("pages")) {
      throw new RealmMigrationNeededException(transaction.g(), "Missing field 'pages'");
    }
    if (columnTypes.get("pages") != RealmFieldType.LIST) {
      throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'Page' for field 'pages'");
    }
    if (!transaction.a("class_Page")) {
      throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_Page' for field 'pages'");
    }
    Table pageTable = transaction.b("class_Page");
    // The link target of the pages column must be the class_Page table; the error names both
    // tables.
    if (!table.g(columnInfo.pagesIndex).a(pageTable)) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Invalid RealmList type for field 'pages': '" + table.g(columnInfo.pagesIndex).k() + "' expected - was '" + pageTable.k() + "'");
    }

    return columnInfo;
  }

  public static String getTableName() {
    return "class_PageGroup";
  }

  /**
   * Rejects objects of a Realm on another thread and returns unchanged those already managed by a
   * Realm with the same h() value. Otherwise a cached copy wins. With update set, the row is found
   * by primary key and overwritten through update. If no row has that id, or update is false, copy
   * inserts a new one.
   */
  public static PageGroup copyOrUpdate(Realm realm, PageGroup object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
      return object;
    }
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PageGroup) cachedRealmObject;
    } else {
      if (update) {
        Table table = realm.d(PageGroup.class);
        long pkColumnIndex = table.e();
        String value = ((PageGroupRealmProxyInterface) object).getId();
        // A null id uses a separate lookup from a string id; -1 means no row holds that key.
        long rowIndex = value == null ? table.r(pkColumnIndex) : table.a(pkColumnIndex, value);
        if (rowIndex != -1L) {
          PageGroupRealmProxy realmObject = new PageGroupRealmProxy(realm.f.a(PageGroup.class));
          ((RealmObjectProxy) realmObject).h_().a(realm);
          ((RealmObjectProxy) realmObject).h_().a(table.h(rowIndex));
          // Cached before update runs, so any later lookup of the same source during this call
          // returns this object.
          cache.put(object, (RealmObjectProxy) realmObject);
          return update(realm, realmObject, object, cache);
        } else {
          return copy(realm, object, update, cache);
        }
      } else {
        return copy(realm, object, update, cache);
      }
    }
  }

  /**
   * Inserts a row keyed by the source id, then copies the counts and the pages. Each page reuses
   * its cached managed copy if one exists; otherwise PageRealmProxy.copyOrUpdate copies it with
   * the same update flag. A null source list leaves the managed list empty.
   */
  public static PageGroup copy(Realm realm, PageGroup newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PageGroup) cachedRealmObject;
    } else {
      PageGroup realmObject = realm.a(PageGroup.class, ((PageGroupRealmProxyInterface) newObject).getId());
      // Registered before the pages are walked, so recursion through them sees this object in the
      // cache.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((PageGroupRealmProxyInterface) realmObject).setId(((PageGroupRealmProxyInterface) newObject).getId());
      ((PageGroupRealmProxyInterface) realmObject).setNumPages(((PageGroupRealmProxyInterface) newObject).getNumPages());
      ((PageGroupRealmProxyInterface) realmObject).setNumPageItems(((PageGroupRealmProxyInterface) newObject).getNumPageItems());

      RealmList<Page> pagesList = ((PageGroupRealmProxyInterface) newObject).getPages();
      if (pagesList != null) {
        RealmList<Page> pagesRealmList = ((PageGroupRealmProxyInterface) realmObject).getPages();
        for (int i = 0; i < pagesList.size(); i++) {
          Page pagesItem = (Page) cache.get(pagesList.b(i));
          if (pagesItem != null) {
            pagesRealmList.a((Page) pagesItem);
          } else {
            pagesRealmList.a(PageRealmProxy.copyOrUpdate(realm, pagesList.b(i), update, cache));
          }
        }
      }

      return realmObject;
    }
  }

  /**
   * Makes a depth-limited plain copy: null past maxDepth or for null input, and at exactly
   * maxDepth the scalars are copied but pages is set to null. Example with maxDepth 1: the root at
   * depth 0 gets a pages list whose items are copied at depth 1.
   */
  public static PageGroup createDetachedCopy(PageGroup realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PageGroup unmanagedObject;
    if (cachedObject != null) {
      // Reuse the cached copy; refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (PageGroup) cachedObject.b;
      } else {
        unmanagedObject = (PageGroup) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new PageGroup();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // Copy of all simple fields.
    ((PageGroupRealmProxyInterface) unmanagedObject).setId(((PageGroupRealmProxyInterface) realmObject).getId());
    ((PageGroupRealmProxyInterface) unmanagedObject).setNumPages(((PageGroupRealmProxyInterface) realmObject).getNumPages());
    ((PageGroupRealmProxyInterface) unmanagedObject).setNumPageItems(((PageGroupRealmProxyInterface) realmObject).getNumPageItems());

    // Deep copy of pages
    if (currentDepth == maxDepth) {
      ((PageGroupRealmProxyInterface) unmanagedObject).setPages(null);
    } else {
      RealmList<Page> managedpagesList = ((PageGroupRealmProxyInterface) realmObject).getPages();
      RealmList<Page> unmanagedpagesList = new RealmList<Page>();
      ((PageGroupRealmProxyInterface) unmanagedObject).setPages(unmanagedpagesList);
      int nextDepth = currentDepth + 1;
      int size = managedpagesList.size();
      for (int i = 0; i < size; i++) {
        Page item = PageRealmProxy.createDetachedCopy(managedpagesList.b(i), nextDepth, maxDepth, cache);
        unmanagedpagesList.a(item);
      }
    }

    return unmanagedObject;
  }

  /**
   * Overwrites a managed row from newObject. Both counts are copied, and id is left as is because
   * the row was found by it. Pages not in the cache go through PageRealmProxy.copyOrUpdate with
   * update always true.
   */
  static PageGroup update(Realm realm, PageGroup realmObject, PageGroup newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((PageGroupRealmProxyInterface) realmObject).setNumPages(((PageGroupRealmProxyInterface) newObject).getNumPages());
    ((PageGroupRealmProxyInterface) realmObject).setNumPageItems(((PageGroupRealmProxyInterface) newObject).getNumPageItems());
    RealmList<Page> pagesList = ((PageGroupRealmProxyInterface) newObject).getPages();
    RealmList<Page> pagesRealmList = ((PageGroupRealmProxyInterface) realmObject).getPages();
    // Clearing first makes the result mirror the source list, so a null source list leaves the
    // managed list empty.
    pagesRealmList.clear();
    if (pagesList != null) {
      for (int i = 0; i < pagesList.size(); i++) {
        Page pagesItem = (Page) cache.get(pagesList.b(i));
        if (pagesItem != null) {
          pagesRealmList.a(pagesItem);
        } else {
          pagesRealmList.a(PageRealmProxy.copyOrUpdate(realm, pagesList.b(i), true, cache));
        }
      }
    }
    return realmObject;
  }

  @Override
  public String toString() {
    if (!RealmObject.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("PageGroup = [");
    stringBuilder.append("{id:");
    stringBuilder.append(getId() != null ? getId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{numPages:");
    stringBuilder.append(getNumPages());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{numPageItems:");
    stringBuilder.append(getNumPageItems());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pages:");
    // The list is summarised by its size: a group with id g1, numPages 2, numPageItems 10 and two
    // linked pages prints PageGroup =
    // [{id:g1},{numPages:2},{numPageItems:10},{pages:RealmList<Page>[2]}].
    stringBuilder.append("RealmList<Page>[").append(getPages().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState h_() {
    return proxyState;
  }

  /**
   * Uses the same 17-and-31 scheme over realm name, table name and row index that equals compares,
   * so equal proxies hash alike.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().h();
    String tableName = proxyState.b().b().k();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equality is row identity: same class, realm path, table name and row index; ids and counts are
   * not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PageGroupRealmProxy aPageGroup = (PageGroupRealmProxy)o;

    String path = proxyState.a().h();
    String otherPath = aPageGroup.proxyState.a().h();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().k();
    String otherTableName = aPageGroup.proxyState.b().b().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aPageGroup.proxyState.b().c()) return false;

    return true;
  }

}
