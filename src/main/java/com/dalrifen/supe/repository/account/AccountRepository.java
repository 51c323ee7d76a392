/*
 * Declares the account operations the rest of the app uses: synchronous reads of cached account
 * data, refresh calls that fetch from the server in the background, and setters for single profile
 * properties. The boolean passed to each paged refresh asks to restart from the first page.
 */
package com.dalrifen.supe.repository.account;

import android.content.Context;

import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.PageItem;

import io.realm.RealmResults;

import java.io.File;
import java.util.List;

public interface AccountRepository {

  void refreshAccount();

  Account getAccount();

  long getViewCount();

  void refreshTodayViews();

  void refreshFollowers(boolean refresh);

  RealmResults<PageItem> getPages();

  void refreshRecipients(boolean refresh);

  List<PageItem> findPages(String pageGroupId);

  void refreshFollowing(boolean refresh);

  RealmResults<PageItem> getDrafts();

  void setPushNotification(boolean push);

  /**
   * The argument is named push, but true means a private account and false a public one.
   */
  void setVisibility(boolean push);

  void setReplyCost(int replyCost);

  void setBio(String bio);

  void deleteAccount();

  void updateStatistics(long drafts, long recipients, long views, long followers);

  void updateProfilePhoto(Context context, File file);

  void updateBackgroundPhoto(Context context, File file);

}
