/*
 * Exposes the module's supe_preferences SharedPreferences, opened in private mode, through get();
 * the module asks the application for that file on every call.
 */
package com.dalrifen.supe.ioc.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesSharedPreferencesFactory(ApplicationModule module) {  
        assert module != null;
        this.module = module;
    }

    @Override public SharedPreferences get() {  
        // provideEncryptionKey writes its key into whatever SharedPreferences it receives, so this
        // file holds that key when it is the one passed in.
        return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(ApplicationModule module) {  
        return new ApplicationModule_ProvidesSharedPreferencesFactory(module);
    }
}
