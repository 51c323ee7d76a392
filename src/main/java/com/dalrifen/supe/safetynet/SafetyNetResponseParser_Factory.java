/*
 * Dagger factory that builds a SafetyNetResponseParser from a Gson provider.
 */
package com.dalrifen.supe.safetynet;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyNetResponseParser_Factory implements Factory<SafetyNetResponseParser> {
    private final Provider<Gson> gsonProvider;

    public SafetyNetResponseParser_Factory(Provider<Gson> gsonProvider) {
        // The assert only runs when JVM assertions are enabled; otherwise a null provider fails
        // later, in get.
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SafetyNetResponseParser get() {
        // A fresh parser is built on every call, each with whatever Gson the provider returns at
        // that moment.
        return new SafetyNetResponseParser(gsonProvider.get());
    }

    public static Factory<SafetyNetResponseParser> create(Provider<Gson> gsonProvider) {
        return new SafetyNetResponseParser_Factory(gsonProvider);
    }
}
