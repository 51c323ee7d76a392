/*
 * Marker interface for view data access; it declares no methods.
 */
package com.dalrifen.supe.repository.view;

public interface ViewRepository {
}
