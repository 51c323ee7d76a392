package com.dalrifen.supe.domain.entities;

import io.realm.MembershipRealmProxyInterface;
import io.realm.RealmObject;

public class Membership extends RealmObject implements MembershipRealmProxyInterface {
    private boolean active;

    public boolean isActive() {
        return b();
    }

    public void setActive(final boolean active) {
        b(active);
    }

    @Override
    public void b(final boolean active) {
        this.active = active;
    }

    @Override
    public boolean b() {
        return this.active;
    }
}
