/*
 * Saves the fragment's state fields into a Bundle and restores them from it, using each field's
 * own name as the key. save calls the parent injector first and then writes every field. restore
 * reads every field and then calls the parent injector last. Both the key names and the getter and
 * setter types must match between the two methods, or a restored value will be missing or of the
 * wrong type.
 */
package com.dalrifen.supe.ui.sendmessage.captionandcost;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ImageCaptionAndCostFragment$$Icepick<T extends ImageCaptionAndCostFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * Every get and put below goes through this helper, which is built with the class-name string
   * and the shared bundler map.
   */
  private static final Injector.Helper H = new Injector.Helper("com.dalrifen.supe.ui.sendmessage.captionandcost.ImageCaptionAndCostFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so all fields keep the values they already
    // hold.
    if (state == null) return;
    target.mReplyCost = H.getInt(state, "mReplyCost");
    target.mViewCost = H.getInt(state, "mViewCost");
    target.mMessage = H.getCharSequence(state, "mMessage");
    target.mFilePath = H.getString(state, "mFilePath");
    target.mRecipientIds = H.getLongArray(state, "mRecipientIds");
    target.mParentMessageId = H.getString(state, "mParentMessageId");
    target.mMessageYPosition = H.getFloat(state, "mMessageYPosition");
    target.mStatusBarPx = H.getInt(state, "mStatusBarPx");
    target.mTotalHeigthPx = H.getInt(state, "mTotalHeigthPx");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putInt(state, "mReplyCost", target.mReplyCost);
    H.putInt(state, "mViewCost", target.mViewCost);
    H.putCharSequence(state, "mMessage", target.mMessage);
    H.putString(state, "mFilePath", target.mFilePath);
    H.putLongArray(state, "mRecipientIds", target.mRecipientIds);
    H.putString(state, "mParentMessageId", target.mParentMessageId);
    H.putFloat(state, "mMessageYPosition", target.mMessageYPosition);
    H.putInt(state, "mStatusBarPx", target.mStatusBarPx);
    H.putInt(state, "mTotalHeigthPx", target.mTotalHeigthPx);
  }
}
