/*
 * Saves and restores the fragment's mWidth field in a Bundle, and chains to the base fragment's
 * generated helper for the fields it inherits.
 */
package com.dalrifen.supe.ui.inbox.message.image;

import android.os.Bundle;

import com.dalrifen.supe.ui.inbox.message.AbstractViewMessageFragment$$Icepick;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ViewImageMessageFragment$$Icepick<T extends ViewImageMessageFragment>
        extends AbstractViewMessageFragment$$Icepick<T> {
    /**
     * This map of custom bundlers stays empty because no field here needs one; it is handed to the
     * helper below.
     */
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H =
            new Injector.Helper(
                    "com.dalrifen.supe.ui.inbox.message.image.ViewImageMessageFragment$$Icepick.",
                    BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // With no saved state nothing is restored, including inherited fields, because the super
        // call is skipped too.
        if (state == null) return;
        target.mWidth = H.getInt(state, "mWidth");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putInt(state, "mWidth", target.mWidth);
    }
}
