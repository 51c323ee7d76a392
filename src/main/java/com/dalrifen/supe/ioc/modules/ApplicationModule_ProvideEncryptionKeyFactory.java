/*
 * Supplies EncryptionKeyProvider instances: each get() calls createEncryptionKeyProvider on the
 * module, so callers receive a new generator every time; this type matches the key-generator input
 * of ApplicationModule_ProvidesEncryptionKeyFactory.
 */
package com.dalrifen.supe.ioc.modules;

import com.dalrifen.supe.util.EncryptionKeyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideEncryptionKeyFactory implements Factory<EncryptionKeyProvider> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideEncryptionKeyFactory(ApplicationModule module) {  
        assert module != null;
        this.module = module;
    }

    /**
     * checkNotNull throws NullPointerException carrying this message if the module returns null.
     */
    @Override public EncryptionKeyProvider get() {  
        return Preconditions.checkNotNull(module.createEncryptionKeyProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EncryptionKeyProvider> create(ApplicationModule module) {  
        return new ApplicationModule_ProvideEncryptionKeyFactory(module);
    }
}
