/*
 * Mirrors the server configuration into Realm as two tables, countries and key/value settings, and
 * reads them back. saveConfig replaces each table only when its map is present, so a response
 * lacking a map leaves the previously stored rows in place. The writes need an active transaction.
 */
package com.dalrifen.supe.domain.impl;

import com.dalrifen.supe.domain.entities.Country;
import com.dalrifen.supe.domain.entities.SupeConfiguration;
import com.dalrifen.supe.net.response.ConfigResponse;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfigDBOperations {

    public ConfigDBOperations() {
    }

    public void saveConfig(ConfigResponse configResponse, Realm realm) {
        if (configResponse.getCountryMap() != null) {
            saveCountries(configResponse.getCountryMap(), realm);
        }
        if (configResponse.getKeyValuePairs() != null) {
            saveKeyValuePairs(configResponse.getKeyValuePairs(), realm);
        }
    }

    /**
     * Clears the table first. Each map key becomes a primary key, and HashMap keys are unique, so
     * creation never meets a duplicate. An empty map leaves the table empty.
     */
    private void saveKeyValuePairs(HashMap<String, String> pairs, Realm realm) {
        realm.delete(SupeConfiguration.class);
        Iterator<Map.Entry<String, String>> iterator = pairs.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            SupeConfiguration configuration = realm.createObject(SupeConfiguration.class, entry.getKey());
            configuration.setValue(entry.getValue());
            realm.copyToRealm(configuration);
        }
    }

    /**
     * Same pattern as the settings: clear, then one row per code with the name as its value.
     */
    private void saveCountries(HashMap<String, String> countryMap, Realm realm) {
        realm.delete(Country.class);
        Iterator<Map.Entry<String, String>> iterator = countryMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            Country country = realm.createObject(Country.class, entry.getKey());
            country.setName(entry.getValue());
            realm.copyToRealm(country);
        }
    }

    /**
     * Returns null when the key is not stored.
     */
    public SupeConfiguration getConfiguration(String key, Realm realm) {
        return realm.where(SupeConfiguration.class).equalTo("configKey", key).findFirst();
    }

    /**
     * Realm results are live, so the returned list reflects later writes.
     */
    public List<SupeConfiguration> getAllConfigurations(Realm realm) {
        return realm.where(SupeConfiguration.class).findAll();
    }

    public List<Country> getAllCountries(Realm realm) {
        return realm.where(Country.class).findAll();
    }
}
