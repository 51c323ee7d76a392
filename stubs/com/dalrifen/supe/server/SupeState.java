// Stand-in for the Supe REST backend's database (the maker's server cannot be had): the in-memory state of the
// stand-in Supe server - accounts, tokens, activation codes, relationships, assets, snaps and their deliveries,
// products, purchases and the coin ledger (notes/backend.md §10). All access goes through SupeServer's lock.
package com.dalrifen.supe.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SupeState {

    public static final long TOKEN_LIFETIME_SECS = 365L * 24 * 3600;

    public static class User {
        public long id;
        public String username;
        public String email;
        public String password;
        public String name;
        public String gender;
        public String country;
        public String bio;
        public String visibility = "public";
        public boolean pushNotification = true;
        public int replyCost = 50;
        public boolean verified;
        public String activationCode;
        public boolean deleted;
        public Long profileAssetId;
        public Long backgroundAssetId;
        public Double latitude;
        public Double longitude;
        public final List<String> pushTokens = new ArrayList<String>();
        public long credits;
        public long bonus;
        public long earnings;
        public String membershipState;
        public long created;
        public long modified;
        public long lastActive;

        public long balance() {
            return credits + bonus;
        }
    }

    public static class Relationship {
        public long id;
        public long subscriberId;
        public long publisherId;
        public String state;
        public long earnings;
        public long spend;
        public long blocked;
        public long created;
        public long modified;
    }

    public static class Asset {
        public long id;
        public long ownerId;
        public String filename;
        public String mimeType;
        public byte[] bytes;
        public int width;
        public int height;
        public int duration;
        public long created;
    }

    public static class Snap {
        public long id;
        public long senderId;
        public String kind;
        public String caption;
        public float captionPosition;
        public int credits;
        public int replyCost;
        public Double latitude;
        public Double longitude;
        public Long parentId;
        public long assetId;
        public long earnings;
        public long created;
        public long expires;
    }

    public static class Delivery {
        public long snapId;
        public long recipientId;
        public String type;
        public boolean unlocked;
        public boolean replied;
        public long viewed;
        public long paid;
        public long created;
        public long modified;
    }

    public static class Product {
        public long id;
        public String appleId;
        public String googleId;
        public String name;
        public String description;
        public long credits;
        public String creditsUsd;
        public long bonusCredits;
        public String type;
        public String promotion;
        public boolean enabled = true;
        public long created;
    }

    public static class Transaction {
        public long id;
        public long userId;
        public long targetId;
        public String eventType;
        public String description;
        public long bonus;
        public long credits;
        public long earnings;
        public long postBalance;
        public long created;
    }

    public final Map<Long, User> users = new LinkedHashMap<Long, User>();
    public final Map<String, Long> accessTokens = new HashMap<String, Long>();
    public final Map<String, Long> refreshTokens = new HashMap<String, Long>();
    public final Map<String, Long> resetTokens = new HashMap<String, Long>();
    public final List<Relationship> relationships = new ArrayList<Relationship>();
    public final Map<Long, Asset> assets = new HashMap<Long, Asset>();
    public final Map<Long, Snap> snaps = new LinkedHashMap<Long, Snap>();
    public final List<Delivery> deliveries = new ArrayList<Delivery>();
    public final Map<Long, Product> products = new LinkedHashMap<Long, Product>();
    public final Map<String, Long> purchaseTokens = new HashMap<String, Long>();
    public final List<Transaction> transactions = new ArrayList<Transaction>();
    public final Map<String, String> settings = new LinkedHashMap<String, String>();
    public int requiredAndroidVersion = 0;
    public long signupBonus = 100;
    public long snapLifetimeSecs = 24 * 3600;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    public SupeState() {
        long now = now();
        addProduct("coins_100", "100 Coins", 100, 0, "0.99", "consumable", null, now);
        addProduct("coins_500", "500 Coins", 500, 50, "3.99", "consumable", "most_popular", now);
        addProduct("coins_1200", "1200 Coins", 1200, 200, "7.99", "consumable", "best_value", now);
        addProduct("membership_monthly", "Membership", 0, 0, "4.99", "membership", null, now);
        settings.put("snaps.image.quality.jpeg", "0.7");
        settings.put("snaps.video.length.min", "4");
        settings.put("snaps.video.length.max", "20");
        settings.put("snaps.cost.reply.max", "1000");
        settings.put("snaps.cost.view.reply.image.max", "2500");
        settings.put("snaps.cost.view.reply.video.max", "5000");
        settings.put("snaps.cost.view.broadcast.image.max", "100");
        settings.put("snaps.cost.view.broadcast.video.max", "200");
        settings.put("snaps.cost.view.selective.image.max", "125");
        settings.put("snaps.cost.view.selective.video.max", "250");
        settings.put("snaps.cost.step.credits", "5");
        settings.put("snaps.cost.step.tip", "5");
        settings.put("snaps.cost.reply.tip", "50000");
        settings.put("subscriptions.enabled", "1");
        settings.put("messaging.enabled", "1");
        settings.put("messages.paid.enabled", "1");
    }

    private void addProduct(String googleId, String name, long credits, long bonus, String usd, String type,
                            String promotion, long now) {
        Product product = new Product();
        product.id = products.size() + 1;
        product.googleId = googleId;
        product.appleId = "com.dalrifen.supe." + googleId;
        product.name = name;
        product.description = name;
        product.credits = credits;
        product.bonusCredits = bonus;
        product.creditsUsd = usd;
        product.type = type;
        product.promotion = promotion;
        product.created = now;
        products.put(product.id, product);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public long newId() {
        return ++nextId;
    }

    public String newToken() {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    public String newActivationCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    public User userByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (User user : users.values()) {
            if (login.equalsIgnoreCase(user.email) || login.equalsIgnoreCase(user.username)) {
                return user;
            }
        }
        return null;
    }

    public User userByUsername(String username) {
        for (User user : users.values()) {
            if (user.username.equalsIgnoreCase(username)) {
                return user;
            }
        }
        return null;
    }

    public User userByEmail(String email) {
        for (User user : users.values()) {
            if (user.email != null && user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    /** The activation code last issued to the account with this username or e-mail (what the mail would carry). */
    public synchronized String activationCodeFor(String login) {
        User user = userByLogin(login);
        return user == null ? null : user.activationCode;
    }

    public Relationship relationship(long subscriberId, long publisherId) {
        for (Relationship relationship : relationships) {
            if (relationship.subscriberId == subscriberId && relationship.publisherId == publisherId) {
                return relationship;
            }
        }
        return null;
    }

    public Relationship relationshipFor(long subscriberId, long publisherId) {
        Relationship relationship = relationship(subscriberId, publisherId);
        if (relationship == null) {
            relationship = new Relationship();
            relationship.id = newId();
            relationship.subscriberId = subscriberId;
            relationship.publisherId = publisherId;
            relationship.state = "none";
            relationship.created = now();
            relationship.modified = relationship.created;
            relationships.add(relationship);
        }
        return relationship;
    }

    public boolean follows(long subscriberId, long publisherId) {
        Relationship relationship = relationship(subscriberId, publisherId);
        return relationship != null && "active".equals(relationship.state);
    }

    public boolean blockedBetween(long a, long b) {
        Relationship ab = relationship(a, b);
        Relationship ba = relationship(b, a);
        return (ab != null && "blocked".equals(ab.state)) || (ba != null && "blocked".equals(ba.state));
    }

    public int subscribersCount(long userId) {
        int count = 0;
        for (Relationship relationship : relationships) {
            if (relationship.publisherId == userId && "active".equals(relationship.state)
                    && !users.get(relationship.subscriberId).deleted) {
                count++;
            }
        }
        return count;
    }

    public int subscriptionsCount(long userId) {
        int count = 0;
        for (Relationship relationship : relationships) {
            if (relationship.subscriberId == userId && "active".equals(relationship.state)
                    && !users.get(relationship.publisherId).deleted) {
                count++;
            }
        }
        return count;
    }

    public Delivery delivery(long snapId, long recipientId) {
        for (Delivery delivery : deliveries) {
            if (delivery.snapId == snapId && delivery.recipientId == recipientId) {
                return delivery;
            }
        }
        return null;
    }

    public Delivery deliver(Snap snap, long recipientId, String type) {
        Delivery delivery = new Delivery();
        delivery.snapId = snap.id;
        delivery.recipientId = recipientId;
        delivery.type = type;
        delivery.created = snap.created;
        delivery.modified = snap.created;
        deliveries.add(delivery);
        return delivery;
    }

    public Asset addAsset(long ownerId, String mimeType, byte[] bytes, int width, int height, int duration) {
        Asset asset = new Asset();
        asset.id = newId();
        asset.ownerId = ownerId;
        asset.mimeType = mimeType == null ? "image/jpeg" : mimeType.toLowerCase(Locale.US);
        String extension = asset.mimeType.substring(asset.mimeType.indexOf('/') + 1);
        if (extension.equals("jpeg")) {
            extension = "jpg";
        }
        asset.filename = asset.id + "-" + newToken().substring(0, 16) + "." + extension;
        asset.bytes = bytes;
        asset.width = width;
        asset.height = height;
        asset.duration = duration;
        asset.created = now();
        assets.put(asset.id, asset);
        return asset;
    }

    public Transaction record(User user, long targetId, String eventType, String description,
                              long bonus, long credits, long earnings) {
        Transaction transaction = new Transaction();
        transaction.id = newId();
        transaction.userId = user.id;
        transaction.targetId = targetId;
        transaction.eventType = eventType;
        transaction.description = description;
        transaction.bonus = bonus;
        transaction.credits = credits;
        transaction.earnings = earnings;
        transaction.postBalance = user.balance();
        transaction.created = now();
        transactions.add(transaction);
        user.modified = transaction.created;
        return transaction;
    }

    /** Takes {@code amount} coins from the user's balance, bonus first; false when the balance is too low. */
    public boolean debit(User user, long amount, long targetId, String eventType, String description) {
        if (user.balance() < amount) {
            return false;
        }
        long fromBonus = Math.min(user.bonus, amount);
        user.bonus -= fromBonus;
        user.credits -= amount - fromBonus;
        record(user, targetId, eventType, description, -fromBonus, -(amount - fromBonus), 0);
        return true;
    }

    public void credit(User user, long earnings, long targetId, String eventType, String description) {
        user.earnings += earnings;
        record(user, targetId, eventType, description, 0, 0, earnings);
    }
}
