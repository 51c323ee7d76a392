/*
 * Has no fields or operations, only a no-argument constructor.
 */
package com.dalrifen.supe.domain.impl;

public class AssetViewDBOperations {

    public AssetViewDBOperations() {
    }
}
