/*
 * Backs PublishersMessagesMetadata objects with a fifteen-column table. Each overridden getter and
 * setter maps to one column through an index held in PublishersMessagesMetadataColumnInfo and
 * reaches it through the proxy's shared ProxyState. On the static side, createTable builds the
 * table, validateTable checks an existing table field by field and returns the column info the
 * constructor casts to, and getTableName supplies the name both use. copyOrUpdate and copy move an
 * object's fields into the given Realm, following the user and page-item links with a shared
 * cache, while createDetachedCopy reads them back into a plain object down to a depth limit.
 * Accessor names differ from column names, so each accessor's column is noted where it is defined.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.PublishersMessagesMetadata;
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
 * None of the accessors touch the superclass fields. Each one reads or writes a column by index
 * through proxyState.b(). equals and hashCode compare proxy identity values, not field contents.
 */
public class PublishersMessagesMetadataRealmProxy extends PublishersMessagesMetadata
        implements PublishersMessagesMetadataRealmProxyInterface, RealmObjectProxy {

    /**
     * Holds the schema field names in the same order as the columns createTable adds. There are
     * fifteen, the same count validateTable insists on.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("totalMessagesCount");
        fieldNames.add("unreadMessagesCount");
        fieldNames.add("lastMessageDate");
        fieldNames.add("lastMessageCaption");
        fieldNames.add("lastMessageType");
        fieldNames.add("lastViewedMessagesCarouselDate");
        fieldNames.add("lastDownloadedMessageDate");
        fieldNames.add("lastViewedMessageDate");
        fieldNames.add("messageEarnings");
        fieldNames.add("hasViewedLatestCarousel");
        fieldNames.add("isDownloadingMessages");
        fieldNames.add("user");
        fieldNames.add("publishersPageItem");
        fieldNames.add("messageRecipientType");
        fieldNames.add("username");
        // The initialiser fills a local list and publishes only the unmodifiable wrapper, so the
        // static list cannot change after class initialisation.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the column indices for this table and is fixed at construction. Every accessor passes
     * one of these indices to proxyState.b().
     */
    private final PublishersMessagesMetadataColumnInfo columnInfo;
    /**
     * Created per proxy around this instance and handed out by h_(). setUser, setPageItem and
     * copyOrUpdate read other objects' ProxyState through their h_().
     */
    private final ProxyState proxyState;

    /**
     * The cast means a ColumnInfo of any other subtype fails here with ClassCastException. Callers
     * must pass the PublishersMessagesMetadataColumnInfo built for this table, which is the type
     * validateTable returns.
     */
    PublishersMessagesMetadataRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PublishersMessagesMetadataColumnInfo)columnInfo;
        this.proxyState = new ProxyState(PublishersMessagesMetadata.class, this);
    }

    /**
     * Despite the accessor name, this reads the totalMessagesCount column.
     */
    @Override
    @SuppressWarnings("cast")
    public int getTypeCode() {
        // Every accessor in this class makes this proxyState.a().g() call first, before any access
        // through proxyState.b(). New accessors should keep that order.
        proxyState.a().g();
        // The column value is narrowed with an int cast. Values written by setTypeCode were
        // widened from int, so they come back unchanged.
        return (int) proxyState.b().f(columnInfo.totalMessagesCountIndex);
    }

    /**
     * Writes totalMessagesCount. The int is widened to long for the INTEGER column, so -1 is
     * stored as -1L.
     */
    @Override
    public void setTypeCode(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.totalMessagesCountIndex,
                (long) value);
    }

    /**
     * Reads unreadMessagesCount, narrowed to int in the same way as getTypeCode.
     */
    @Override
    @SuppressWarnings("cast")
    public int getPriority() {
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.unreadMessagesCountIndex);
    }

    /**
     * Writes unreadMessagesCount as a widened long.
     */
    @Override
    public void setPriority(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.unreadMessagesCountIndex,
                (long) value);
    }

    /**
     * Reads lastMessageDate as a full long, with no narrowing.
     */
    @Override
    public long getCreatedTime() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.lastMessageDateIndex);
    }

    /**
     * Writes lastMessageDate; the long goes in unchanged.
     */
    @Override
    public void setCreatedTime(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.lastMessageDateIndex, value);
    }

    /**
     * Reads lastMessageCaption. setTitle can store null into this column, and toString guards this
     * result against null before printing it.
     */
    @Override
    public String getTitle() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.lastMessageCaptionIndex);
    }

    /**
     * Writes lastMessageCaption.
     */
    @Override
    public void setTitle(String value) {
        proxyState.a().g();
        // A null value takes the separate proxyState.b().c(index) call and returns early. The
        // a(index, value) write below is therefore only ever reached with a non-null String.
        if (value == null) {
            proxyState.b().c(columnInfo.lastMessageCaptionIndex);
            return;
        }
        proxyState.b().a(columnInfo.lastMessageCaptionIndex,
                value);
    }

    /**
     * Reads lastMessageType.
     */
    @Override
    public String getBody() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.lastMessageTypeIndex);
    }

    /**
     * Writes lastMessageType; null follows the same early-return path as setTitle.
     */
    @Override
    public void setBody(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.lastMessageTypeIndex);
            return;
        }
        proxyState.b().a(columnInfo.lastMessageTypeIndex,
                value);
    }

    /**
     * Reads lastViewedMessagesCarouselDate as a long.
     */
    @Override
    public long getExpiryTime() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.lastViewedMessagesCarouselDateIndex);
    }

    /**
     * Writes lastViewedMessagesCarouselDate.
     */
    @Override
    public void setExpiryTime(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.lastViewedMessagesCarouselDateIndex, value);
    }

    /**
     * Reads lastDownloadedMessageDate as a long.
     */
    @Override
    public long getUpdatedTime() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.lastDownloadedMessageDateIndex);
    }

    /**
     * Writes lastDownloadedMessageDate.
     */
    @Override
    public void setUpdatedTime(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.lastDownloadedMessageDateIndex, value);
    }

    /**
     * Reads lastViewedMessageDate as a long.
     */
    @Override
    public long getReadTime() {
        proxyState.a().g();
        return proxyState.b().f(columnInfo.lastViewedMessageDateIndex);
    }

    /**
     * Writes lastViewedMessageDate.
     */
    @Override
    public void setReadTime(long value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.lastViewedMessageDateIndex, value);
    }

    /**
     * Reads messageEarnings, narrowed to int like the other int columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int getStatusCode() {
        proxyState.a().g();
        return (int) proxyState.b().f(columnInfo.messageEarningsIndex);
    }

    /**
     * Writes messageEarnings as a widened long.
     */
    @Override
    public void setStatusCode(int value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.messageEarningsIndex, (long) value);
    }

    /**
     * Reads the BOOLEAN column hasViewedLatestCarousel.
     */
    @Override
    public boolean isRead() {
        proxyState.a().g();
        return proxyState.b().g(columnInfo.hasViewedLatestCarouselIndex);
    }

    /**
     * Writes hasViewedLatestCarousel.
     */
    @Override
    public void setRead(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.hasViewedLatestCarouselIndex, value);
    }

    /**
     * Reads the BOOLEAN column isDownloadingMessages.
     */
    @Override
    public boolean isArchived() {
        proxyState.a().g();
        return proxyState.b().g(columnInfo.isDownloadingMessagesIndex);
    }

    /**
     * Writes isDownloadingMessages.
     */
    @Override
    public void setArchived(boolean value) {
        proxyState.a().g();
        proxyState.b().a(columnInfo.isDownloadingMessagesIndex, value);
    }

    /**
     * Follows the user link rather than reading a scalar column.
     */
    @Override
    public User getUser() {
        proxyState.a().g();
        // When proxyState.b().a(userIndex) is true, the link is reported as null and no User
        // lookup is made.
        if (proxyState.b().a(columnInfo.userIndex)) {
            return null;
        }

        // Otherwise, User.class and the value of proxyState.b().m(userIndex) are handed to
        // proxyState.a().a, and its result is returned as the User.
        return proxyState.a().a(User.class, proxyState.b().m(columnInfo.userIndex));
    }

    /**
     * Sets or clears the user link. A non-null argument must pass both checks below, or an
     * IllegalArgumentException is thrown before anything is written.
     */
    @Override
    public void setUser(User value) {
        proxyState.a().g();
        // Null clears the link through o(userIndex) and skips the checks entirely.
        if (value == null) {
            proxyState.b().o(columnInfo.userIndex);
            return;
        }

        // A value for which RealmObject.b returns false is refused here, before it is cast to
        // RealmObjectProxy.
        if (!RealmObject.b((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // The linked object's proxyState.a() must be the very same instance as this proxy's,
        // compared with != rather than equals. copy() meets this by passing objects from its cache
        // or from UserRealmProxy.copyOrUpdate, never the source User itself.
        if (((RealmObjectProxy)value).h_().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // What is stored for the link is the value of c() on the linked object's proxyState.b().
        proxyState.b().b(columnInfo.userIndex, (((RealmObjectProxy)value).h_().b().c()));
    }

    /**
     * Reads the publishersPageItem column, not one named pageItem. It uses the same null test and
     * lookup as getUser, with PageItem.class.
     */
    @Override
    public PageItem getPageItem() {
        proxyState.a().g();
        if (proxyState.b().a(columnInfo.publishersPageItemIndex)) {
            return null;
        }

        return proxyState.a().a(PageItem.class, proxyState.b().m(columnInfo.publishersPageItemIndex));
    }

    /**
     * Sets or clears publishersPageItem under the same rules and order of checks as setUser, and
     * gives the same exception messages.
     */
    @Override
    public void setPageItem(PageItem value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().o(columnInfo.publishersPageItemIndex);
            return;
        }

        if (!RealmObject.b((RealmModel) value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).h_().a() != proxyState.a()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.b().b(columnInfo.publishersPageItemIndex, (((RealmObjectProxy)value).h_().b().c()));
    }

    /**
     * Reads messageRecipientType. Its setter is setLink, not setSenderName, and copy and
     * createDetachedCopy pair the two that way.
     */
    @Override
    public String getSenderName() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.messageRecipientTypeIndex);
    }

    /**
     * Writes messageRecipientType, using the same null path as setTitle.
     */
    @Override
    public void setLink(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.messageRecipientTypeIndex);
            return;
        }
        proxyState.b().a(columnInfo.messageRecipientTypeIndex,
                value);
    }

    /**
     * Reads username. The matching setter is setCategory, which is how the copy methods pair them.
     */
    @Override
    public String getSenderAvatar() {
        proxyState.a().g();
        return proxyState.b().k(columnInfo.usernameIndex);
    }

    /**
     * Writes username; null takes the c(index) path.
     */
    @Override
    public void setCategory(String value) {
        proxyState.a().g();
        if (value == null) {
            proxyState.b().c(columnInfo.usernameIndex);
            return;
        }
        proxyState.b().a(columnInfo.usernameIndex,
                value);
    }

    /**
     * Columns are added only when transaction.a reports the class name as false. In both branches
     * the table itself is obtained through transaction.b with the same name.
     */
    public static Table createTable(ImplicitTransaction transaction) {
        if (!transaction.a("class_PublishersMessagesMetadata")) {
            Table table = transaction.b("class_PublishersMessagesMetadata");
            // Columns are added in FIELD_NAMES order. The last argument is true only for the four
            // STRING columns. validateTable requires table.b(index) to be true for those four and
            // false for the nine INTEGER and BOOLEAN columns.
            table.a(RealmFieldType.INTEGER, "totalMessagesCount", false);
            table.a(RealmFieldType.INTEGER, "unreadMessagesCount", false);
            table.a(RealmFieldType.INTEGER, "lastMessageDate", false);
            table.a(RealmFieldType.STRING, "lastMessageCaption", true);
            table.a(RealmFieldType.STRING, "lastMessageType", true);
            table.a(RealmFieldType.INTEGER, "lastViewedMessagesCarouselDate", false);
            table.a(RealmFieldType.INTEGER, "lastDownloadedMessageDate", false);
            table.a(RealmFieldType.INTEGER, "lastViewedMessageDate", false);
            table.a(RealmFieldType.INTEGER, "messageEarnings", false);
            table.a(RealmFieldType.BOOLEAN, "hasViewedLatestCarousel", false);
            table.a(RealmFieldType.BOOLEAN, "isDownloadingMessages", false);
            // When transaction.a is false for class_User, UserRealmProxy.createTable runs before
            // the User table is passed as the user link's target. PageItem is handled the same way
            // just below.
            if (!transaction.a("class_User")) {
                UserRealmProxy.createTable(transaction);
            }
            // For OBJECT columns, the third argument is the target Table instead of a boolean
            // flag.
            table.a(RealmFieldType.OBJECT, "user", transaction.b("class_User"));
            if (!transaction.a("class_PageItem")) {
                PageItemRealmProxy.createTable(transaction);
            }
            table.a(RealmFieldType.OBJECT, "publishersPageItem", transaction.b("class_PageItem"));
            table.a(RealmFieldType.STRING, "messageRecipientType", true);
            table.a(RealmFieldType.STRING, "username", true);
            table.b("");
            return table;
        }
        // For an existing class, no columns are added and the table found under the same name is
        // returned.
        return transaction.b("class_PublishersMessagesMetadata");
    }

    /**
     * The first mismatch throws RealmMigrationNeededException. A file with several problems
     * therefore reports only the earliest one in the order checked below.
     */
    public static PublishersMessagesMetadataColumnInfo validateTable(ImplicitTransaction transaction) {
        // The class must be present before anything else is examined.
        if (!transaction.a("class_PublishersMessagesMetadata")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "The 'PublishersMessagesMetadata' class is missing from the schema for this Realm.");
        }
        Table table = transaction.b("class_PublishersMessagesMetadata");
        final long columnCount = table.c();
        // The count is checked before any names. A table with 16 columns fails here with "expected
        // 15 but was 16" even if all fifteen expected fields are present.
        if (columnCount != 15) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field count does not match - expected 15 but was " + columnCount);
        }
        // Builds a name-to-type map over every column index, so each field lookup below is
        // independent of the column's position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // Built before the per-field checks, because the nullability and link checks below pass
        // its indices to table.b and table.g.
        final PublishersMessagesMetadataColumnInfo columnInfo = new PublishersMessagesMetadataColumnInfo(transaction.g(), table);

        // Each scalar field gets three checks in a fixed order: present by name, of the expected
        // RealmFieldType, then nullability via table.b on its index.
        if (!columnTypes.containsKey("totalMessagesCount")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'totalMessagesCount' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        // Both int and long fields require INTEGER; the message text only names the Java type of
        // the accessor.
        if (columnTypes.get("totalMessagesCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'int' for field 'totalMessagesCount' in existing Realm file.");
        }
        // For int, long and boolean fields, a true table.b result is refused. The accessors use
        // primitive types, as the message's advice about boxed types reflects.
        if (table.b(columnInfo.totalMessagesCountIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'totalMessagesCount' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'totalMessagesCount' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unreadMessagesCount")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'unreadMessagesCount' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unreadMessagesCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'int' for field 'unreadMessagesCount' in existing Realm file.");
        }
        if (table.b(columnInfo.unreadMessagesCountIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'unreadMessagesCount' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'unreadMessagesCount' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastMessageDate")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'lastMessageDate' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastMessageDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'long' for field 'lastMessageDate' in existing Realm file.");
        }
        if (table.b(columnInfo.lastMessageDateIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'lastMessageDate' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'lastMessageDate' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastMessageCaption")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'lastMessageCaption' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastMessageCaption") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'String' for field 'lastMessageCaption' in existing Realm file.");
        }
        // String fields are the reverse case: table.b must be true, matching the true flag
        // createTable passes for them.
        if (!table.b(columnInfo.lastMessageCaptionIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'lastMessageCaption' is required. Either set @Required to field 'lastMessageCaption' " +
                            "or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastMessageType")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'lastMessageType' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastMessageType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'String' for field 'lastMessageType' in existing Realm file.");
        }
        if (!table.b(columnInfo.lastMessageTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'lastMessageType' is required. Either set @Required to field 'lastMessageType' " +
                            "or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastViewedMessagesCarouselDate")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'lastViewedMessagesCarouselDate' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastViewedMessagesCarouselDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'long' for field 'lastViewedMessagesCarouselDate' in existing Realm file.");
        }
        if (table.b(columnInfo.lastViewedMessagesCarouselDateIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'lastViewedMessagesCarouselDate' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'lastViewedMessagesCarouselDate' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastDownloadedMessageDate")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'lastDownloadedMessageDate' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastDownloadedMessageDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'long' for field 'lastDownloadedMessageDate' in existing Realm file.");
        }
        if (table.b(columnInfo.lastDownloadedMessageDateIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'lastDownloadedMessageDate' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'lastDownloadedMessageDate' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastViewedMessageDate")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'lastViewedMessageDate' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastViewedMessageDate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'long' for field 'lastViewedMessageDate' in existing Realm file.");
        }
        if (table.b(columnInfo.lastViewedMessageDateIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'lastViewedMessageDate' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'lastViewedMessageDate' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("messageEarnings")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'messageEarnings' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageEarnings") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'int' for field 'messageEarnings' in existing Realm file.");
        }
        if (table.b(columnInfo.messageEarningsIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'messageEarnings' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'messageEarnings' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hasViewedLatestCarousel")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'hasViewedLatestCarousel' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        // Booleans need BOOLEAN, so an INTEGER column named hasViewedLatestCarousel fails here.
        if (columnTypes.get("hasViewedLatestCarousel") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'boolean' for field 'hasViewedLatestCarousel' in existing Realm file.");
        }
        if (table.b(columnInfo.hasViewedLatestCarouselIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'hasViewedLatestCarousel' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'hasViewedLatestCarousel' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isDownloadingMessages")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'isDownloadingMessages' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDownloadingMessages") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'boolean' for field 'isDownloadingMessages' in existing Realm file.");
        }
        if (table.b(columnInfo.isDownloadingMessagesIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'isDownloadingMessages' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'isDownloadingMessages' or migrate using " +
                            "RealmObjectSchema.setNullable().");
        }
        // Link fields get four checks instead of three: present, OBJECT, target class present, and
        // table.g(index).a(targetTable) true. No nullability check is made for links.
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'user' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'User' for field 'user'");
        }
        // The target class is checked only after the column passes as OBJECT, and this is done by
        // its table name.
        if (!transaction.a("class_User")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_User' for field 'user'");
        }
        Table userTable = transaction.b("class_User");
        // Both table names in the failure message come from calling k() on the two tables
        // involved.
        if (!table.g(columnInfo.userIndex).a(userTable)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid RealmObject for field 'user': '" + table.g(columnInfo.userIndex).k() + "' expected - was '" + userTable.k() + "'");
        }
        if (!columnTypes.containsKey("publishersPageItem")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'publishersPageItem' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        // Same four-step link check for publishersPageItem, against class_PageItem.
        if (columnTypes.get("publishersPageItem") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.g(), "Invalid type 'PageItem' for field 'publishersPageItem'");
        }
        if (!transaction.a("class_PageItem")) {
            throw new RealmMigrationNeededException(transaction.g(), "Missing class 'class_PageItem' for field 'publishersPageItem'");
        }
        Table pageItemTable = transaction.b("class_PageItem");
        if (!table.g(columnInfo.publishersPageItemIndex).a(pageItemTable)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid RealmObject for field 'publishersPageItem': '" + table.g(columnInfo.publishersPageItemIndex).k() + "' expected - was '" + pageItemTable.k() + "'");
        }
        if (!columnTypes.containsKey("messageRecipientType")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'messageRecipientType' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageRecipientType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'String' for field 'messageRecipientType' in existing Realm file.");
        }
        if (!table.b(columnInfo.messageRecipientTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'messageRecipientType' is required. Either set @Required to field 'messageRecipientType' " +
                            "or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("username")) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Missing field 'username' in existing Realm file. Either remove field or " +
                            "migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("username") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Invalid type 'String' for field 'username' in existing Realm file.");
        }
        if (!table.b(columnInfo.usernameIndex)) {
            throw new RealmMigrationNeededException(transaction.g(),
                    "Field 'username' is required. Either set @Required to field 'username' " +
                            "or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all fifteen fields pass. The returned object is the type the proxy
        // constructor casts its ColumnInfo to.
        return columnInfo;
    }

    /**
     * Returns the same name createTable and validateTable use; changing one without the others
     * would make them look up different tables.
     */
    public static String getTableName() {
        return "class_PublishersMessagesMetadata";
    }

    /**
     * Returns the argument itself when its Realm's h() equals realm.h(), else an earlier copy from
     * the cache, else a fresh result from copy().
     */
    public static PublishersMessagesMetadata copyOrUpdate(Realm realm, PublishersMessagesMetadata object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose Realm's c field differs from realm.c is refused before any other test.
        // Plain objects skip both proxy tests because instanceof is false.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equal h() values mean no copy is made, and the caller gets back exactly the object
        // passed in.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).h_().a() != null && ((RealmObjectProxy)object).h_().a().h().equals(realm.h())) {
            return object;
        } else {
            // The cache is keyed by the source object, so the same source met twice in one run
            // yields one copy.
            final RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (PublishersMessagesMetadata) cachedRealmObject;
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Copies every field of newObject into the object returned by realm.a. The update flag has no
     * effect on this object and is only passed on to the user and page-item copies.
     */
    public static PublishersMessagesMetadata copy(Realm realm, PublishersMessagesMetadata newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again because copy is public and can be entered without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PublishersMessagesMetadata) cachedRealmObject;
        } else {
            PublishersMessagesMetadata realmObject = realm.a(PublishersMessagesMetadata.class);

            // The new object is cached before any field is copied. Any later lookup of newObject
            // in this cache during the same run, including from the link copies below, gets
            // realmObject.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Properties
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setTypeCode(((PublishersMessagesMetadataRealmProxyInterface) newObject).getTypeCode());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setPriority(((PublishersMessagesMetadataRealmProxyInterface) newObject).getPriority());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setCreatedTime(((PublishersMessagesMetadataRealmProxyInterface) newObject).getCreatedTime());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setTitle(((PublishersMessagesMetadataRealmProxyInterface) newObject).getTitle());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setBody(((PublishersMessagesMetadataRealmProxyInterface) newObject).getBody());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setExpiryTime(((PublishersMessagesMetadataRealmProxyInterface) newObject).getExpiryTime());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setUpdatedTime(((PublishersMessagesMetadataRealmProxyInterface) newObject).getUpdatedTime());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setReadTime(((PublishersMessagesMetadataRealmProxyInterface) newObject).getReadTime());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setStatusCode(((PublishersMessagesMetadataRealmProxyInterface) newObject).getStatusCode());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setRead(((PublishersMessagesMetadataRealmProxyInterface) newObject).isRead());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setArchived(((PublishersMessagesMetadataRealmProxyInterface) newObject).isArchived());

            // The user link is written only as an object from the cache or from copyOrUpdate,
            // since setUser on the new proxy refuses objects from another Realm.
            User userObj = ((PublishersMessagesMetadataRealmProxyInterface) newObject).getUser();
            if (userObj != null) {
                // A User already copied in this run is reused from the cache. Otherwise
                // UserRealmProxy.copyOrUpdate copies it with the same cache and update flag. A
                // null source link is written as null, which clears it.
                User cacheuser = (User) cache.get(userObj);
                if (cacheuser != null) {
                    ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setUser(cacheuser);
                } else {
                    ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setUser(UserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
                }
            } else {
                ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setUser(null);
            }

            // The page-item link follows the same three cases as the user link, using
            // PageItemRealmProxy.
            PageItem pageItemObj = ((PublishersMessagesMetadataRealmProxyInterface) newObject).getPageItem();
            if (pageItemObj != null) {
                PageItem cachepageItem = (PageItem) cache.get(pageItemObj);
                if (cachepageItem != null) {
                    ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setPageItem(cachepageItem);
                } else {
                    ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setPageItem(PageItemRealmProxy.copyOrUpdate(realm, pageItemObj, update, cache));
                }
            } else {
                ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setPageItem(null);
            }
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setLink(((PublishersMessagesMetadataRealmProxyInterface) newObject).getSenderName());
            ((PublishersMessagesMetadataRealmProxyInterface) realmObject).setCategory(((PublishersMessagesMetadataRealmProxyInterface) newObject).getSenderAvatar());
            // The two string copies above pair getSenderName with setLink and getSenderAvatar with
            // setCategory, which carries messageRecipientType and username. The returned object is
            // the one registered in the cache.
            return realmObject;
        }
    }

    /**
     * Produces a plain PublishersMessagesMetadata, not a proxy, with the same field values. The
     * cache is shared with the User and PageItem copies so each source object maps to one plain
     * copy.
     */
    public static PublishersMessagesMetadata createDetachedCopy(PublishersMessagesMetadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past maxDepth gives null. With maxDepth 0, for example, this
        // object is copied at depth 0 and its two links are requested at depth 1.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PublishersMessagesMetadata unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Returned as is when currentDepth >= cachedObject.a. For example, cached with a =
                // 1 and met again at depth 3, the earlier copy already went deeper.
                return (PublishersMessagesMetadata) cachedObject.b;
            } else {
                // Met at a shallower depth than before, for example cachedObject.a = 2 and
                // currentDepth = 1. The same plain object is kept so existing references stay
                // valid, a drops to 1, and every field below is written again so the links are
                // requested at depth 2 instead of 3.
                unmanagedObject = (PublishersMessagesMetadata) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // A new plain object is cached with currentDepth before its fields are filled. A later
            // request for realmObject at a deeper level through this method then gets this object
            // back.
            unmanagedObject = new PublishersMessagesMetadata();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of totalMessagesCount
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setTypeCode(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getTypeCode());
        // Deep copy of unreadMessagesCount
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setPriority(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getPriority());
        // Deep copy of lastMessageDate
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setCreatedTime(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getCreatedTime());
        // Deep copy of lastMessageCaption
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setTitle(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getTitle());
        // Deep copy of lastMessageType
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setBody(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getBody());
        // Deep copy of lastViewedMessagesCarouselDate
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setExpiryTime(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getExpiryTime());
        // Deep copy of lastDownloadedMessageDate
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setUpdatedTime(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getUpdatedTime());
        // Deep copy of lastViewedMessageDate
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setReadTime(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getReadTime());
        // Deep copy of messageEarnings
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setStatusCode(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getStatusCode());
        // Deep copy of hasViewedLatestCarousel
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setRead(((PublishersMessagesMetadataRealmProxyInterface) realmObject).isRead());
        // Deep copy of isDownloadingMessages
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setArchived(((PublishersMessagesMetadataRealmProxyInterface) realmObject).isArchived());
        // Deep copy of user
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setUser(UserRealmProxy.createDetachedCopy(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getUser(), currentDepth + 1, maxDepth, cache));
        // Deep copy of publishersPageItem
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setPageItem(PageItemRealmProxy.createDetachedCopy(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getPageItem(), currentDepth + 1, maxDepth, cache));
        // Deep copy of messageRecipientType
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setLink(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getSenderName());
        // Deep copy of username
        ((PublishersMessagesMetadataRealmProxyInterface) unmanagedObject).setCategory(((PublishersMessagesMetadataRealmProxyInterface) realmObject).getSenderAvatar());
        // Whatever the two linked createDetachedCopy calls returned, including null, is what the
        // links now hold.
        return unmanagedObject;
    }

    /**
     * Labels use the schema field names, not the accessor names; for example,
     * {totalMessagesCount:3} comes from getTypeCode(). Links print only User or PageItem, never
     * their contents.
     */
    @Override
    public String toString() {
        // When RealmObject.b(this) is false, the fixed text is returned and no accessor is called.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Output shape is PublishersMessagesMetadata =
        // [{totalMessagesCount:3},{unreadMessagesCount:0},...], with entries separated by commas.
        StringBuilder stringBuilder = new StringBuilder("PublishersMessagesMetadata = [");
stringBuilder.append("{totalMessagesCount:");
stringBuilder.append(getTypeCode());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{unreadMessagesCount:");
stringBuilder.append(getPriority());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{lastMessageDate:");
stringBuilder.append(getCreatedTime());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{lastMessageCaption:");
// A null string prints as the word null. Each string getter is called twice here, once for the
// test and once for the value.
stringBuilder.append(getTitle() != null ? getTitle() : "null");
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{lastMessageType:");
stringBuilder.append(getBody() != null ? getBody() : "null");
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{lastViewedMessagesCarouselDate:");
stringBuilder.append(getExpiryTime());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{lastDownloadedMessageDate:");
stringBuilder.append(getUpdatedTime());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{lastViewedMessageDate:");
stringBuilder.append(getReadTime());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{messageEarnings:");
stringBuilder.append(getStatusCode());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{hasViewedLatestCarousel:");
stringBuilder.append(isRead());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{isDownloadingMessages:");
stringBuilder.append(isArchived());
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{user:");
// Only presence of the link is shown, so printing never walks into the User object.
stringBuilder.append(getUser() != null ? "User" : "null");
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{publishersPageItem:");
stringBuilder.append(getPageItem() != null ? "PageItem" : "null");
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{messageRecipientType:");
stringBuilder.append(getSenderName() != null ? getSenderName() : "null");
stringBuilder.append("}");
stringBuilder.append(",");
stringBuilder.append("{username:");
stringBuilder.append(getSenderAvatar() != null ? getSenderAvatar() : "null");
stringBuilder.append("}");
// Closes the list; the last entry has no comma after it.
stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns this proxy's own ProxyState. setUser, setPageItem and copyOrUpdate read other
     * objects' state through this method.
     */
    @Override
    public ProxyState h_() {
        return proxyState;
    }

    /**
     * Mixes the same three values that equals compares: proxyState.a().h(), proxyState.b().b().k()
     * and proxyState.b().c(). Field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().k();
        long rowIndex = proxyState.b().c();

        // Uses the usual 17/31 combination, where a null string contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long is folded into an int by XORing its halves. For example, rowIndex 4294967299
        // (2^32 + 3) becomes 4294967298 after XOR with 1, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when the three values hashed above all match; their field contents are
     * not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so a plain PublishersMessagesMetadata never
        // equals a proxy, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        PublishersMessagesMetadataRealmProxy aPublishersMessagesMetadata = (PublishersMessagesMetadataRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aPublishersMessagesMetadata.proxyState.a().h();

        // A null-tolerant comparison: two null paths count as equal, but a single null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().k();
        String otherTableName = aPublishersMessagesMetadata.proxyState.b().b().k();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The values from proxyState.b().c() are compared last, after both strings match.
        if (proxyState.b().c() != aPublishersMessagesMetadata.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Holds one column index per field, each obtained through ColumnInfo's a(...) with the class
     * name and the field's schema name. Accessors then use the stored numbers directly.
     */
    static final class PublishersMessagesMetadataColumnInfo extends ColumnInfo {
        /**
         * These fields are public and final, set only in the constructor, and read by the
         * accessors and by validateTable.
         */
        public final long totalMessagesCountIndex;
        public final long unreadMessagesCountIndex;
        public final long lastMessageDateIndex;
        public final long lastMessageCaptionIndex;
        public final long lastMessageTypeIndex;
        public final long lastViewedMessagesCarouselDateIndex;
        public final long lastDownloadedMessageDateIndex;
        public final long lastViewedMessageDateIndex;
        public final long messageEarningsIndex;
        public final long hasViewedLatestCarouselIndex;
        public final long isDownloadingMessagesIndex;
        public final long userIndex;
        public final long publishersPageItemIndex;
        public final long messageRecipientTypeIndex;
        public final long usernameIndex;

        /**
         * Fills all fifteen indices in FIELD_NAMES order and records each one under its field name
         * in a map sized for 15.
         */
        PublishersMessagesMetadataColumnInfo(String realmName, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(15);
            this.totalMessagesCountIndex = a(realmName, table, "PublishersMessagesMetadata", "totalMessagesCount");
            indicesMap.put("totalMessagesCount", this.totalMessagesCountIndex);

            this.unreadMessagesCountIndex = a(realmName, table, "PublishersMessagesMetadata", "unreadMessagesCount");
            indicesMap.put("unreadMessagesCount", this.unreadMessagesCountIndex);

            this.lastMessageDateIndex = a(realmName, table, "PublishersMessagesMetadata", "lastMessageDate");
            indicesMap.put("lastMessageDate", this.lastMessageDateIndex);

            this.lastMessageCaptionIndex = a(realmName, table, "PublishersMessagesMetadata", "lastMessageCaption");
            indicesMap.put("lastMessageCaption", this.lastMessageCaptionIndex);

            this.lastMessageTypeIndex = a(realmName, table, "PublishersMessagesMetadata", "lastMessageType");
            indicesMap.put("lastMessageType", this.lastMessageTypeIndex);

            this.lastViewedMessagesCarouselDateIndex = a(realmName, table, "PublishersMessagesMetadata", "lastViewedMessagesCarouselDate");
            indicesMap.put("lastViewedMessagesCarouselDate", this.lastViewedMessagesCarouselDateIndex);

            this.lastDownloadedMessageDateIndex = a(realmName, table, "PublishersMessagesMetadata", "lastDownloadedMessageDate");
            indicesMap.put("lastDownloadedMessageDate", this.lastDownloadedMessageDateIndex);

            this.lastViewedMessageDateIndex = a(realmName, table, "PublishersMessagesMetadata", "lastViewedMessageDate");
            indicesMap.put("lastViewedMessageDate", this.lastViewedMessageDateIndex);

            this.messageEarningsIndex = a(realmName, table, "PublishersMessagesMetadata", "messageEarnings");
            indicesMap.put("messageEarnings", this.messageEarningsIndex);

            this.hasViewedLatestCarouselIndex = a(realmName, table, "PublishersMessagesMetadata", "hasViewedLatestCarousel");
            indicesMap.put("hasViewedLatestCarousel", this.hasViewedLatestCarouselIndex);

            this.isDownloadingMessagesIndex = a(realmName, table, "PublishersMessagesMetadata", "isDownloadingMessages");
            indicesMap.put("isDownloadingMessages", this.isDownloadingMessagesIndex);

            this.userIndex = a(realmName, table, "PublishersMessagesMetadata", "user");
            indicesMap.put("user", this.userIndex);

            this.publishersPageItemIndex = a(realmName, table, "PublishersMessagesMetadata", "publishersPageItem");
            indicesMap.put("publishersPageItem", this.publishersPageItemIndex);

            this.messageRecipientTypeIndex = a(realmName, table, "PublishersMessagesMetadata", "messageRecipientType");
            indicesMap.put("messageRecipientType", this.messageRecipientTypeIndex);

            this.usernameIndex = a(realmName, table, "PublishersMessagesMetadata", "username");
            indicesMap.put("username", this.usernameIndex);

            // The map is handed to a(indicesMap) only after every index has been filled.
            a(indicesMap);
        }
    }
}
