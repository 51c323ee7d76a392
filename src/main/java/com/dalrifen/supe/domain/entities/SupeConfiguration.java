/*
 * Stores one configuration entry as a string key and a string value. getValue and setValue wrap
 * the c accessors, and the key, which is the primary key, is set only through b(String).
 */
package com.dalrifen.supe.domain.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.SupeConfigurationRealmProxyInterface;

@SuppressWarnings("UnusedDeclaration")
public class SupeConfiguration extends RealmObject implements SupeConfigurationRealmProxyInterface {
    @PrimaryKey
    private String configKey;
    /**
     * Null until setValue or c(String) runs; getValue returns the stored reference as is.
     */
    private String configValue;

    public String getValue() { return this.c(); }
    public void setValue(String value) {
        this.c(value);
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public String b() {
        return configKey;
    }

    @Override
    public void b(String key) {
        this.configKey = key;
    }

    @Override
    public String c() {
        return configValue;
    }

    @Override
    public void c(String value) {
        this.configValue = value;
    }
}
