/*
 * Accessor contract that the copy helpers cast both proxies and plain Account objects to. Getters
 * and setters of one field carry different letters, and l() reads email while l(long) writes
 * credits, so same-named overloads are not pairs.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.Membership;
import com.dalrifen.supe.domain.entities.User;

public interface AccountRealmProxyInterface {
    public void b(Membership value);
    public void b(User value);
    public void b(String value);
    public void c(boolean value);
    public void d(boolean value);
    public void h(long value);
    public void i(long value);
    public void j(long value);
    public void k(long value);
    public String l();
    public void l(long value);
    public long m();
    public void m(long value);
    public long n();
    public void n(long value);
    public long o();
    public long p();
    public long q();
    public long r();
    public long s();
    public boolean t();
    public boolean u();
    public Membership v();
    public User w();
}
