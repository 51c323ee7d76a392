/*
 * Declares the mActive getter and setter that MembershipRealmProxy implements.
 */
package io.realm;

public interface MembershipRealmProxyInterface {
  public boolean isActive();
  public void setActive(boolean value);
}
