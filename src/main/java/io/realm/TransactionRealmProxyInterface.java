/*
 * Declares ten getter and setter pairs, one per Transaction field, shared by the proxy and the
 * plain entity. Setter names are overloaded, so the parameter type picks the field: d(long) sets
 * id, d(String) eventType, d(int) bonus.
 */
package io.realm;

public interface TransactionRealmProxyInterface {

    // id
    public long d();
    public void d(long value);
    // targetId
    public long e();
    public void e(long value);
    // eventType
    public String f();
    public void d(String value);
    // description
    public String g();
    public void e(String value);
    // bonus
    public int h();
    public void d(int value);
    // credits
    public int i();
    public void e(int value);
    // earnings
    public String j();
    public void f(String value);
    // postBalance
    public int k();
    public void f(int value);
    // creation
    public long l();
    public void f(long value);
    // modified
    public long m();
    public void g(long value);

}
