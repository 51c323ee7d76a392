/*
 * Declares the accessors that the proxy and the copy methods call on entities through casts: id,
 * two User links, state, and the earnings and spent counters, each with a getter and a setter.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.User;
import com.dalrifen.supe.domain.entities.UserRelationshipState;

public interface UserRelationshipRealmProxyInterface {
    public long getId();
    public void setId(long value);
    public User getSubscriber();
    public void setSubscriber(User value);
    public User getPublisher();
    public void setPublisher(User value);
    public UserRelationshipState getState();
    public void setState(String value);
    public int getEarnings();
    public void setEarnings(int value);
    public int getSpent();
    public void setSpent(int value);
}
