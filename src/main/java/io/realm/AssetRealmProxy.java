/*
 * Maps the Asset entity onto a 13-column table named "class_Asset", and reads and writes every
 * property by column index through a ProxyState. createTable builds the table when it is absent.
 * validateTable checks an existing one column by column and returns an AssetColumnInfo whose
 * indices the accessors then use. copyOrUpdate, copy and update move values from a plain Asset
 * into a managed one, keyed on the id column, while copyDetached copies the other way into a new
 * Asset. hashCode and equals identify a proxy by its realm's h() value, its table name and its row
 * index.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Asset;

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
 * This is the table representation of the Asset object
 */
public class AssetRealmProxy extends Asset
        implements AssetRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the column index of each of the 13 Asset fields, resolved once per table so that the
     * accessors read and write by index rather than by name.
     */
    static final class AssetColumnInfo extends ColumnInfo {

        /**
         * Each index field below is final and set only in the constructor. Every getter and setter
         * in the proxy reads one of them; for example, getTimeCreated and setIdentifier(long) both
         * use idIndex.
         */
        public final long idIndex;
        public final long uriIndex;
        public final long mimeTypeIndex;
        public final long typeIndex;
        public final long sizeIndex;
        public final long durationIndex;
        public final long heightIndex;
        public final long widthIndex;
        public final long createdIndex;
        public final long modifiedIndex;
        public final long cachedPathIndex;
        public final long thumbnailCachedPathIndex;
        public final long downloadStartDateIndex;

        /**
         * Resolves each field's index with a(path, table, "Asset", name) in schema order and
         * records the same value under the field name in indicesMap. The map is sized 13 to match
         * the field count, and it is passed to a(indicesMap) only after all 13 entries exist.
         */
        AssetColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);

            // These literal names must match the column names that createTable adds, since the
            // same strings identify the columns there.
            this.idIndex = a(path, table, "Asset", "id");
            indicesMap.put("id", this.idIndex);
            this.uriIndex = a(path, table, "Asset", "uri");
            indicesMap.put("uri", this.uriIndex);
            this.mimeTypeIndex = a(path, table, "Asset", "mimeType");
            indicesMap.put("mimeType", this.mimeTypeIndex);
            this.typeIndex = a(path, table, "Asset", "type");
            indicesMap.put("type", this.typeIndex);
            this.sizeIndex = a(path, table, "Asset", "size");
            indicesMap.put("size", this.sizeIndex);
            this.durationIndex = a(path, table, "Asset", "duration");
            indicesMap.put("duration", this.durationIndex);
            this.heightIndex = a(path, table, "Asset", "height");
            indicesMap.put("height", this.heightIndex);
            this.widthIndex = a(path, table, "Asset", "width");
            indicesMap.put("width", this.widthIndex);
            this.createdIndex = a(path, table, "Asset", "created");
            indicesMap.put("created", this.createdIndex);
            this.modifiedIndex = a(path, table, "Asset", "modified");
            indicesMap.put("modified", this.modifiedIndex);
            this.cachedPathIndex = a(path, table, "Asset", "cachedPath");
            indicesMap.put("cachedPath", this.cachedPathIndex);
            this.thumbnailCachedPathIndex = a(path, table, "Asset", "thumbnailCachedPath");
            indicesMap.put("thumbnailCachedPath", this.thumbnailCachedPathIndex);
            this.downloadStartDateIndex = a(path, table, "Asset", "downloadStartDate");
            indicesMap.put("downloadStartDate", this.downloadStartDateIndex);

            a(indicesMap);
        }
    }


    // Our state manager
    private final ProxyState<Asset> proxyState;

    // Our info about the entity
    private final AssetColumnInfo columnInfo;

    /**
     * Unmodifiable list of the 13 field names, in the same order as the columns added by
     * createTable. The static block fills a local list of the same name, which shadows this field,
     * and then publishes a read-only view of it.
     */
    private static List<String> fieldNames;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("uri");
        fieldNames.add("mimeType");
        fieldNames.add("type");
        fieldNames.add("size");
        fieldNames.add("duration");
        fieldNames.add("height");
        fieldNames.add("width");
        fieldNames.add("created");
        fieldNames.add("modified");
        fieldNames.add("cachedPath");
        fieldNames.add("thumbnailCachedPath");
        fieldNames.add("downloadStartDate");
        AssetRealmProxy.fieldNames = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the column info for the Asset table, which must be an AssetColumnInfo or the cast
     * throws ClassCastException. It then creates a ProxyState for Asset bound to this proxy. Both
     * fields are final, so a proxy keeps one column layout for its whole lifetime.
     */
    AssetRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AssetColumnInfo) columnInfo;
        this.proxyState = new ProxyState<Asset>(Asset.class, this);
    }

    /**
     * Every accessor calls proxyState.a().g() first and only then touches proxyState.b(), so that
     * call precedes each column read or write. This getter returns the long in the id column,
     * which validateTable requires table.e() to point to and which copyOrUpdate looks rows up by.
     */
    @Override
    public long getTimeCreated() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * Writes the long directly into the id column; there is no null branch because the argument is
     * a primitive long.
     */
    @Override
    public void setIdentifier(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.idIndex, value);
    }

    /**
     * Returns the uri column as read by k(...). toString prints a null result as the text "null".
     */
    @Override
    public String getTitle() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.uriIndex);
    }

    /**
     * A null value goes to c(uriIndex) and returns early, so c and a(uriIndex, value) never both
     * run for a single write.
     */
    @Override
    public void setIdentifier(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.uriIndex);
            return;
        }
        proxyState.b().a(columnInfo.uriIndex, value);
    }

    /**
     * Reads the mimeType column. The copy routines carry this value into setReference(String),
     * which writes the same column.
     */
    @Override
    public String getSubtitle() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.mimeTypeIndex);
    }

    /**
     * Writes mimeType with the same null split as setIdentifier(String): null goes to
     * c(mimeTypeIndex), and any other value goes to a(mimeTypeIndex, value).
     */
    @Override
    public void setReference(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.mimeTypeIndex);
            return;
        }
        proxyState.b().a(columnInfo.mimeTypeIndex, value);
    }

    /**
     * Reads the type column, which setTitle writes.
     */
    @Override
    public String getDescription() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.typeIndex);
    }

    /**
     * setTitle targets the type column, not uri; null again goes to c(typeIndex).
     */
    @Override
    public void setTitle(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.typeIndex);
            return;
        }
        proxyState.b().a(columnInfo.typeIndex, value);
    }

    /**
     * Returns the size column as a long.
     */
    @Override
    public long getTimeUpdated() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.sizeIndex);
    }

    /**
     * The argument type selects this long overload of setReference, which writes size. The String
     * and int overloads write mimeType and width.
     */
    @Override
    public void setReference(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.sizeIndex, value);
    }

    /**
     * Reads duration as a long and narrows it with an int cast, which keeps only the low 32 bits.
     * For example, a stored 4294967303 (2^32 + 7) comes back as 7.
     */
    @Override
    public int getCount() {
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.durationIndex);
    }

    /**
     * Stores the int into duration; an int written here reads back unchanged through getCount.
     */
    @Override
    public void setCount(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.durationIndex, value);
    }

    /**
     * Reads height with the same int narrowing as getCount.
     */
    @Override
    public int getStatus() {
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.heightIndex);
    }

    /**
     * This int overload of setIdentifier writes height. The long and String overloads write id and
     * uri.
     */
    @Override
    public void setIdentifier(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.heightIndex, value);
    }

    /**
     * Reads width, narrowed to int as in getCount.
     */
    @Override
    public int getPriority() {
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.widthIndex);
    }

    /**
     * The int overload of setReference writes width.
     */
    @Override
    public void setReference(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.widthIndex, value);
    }

    /**
     * Returns the created column as a long.
     */
    @Override
    public long getTimeExpired() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.createdIndex);
    }

    /**
     * setTimeCreated writes created, while getTimeCreated reads id, so a getter and a setter with
     * matching names do not touch the same column.
     */
    @Override
    public void setTimeCreated(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.createdIndex, value);
    }

    /**
     * Returns the modified column as a long.
     */
    @Override
    public long getReference() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.modifiedIndex);
    }

    /**
     * Writes the modified column, which getReference reads.
     */
    @Override
    public void setTimeUpdated(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.modifiedIndex, value);
    }

    /**
     * Reads cachedPath, which setSubtitle writes.
     */
    @Override
    public String getIdentifier() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.cachedPathIndex);
    }

    /**
     * Writes cachedPath, with null sent to c(cachedPathIndex) and any other value to
     * a(cachedPathIndex, value).
     */
    @Override
    public void setSubtitle(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.cachedPathIndex);
            return;
        }
        proxyState.b().a(columnInfo.cachedPathIndex, value);
    }

    /**
     * Reads thumbnailCachedPath, which setDescription writes.
     */
    @Override
    public String getLocation() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.thumbnailCachedPathIndex);
    }

    /**
     * Writes thumbnailCachedPath with the same null split as the other String setters.
     */
    @Override
    public void setDescription(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.thumbnailCachedPathIndex);
            return;
        }
        proxyState.b().a(columnInfo.thumbnailCachedPathIndex, value);
    }

    /**
     * Returns the downloadStartDate column as a long.
     */
    @Override
    public long getSize() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.downloadStartDateIndex);
    }

    /**
     * Writes downloadStartDate, which getSize reads.
     */
    @Override
    public void setTimeExpired(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.downloadStartDateIndex, value);
    }

    /**
     * When transaction.a("class_Asset") is false, the table is made with transaction.b and given
     * 13 columns in the order of fieldNames. The third argument is true for each STRING column and
     * false for each INTEGER column, and validateTable expects table.b(index) to follow that same
     * split. Otherwise the existing table is returned as is, with no columns added or checked.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Asset")) {
            Table table = transaction.b("class_Asset");
            table.a(RealmFieldType.INTEGER, "id", false);
            table.a(RealmFieldType.STRING, "uri", true);
            table.a(RealmFieldType.STRING, "mimeType", true);
            table.a(RealmFieldType.STRING, "type", true);
            table.a(RealmFieldType.INTEGER, "size", false);
            table.a(RealmFieldType.INTEGER, "duration", false);
            table.a(RealmFieldType.INTEGER, "height", false);
            table.a(RealmFieldType.INTEGER, "width", false);
            table.a(RealmFieldType.INTEGER, "created", false);
            table.a(RealmFieldType.INTEGER, "modified", false);
            table.a(RealmFieldType.STRING, "cachedPath", true);
            table.a(RealmFieldType.STRING, "thumbnailCachedPath", true);
            table.a(RealmFieldType.INTEGER, "downloadStartDate", false);
            // Runs only after all columns exist: the id column's index from table.a("id") goes to
            // k(...) and the name to b(...). validateTable later rejects a table whose e() differs
            // from a("id") or whose m(a("id")) is false.
            table.k(table.a("id"));
            table.b("id");
            return table;
        }
        return transaction.b("class_Asset");
    }

    /**
     * Rejects a table that does not exist or does not have exactly 13 columns. It then checks each
     * field in turn for presence, type and the table.b(index) flag, stopping at the first
     * mismatch. Schema mismatches throw RealmMigrationNeededException carrying transaction.g();
     * only the id null-value check throws IllegalStateException instead. On success it returns the
     * AssetColumnInfo built during the checks, for the accessors to use.
     */
    public static AssetColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_Asset")) {
            throw new RealmMigrationNeededException(transaction.g(), "The 'Asset' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_Asset");
        // The count check comes first, so the loop below reads columns 0 to 12 without running
        // past the table's end. A table with 14 columns fails here even if all 13 expected ones
        // are present.
        if (table.c() != 13) {
            throw new RealmMigrationNeededException(transaction.g(), "Field count does not match - expected 13 but was " + table.c());
        }
        // Maps each column's c(i) name to its d(i) type, so the per-field checks below find
        // columns by name and do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks, because those checks need its indices for the
        // table.b(index) calls.
        final AssetColumnInfo columnInfo = new AssetColumnInfo(transaction.g(), table);

        // The id column must be INTEGER and must pass, in order, the table.b/table.r check, the
        // e() primary key check and the m(...) index check.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'id' in existing Realm file.");
        }
        if (table.b(columnInfo.idIndex) && table.r(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        if (table.e() != table.a("id")) {
            throw new RealmMigrationNeededException(transaction.g(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.m(table.a("id"))) {
            throw new RealmMigrationNeededException(transaction.g(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each STRING field (uri, mimeType, type, cachedPath, thumbnailCachedPath) fails its check
        // when table.b(index) is false.
        if (!columnTypes.containsKey("uri")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'uri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uri") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'uri' in existing Realm file.");
        }
        if (!table.b(columnInfo.uriIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'uri' is required. Either set @Required to field 'uri' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mimeType")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'mimeType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mimeType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'mimeType' in existing Realm file.");
        }
        if (!table.b(columnInfo.mimeTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'mimeType' is required. Either set @Required to field 'mimeType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.b(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each INTEGER field other than id (size, duration, height, width, created, modified,
        // downloadStartDate) fails its check when table.b(index) is true, the opposite of the
        // STRING rule.
        if (!columnTypes.containsKey("size")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'size' in existing Realm file.");
        }
        if (table.b(columnInfo.sizeIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'size' does support null values in the existing Realm file. Use corresponding boxed type for field 'size' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("duration")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'duration' in existing Realm file.");
        }
        if (table.b(columnInfo.durationIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'duration' does support null values in the existing Realm file. Use corresponding boxed type for field 'duration' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("height")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("height") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'height' in existing Realm file.");
        }
        if (table.b(columnInfo.heightIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'height' does support null values in the existing Realm file. Use corresponding boxed type for field 'height' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("width")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("width") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'int' for field 'width' in existing Realm file.");
        }
        if (table.b(columnInfo.widthIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'width' does support null values in the existing Realm file. Use corresponding boxed type for field 'width' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'created' in existing Realm file.");
        }
        if (table.b(columnInfo.createdIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'created' does support null values in the existing Realm file. Use corresponding boxed type for field 'created' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("modified")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'modified' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("modified") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'modified' in existing Realm file.");
        }
        if (table.b(columnInfo.modifiedIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'modified' does support null values in the existing Realm file. Use corresponding boxed type for field 'modified' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cachedPath")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'cachedPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'cachedPath' in existing Realm file.");
        }
        if (!table.b(columnInfo.cachedPathIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'cachedPath' is required. Either set @Required to field 'cachedPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("thumbnailCachedPath")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'thumbnailCachedPath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thumbnailCachedPath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'String' for field 'thumbnailCachedPath' in existing Realm file.");
        }
        if (!table.b(columnInfo.thumbnailCachedPathIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'thumbnailCachedPath' is required. Either set @Required to field 'thumbnailCachedPath' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("downloadStartDate")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing field 'downloadStartDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("downloadStartDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'long' for field 'downloadStartDate' in existing Realm file.");
        }
        if (table.b(columnInfo.downloadStartDateIndex)) {
            throw new RealmMigrationNeededException(transaction.g(), "Field 'downloadStartDate' does support null values in the existing Realm file. Use corresponding boxed type for field 'downloadStartDate' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the same literal that createTable and validateTable pass to the transaction.
     */
    public static String getTableName() {
        return "class_Asset";
    }

    /**
     * Returns a managed Asset for object, in this order: reject an object whose realm's c differs
     * from realm.c, return the object itself when its realm's h() equals realm.h(), return an
     * earlier result from cache, then update an existing row or copy into a new one. The first two
     * checks apply only to RealmObjectProxy instances with a non-null h_().a(); any other object
     * goes straight to the cache step.
     */
    public static Asset copyOrUpdate(Realm realm, Asset object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // When the proxy already belongs to a realm with the same h() as this one, nothing is
        // copied and the caller gets the same instance back.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        }
        // The cache lookup happens before any table access, so a source seen earlier with the same
        // map reuses its result even when update is true.
        Asset realmObject = (Asset) cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            // With update true, the id value from getTimeCreated is looked up in the table's e()
            // column. For example, a source whose id column holds 42 finds the row storing 42 and
            // is updated in place, while a miss sets canUpdate to false and falls back to copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.d(Asset.class);
                long pkColumnIndex = table.e();
                long rowIndex = table.c(pkColumnIndex, ((AssetRealmProxyInterface) object).getTimeCreated());
                // -1 means no row with this primary key exists yet
                if (rowIndex != -1L) {
                    // Wraps the found row in a new proxy, which receives the realm and then
                    // table.h(rowIndex) through h_(). The proxy goes into cache before update
                    // runs, so the same source maps to this proxy.
                    realmObject = new AssetRealmProxy(realm.f.a(Asset.class));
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
                // copy receives the update argument as passed in, not canUpdate.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a managed object through realm.a with the source's id value and puts it in cache
     * before copying any field. It then writes all 13 columns from the source, id included. A
     * source already in cache returns the earlier result with nothing written.
     */
    public static Asset copy(Realm realm, Asset newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedObject = cache.get(newObject);
        if (cachedObject != null) {
            return (Asset) cachedObject;
        } else {
            // realm.a receives the id value up front, and the later setIdentifier(long) call
            // writes that same value again.
            Asset realmObject = realm.a(Asset.class, ((AssetRealmProxyInterface) newObject).getTimeCreated());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AssetRealmProxyInterface) realmObject).setIdentifier(((AssetRealmProxyInterface) newObject).getTimeCreated());
            ((AssetRealmProxyInterface) realmObject).setIdentifier(((AssetRealmProxyInterface) newObject).getTitle());
            ((AssetRealmProxyInterface) realmObject).setReference(((AssetRealmProxyInterface) newObject).getSubtitle());
            ((AssetRealmProxyInterface) realmObject).setTitle(((AssetRealmProxyInterface) newObject).getDescription());
            ((AssetRealmProxyInterface) realmObject).setReference(((AssetRealmProxyInterface) newObject).getTimeUpdated());
            ((AssetRealmProxyInterface) realmObject).setCount(((AssetRealmProxyInterface) newObject).getCount());
            ((AssetRealmProxyInterface) realmObject).setIdentifier(((AssetRealmProxyInterface) newObject).getStatus());
            ((AssetRealmProxyInterface) realmObject).setReference(((AssetRealmProxyInterface) newObject).getPriority());
            ((AssetRealmProxyInterface) realmObject).setTimeCreated(((AssetRealmProxyInterface) newObject).getTimeExpired());
            ((AssetRealmProxyInterface) realmObject).setTimeUpdated(((AssetRealmProxyInterface) newObject).getReference());
            ((AssetRealmProxyInterface) realmObject).setSubtitle(((AssetRealmProxyInterface) newObject).getIdentifier());
            ((AssetRealmProxyInterface) realmObject).setDescription(((AssetRealmProxyInterface) newObject).getLocation());
            ((AssetRealmProxyInterface) realmObject).setTimeExpired(((AssetRealmProxyInterface) newObject).getSize());
            return realmObject;
        }
    }

    /**
     * Builds a new plain Asset holding the 13 column values of realmObject. It returns null for a
     * null input or when currentDepth exceeds maxDepth, for example currentDepth 2 with maxDepth
     * 1. The cache records the depth at which each copy was made.
     */
    public static Asset copyDetached(Asset realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Asset standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // An entry stored at depth 3 is returned directly for currentDepth 3 or 4. For
            // currentDepth 1, the same object is reused, its stored depth becomes 1, and the code
            // below refills its fields.
            if (currentDepth >= cachedObject.a) {
                return (Asset) cachedObject.b;
            }
            standaloneObject = (Asset) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            standaloneObject = new Asset();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((AssetRealmProxyInterface) standaloneObject).setIdentifier(((AssetRealmProxyInterface) realmObject).getTimeCreated());
        ((AssetRealmProxyInterface) standaloneObject).setIdentifier(((AssetRealmProxyInterface) realmObject).getTitle());
        ((AssetRealmProxyInterface) standaloneObject).setReference(((AssetRealmProxyInterface) realmObject).getSubtitle());
        ((AssetRealmProxyInterface) standaloneObject).setTitle(((AssetRealmProxyInterface) realmObject).getDescription());
        ((AssetRealmProxyInterface) standaloneObject).setReference(((AssetRealmProxyInterface) realmObject).getTimeUpdated());
        ((AssetRealmProxyInterface) standaloneObject).setCount(((AssetRealmProxyInterface) realmObject).getCount());
        ((AssetRealmProxyInterface) standaloneObject).setIdentifier(((AssetRealmProxyInterface) realmObject).getStatus());
        ((AssetRealmProxyInterface) standaloneObject).setReference(((AssetRealmProxyInterface) realmObject).getPriority());
        ((AssetRealmProxyInterface) standaloneObject).setTimeCreated(((AssetRealmProxyInterface) realmObject).getTimeExpired());
        ((AssetRealmProxyInterface) standaloneObject).setTimeUpdated(((AssetRealmProxyInterface) realmObject).getReference());
        ((AssetRealmProxyInterface) standaloneObject).setSubtitle(((AssetRealmProxyInterface) realmObject).getIdentifier());
        ((AssetRealmProxyInterface) standaloneObject).setDescription(((AssetRealmProxyInterface) realmObject).getLocation());
        ((AssetRealmProxyInterface) standaloneObject).setTimeExpired(((AssetRealmProxyInterface) realmObject).getSize());
        return standaloneObject;
    }

    /**
     * Overwrites 12 of the 13 columns of an existing managed object from newObject. The id column
     * is left alone because copyOrUpdate found this row by that value. The cache argument is
     * neither read nor written here.
     */
    static Asset update(Realm realm, Asset realmObject, Asset newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AssetRealmProxyInterface) realmObject).setIdentifier(((AssetRealmProxyInterface) newObject).getTitle());
        ((AssetRealmProxyInterface) realmObject).setReference(((AssetRealmProxyInterface) newObject).getSubtitle());
        ((AssetRealmProxyInterface) realmObject).setTitle(((AssetRealmProxyInterface) newObject).getDescription());
        ((AssetRealmProxyInterface) realmObject).setReference(((AssetRealmProxyInterface) newObject).getTimeUpdated());
        ((AssetRealmProxyInterface) realmObject).setCount(((AssetRealmProxyInterface) newObject).getCount());
        ((AssetRealmProxyInterface) realmObject).setIdentifier(((AssetRealmProxyInterface) newObject).getStatus());
        ((AssetRealmProxyInterface) realmObject).setReference(((AssetRealmProxyInterface) newObject).getPriority());
        ((AssetRealmProxyInterface) realmObject).setTimeCreated(((AssetRealmProxyInterface) newObject).getTimeExpired());
        ((AssetRealmProxyInterface) realmObject).setTimeUpdated(((AssetRealmProxyInterface) newObject).getReference());
        ((AssetRealmProxyInterface) realmObject).setSubtitle(((AssetRealmProxyInterface) newObject).getIdentifier());
        ((AssetRealmProxyInterface) realmObject).setDescription(((AssetRealmProxyInterface) newObject).getLocation());
        ((AssetRealmProxyInterface) realmObject).setTimeExpired(((AssetRealmProxyInterface) newObject).getSize());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false, before any getter runs.
     * Otherwise it lists all 13 columns as {name:value} pairs joined by commas inside "Asset =
     * [...]", labelled with column names rather than getter names, and prints null strings as
     * "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Asset = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getTimeCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uri:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mimeType:");
        stringBuilder.append(getSubtitle() != null ? getSubtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(getTimeUpdated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        stringBuilder.append(getPriority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(getTimeExpired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modified:");
        stringBuilder.append(getReference());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedPath:");
        stringBuilder.append(getIdentifier() != null ? getIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailCachedPath:");
        stringBuilder.append(getLocation() != null ? getLocation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadStartDate:");
        stringBuilder.append(getSize());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the proxy's own proxyState, the object copyOrUpdate reaches through h_() to read the
     * realm and to set the realm and row.
     */
    @Override
    public ProxyState h_() {
        return proxyState;
    }

    /**
     * Combines proxyState.a().h(), the table name from b().b().k() and the row index from b().c()
     * using the usual 17 and 31 multipliers. The row index folds its high 32 bits into the low
     * ones, so row 5 contributes 5. equals compares the same three values, so equal proxies get
     * the same hash.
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
     * Two proxies are equal when their classes match exactly and their h() value, table name and
     * row index all agree, with a null name equal only to null. A plain Asset never equals a proxy
     * because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssetRealmProxy aAsset = (AssetRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aAsset.proxyState.a().h();

        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().k();
        String otherTableName = aAsset.proxyState.b().b().k();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (proxyState.b().c() != aAsset.proxyState.b().c()) return false;

        return true;
    }
}
