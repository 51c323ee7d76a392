/*
 * Realm-stored membership holding a single active flag; Account.isMembershipActive reads it
 * through isActive, which calls b().
 */
package com.dalrifen.supe.domain.entities;

import io.realm.MembershipRealmProxyInterface;
import io.realm.RealmObject;

public class Membership extends RealmObject implements MembershipRealmProxyInterface {
    private boolean mActive;

    public boolean isActive() {
        return b();
    }

    public void setActive(final boolean active) {
        b(active);
    }

    public void b(final boolean active) {
        this.mActive = active;
    }

    public boolean b() {
        return this.mActive;
    }
}
