/*
 * Injection contract for RootDetectorService; the builder-based component in this package
 * implements it.
 */
package com.dalrifen.supe.services;

public interface RootComponent {

    void injectService(RootDetectorService rootDetectorService);

}
