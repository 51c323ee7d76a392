/*
 * Makes Membership objects whose mActive value lives in a row of the class_Membership table rather
 * than in a Java field. createTable builds that table, and validateTable checks an existing one
 * and yields the MembershipColumnInfo that the constructor needs. isActive and setActive then work
 * on the row through proxyState at the resolved column index. copyOrUpdate and copy turn a plain
 * Membership into a managed one, and createDetachedCopy goes the other way; each consults a cache
 * so that a source already seen is not copied twice.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Membership;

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

public class MembershipRealmProxy extends Membership
    implements RealmObjectProxy, MembershipRealmProxyInterface {

  /**
   * Resolves each field's column index once, by field name, so accessors use a stored index
   * instead of a name lookup; the same name-to-index pairs are passed on in indicesMap.
   */
  static final class MembershipColumnInfo extends ColumnInfo {

    public final long mActiveIndex;

    MembershipColumnInfo(String path, Table table) {
      Map<String, Long> indicesMap = new HashMap<String, Long>(1);
      this.mActiveIndex = a(path, table, "Membership", "mActive");
      indicesMap.put("mActive", mActiveIndex);

      a(indicesMap);
    }
  }

  private final MembershipColumnInfo columnInfo;
  private final ProxyState proxyState;
  /**
   * Field names in declaration order, wrapped unmodifiable because one list is shared by every
   * user of the class.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("mActive");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The argument must be a MembershipColumnInfo or the cast throws ClassCastException; the
   * ProxyState made here is what h_ hands to the copy and equality code.
   */
  MembershipRealmProxy(ColumnInfo columnInfo) {
    this.columnInfo = (MembershipColumnInfo) columnInfo;
    this.proxyState = new ProxyState(Membership.class, this);
  }

  @Override
  @SuppressWarnings("cast")
  public boolean isActive() {
    // Each accessor calls proxyState.a().g() before touching the row; keep that call first in any
    // accessor added here.
    proxyState.a().g();
    return (boolean) proxyState.b().g(columnInfo.mActiveIndex);
  }

  @Override
  public void setActive(boolean value) {
    proxyState.a().g();
    proxyState.b().a(columnInfo.mActiveIndex, value);
  }

  /**
   * Adds the single non-nullable BOOLEAN column only when the table is absent; an existing table
   * is returned untouched, so a mismatched schema is caught only by validateTable.
   */
  public static Table createTable(ImplicitTransaction transaction) {
    Table table;
    if (!transaction.a("class_Membership")) {
      table = transaction.b("class_Membership");
      table.a(RealmFieldType.BOOLEAN, "mActive", false);
      table.b("");
    } else {
      table = transaction.b("class_Membership");
    }
    return table;
  }

  /**
   * Checks run in a fixed order, and the first failure throws RealmMigrationNeededException: table
   * present, exactly one column, a column named mActive, of type BOOLEAN, and not nullable.
   */
  public static MembershipColumnInfo validateTable(ImplicitTransaction transaction) {
    if (!transaction.a("class_Membership")) {
      throw new RealmMigrationNeededException(transaction.g(),
          "The 'Membership' class is missing from the schema for this Realm.");
    }
    Table table = transaction.b("class_Membership");
    if (table.c() != 1) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Field count does not match - expected 1 but was " + table.c());
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < 1; i++) {
      columnTypes.put(table.c(i), table.d(i));
    }

    final MembershipColumnInfo columnInfo = new MembershipColumnInfo(transaction.g(), table);

    if (!columnTypes.containsKey("mActive")) {
      throw new RealmMigrationNeededException(transaction.g(),
               "Missing field 'mActive' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("mActive") != RealmFieldType.BOOLEAN) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Invalid type 'boolean' for field 'mActive' in existing Realm file.");
    }
    // A primitive boolean has no null state, so a column in the state this test detects is refused
    // with the nullable-field message.
    if (table.b(columnInfo.mActiveIndex)) {
      throw new RealmMigrationNeededException(transaction.g(),
          "Field 'mActive' does support null values in the existing Realm file. Use corresponding boxed type for field 'mActive' or migrate using RealmObjectSchema.setNullable().");
    }

    return columnInfo;
  }

  public static String getTableName() {
    return "class_Membership";
  }

  /**
   * An object already managed by a Realm with the same h() value is returned unchanged, and one
   * from a Realm instance on another thread is refused. Otherwise a cached managed copy is reused
   * or copy makes a new one. Plain objects skip both Realm checks because they are not
   * RealmObjectProxy instances.
   */
  public static Membership copyOrUpdate(Realm realm, Membership object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
      return object;
    }
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Membership) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * The new managed object goes into the cache before mActive is copied, so any later lookup of
   * the same source during this call finds it; the update flag plays no part here.
   */
  public static Membership copy(Realm realm, Membership newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Membership) cachedRealmObject;
    } else {
      Membership realmObject = realm.a(Membership.class);
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((MembershipRealmProxyInterface) realmObject).setActive(((MembershipRealmProxyInterface) newObject).isActive());
      return realmObject;
    }
  }

  /**
   * Returns null past maxDepth or for null input: with maxDepth 0, a call at depth 0 is copied but
   * a call at depth 1 gives null.
   */
  public static Membership createDetachedCopy(Membership realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    Membership unmanagedObject;
    if (cachedObject != null) {
      // Reuse the cached copy; refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Membership) cachedObject.b;
      } else {
        unmanagedObject = (Membership) cachedObject.b;
        // Example: a copy cached at depth 3 and now reached at depth 1 is refilled, and its
        // recorded depth becomes 1.
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new Membership();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // Copy of all simple fields.
    ((MembershipRealmProxyInterface) unmanagedObject).setActive(((MembershipRealmProxyInterface) realmObject).isActive());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // A row that fails the validity check prints as Invalid object without being read; an active
    // row prints Membership = [{mActive:true}].
    if (!RealmObject.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Membership = [");
    stringBuilder.append("{mActive:");
    stringBuilder.append(isActive());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState h_() {
    return proxyState;
  }

  /**
   * Hashes the same three values that equals compares. With null realm and table names and row
   * index 5, the result goes 17, 527, 16337, then 31 * 16337 + 5 = 506452.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().h();
    String tableName = proxyState.b().b().k();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits into the low ones: row index 2^32 + 3 gives (2^32 + 3) ^ 1 = 2^32 +
    // 2, which casts to 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal when the class, realm path, table name and row index all match; null paths or names
   * match only each other, and mActive is never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MembershipRealmProxy aMembership = (MembershipRealmProxy)o;

    String path = proxyState.a().h();
    String otherPath = aMembership.proxyState.a().h();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().k();
    String otherTableName = aMembership.proxyState.b().b().k();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aMembership.proxyState.b().c()) return false;

    return true;
  }

}
