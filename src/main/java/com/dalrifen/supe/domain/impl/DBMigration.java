/*
 * Upgrades the stored Realm schema from the version on disk to the current one. migrate checks the
 * old version against each step in order and bumps it after every step, so an old database runs
 * all later steps in one call. For example, version 2 runs the location, distance and last-message
 * steps and ends at 5. Each step adds columns and fills them on existing rows through a transform,
 * and some also drop columns.
 */
package com.dalrifen.supe.domain.impl;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Locale;

public class DBMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        // each step upgrades the schema by one version
        if (oldVersion == 0) {
            addMessageRemovalFlag(schema);
            oldVersion++;
        }

        if (oldVersion == 1) {
            addFeaturedMessagingMetadata(schema);
            oldVersion++;
        }

        if (oldVersion == 2) {
            addMessageLocation(schema);
            oldVersion++;
        }

        if (oldVersion == 3) {
            addUserDistance(schema);
            oldVersion++;
        }

        if (oldVersion == 4) {
            addLastMessageFields(schema);
            oldVersion++;
        }
    }

    private void addMessageRemovalFlag(RealmSchema schema) {
        // Adds a required flag and sets it false on every existing message, then removes two
        // columns from Transaction.
        schema.get("Message")
                .addField("isRemoved", boolean.class, FieldAttribute.REQUIRED)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("isRemoved", false);
                    }
                });
        schema.get("Transaction").removeField("creditsUsd").removeField("postBalanceUsd");
    }

    private void addFeaturedMessagingMetadata(RealmSchema schema) {
        // Adds a link to PublishersMessagesMetadata with no transform, so existing users start
        // with no featured metadata.
        schema.get("User").addRealmObjectField("featuredMessagingMetadata", schema.get("PublishersMessagesMetadata"));
    }

    private void addMessageLocation(RealmSchema schema) {
        RealmObjectSchema messageSchema = schema.get("Message");
        // Both coordinates start at zero on existing messages.
        messageSchema.addField("latitude", float.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("latitude", 0f);
                    }
                });
        messageSchema.addField("longitude", float.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("longitude", 0f);
                    }
                });
    }

    private void addUserDistance(RealmSchema schema) {
        // Fills the new column on every existing user so none is left null.
        schema.get("User")
                .addField("distance", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        obj.set("distance", "");
                    }
                });
    }

    private void addLastMessageFields(RealmSchema schema) {
        // copies caption and type from the last message, then drops the link to it
        schema.get("PublishersMessagesMetadata")
                .addField("lastMessageCaption", String.class)
                .addField("lastMessageType", String.class)
                .transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Defaults for rows with no last message: an empty caption and type
                        // "image".
                        String lastMessageCaption = "";
                        String lastMessageType = "image";
                        // lastMessage must be read here, before the chained removeField drops that
                        // column.
                        DynamicRealmObject lastMessage = obj.getObject("lastMessage");
                        if (lastMessage != null) {
                            lastMessageCaption = lastMessage.getString("messageText");
                            // Without an asset the type stays "image"; with one, e.g. "VIDEO"
                            // becomes "video".
                            DynamicRealmObject asset = lastMessage.getObject("asset");
                            if (asset != null) {
                                lastMessageType = asset.getString("type").toLowerCase(Locale.ENGLISH); // the asset keeps AssetType names
                            }
                        }
                        obj.set("lastMessageCaption", lastMessageCaption);
                        obj.set("lastMessageType", lastMessageType);
                    }
                })
                .removeField("lastMessage");
    }

    /**
     * Every DBMigration equals every other and all share one hash code, so configurations built
     * with separate instances compare equal.
     */
    @Override
    public int hashCode() {
        return 42;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DBMigration;
    }
}
