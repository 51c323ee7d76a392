package com.dalrifen.supe.domain.entities;

import io.realm.CountryRealmProxyInterface;
import io.realm.RealmObject;

public class Country extends RealmObject implements CountryRealmProxyInterface {
    private String code;
    private String name;

    public void setName(final String name) {
        c(name);
    }

    @Override
    public String a() {
        return this.code;
    }

    @Override
    public String b() {
        return this.name;
    }

    @Override
    public void b(final String code) {
        this.code = code;
    }

    @Override
    public void c(final String name) {
        this.name = name;
    }
}
