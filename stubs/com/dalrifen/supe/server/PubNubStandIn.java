// Stand-in for PubNub's subscribe service (pubsub.pubnub.com), the part the PubNub Java SDK 4.2.3 calls: the
// long-poll GET /v2/subscribe/{subKey}/{channels}/0?tt=..&channel-group=.. answered with the envelope the SDK parses
// ({"t":{"t":tt,"r":region},"m":[{"a","f","i","p","k","c","d","b"}]}), and the presence heartbeat/leave calls.
// The stand-in Supe server publishes balance updates to "users_{id}_private" through publish().
package com.dalrifen.supe.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PubNubStandIn {

    private static final int KEPT_MESSAGES = 1000;

    private static class Published {
        long timetoken;
        String channel;
        JsonElement payload;
    }

    private final List<Published> published = new ArrayList<Published>();
    private long lastTimetoken;
    private boolean stopped;
    private long holdMillis = 280000;

    public synchronized void setHoldMillis(long holdMillis) {
        this.holdMillis = holdMillis;
    }

    private long nextTimetoken() {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10000);
        return lastTimetoken;
    }

    public synchronized void publish(String channel, JsonElement payload) {
        Published message = new Published();
        message.timetoken = nextTimetoken();
        message.channel = channel;
        message.payload = payload;
        published.add(message);
        if (published.size() > KEPT_MESSAGES) {
            published.remove(0);
        }
        notifyAll();
    }

    public synchronized void stop() {
        stopped = true;
        notifyAll();
    }

    /** Answers a subscribe call; blocks until a message for the channels arrives, the hold time ends or stop(). */
    public synchronized JsonObject subscribe(String subKey, String channels, String channelGroups, String tt) {
        Set<String> names = new HashSet<String>();
        // Channel-group names are matched as if they were channel names, while real PubNub
        // resolves a group to the channels registered in it.
        for (String list : new String[]{channels, channelGroups}) {
            if (list != null) {
                names.addAll(Arrays.asList(list.split(",")));
            }
        }
        names.remove("");
        long since = 0;
        try {
            since = tt == null ? 0 : Long.parseLong(tt);
        } catch (NumberFormatException ignored) {
        }
        JsonArray messages = new JsonArray();
        if (since != 0) {
            long deadline = System.currentTimeMillis() + holdMillis;
            while (!stopped) {
                for (Published message : published) {
                    if (message.timetoken > since && names.contains(message.channel)) {
                        // Any subscribe key is accepted and only echoed back here, where real
                        // PubNub rejects an unknown one.
                        messages.add(envelope(message, subKey));
                    }
                }
                long left = deadline - System.currentTimeMillis();
                if (messages.size() > 0 || left <= 0) {
                    break;
                }
                try {
                    wait(left);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        JsonObject metadata = new JsonObject();
        metadata.addProperty("t", String.valueOf(nextTimetoken()));
        metadata.addProperty("r", 1);
        JsonObject result = new JsonObject();
        result.add("t", metadata);
        result.add("m", messages);
        return result;
    }

    private JsonObject envelope(Published message, String subKey) {
        JsonObject publishMetadata = new JsonObject();
        publishMetadata.addProperty("t", String.valueOf(message.timetoken));
        publishMetadata.addProperty("r", 1);
        JsonObject item = new JsonObject();
        item.addProperty("a", "1");
        item.addProperty("f", 0);
        item.addProperty("i", "supe-server");
        item.add("p", publishMetadata);
        item.addProperty("k", subKey);
        item.addProperty("c", message.channel);
        item.add("d", message.payload);
        item.addProperty("b", message.channel);
        return item;
    }

    /** Answers heartbeat, leave and the other presence calls. */
    public JsonObject presence() {
        JsonObject result = new JsonObject();
        result.addProperty("status", 200);
        result.addProperty("message", "OK");
        result.addProperty("service", "Presence");
        return result;
    }
}
