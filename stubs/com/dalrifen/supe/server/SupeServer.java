// Stand-in for the Supe REST backend (the maker's server, which cannot be had) and for PubNub's subscribe origin:
// an in-memory HTTP server on localhost (JDK HttpServer) serving every endpoint of ApiService, PublishApiService,
// AssetDownloadService and UserDeepLinkingService (SupeRoutes over SupeState) and the PubNub SDK's subscribe,
// heartbeat and leave calls (PubNubStandIn). Point the app's base URL at getUrl() and PNConfiguration at
// setOrigin(getPubNubOrigin()).setSecure(false). Run alone with: java ... com.dalrifen.supe.server.SupeServer [port]
package com.dalrifen.supe.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SupeServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private final int requestedPort;
    private final SupeState state = new SupeState();
    private final PubNubStandIn pubNub = new PubNubStandIn();
    private final SupeRoutes routes;
    private HttpServer server;
    private ExecutorService executor;

    public SupeServer() {
        this(0);
    }

    public SupeServer(int port) {
        this.requestedPort = port;
        this.routes = new SupeRoutes(this, state, pubNub);
    }

    public synchronized SupeServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 50);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "supe-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        pubNub.stop();
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL of the REST API, e.g. http://localhost:41234/ */
    public String getUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    /** What PNConfiguration.setOrigin(..) takes (with setSecure(false)). */
    public String getPubNubOrigin() {
        return "localhost:" + getPort();
    }

    public SupeState getState() {
        return state;
    }

    public PubNubStandIn getPubNub() {
        return pubNub;
    }

    public static void main(String[] args) throws Exception {
        final SupeServer supeServer = new SupeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        Runtime.getRuntime().addShutdownHook(new Thread(supeServer::stop));
        System.out.println("Supe server: " + supeServer.getUrl() + "  PubNub origin: " + supeServer.getPubNubOrigin());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            if (request.path.startsWith("/v2/subscribe/")) {
                reply = subscribe(request);
            } else if (request.path.startsWith("/v2/presence/")) {
                // Every presence path, here-now and where-now queries included, gets the same
                // fixed OK body, while real PubNub answers those queries with occupancy data.
                reply = Reply.json(200, pubNub.presence());
            } else {
                synchronized (state) {
                    reply = routes.handle(request);
                }
            }
        } catch (HttpError error) {
            reply = error.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal Server Error", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
        }
        exchange.close();
    }

    // GET /v2/subscribe/{subKey}/{channels}/0?tt=..&channel-group=..
    private Reply subscribe(Request request) {
        String[] segments = request.path.split("/");
        if (segments.length < 5) {
            throw new HttpError(Reply.error(400, "Bad Request", "Invalid subscribe path"));
        }
        // Auth, uuid, heartbeat and the other subscribe query parameters are ignored here, whereas
        // real PubNub checks the auth key when access management is on.
        return Reply.json(200, pubNub.subscribe(segments[3], segments[4], request.param("channel-group"),
                request.param("tt")));
    }

    static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /** One HTTP call as the routes see it. */
    static class Request {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<String, String>();
        final Headers headers;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getPath().replaceAll("//+", "/");
            headers = exchange.getRequestHeaders();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int equals = pair.indexOf('=');
                    if (equals < 0) {
                        query.put(decode(pair), "");
                    } else {
                        query.put(decode(pair.substring(0, equals)), decode(pair.substring(equals + 1)));
                    }
                }
            }
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            body = out.toByteArray();
        }

        String param(String name) {
            return query.get(name);
        }

        /** The token of an Authorization header sent as "Bearer t", "bearer t" or a bare "t". */
        String token() {
            String header = headers.getFirst("Authorization");
            if (header == null) {
                return null;
            }
            header = header.trim();
            if (header.regionMatches(true, 0, "Bearer ", 0, 7)) {
                header = header.substring(7).trim();
            }
            return header.isEmpty() ? null : header;
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            try {
                JsonElement element = new JsonParser().parse(text);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
            }
            throw new HttpError(Reply.error(400, "Bad Request", "Body is not a JSON object"));
        }

        /** The parts of a multipart/form-data body by name; tolerates the stray quote the app puts after filename. */
        Map<String, Part> parts() {
            String contentType = headers.getFirst("Content-Type");
            int at = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (at < 0) {
                throw new HttpError(Reply.error(400, "Bad Request", "Expected a multipart body"));
            }
            String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            Map<String, Part> parts = new LinkedHashMap<String, Part>();
            int position = indexOf(body, delimiter, 0);
            while (position >= 0) {
                int start = position + delimiter.length;
                if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                    break;
                }
                start += 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int end = headerEnd < 0 ? -1 : indexOf(body, nextDelimiter, headerEnd + 4);
                if (end < 0) {
                    throw new HttpError(Reply.error(400, "Bad Request", "Malformed multipart body"));
                }
                Part part = new Part();
                for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String name = line.substring(0, colon).trim();
                    String value = line.substring(colon + 1).trim();
                    if (name.equalsIgnoreCase("Content-Disposition")) {
                        Matcher matcher = PART_NAME.matcher(value);
                        part.name = matcher.find() ? matcher.group(1) : null;
                        matcher = PART_FILENAME.matcher(value);
                        part.filename = matcher.find() ? matcher.group(1) : null;
                    } else if (name.equalsIgnoreCase("Content-Type")) {
                        part.contentType = value;
                    }
                }
                part.data = Arrays.copyOfRange(body, headerEnd + 4, end);
                if (part.name != null) {
                    parts.put(part.name, part);
                }
                position = end + 2;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    static class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }
    }

    static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply noContent() {
            return new Reply(204, "text/plain", null);
        }

        /** An api-problem body (type, title, status, detail), as the backend's framework answers errors. */
        static Reply error(int status, String title, String detail) {
            JsonObject problem = new JsonObject();
            problem.addProperty("type", "http://www.w3.org/Protocols/rfc2616/rfc2616-sec10.html");
            problem.addProperty("title", title);
            problem.addProperty("status", status);
            problem.addProperty("detail", detail);
            return new Reply(status, "application/problem+json", GSON.toJson(problem).getBytes(StandardCharsets.UTF_8));
        }

        /** A 422 with validation_messages {field: {validator: message}}. */
        static Reply invalid(String field, String validator, String message) {
            JsonObject messages = new JsonObject();
            JsonObject fieldMessages = new JsonObject();
            fieldMessages.addProperty(validator, message);
            messages.add(field, fieldMessages);
            JsonObject problem = new JsonObject();
            problem.add("validation_messages", messages);
            problem.addProperty("type", "http://www.w3.org/Protocols/rfc2616/rfc2616-sec10.html");
            problem.addProperty("title", "Unprocessable Entity");
            problem.addProperty("status", 422);
            problem.addProperty("detail", "Failed Validation");
            return new Reply(422, "application/problem+json", GSON.toJson(problem).getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(String contentType, byte[] data) {
            return new Reply(200, contentType, data);
        }
    }

    /** Ends a call early with the reply it carries. */
    static class HttpError extends RuntimeException {
        final Reply reply;

        HttpError(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }
}
