package io.realm;

/**
 * The copy methods also cast plain AuthToken objects to this interface, so AuthToken must
 * implement it as well.
 */
public interface AuthTokenRealmProxyInterface {
    // sets expiresDate
    public void b(long value);
    // sets accessToken
    public void c(String value);
    // gets accessToken
    public String d();
    // sets refreshToken
    public void d(String value);
    // gets expiresDate
    public long e();
    // sets scope
    public void e(String value);
    // gets refreshToken
    public String f();
    // gets scope
    public String g();
}
