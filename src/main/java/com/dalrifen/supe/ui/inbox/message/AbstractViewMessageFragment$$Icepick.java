package com.dalrifen.supe.ui.inbox.message;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves and restores the message id and caption height across state loss. The helper prefixes
 * every key with this class name.
 */
public class AbstractViewMessageFragment$$Icepick<T extends AbstractViewMessageFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.dalrifen.supe.ui.inbox.message.AbstractViewMessageFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, android.os.Bundle state) {
    // Null state means a first creation, so the fields keep their defaults.
    if (state == null) return;
    target.mMessageId = H.getString(state, "mMessageId");
    target.mHeight = H.getInt(state, "mHeight");
    super.restore(target, state);
  }

  @Override public void save(T target, android.os.Bundle state) {
    super.save(target, state);
    H.putString(state, "mMessageId", target.mMessageId);
    H.putInt(state, "mHeight", target.mHeight);
  }
}
