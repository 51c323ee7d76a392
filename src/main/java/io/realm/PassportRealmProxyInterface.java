/*
 * Declares the five getter and setter pairs that PassportRealmProxy implements for id, provider,
 * providerId, created and modified.
 */
package io.realm;

public interface PassportRealmProxyInterface {
    public long a();
    public void c(long value);
    public String b();
    public void c(String value);
    public String c();
    public void d(String value);
    public long d();
    public void d(long value);
    public long e();
    public void e(long value);
}
