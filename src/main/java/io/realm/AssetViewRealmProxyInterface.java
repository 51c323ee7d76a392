/*
 * Declares the six getter and setter pairs that the copy code in AssetViewRealmProxy calls through
 * casts, on both proxies and plain AssetView objects.
 */
package io.realm;

public interface AssetViewRealmProxyInterface {
    public long a();
    public void a(long value);
    public String b();
    public void a(String value);
    public long c();
    public void b(long value);
    public long d();
    public void c(long value);
    public long e();
    public void d(long value);
    public String f();
    public void b(String value);
}
