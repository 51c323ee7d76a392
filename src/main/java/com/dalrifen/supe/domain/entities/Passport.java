/*
 * Records an external provider identity: a numeric primary key, a provider name, the provider-side
 * id and created/modified timestamps held as longs. Public setters wrap the proxy accessors, whose
 * c, d and e overloads split by parameter type, and toString reads every field back through the
 * getters.
 */
package com.dalrifen.supe.domain.entities;

import io.realm.PassportRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("UnusedDeclaration")
public class Passport extends RealmObject implements PassportRealmProxyInterface {
    /**
     * Assigned only through c(long); none of the public setters touch it.
     */
    @PrimaryKey
    private long id;
    private String provider;
    private String providerId;
    private long created;
    private long modified;

    public void setProvider(String provider) {c(provider);}
    public void setProviderId(String providerId) {d(providerId);}
    public void setCreated(long created) { d(created);}
    public void setModified(long modified) {
        e(modified);
    }

    /**
     * Example output with id 7: Passport{id=7, provider='x', providerId='y', created=1,
     * modified=2}. String fields are single-quoted, and null ones print as 'null'.
     */
    @Override
    public String toString() {
        return "Passport{" +
                "id=" + a() +
                ", provider='" + b() + '\'' +
                ", providerId='" + c() + '\'' +
                ", created=" + d() +
                ", modified=" + e() +
                '}';
    }

    // Accessors required by the Realm-generated proxy interface

    @Override
    public long a() {
        return id;
    }

    @Override
    public String b() {
        return provider;
    }

    @Override
    public String c() {
        return providerId;
    }

    @Override
    public void c(long id) {
        this.id = id;
    }

    @Override
    public void c(String provider) {
        this.provider = provider;
    }

    @Override
    public long d() {
        return created;
    }

    @Override
    public void d(long created) {
        this.created = created;
    }

    @Override
    public void d(String providerId) {
        this.providerId = providerId;
    }

    @Override
    public long e() {
        return modified;
    }

    @Override
    public void e(long modified) {
        this.modified = modified;
    }
}
