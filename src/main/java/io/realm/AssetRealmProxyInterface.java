/*
 * Declares the accessor contract of an asset proxy. It has single-argument void setters, most of
 * them overloaded for int, long and String parameters, and no-argument getters that return long,
 * String or int. Copy and update code can read and write through this one type.
 */
package io.realm;

public interface AssetRealmProxyInterface {
    public void d(int value);
    public void e(int value);
    public void e(long value);
    public void e(String value);
    public void f(int value);
    public void f(long value);
    public void f(String value);
    public void g(long value);
    public void g(String value);
    public void h(long value);
    public void h(String value);
    public void i(long value);
    public void i(String value);
    public long m();
    public String n();
    public String o();
    public String p();
    public long q();
    public int r();
    public int s();
    public int t();
    public long u();
    public long v();
    public String w();
    public String x();
    public long y();
}
