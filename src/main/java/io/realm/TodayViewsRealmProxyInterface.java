/*
 * Accessors: b() and c(long) for views, c() and d(long) for modified.
 */
package io.realm;

public interface TodayViewsRealmProxyInterface {
    public long b();
    public long c();
    public void c(long value);
    public void d(long value);
}
