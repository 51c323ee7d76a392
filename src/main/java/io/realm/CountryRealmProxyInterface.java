package io.realm;

/**
 * The copy methods also cast plain Country objects to this interface, so Country must implement
 * it.
 */
public interface CountryRealmProxyInterface {
    // gets countryISOCode
    public String a();
    // gets countryName
    public String b();
    // sets countryISOCode
    public void b(String value);
    // sets countryName
    public void c(String value);
}
