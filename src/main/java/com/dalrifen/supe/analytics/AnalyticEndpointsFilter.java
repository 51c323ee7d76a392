/*
 * Collapses request paths that carry ids into fixed labels, so analytics events group by endpoint
 * instead of by id; a path that matches no pattern is returned unchanged.
 */
package com.dalrifen.supe.analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticEndpointsFilter {

    private Map<String, String> rules = new HashMap<>();

    public AnalyticEndpointsFilter() {
        rules.put("\\/me\\/inbox\\/publisher\\/\\d*", "/me/inbox/publisher/*");
        rules.put("\\/subscriptions\\/subscribe\\/\\d*", "/subscriptions/subscribe/*");
        rules.put("\\/subscriptions\\/unsubscribe\\/\\d*", "/subscriptions/unsubscribe/*");
        rules.put("\\/snaps\\/\\d*\\/unlock", "/snaps/*/unlock");
        rules.put("\\/users\\/\\w.*", "/users/*");
    }

    public String normalizePath(String path) {
        for (Map.Entry<String, String> item : rules.entrySet()) {
            if (path.matches(item.getKey())) {
                return item.getValue();
            }
        }
        return path;
    }

}
