/*
 * Checks that the endpoint filter replaces the id segment of tracked paths with *, even a
 * non-numeric id such as a username. Paths with no id, such as /me and /snaps/create, are left
 * unchanged.
 */
package com.dalrifen.supe.analytics;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AnalyticEndpointsFilterTest {

    @Test
    public void idsInTrackedPathsAreFoldedAndOtherPathsKept() {
        AnalyticEndpointsFilter filter = new AnalyticEndpointsFilter();
        assertEquals("/me/inbox/publisher/*", filter.normalizePath("/me/inbox/publisher/42"));
        assertEquals("/snaps/*/unlock", filter.normalizePath("/snaps/7/unlock"));
        assertEquals("/subscriptions/subscribe/*", filter.normalizePath("/subscriptions/subscribe/3"));
        assertEquals("/users/*", filter.normalizePath("/users/alice"));
        assertEquals("/me", filter.normalizePath("/me"));
        assertEquals("/snaps/create", filter.normalizePath("/snaps/create"));
    }
}
