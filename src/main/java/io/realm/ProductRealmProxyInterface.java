/*
 * Declares accessors over long, String and Date values. Some names are overloaded by parameter
 * type, so Java picks among them by the argument's static type at compile time.
 */
package io.realm;

import java.util.Date;

public interface ProductRealmProxyInterface {
    /**
     * c(long) and c(Date) are separate methods, as are d(long) and d(Date); passing a null literal
     * to c or d is ambiguous and needs a cast.
     */
    public void c(long value);
    public void c(Date value);
    public void d(long value);
    public void d(Date value);
    public void e(long value);
    public long j();
    public void j(String value);
    public String k();
    public void k(String value);
    public String l();
    public void l(String value);
    public String m();
    public void m(String value);
    public String n();
    public void n(String value);
    public long o();
    public void o(String value);
    public String p();
    public void p(String value);
    public long q();
    public void q(String value);
    public String r();
    public void r(String value);
    public String s();
    public Date t();
    public Date u();
    public String v();
    public String w();
}
