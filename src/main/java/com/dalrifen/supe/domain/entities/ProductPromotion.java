/*
 * Promotion tags; Product.getPromotion parses its stored string to these names, case-sensitively.
 */
package com.dalrifen.supe.domain.entities;

public enum ProductPromotion {
    best_value,
    most_popular
}
