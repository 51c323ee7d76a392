// Stand-in for com.android.internal.util.Predicate, a hidden platform interface that Fresco 0.12 uses and that
// android-all 15 (SDK 35) no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
