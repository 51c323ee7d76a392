/*
 * Kinds of asset. Asset stores a constant's name and restores it with valueOf, so renaming or
 * removing a constant breaks reading saved rows.
 */
package com.dalrifen.supe.domain.entities;

public enum AssetType {
    IMAGE, VIDEO, UNKNOWN
}
