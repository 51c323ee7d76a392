// Stand-in for the Supe REST backend's endpoints (the maker's server cannot be had): every call of ApiService,
// PublishApiService, AssetDownloadService and UserDeepLinkingService, answered from SupeState with the JSON names of
// the app's net/request and net/response classes, the HAL paging envelope and status codes of notes/backend.md.
// Like the backend, it pushes (Firebase data messages, through the Firebase stand-in) a new snap to its recipients, a
// reply to the original sender and an unlock to the snap's sender, to the device tokens each associated.
package com.dalrifen.supe.server;

import com.dalrifen.supe.server.SupeServer.HttpError;
import com.dalrifen.supe.server.SupeServer.Part;
import com.dalrifen.supe.server.SupeServer.Reply;
import com.dalrifen.supe.server.SupeServer.Request;
import com.dalrifen.supe.server.SupeState.Asset;
import com.dalrifen.supe.server.SupeState.Delivery;
import com.dalrifen.supe.server.SupeState.Product;
import com.dalrifen.supe.server.SupeState.Relationship;
import com.dalrifen.supe.server.SupeState.Snap;
import com.dalrifen.supe.server.SupeState.Transaction;
import com.dalrifen.supe.server.SupeState.User;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class SupeRoutes {

    private static final int PAGE_SIZE = 20;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z0-9_.]{3,30}$");

    private final SupeServer server;
    private final SupeState state;
    private final PubNubStandIn pubNub;

    public SupeRoutes(SupeServer server, SupeState state, PubNubStandIn pubNub) {
        this.server = server;
        this.state = state;
        this.pubNub = pubNub;
    }

    Reply handle(Request r) {
        String[] p = r.path.replaceAll("^/|/$", "").split("/");
        String m = r.method;
        String path = "/" + String.join("/", p);
        if (path.equals("/system/version/required")) {
            JsonObject version = new JsonObject();
            version.addProperty("android", state.requiredAndroidVersion);
            return get(m, version);
        } else if (path.equals("/system/config")) {
            return get(m, config());
        } else if (path.equals("/system/products") || (p.length == 3 && path.startsWith("/system/products/"))) {
            return get(m, products());
        } else if (path.equals("/me/token")) {
            return post(m) ? token(r) : notAllowed();
        } else if (path.equals("/register")) {
            return post(m) ? register(r) : notAllowed();
        } else if (path.equals("/register/verify")) {
            return post(m) ? verifyAvailable(r) : notAllowed();
        } else if (path.equals("/register/resend")) {
            return m.equals("PUT") ? resendActivationCode(r) : notAllowed();
        } else if (p.length == 3 && path.startsWith("/register/activate/")) {
            return post(m) ? activate(r, p[2]) : notAllowed();
        } else if (path.equals("/password-reset/request")) {
            return post(m) ? passwordResetRequest(r) : notAllowed();
        } else if (path.equals("/password-reset")) {
            return post(m) ? passwordReset(r) : notAllowed();
        } else if (path.equals("/me/logout")) {
            return post(m) ? logout(r) : notAllowed();
        } else if (path.equals("/me/push-associate")) {
            return post(m) ? pushAssociate(r) : notAllowed();
        } else if (path.equals("/me")) {
            return me(r);
        } else if (path.equals("/me/views/today")) {
            return get(m, todayViews(auth(r)));
        } else if (path.equals("/me/transactions")) {
            return get(m, transactions(r, auth(r)));
        } else if (path.equals("/search/recommended")) {
            return get(m, recommended(r, auth(r)));
        } else if (path.equals("/search/nearby/users")) {
            return get(m, nearby(r, auth(r)));
        } else if (path.equals("/search/active/users") || path.equals("/search/new/users")) {
            return get(m, activeOrNew(r, auth(r), path));
        } else if (path.equals("/users/search")) {
            return get(m, searchUsers(r, auth(r)));
        } else if (p.length == 2 && p[0].equals("users")) {
            return get(m, userByName(auth(r), p[1]));
        } else if (p.length == 3 && path.startsWith("/service/user/")) {
            return get(m, lightUser(r, p[2]));
        } else if (p.length == 3 && path.startsWith("/subscriptions/subscribe/")) {
            return post(m) ? subscribe(auth(r), id(p[2])) : notAllowed();
        } else if (p.length == 3 && path.startsWith("/subscriptions/unsubscribe/")) {
            return post(m) ? unsubscribe(auth(r), id(p[2])) : notAllowed();
        } else if (p.length == 3 && path.startsWith("/users/block/")) {
            return post(m) ? block(r, auth(r), id(p[2])) : notAllowed();
        } else if (path.equals("/me/subscribers") || path.equals("/me/subscriptions") || path.equals("/me/recipients")) {
            return get(m, relationships(r, auth(r), path));
        } else if (path.equals("/me/inbox/publishers")) {
            return get(m, publishers(r, auth(r)));
        } else if (path.equals("/me/inbox/featured")) {
            return get(m, featuredPublishers(r, auth(r)));
        } else if (p.length == 4 && path.startsWith("/me/inbox/publisher/")) {
            return get(m, inboxMessages(r, auth(r), id(p[3])));
        } else if (p.length == 3 && p[0].equals("publisher") && p[2].equals("broadcasts")) {
            return get(m, broadcasts(r, auth(r), id(p[1])));
        } else if (p.length == 3 && p[0].equals("snaps") && p[2].equals("unlock")) {
            return post(m) ? unlock(auth(r), p[1]) : notAllowed();
        } else if (path.equals("/purchases/verify/google")) {
            return post(m) ? verifyPurchase(r, auth(r)) : notAllowed();
        } else if (path.equals("/assets/upload/profile") || path.equals("/assets/upload/background")) {
            return post(m) ? uploadPhoto(r, auth(r), path.endsWith("profile")) : notAllowed();
        } else if (path.equals("/snaps/create")) {
            return post(m) ? createSnap(r, auth(r)) : notAllowed();
        } else if (p.length == 4 && path.startsWith("/assets/files/")) {
            return m.equals("GET") ? assetFile(id(p[2]), p[3]) : notAllowed();
        }
        return Reply.error(404, "Not Found", "No route for " + m + " " + r.path);
    }

    // ---- helpers ----------------------------------------------------------------------------------------------

    private static boolean post(String method) {
        return method.equals("POST");
    }

    private static Reply get(String method, JsonElement body) {
        return method.equals("GET") ? Reply.json(200, body) : notAllowed();
    }

    private static Reply notAllowed() {
        return Reply.error(405, "Method Not Allowed", "Method not allowed here");
    }

    private static HttpError fail(int status, String title, String detail) {
        return new HttpError(Reply.error(status, title, detail));
    }

    private static long id(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw fail(404, "Not Found", "Unknown id " + text);
        }
    }

    private User auth(Request r) {
        User user = optionalAuth(r);
        if (user == null) {
            throw fail(401, "Unauthorized", "Missing access token");
        }
        return user;
    }

    private User optionalAuth(Request r) {
        String token = r.token();
        if (token == null) {
            return null;
        }
        Long userId = state.accessTokens.get(token);
        if (userId == null) {
            throw fail(401, "Unauthorized", "Invalid or expired access token");
        }
        User user = state.users.get(userId);
        user.lastActive = SupeState.now();
        return user;
    }

    private static String string(JsonObject body, String... names) {
        for (String name : names) {
            JsonElement value = body.get(name);
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
        }
        return null;
    }

    private static long number(String text, long fallback) {
        if (text == null || text.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                throw new HttpError(Reply.invalid("number", "notDigits", "Not a number: " + text));
            }
        }
    }

    private static Double decimal(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(Reply.invalid("location", "notFloat", "Not a number: " + text));
        }
    }

    private static String text(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        return part == null ? null : part.text();
    }

    private void publishBalance(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("credits", user.credits);
        data.addProperty("earnings", user.earnings);
        data.addProperty("bonus", user.bonus);
        data.addProperty("balance", user.balance());
        JsonObject message = new JsonObject();
        message.addProperty("object", "user");
        message.addProperty("action", "update");
        message.add("data", data);
        pubNub.publish("users_" + user.id + "_private", message);
    }

    /**
     * A Firebase push (data keys tag, title, body: notes/backend.md §9) to every device token the user associated; its
     * title is the username of the account it is about.
     */
    private void push(User user, String tag, User from, String body) {
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("tag", tag);
        data.put("title", from.username);
        data.put("body", body);
        for (String token : user.pushTokens) {
            FirebaseMessagingService.send(token, data);
        }
    }

    private boolean visible(User viewer, User other) {
        return other != null && !other.deleted && (viewer == null || !state.blockedBetween(viewer.id, other.id));
    }

    /** A HAL page: {_links: {self, first, next, last}, page, page_count, page_size, total_items, _embedded: {items}}. */
    private static JsonObject page(Request r, String first, List<JsonElement> items) {
        String pageParam = r.param("page");
        int page = (int) Math.max(1, number(pageParam, 1));
        int size = pageParam == null ? Math.max(items.size(), 1) : PAGE_SIZE;
        int pageCount = Math.max(1, (items.size() + size - 1) / size);
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            pageItems.add(items.get(i));
        }
        String separator = first.contains("?") ? "&" : "?";
        JsonObject links = new JsonObject();
        links.add("self", href(first + separator + "page=" + page));
        links.add("first", href(first));
        if (page < pageCount) {
            links.add("next", href(first + separator + "page=" + (page + 1)));
        }
        links.add("last", href(first + separator + "page=" + pageCount));
        JsonObject embedded = new JsonObject();
        embedded.add("items", pageItems);
        JsonObject result = new JsonObject();
        result.add("_links", links);
        result.addProperty("page", page);
        result.addProperty("page_count", pageCount);
        result.addProperty("page_size", size);
        result.addProperty("total_items", items.size());
        result.add("_embedded", embedded);
        return result;
    }

    private static JsonObject href(String href) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        return link;
    }

    // ---- JSON views ------------------------------------------------------------------------------------------

    private JsonObject asset(Long assetId) {
        Asset asset = assetId == null ? null : state.assets.get(assetId);
        if (asset == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", asset.id);
        json.addProperty("filename", asset.filename);
        json.addProperty("mimeType", asset.mimeType);
        json.addProperty("size", asset.bytes.length);
        json.addProperty("width", asset.width);
        json.addProperty("height", asset.height);
        json.addProperty("duration", asset.duration);
        json.addProperty("created", asset.created);
        json.addProperty("modified", asset.created);
        json.addProperty("url", server.getUrl() + "assets/files/" + asset.id + "/" + asset.filename);
        return json;
    }

    private static JsonObject relationshipRef(Relationship relationship) {
        JsonObject json = new JsonObject();
        json.addProperty("id", relationship.id);
        json.addProperty("state", relationship.state);
        return json;
    }

    /** UserResponse; _embedded.subscriber = the viewer's relationship to this user, publisher = this user's to the viewer. */
    private JsonObject user(User user, User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("username", user.username);
        json.addProperty("gender", user.gender);
        json.addProperty("bio", user.bio);
        json.addProperty("visibility", user.visibility);
        json.addProperty("subscribersCount", state.subscribersCount(user.id));
        json.addProperty("subscriptionsCount", state.subscriptionsCount(user.id));
        json.addProperty("created", user.created);
        json.addProperty("modified", user.modified);
        JsonObject embedded = new JsonObject();
        embedded.add("profileAsset", asset(user.profileAssetId));
        embedded.add("backgroundAsset", asset(user.backgroundAssetId));
        embedded.add("passports", new JsonArray());
        if (viewer != null && viewer != user) {
            Relationship subscriber = state.relationship(viewer.id, user.id);
            if (subscriber != null) {
                embedded.add("subscriber", relationshipRef(subscriber));
            }
            Relationship publisher = state.relationship(user.id, viewer.id);
            if (publisher != null) {
                embedded.add("publisher", relationshipRef(publisher));
            }
        }
        json.add("_embedded", embedded);
        return json;
    }

    /** AccountResponse: the caller's own account with balances and membership. */
    private JsonObject account(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("username", user.username);
        json.addProperty("email", user.email);
        json.addProperty("name", user.name);
        json.addProperty("bio", user.bio);
        json.addProperty("gender", user.gender);
        json.addProperty("country", user.country);
        json.addProperty("visibility", user.visibility);
        json.addProperty("pushNotification", user.pushNotification);
        json.addProperty("replyCost", user.replyCost);
        json.addProperty("subscriptionsCount", state.subscriptionsCount(user.id));
        json.addProperty("subscribersCount", state.subscribersCount(user.id));
        json.addProperty("verified", user.verified);
        json.addProperty("deleted", user.deleted);
        json.addProperty("created", user.created);
        json.addProperty("modified", user.modified);
        JsonObject balances = new JsonObject();
        balances.addProperty("credits", user.credits);
        balances.addProperty("earnings", user.earnings);
        balances.addProperty("bonus", user.bonus);
        balances.addProperty("balance", user.balance());
        JsonObject embedded = new JsonObject();
        embedded.add("profileAsset", asset(user.profileAssetId));
        embedded.add("backgroundAsset", asset(user.backgroundAssetId));
        embedded.add("balances", balances);
        if (user.membershipState != null) {
            JsonObject membership = new JsonObject();
            membership.addProperty("state", user.membershipState);
            embedded.add("membership", membership);
        }
        json.add("_embedded", embedded);
        return json;
    }

    /** SubscriptionResponse with both users embedded. */
    private JsonObject subscription(Relationship relationship, User viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", relationship.id);
        json.addProperty("following", "active".equals(relationship.state) || "pending".equals(relationship.state));
        json.addProperty("approved", "active".equals(relationship.state));
        json.addProperty("earnings", relationship.earnings);
        json.addProperty("spend", relationship.spend);
        json.addProperty("blocked", relationship.blocked);
        json.addProperty("state", relationship.state);
        json.addProperty("created", relationship.created);
        json.addProperty("modified", relationship.modified);
        JsonObject embedded = new JsonObject();
        embedded.add("publisher", user(state.users.get(relationship.publisherId), viewer));
        embedded.add("subscriber", user(state.users.get(relationship.subscriberId), viewer));
        json.add("_embedded", embedded);
        return json;
    }

    /** MessageResponse: one snap as the viewer sees it (id == snapId; credits 0 once the viewer unlocked it). */
    private JsonObject message(Snap snap, Delivery delivery, User viewer) {
        boolean unlocked = delivery != null && delivery.unlocked;
        JsonObject json = new JsonObject();
        json.addProperty("id", snap.id);
        json.addProperty("snapId", snap.id);
        json.addProperty("userId", snap.senderId);
        json.addProperty("type", delivery != null ? delivery.type : "reply".equals(snap.kind) ? "reply" : snap.kind);
        json.addProperty("caption", snap.caption);
        json.addProperty("captionPosition", snap.captionPosition);
        json.addProperty("credits", unlocked ? 0 : snap.credits);
        json.addProperty("replyCost", snap.replyCost);
        json.addProperty("canReply", delivery != null && !delivery.replied
                && visible(viewer, state.users.get(snap.senderId)));
        json.addProperty("earnings", delivery != null ? delivery.paid : viewer.id == snap.senderId ? snap.earnings : 0);
        if (snap.parentId != null) {
            json.addProperty("parentId", snap.parentId);
        }
        if (snap.latitude != null && snap.longitude != null) {
            json.addProperty("latitude", snap.latitude);
            json.addProperty("longitude", snap.longitude);
        }
        json.addProperty("created", snap.created);
        json.addProperty("modified", delivery != null ? delivery.modified : snap.created);
        json.addProperty("expires", snap.expires);
        json.addProperty("viewed", delivery != null ? delivery.viewed : 0);
        JsonObject embedded = new JsonObject();
        embedded.add("asset", asset(snap.assetId));
        json.add("_embedded", embedded);
        return json;
    }

    private JsonObject product(Product product) {
        JsonObject json = new JsonObject();
        json.addProperty("id", product.id);
        json.addProperty("appleId", product.appleId);
        json.addProperty("googleId", product.googleId);
        json.addProperty("name", product.name);
        json.addProperty("description", product.description);
        json.addProperty("credits", product.credits);
        json.addProperty("creditsUsd", product.creditsUsd);
        json.addProperty("bonusCredits", product.bonusCredits);
        json.addProperty("type", product.type);
        json.addProperty("promotion", product.promotion);
        json.addProperty("enabled", product.enabled);
        json.addProperty("created", product.created);
        json.addProperty("modified", product.created);
        return json;
    }

    private static JsonObject transaction(Transaction transaction) {
        JsonObject json = new JsonObject();
        json.addProperty("id", transaction.id);
        json.addProperty("targetId", transaction.targetId);
        json.addProperty("eventType", transaction.eventType);
        json.addProperty("description", transaction.description);
        json.addProperty("bonus", transaction.bonus);
        json.addProperty("credits", transaction.credits);
        json.addProperty("earnings", String.valueOf(transaction.earnings));
        json.addProperty("postBalance", transaction.postBalance);
        json.addProperty("created", transaction.created);
        json.addProperty("modified", transaction.created);
        return json;
    }

    // ---- system ----------------------------------------------------------------------------------------------

    private JsonObject config() {
        Map<String, String> countries = new TreeMap<String, String>();
        for (String code : Locale.getISOCountries()) {
            countries.put(code, new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        }
        JsonObject countryJson = new JsonObject();
        for (Map.Entry<String, String> country : countries.entrySet()) {
            countryJson.addProperty(country.getKey(), country.getValue());
        }
        JsonObject settings = new JsonObject();
        for (Map.Entry<String, String> setting : state.settings.entrySet()) {
            settings.addProperty(setting.getKey(), setting.getValue());
        }
        JsonObject json = new JsonObject();
        json.add("countries", countryJson);
        json.add("settings", settings);
        return json;
    }

    private JsonObject products() {
        JsonArray items = new JsonArray();
        for (Product product : state.products.values()) {
            if (product.enabled) {
                items.add(product(product));
            }
        }
        JsonObject embedded = new JsonObject();
        embedded.add("items", items);
        JsonObject json = new JsonObject();
        json.add("_embedded", embedded);
        return json;
    }

    // ---- auth and registration -------------------------------------------------------------------------------

    private Reply token(Request r) {
        JsonObject body = r.json();
        String grant = string(body, "grant_type", "grantType");
        User user;
        String refreshToken;
        if ("password".equals(grant)) {
            user = state.userByLogin(string(body, "username", "email"));
            String password = string(body, "password");
            if (user == null || user.deleted || password == null || !password.equals(user.password)) {
                return oauthError(401, "invalid_grant", "Invalid username and password combination");
            }
            refreshToken = state.newToken();
            state.refreshTokens.put(refreshToken, user.id);
        } else if ("refresh_token".equals(grant)) {
            refreshToken = string(body, "refresh_token", "refreshToken");
            Long userId = refreshToken == null ? null : state.refreshTokens.get(refreshToken);
            if (userId == null) {
                return oauthError(401, "invalid_grant", "Invalid refresh token");
            }
            user = state.users.get(userId);
        } else {
            return oauthError(400, "unsupported_grant_type", "The grant type was not specified in the request");
        }
        String accessToken = state.newToken();
        state.accessTokens.put(accessToken, user.id);
        user.lastActive = SupeState.now();
        JsonObject json = new JsonObject();
        json.addProperty("access_token", accessToken);
        json.addProperty("expires_in", SupeState.TOKEN_LIFETIME_SECS);
        json.addProperty("token_type", "Bearer");
        json.addProperty("refresh_token", refreshToken);
        return Reply.json(200, json);
    }

    private static Reply oauthError(int status, String error, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "http://tools.ietf.org/html/rfc6749#section-5.2");
        json.addProperty("title", error);
        json.addProperty("status", status);
        json.addProperty("detail", description);
        return Reply.json(status, json);
    }

    private Reply register(Request r) {
        JsonObject body = r.json();
        String email = string(body, "email", "emailAddress", "email_address");
        String username = string(body, "username", "userName", "user_name");
        String password = string(body, "password");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Reply.invalid("email", "emailAddressInvalid", "The input is not a valid email address");
        }
        if (username == null || !USERNAME.matcher(username.trim()).matches()) {
            return Reply.invalid("username", "regexNotMatch", "The username must be 3-30 letters, digits, _ or .");
        }
        if (password == null || password.length() < 6) {
            return Reply.invalid("password", "stringLengthTooShort", "The password is less than 6 characters long");
        }
        if (state.userByUsername(username.trim()) != null) {
            return Reply.error(409, "Conflict", "The username is already in use");
        }
        if (state.userByEmail(email.trim()) != null) {
            return Reply.error(409, "Conflict", "The email address is already registered");
        }
        User user = new User();
        user.id = state.newId();
        user.email = email.trim();
        user.username = username.trim();
        user.password = password;
        user.name = string(body, "name", "fullName", "full_name");
        user.gender = string(body, "gender");
        user.country = string(body, "country", "countryCode", "country_code");
        user.created = SupeState.now();
        user.modified = user.created;
        user.lastActive = user.created;
        user.activationCode = state.newActivationCode();
        state.users.put(user.id, user);
        // No mail is sent. The activation code is only printed to standard output, so whoever
        // tests activation must read it from the server's console.
        System.out.println("Supe server: activation code for " + user.username + " <" + user.email + ">: "
                + user.activationCode);
        if (state.signupBonus > 0) {
            user.bonus += state.signupBonus;
            state.record(user, user.id, "bonus", "Welcome bonus", state.signupBonus, 0, 0);
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        String[] names = user.name == null ? new String[0] : user.name.trim().split("\\s+", 2);
        json.addProperty("firstName", names.length > 0 ? names[0] : null);
        json.addProperty("lastName", names.length > 1 ? names[1] : null);
        json.addProperty("username", user.username);
        json.addProperty("email", user.email);
        json.addProperty("phoneNumber", string(body, "phoneNumber", "phone_number"));
        json.addProperty("gender", user.gender);
        json.addProperty("bio", user.bio);
        json.addProperty("country", user.country);
        json.addProperty("credits", user.credits);
        json.addProperty("earnings", user.earnings);
        json.addProperty("bonus", user.bonus);
        json.addProperty("cashoutRate", 0);
        json.addProperty("subscriptionCost", 0);
        json.addProperty("replyCost", user.replyCost);
        json.addProperty("minimumWithdrawal", 0);
        json.addProperty("autoApprove", 1);
        json.addProperty("pushNotification", user.pushNotification ? 1 : 0);
        json.addProperty("subscriptionsCount", 0);
        json.addProperty("subscribersCount", 0);
        json.addProperty("snapsCount", 0);
        json.addProperty("verified", user.verified);
        json.addProperty("lastActive", user.lastActive);
        json.addProperty("dob", string(body, "dob", "dateOfBirth"));
        json.addProperty("roles", "user");
        json.addProperty("visibility", user.visibility);
        json.addProperty("created", user.created);
        json.addProperty("modified", user.modified);
        json.addProperty("deleted", false);
        return Reply.json(201, json);
    }

    private Reply verifyAvailable(Request r) {
        JsonObject body = r.json();
        String username = string(body, "username");
        String email = string(body, "email");
        JsonObject json = new JsonObject();
        json.addProperty("username", username == null || state.userByUsername(username.trim()) == null);
        json.addProperty("email", email == null || state.userByEmail(email.trim()) == null);
        return Reply.json(200, json);
    }

    private Reply resendActivationCode(Request r) {
        User user = auth(r);
        if (!user.verified) {
            user.activationCode = state.newActivationCode();
            // As with registration, the new code is only printed to standard output and nothing is
            // sent to the user.
            System.out.println("Supe server: activation code for " + user.username + " <" + user.email + ">: "
                    + user.activationCode);
        }
        return Reply.noContent();
    }

    private Reply activate(Request r, String code) {
        User user = auth(r);
        if (user.activationCode == null || !user.activationCode.equalsIgnoreCase(code.trim())) {
            return Reply.invalid("activationCode", "invalidCode", "The activation code is not valid");
        }
        user.verified = true;
        user.modified = SupeState.now();
        return Reply.noContent();
    }

    private Reply passwordResetRequest(Request r) {
        String email = string(r.json(), "email");
        if (email == null) {
            return Reply.invalid("email", "isEmpty", "Value is required");
        }
        User user = state.userByEmail(email.trim());
        if (user != null) {
            String token = state.newToken();
            state.resetTokens.put(token, user.id);
            // The reset token is only printed to standard output and nothing is mailed. An unknown
            // address still gets 204, the same reply as a known one.
            System.out.println("Supe server: password reset token for " + user.email + ": " + token);
        }
        return Reply.noContent();
    }

    private Reply passwordReset(Request r) {
        JsonObject body = r.json();
        String token = string(body, "token", "resetToken", "reset_token");
        String password = string(body, "password");
        Long userId = token == null ? null : state.resetTokens.get(token);
        if (userId == null) {
            return Reply.invalid("token", "invalidToken", "The reset token is not valid");
        }
        if (password == null || password.length() < 6) {
            return Reply.invalid("password", "stringLengthTooShort", "The password is less than 6 characters long");
        }
        state.resetTokens.remove(token);
        state.users.get(userId).password = password;
        return Reply.noContent();
    }

    private Reply logout(Request r) {
        User user = auth(r);
        String refreshToken = string(r.json(), "refresh_token", "refreshToken");
        if (refreshToken != null && Long.valueOf(user.id).equals(state.refreshTokens.get(refreshToken))) {
            state.refreshTokens.remove(refreshToken);
        }
        state.accessTokens.remove(r.token());
        return Reply.noContent();
    }

    private Reply pushAssociate(Request r) {
        User user = auth(r);
        String token = string(r.json(), "token", "registrationId", "registration_id", "registrationID", "pushToken",
                "push_token");
        if (token == null || token.isEmpty()) {
            return Reply.invalid("token", "isEmpty", "Value is required");
        }
        if (!user.pushTokens.contains(token)) {
            user.pushTokens.add(token);
        }
        return Reply.noContent();
    }

    // ---- own account -----------------------------------------------------------------------------------------

    private Reply me(Request r) {
        User user = auth(r);
        if (r.method.equals("GET")) {
            return Reply.json(200, account(user));
        } else if (r.method.equals("DELETE")) {
            user.deleted = true;
            user.modified = SupeState.now();
            return Reply.noContent();
        } else if (!r.method.equals("PATCH")) {
            return notAllowed();
        }
        for (Map.Entry<String, JsonElement> entry : r.json().entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            String text = value.isJsonNull() ? null : value.getAsString();
            if (key.equals("bio")) {
                user.bio = text;
            } else if (key.equals("visibility")) {
                if (!"public".equals(text) && !"private".equals(text)) {
                    return Reply.invalid("visibility", "notInArray", "Visibility is public or private");
                }
                user.visibility = text;
            } else if (key.equals("pushNotification") || key.equals("push_notification")) {
                user.pushNotification = "1".equals(text) || "true".equalsIgnoreCase(text) || "1.0".equals(text);
            } else if (key.equals("replyCost") || key.equals("reply_cost")) {
                long replyCost = number(text, -1);
                if (replyCost < 0) {
                    return Reply.invalid("replyCost", "notGreaterThan", "The reply cost must be 0 or more");
                }
                user.replyCost = (int) replyCost;
            } else if (key.equals("gender")) {
                user.gender = text;
            } else if (key.equals("country")) {
                user.country = text;
            } else if (key.equals("name")) {
                user.name = text;
            }
        }
        user.modified = SupeState.now();
        return Reply.noContent();
    }

    private JsonObject todayViews(User user) {
        long dayStart = SupeState.now() / 86400 * 86400;
        int count = 0;
        for (Transaction transaction : state.transactions) {
            if (transaction.userId == user.id && transaction.eventType.equals("unlock_earning")
                    && transaction.created >= dayStart) {
                count++;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("count", count);
        json.addProperty("modified", SupeState.now());
        return json;
    }

    private JsonObject transactions(Request r, User user) {
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (int i = state.transactions.size() - 1; i >= 0; i--) {
            if (state.transactions.get(i).userId == user.id) {
                items.add(transaction(state.transactions.get(i)));
            }
        }
        return page(r, "/services/transaction-events", items);
    }

    // ---- discovery -------------------------------------------------------------------------------------------

    private List<User> discoverable(User viewer, String gender) {
        List<User> users = new ArrayList<User>();
        for (User user : state.users.values()) {
            if (user != viewer && visible(viewer, user) && (gender == null || gender.equalsIgnoreCase(user.gender))) {
                users.add(user);
            }
        }
        return users;
    }

    private List<JsonElement> userItems(List<User> users, User viewer) {
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (User user : users) {
            items.add(user(user, viewer));
        }
        return items;
    }

    private JsonObject recommended(Request r, final User viewer) {
        String gender = r.param("gender");
        List<User> users = discoverable(viewer, gender);
        users.removeIf(user -> state.follows(viewer.id, user.id));
        users.sort(Comparator.comparingInt((User user) -> -state.subscribersCount(user.id))
                .thenComparingLong(user -> -user.created));
        return page(r, "/search/recommended" + (gender != null ? "?gender=" + gender : ""), userItems(users, viewer));
    }

    private JsonObject activeOrNew(Request r, User viewer, String path) {
        String gender = r.param("gender");
        List<User> users = discoverable(viewer, gender);
        if (path.endsWith("/new/users")) {
            users.sort(Comparator.comparingLong((User user) -> -user.created));
        } else {
            users.sort(Comparator.comparingLong((User user) -> -user.lastActive));
        }
        return page(r, path + (gender != null ? "?gender=" + gender : ""), userItems(users, viewer));
    }

    private JsonObject nearby(Request r, User viewer) {
        String gender = r.param("gender");
        String latitude = r.param("latitude");
        String longitude = r.param("longitude");
        StringBuilder first = new StringBuilder("/search/nearby/users");
        if (gender != null) {
            first.append("?gender=").append(gender);
        }
        if (latitude != null && longitude != null) {
            first.append(gender != null ? "&" : "?").append("latitude=").append(latitude)
                    .append("&longitude=").append(longitude);
            viewer.latitude = decimal(latitude);
            viewer.longitude = decimal(longitude);
        }
        final Map<User, Double> distances = new LinkedHashMap<User, Double>();
        if (viewer.latitude != null && viewer.longitude != null) {
            for (User user : discoverable(viewer, gender)) {
                if (user.latitude != null && user.longitude != null) {
                    distances.put(user, kilometres(viewer.latitude, viewer.longitude, user.latitude, user.longitude));
                }
            }
        }
        List<User> users = new ArrayList<User>(distances.keySet());
        users.sort(Comparator.comparingDouble(distances::get));
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (User user : users) {
            JsonObject json = user(user, viewer);
            json.addProperty("distance", distanceLabel(distances.get(user)));
            items.add(json);
        }
        return page(r, first.toString(), items);
    }

    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String distanceLabel(double kilometres) {
        for (int limit : new int[]{1, 5, 10, 25, 50, 100, 250, 500, 1000}) {
            if (kilometres < limit) {
                return "lt" + limit + "kilometers";
            }
        }
        return "gt1000kilometers";
    }

    private JsonObject searchUsers(Request r, User viewer) {
        String q = r.param("q") == null ? "" : r.param("q");
        String gender = r.param("gender");
        String needle = q.trim().toLowerCase(Locale.US);
        List<User> users = discoverable(viewer, gender);
        users.removeIf(user -> !user.username.toLowerCase(Locale.US).contains(needle)
                && (user.bio == null || !user.bio.toLowerCase(Locale.US).contains(needle)));
        users.sort(Comparator.comparing((User user) -> user.username.toLowerCase(Locale.US)));
        return page(r, "/users/search?q=" + q + (gender != null ? "&gender=" + gender : ""), userItems(users, viewer));
    }

    private JsonObject userByName(User viewer, String username) {
        User user = state.userByUsername(username);
        if (user == null || (user != viewer && !visible(viewer, user))) {
            throw fail(404, "Not Found", "User not found");
        }
        return user(user, viewer);
    }

    private JsonObject lightUser(Request r, String username) {
        User viewer = optionalAuth(r);
        User user = state.userByUsername(username);
        if (user == null || (user != viewer && !visible(viewer, user))) {
            throw fail(404, "Not Found", "User not found");
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("username", user.username);
        json.addProperty("gender", user.gender);
        json.addProperty("bio", user.bio);
        json.addProperty("subscribersCount", state.subscribersCount(user.id));
        json.addProperty("subscriptionsCount", state.subscriptionsCount(user.id));
        json.addProperty("has_active_subscription", viewer != null && state.follows(viewer.id, user.id));
        json.addProperty("created", user.created);
        json.addProperty("modified", user.modified);
        json.addProperty("visibility", user.visibility);
        json.addProperty("explicit", 0);
        JsonObject embedded = new JsonObject();
        embedded.add("profileAsset", asset(user.profileAssetId));
        embedded.add("backgroundAsset", asset(user.backgroundAssetId));
        json.add("_embedded", embedded);
        return json;
    }

    // ---- follow and block ------------------------------------------------------------------------------------

    private User other(User viewer, long userId) {
        User user = state.users.get(userId);
        if (user == null || user.deleted) {
            throw fail(404, "Not Found", "User not found");
        }
        if (user == viewer) {
            throw new HttpError(Reply.invalid("userId", "notSelf", "That is your own account"));
        }
        return user;
    }

    private Reply subscribe(User viewer, long userId) {
        User publisher = other(viewer, userId);
        if (state.blockedBetween(viewer.id, publisher.id)) {
            return Reply.error(409, "Conflict", "This user is blocked");
        }
        Relationship relationship = state.relationshipFor(viewer.id, publisher.id);
        if (!"active".equals(relationship.state)) {
            relationship.state = "active";
            relationship.modified = SupeState.now();
        }
        return Reply.json(200, subscription(relationship, viewer));
    }

    private Reply unsubscribe(User viewer, long userId) {
        User publisher = other(viewer, userId);
        Relationship relationship = state.relationshipFor(viewer.id, publisher.id);
        if (!"blocked".equals(relationship.state)) {
            relationship.state = "stopped";
            relationship.modified = SupeState.now();
        }
        return Reply.json(200, subscription(relationship, viewer));
    }

    private Reply block(Request r, User viewer, long userId) {
        User target = other(viewer, userId);
        JsonElement blocked = r.json().get("blocked");
        boolean block = blocked == null || blocked.isJsonNull() || blocked.getAsString().equals("1")
                || blocked.getAsString().equalsIgnoreCase("true");
        Relationship relationship = state.relationshipFor(viewer.id, target.id);
        long now = SupeState.now();
        if (block) {
            relationship.state = "blocked";
            relationship.blocked = now;
            Relationship reverse = state.relationship(target.id, viewer.id);
            if (reverse != null && !"blocked".equals(reverse.state)) {
                reverse.state = "stopped";
                reverse.modified = now;
            }
        } else if ("blocked".equals(relationship.state)) {
            relationship.state = "none";
            relationship.blocked = 0;
        }
        relationship.modified = now;
        return Reply.json(200, subscription(relationship, viewer));
    }

    private JsonObject relationships(Request r, User viewer, String path) {
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (Relationship relationship : state.relationships) {
            boolean wanted;
            if (path.equals("/me/subscriptions")) {
                wanted = relationship.subscriberId == viewer.id && "active".equals(relationship.state)
                        && visible(viewer, state.users.get(relationship.publisherId));
            } else {
                wanted = relationship.publisherId == viewer.id && ("active".equals(relationship.state)
                        || (path.equals("/me/subscribers") && "pending".equals(relationship.state)))
                        && visible(viewer, state.users.get(relationship.subscriberId));
            }
            if (wanted) {
                items.add(subscription(relationship, viewer));
            }
        }
        return page(r, path, items);
    }

    // ---- inbox -----------------------------------------------------------------------------------------------

    private static boolean typeMatches(String deliveryType, String wanted) {
        if (wanted == null || wanted.equalsIgnoreCase("broadcast")) {
            return deliveryType.equals("broadcast");
        } else if (wanted.equalsIgnoreCase("direct")) {
            return !deliveryType.equals("broadcast");
        }
        return deliveryType.equalsIgnoreCase(wanted);
    }

    private boolean live(Snap snap, User viewer) {
        return snap.expires > SupeState.now() && visible(viewer, state.users.get(snap.senderId));
    }

    private List<Delivery> inbox(User viewer, String type, Long senderId) {
        List<Delivery> result = new ArrayList<Delivery>();
        for (Delivery delivery : state.deliveries) {
            Snap snap = state.snaps.get(delivery.snapId);
            if (delivery.recipientId == viewer.id && typeMatches(delivery.type, type) && live(snap, viewer)
                    && (senderId == null || snap.senderId == senderId)) {
                result.add(delivery);
            }
        }
        return result;
    }

    /** Publisher rows: the user plus the summary of the snaps (with the viewer's delivery, if any) from him. */
    private List<JsonElement> publisherRows(User viewer, List<Snap> snaps, List<Delivery> deliveries) {
        Map<Long, JsonObject> rows = new LinkedHashMap<Long, JsonObject>();
        final Map<Long, Long> lastDates = new LinkedHashMap<Long, Long>();
        for (int i = 0; i < snaps.size(); i++) {
            Snap snap = snaps.get(i);
            Delivery delivery = deliveries.get(i);
            JsonObject row = rows.get(snap.senderId);
            if (row == null) {
                row = user(state.users.get(snap.senderId), viewer);
                for (String counter : new String[]{"messageCount", "messageUnreadCount", "messageEarnings",
                        "messageDeliveredCount", "messageReadCount"}) {
                    row.addProperty(counter, 0);
                }
                rows.put(snap.senderId, row);
            }
            boolean unlocked = delivery != null && delivery.unlocked;
            add(row, "messageCount", 1);
            add(row, "messageDeliveredCount", 1);
            add(row, "messageUnreadCount", unlocked ? 0 : 1);
            add(row, "messageReadCount", unlocked ? 1 : 0);
            add(row, "messageEarnings", delivery != null ? delivery.paid : 0);
            Long last = lastDates.get(snap.senderId);
            if (last == null || snap.created >= last) {
                lastDates.put(snap.senderId, snap.created);
                Asset asset = state.assets.get(snap.assetId);
                row.addProperty("lastMessageDate", snap.created);
                row.addProperty("lastMessageId", snap.id);
                row.addProperty("lastMessageCaption", snap.caption);
                row.addProperty("lastMessageType", asset.mimeType.startsWith("video") ? "video" : "image");
            }
        }
        List<Long> senders = new ArrayList<Long>(rows.keySet());
        senders.sort(Comparator.comparingLong((Long sender) -> -lastDates.get(sender)));
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (Long sender : senders) {
            items.add(rows.get(sender));
        }
        return items;
    }

    private static void add(JsonObject row, String counter, long amount) {
        row.addProperty(counter, row.get(counter).getAsLong() + amount);
    }

    private JsonObject publishers(Request r, User viewer) {
        String type = r.param("type");
        List<Snap> snaps = new ArrayList<Snap>();
        List<Delivery> deliveries = inbox(viewer, type, null);
        for (Delivery delivery : deliveries) {
            snaps.add(state.snaps.get(delivery.snapId));
        }
        return page(r, "/me/inbox/publishers?type=" + type, publisherRows(viewer, snaps, deliveries));
    }

    /** Public broadcasts of public accounts, from any publisher the viewer is not blocked with. */
    private List<Snap> featured(User viewer, Long senderId) {
        List<Snap> snaps = new ArrayList<Snap>();
        for (Snap snap : state.snaps.values()) {
            User sender = state.users.get(snap.senderId);
            if (snap.kind.equals("broadcast") && snap.senderId != viewer.id && live(snap, viewer)
                    && (senderId == null ? "public".equals(sender.visibility) : senderId == snap.senderId)) {
                snaps.add(snap);
            }
        }
        return snaps;
    }

    private JsonObject featuredPublishers(Request r, User viewer) {
        List<Snap> snaps = featured(viewer, null);
        List<Delivery> deliveries = new ArrayList<Delivery>();
        for (Snap snap : snaps) {
            deliveries.add(state.delivery(snap.id, viewer.id));
        }
        return page(r, "/me/inbox/featured", publisherRows(viewer, snaps, deliveries));
    }

    private JsonObject inboxMessages(Request r, User viewer, long publisherId) {
        String type = r.param("type");
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (Delivery delivery : inbox(viewer, type, publisherId)) {
            items.add(message(state.snaps.get(delivery.snapId), delivery, viewer));
        }
        return page(r, "/me/inbox/publisher/" + publisherId + "?type=" + type, items);
    }

    private JsonObject broadcasts(Request r, User viewer, long publisherId) {
        List<JsonElement> items = new ArrayList<JsonElement>();
        for (Snap snap : featured(viewer, publisherId)) {
            items.add(message(snap, state.delivery(snap.id, viewer.id), viewer));
        }
        return page(r, "/publisher/" + publisherId + "/broadcasts", items);
    }

    // ---- snaps -----------------------------------------------------------------------------------------------

    private Reply unlock(User viewer, String snapId) {
        Snap snap = state.snaps.get(id(snapId));
        if (snap == null || !live(snap, viewer) || snap.senderId == viewer.id) {
            return Reply.error(404, "Not Found", "Snap not found");
        }
        Delivery delivery = state.delivery(snap.id, viewer.id);
        if (delivery == null) {
            if (!snap.kind.equals("broadcast")) {
                return Reply.error(404, "Not Found", "Snap not found");
            }
            delivery = state.deliver(snap, viewer.id, "broadcast");
        }
        if (!delivery.unlocked) {
            User sender = state.users.get(snap.senderId);
            if (snap.credits > 0) {
                if (!state.debit(viewer, snap.credits, snap.id, "unlock", "Unlocked a snap from " + sender.username)) {
                    return Reply.error(402, "Payment Required", "Not enough coins to unlock this snap");
                }
                state.credit(sender, snap.credits, snap.id, "unlock_earning", viewer.username + " unlocked your snap");
                snap.earnings += snap.credits;
                Relationship relationship = state.relationship(viewer.id, sender.id);
                if (relationship != null) {
                    relationship.spend += snap.credits;
                    relationship.earnings += snap.credits;
                    relationship.modified = SupeState.now();
                }
            }
            delivery.unlocked = true;
            delivery.modified = SupeState.now();
            push(sender, "message_viewed", viewer, "unlocked your snap");
            if (snap.credits > 0) {
                publishBalance(viewer);
                publishBalance(sender);
            }
        }
        return Reply.json(200, new JsonObject());
    }

    private Reply createSnap(Request r, User sender) {
        Map<String, Part> parts = r.parts();
        Part file = parts.get("asset");
        if (file == null || file.data.length == 0) {
            return Reply.invalid("asset", "fileUploadFileErrorNoFile", "No file was uploaded");
        }
        String mimeType = file.contentType == null ? "image/jpeg" : file.contentType.split(";")[0].trim();
        if (!mimeType.startsWith("image") && !mimeType.startsWith("video")) {
            return Reply.invalid("asset", "fileMimeTypeFalse", "The file must be an image or a video");
        }
        long credits = number(text(parts, "credits"), 0);
        long replyCost = number(text(parts, "reply_cost"), 0);
        long spend = number(text(parts, "spend"), 0);
        if (credits < 0 || replyCost < 0 || spend < 0) {
            return Reply.invalid("credits", "notGreaterThan", "Amounts must be 0 or more");
        }
        Double latitude = decimal(text(parts, "latitude"));
        Double longitude = decimal(text(parts, "longitude"));
        String parentText = text(parts, "parent_id");
        String recipientsText = text(parts, "recipients");

        Snap parent = null;
        Delivery parentDelivery = null;
        List<User> recipients = new ArrayList<User>();
        String kind;
        if (parentText != null && !parentText.isEmpty()) {
            kind = "reply";
            parent = state.snaps.get(id(parentText));
            parentDelivery = parent == null ? null : state.delivery(parent.id, sender.id);
            if (parentDelivery == null || !live(parent, sender)) {
                return Reply.error(404, "Not Found", "Parent snap not found");
            }
            if (parentDelivery.replied) {
                return Reply.error(412, "Precondition Failed", "Parent has existing replies");
            }
            recipients.add(state.users.get(parent.senderId));
        } else if (recipientsText != null && !recipientsText.isEmpty()) {
            kind = "direct";
            for (String recipientId : recipientsText.split(",")) {
                if (recipientId.trim().isEmpty()) {
                    continue;
                }
                User recipient = state.users.get(number(recipientId, -1));
                if (recipient == null || !visible(sender, recipient) || !state.follows(recipient.id, sender.id)) {
                    return Reply.invalid("recipients", "notRecipient", recipientId.trim() + " is not a recipient of yours");
                }
                if (!recipients.contains(recipient)) {
                    recipients.add(recipient);
                }
            }
            if (recipients.isEmpty()) {
                return Reply.invalid("recipients", "isEmpty", "No recipients");
            }
        } else {
            kind = "broadcast";
            for (Relationship relationship : state.relationships) {
                User subscriber = state.users.get(relationship.subscriberId);
                if (relationship.publisherId == sender.id && "active".equals(relationship.state)
                        && visible(sender, subscriber)) {
                    recipients.add(subscriber);
                }
            }
        }

        long cost = parent == null ? 0 : parent.replyCost + spend;
        User parentSender = parent == null ? null : state.users.get(parent.senderId);
        if (cost > 0 && !state.debit(sender, cost, parent.id, "reply", "Replied to " + parentSender.username)) {
            return Reply.error(402, "Payment Required", "Not enough coins to reply");
        }

        int[] size = {(int) number(text(parts, "width"), 0), (int) number(text(parts, "height"), 0)};
        if (size[0] == 0 && mimeType.startsWith("image")) {
            size = imageSize(file.data);
        }
        Asset asset = state.addAsset(sender.id, mimeType, file.data, size[0], size[1],
                (int) number(text(parts, "duration"), 0));
        Snap snap = new Snap();
        snap.id = state.newId();
        snap.senderId = sender.id;
        snap.kind = kind;
        snap.caption = text(parts, "caption");
        snap.captionPosition = (float) (decimal(text(parts, "caption_position")) == null ? 0
                : decimal(text(parts, "caption_position")));
        snap.credits = (int) credits;
        snap.replyCost = (int) replyCost;
        snap.latitude = latitude;
        snap.longitude = longitude;
        snap.parentId = parent == null ? null : parent.id;
        snap.assetId = asset.id;
        snap.created = SupeState.now();
        snap.expires = snap.created + state.snapLifetimeSecs;
        state.snaps.put(snap.id, snap);
        if (latitude != null && longitude != null) {
            sender.latitude = latitude;
            sender.longitude = longitude;
        }
        for (User recipient : recipients) {
            String type = kind.equals("reply")
                    ? (parentDelivery.type.equals("subscriber_reply") ? "publisher_reply" : "subscriber_reply")
                    : kind;
            Delivery delivery = state.deliver(snap, recipient.id, type);
            delivery.paid = cost;
            push(recipient, parent == null ? "new_message" : "message_reply", sender,
                    parent == null ? "sent you a snap" : "replied to your snap");
        }
        if (parent != null) {
            parentDelivery.replied = true;
            parentDelivery.modified = snap.created;
            if (cost > 0) {
                state.credit(parentSender, cost, snap.id, "reply_earning", sender.username + " replied to your snap");
                publishBalance(sender);
                publishBalance(parentSender);
            }
        }
        return Reply.json(201, message(snap, null, sender));
    }

    private static int[] imageSize(byte[] data) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image != null) {
                return new int[]{image.getWidth(), image.getHeight()};
            }
        } catch (Exception ignored) {
        }
        return new int[]{0, 0};
    }

    // ---- purchases -------------------------------------------------------------------------------------------

    private Reply verifyPurchase(Request r, User user) {
        JsonObject body = r.json();
        String sku = string(body, "productId", "product_id", "sku");
        String purchaseToken = string(body, "purchaseToken", "purchase_token", "receipt", "token");
        Product product = null;
        for (Product candidate : state.products.values()) {
            if (candidate.enabled && sku != null && (sku.equals(candidate.googleId) || sku.equals(candidate.appleId))) {
                product = candidate;
            }
        }
        if (product == null) {
            return Reply.error(404, "Not Found", "Unknown product " + sku);
        }
        if (purchaseToken == null || purchaseToken.isEmpty()) {
            return Reply.invalid("purchaseToken", "isEmpty", "Value is required");
        }
        // The purchase token is never checked with Google Play. Any non-empty token for an enabled
        // product is accepted the first time, and is then tied to that user. Only another user
        // redeeming the same token is refused with 409. The same user redeeming it again gets his
        // account back with nothing added.
        Long owner = state.purchaseTokens.get(purchaseToken);
        if (owner != null && owner != user.id) {
            return Reply.error(409, "Conflict", "This purchase was already redeemed");
        }
        if (owner == null) {
            state.purchaseTokens.put(purchaseToken, user.id);
            if (product.type.equals("membership")) {
                user.membershipState = "active";
                state.record(user, product.id, "membership", "Bought " + product.name, 0, 0, 0);
            } else {
                user.credits += product.credits;
                user.bonus += product.bonusCredits;
                state.record(user, product.id, "purchase", "Bought " + product.name, product.bonusCredits,
                        product.credits, 0);
                publishBalance(user);
            }
        }
        return Reply.json(200, account(user));
    }

    // ---- assets ----------------------------------------------------------------------------------------------

    private Reply uploadPhoto(Request r, User user, boolean profile) {
        Part file = r.parts().get("asset");
        if (file == null || file.data.length == 0) {
            return Reply.invalid("asset", "fileUploadFileErrorNoFile", "No file was uploaded");
        }
        String mimeType = file.contentType == null ? "image/jpeg" : file.contentType.split(";")[0].trim();
        if (!mimeType.startsWith("image")) {
            return Reply.invalid("asset", "fileMimeTypeFalse", "The file must be an image");
        }
        int[] size = imageSize(file.data);
        Asset asset = state.addAsset(user.id, mimeType, file.data, size[0], size[1], 0);
        if (profile) {
            user.profileAssetId = asset.id;
        } else {
            user.backgroundAssetId = asset.id;
        }
        user.modified = SupeState.now();
        return Reply.json(201, asset(asset.id));
    }

    private Reply assetFile(long assetId, String filename) {
        Asset asset = state.assets.get(assetId);
        if (asset == null || !asset.filename.equals(filename)) {
            return Reply.error(404, "Not Found", "No such file");
        }
        // Files are served from the bytes kept in SupeState. The asset's filename must match the
        // one in the URL, or the reply is 404.
        return Reply.bytes(asset.mimeType, asset.bytes);
    }
}
