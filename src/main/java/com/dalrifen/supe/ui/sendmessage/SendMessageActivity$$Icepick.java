/*
 * Saves and restores the two @State fields of SendMessageActivity in a Bundle, using keys equal to
 * the field names. It chains to the superclass injector so that state from the parent class is
 * handled too.
 */
package com.dalrifen.supe.ui.sendmessage;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SendMessageActivity$$Icepick<T extends SendMessageActivity> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final Injector.Helper H = new Injector.Helper("com.dalrifen.supe.ui.sendmessage.SendMessageActivity$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle, as on a first launch, restores nothing and leaves the fields as they
        // were.
        if(state != null) {
            target.mParentMessageId = H.getString(state, "mParentMessageId");
            target.recipientIds = H.getLongArray(state, "recipientIds");
            super.restore(target, state);
        }
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putString(state, "mParentMessageId", target.mParentMessageId);
        H.putLongArray(state, "recipientIds", target.recipientIds);
    }
}
