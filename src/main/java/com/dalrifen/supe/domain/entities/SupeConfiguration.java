package com.dalrifen.supe.domain.entities;

import io.realm.RealmObject;
import io.realm.SupeConfigurationRealmProxyInterface;

@SuppressWarnings("UnusedDeclaration")
public class SupeConfiguration extends RealmObject implements SupeConfigurationRealmProxyInterface {
    private String key;
    private String value;

    public String getValue() { return this.c(); }
    public void setValue(String value) {
        this.c(value);
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public String b() {
        return key;
    }

    @Override
    public void b(String key) {
        this.key = key;
    }

    @Override
    public String c() {
        return value;
    }

    @Override
    public void c(String value) {
        this.value = value;
    }
}
