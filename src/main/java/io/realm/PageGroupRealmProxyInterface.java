package io.realm;

import com.dalrifen.supe.domain.entities.Page;

/**
 * Declares the id, count and pages accessors that PageGroupRealmProxy implements and that the copy
 * code casts to.
 */
public interface PageGroupRealmProxyInterface {
  public String getId();
  public void setId(String value);
  public int getNumPages();
  public void setNumPages(int value);
  public int getNumPageItems();
  public void setNumPageItems(int value);
  public RealmList<Page> getPages();
  public void setPages(RealmList<Page> value);
}
