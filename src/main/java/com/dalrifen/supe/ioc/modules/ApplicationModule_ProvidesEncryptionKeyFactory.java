/*
 * Produces the raw encryption key bytes: get() pulls SharedPreferences and an
 * EncryptionKeyProvider from its two providers and passes both to
 * ApplicationModule.provideEncryptionKey, which returns the stored key or creates and stores one.
 * Nothing is cached here, so each get() repeats the preference lookup and decoding and returns a
 * new array.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.SharedPreferences;

import com.dalrifen.supe.util.EncryptionKeyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesEncryptionKeyFactory implements Factory<byte[]> {
    private final ApplicationModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<EncryptionKeyProvider> encryptionKeyProvider;

    public ApplicationModule_ProvidesEncryptionKeyFactory(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<EncryptionKeyProvider> encryptionKeyProvider) {  
        assert module != null;
        this.module = module;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert encryptionKeyProvider != null;
        this.encryptionKeyProvider = encryptionKeyProvider;
    }

    @Override public byte[] get() {  
        // Arguments are evaluated left to right, so preferences are fetched before the key
        // provider; a key provider is obtained on every call even when the key already exists and
        // it goes unused.
        return Preconditions.checkNotNull(module.provideEncryptionKey(sharedPreferencesProvider.get(), encryptionKeyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<byte[]> create(ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<EncryptionKeyProvider> encryptionKeyProvider) {  
        return new ApplicationModule_ProvidesEncryptionKeyFactory(module, sharedPreferencesProvider, encryptionKeyProvider);
    }
}
