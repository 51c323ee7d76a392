/*
 * Product kinds; Product.getProductType parses the stored type string into these.
 */
package com.dalrifen.supe.domain.entities;

public enum ProductType {
    consumable,
    membership
}
