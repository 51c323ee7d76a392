/*
 * Names the two kinds of discover list; NearbyFragment reports nearby.
 */
package com.dalrifen.supe.ui.discover;

public enum DiscoveryType {
    discover,
    nearby
}
