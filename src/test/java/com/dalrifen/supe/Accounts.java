package com.dalrifen.supe;

import com.dalrifen.supe.server.SupeServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Accounts made on the stand-in server through its own API, as people who signed up on another device; and the log-in
 * of the app through its own screens. The password of every account is {@link #PASSWORD}.
 */
public final class Accounts {

    public static final String PASSWORD = "secret123";

    private static final MediaType JSON = MediaType.parse("application/json");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Accounts() {
    }

    /** Registers and activates {@code username} (e-mail {@code username@example.com}); returns its access token. */
    public static String register(SupeServer server, String username) throws IOException {
        JsonObject registration = new JsonObject();
        registration.addProperty("username", username);
        registration.addProperty("email", username + "@example.com");
        registration.addProperty("password", PASSWORD);
        registration.addProperty("country", "US");
        registration.addProperty("gender", "female");
        // The activation call carries the account's own token, so a token is taken before
        // activating. The activation code is read from the server's state, not from a mail.
        call(server, "POST", "register", null, registration);
        String token = token(server, username);
        call(server, "POST", "register/activate/" + server.getState().activationCodeFor(username), token, null);
        return token;
    }

    public static String token(SupeServer server, String username) throws IOException {
        JsonObject grant = new JsonObject();
        grant.addProperty("grant_type", "password");
        grant.addProperty("username", username);
        grant.addProperty("password", PASSWORD);
        return call(server, "POST", "me/token", null, grant).get("access_token").getAsString();
    }

    /** Calls the server as the account holding {@code token}; returns the JSON answer (null when there is none). */
    public static JsonObject call(SupeServer server, String method, String path, String token, JsonObject body)
            throws IOException {
        Request.Builder request = new Request.Builder().url(server.getUrl() + path)
                .method(method, body == null && method.equals("GET") ? null : RequestBody.create(JSON, String.valueOf(body == null ? "{}" : body)));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            // The body is read before the status check, so a failed call's exception carries the
            // server's answer.
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + path + ": " + response.code() + " " + text);
            }
            // An empty answer gives null. An answer that is JSON but not an object makes
            // getAsJsonObject throw.
            return text.isEmpty() ? null : new JsonParser().parse(text).getAsJsonObject();
        }
    }

    /**
     * Sends a snap as the account holding {@code token}: POST snaps/create, multipart, with {@code image} as the asset
     * part and each pair of {@code fields} (name, value) as a text part; returns the snap's JSON (its "id").
     */
    public static JsonObject snap(SupeServer server, String token, byte[] image, String... fields) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("asset", "snap.png", RequestBody.create(MediaType.parse("image/png"), image));
        // Fields are read in (name, value) pairs. An odd last name has no value and is skipped, so
        // ("caption", "hi", "x") sends only caption.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.getUrl() + "snaps/create").post(body.build())
                .header("Authorization", "Bearer " + token).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("POST snaps/create: " + response.code() + " " + text);
            }
            return new JsonParser().parse(text).getAsJsonObject();
        }
    }

    /** Logs the app in as {@code username} from its launcher, through the log-in screen; returns the host. */
    public static Start logIn(SupeServer server, String username) {
        // Each call launches a new host on the app's launcher. "email" and "password" are matched
        // by id name or hint, and "Sign in" by the text shown.
        Start start = new Start(server);
        start.launch();
        start.type("email", username + "@example.com");
        start.type("password", PASSWORD);
        start.tap("Sign in");
        return start;
    }
}
