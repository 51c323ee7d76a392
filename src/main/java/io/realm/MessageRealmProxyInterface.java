/*
 * Declares an interface in the io.realm package whose methods all have one-letter names.
 * Twenty-five take no argument and return a String, int, long, Date, float, boolean, Asset or
 * PageItem. Another twenty-five take one value and return nothing, with several names overloaded
 * by parameter type.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Asset;
import com.dalrifen.supe.domain.entities.PageItem;

import java.util.Date;

public interface MessageRealmProxyInterface {
    public String A();
    public int B();
    public long C();
    public String D();
    public String E();
    public String F();
    public Date G();
    public Date H();
    public Date I();
    public float J();
    public boolean K();
    public Asset L();
    public int M();
    public int N();
    public boolean O();
    public boolean P();
    public String Q();
    public PageItem R();
    public int S();
    public int T();
    public boolean U();
    public float V();
    public float W();
    /**
     * Overloads are chosen by the argument's static type: b(5) resolves to b(long), because there
     * is no b(int) and long is more specific than float, while b(null) does not compile, being
     * ambiguous between Asset and PageItem.
     */
    public void b(float value);
    public void b(long value);
    public void b(Asset value);
    public void b(PageItem value);
    public void c(float value);
    public void d(float value);
    public void d(Date value);
    public void e(String value);
    public void e(Date value);
    public void e(boolean value);
    public void f(int value);
    public void f(String value);
    public void f(Date value);
    public void f(boolean value);
    public void g(int value);
    public void g(String value);
    public void g(boolean value);
    public void h(int value);
    public void h(String value);
    public void h(boolean value);
    public void i(int value);
    public void i(String value);
    public void j(int value);
    public void j(String value);
    public void k(String value);
    public String y();
    public String z();
}
