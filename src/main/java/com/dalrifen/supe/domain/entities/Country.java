/*
 * Realm country entry keyed by its ISO code string, with a display name. setName writes the name
 * through c(String), while only b(String) writes the key, which as a primary key must be unique.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.CountryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Country extends RealmObject implements CountryRealmProxyInterface {
    @PrimaryKey
    private String countryISOCode;
    private String countryName;

    public void setName(final String name) {
        c(name);
    }

    @Override
    public String a() {
        return this.countryISOCode;
    }

    @Override
    public String b() {
        return this.countryName;
    }

    @Override
    public void b(final String code) {
        this.countryISOCode = code;
    }

    @Override
    public void c(final String name) {
        this.countryName = name;
    }
}
