/*
 * Accessors b for configKey and c for configValue, called on managed and plain objects.
 */
package io.realm;

public interface SupeConfigurationRealmProxyInterface {
    public String b();
    public void b(String value);
    public String c();
    public void c(String value);
}
