/*
 * Declares accessors over boolean, int, long, String, User and PageItem values. Setters d, e and f
 * each come in String, int and long overloads, so the argument's static type decides which one
 * runs.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.User;

public interface PublishersMessagesMetadataRealmProxyInterface {
    public void a(boolean value);
    public void b(PageItem value);
    public void b(User value);
    public void b(boolean value);
    public void d(String value);
    public void d(int value);
    public void d(long value);
    public void e(String value);
    public void e(int value);
    public void e(long value);
    public void f(String value);
    public void f(int value);
    public void f(long value);
    public void g(String value);
    public void g(long value);
    public int n();
    public int o();
    public long p();
    public String q();
    public String r();
    public String A();
    public long s();
    public String B();
    public long t();
    public long u();
    public int v();
    public boolean w();
    public boolean x();
    /**
     * y() and z() return the imported entity types User and PageItem, unlike the other getters,
     * which return primitives or String.
     */
    public User y();
    public PageItem z();
}
