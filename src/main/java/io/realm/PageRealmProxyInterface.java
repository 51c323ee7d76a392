/*
 * Declares a getter and setter for each of the five Page fields. PageRealmProxy implements them,
 * and its copy methods cast Page objects to this type to read and write those fields.
 */
package io.realm;

import com.dalrifen.supe.domain.entities.PageGroup;
import com.dalrifen.supe.domain.entities.PageItem;

public interface PageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public PageGroup realmGet$pageGroup();
    public void realmSet$pageGroup(PageGroup value);
    public int realmGet$pageSize();
    public void realmSet$pageSize(int value);
    public int realmGet$pageNumber();
    public void realmSet$pageNumber(int value);
    public RealmList<PageItem> realmGet$pageItems();
    public void realmSet$pageItems(RealmList<PageItem> value);
}
