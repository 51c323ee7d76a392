/*
 * Implements the account repository by splitting work between direct reads and writes on a
 * DomainStorage and background jobs queued on the JobManager. Each storage use takes a fresh
 * instance from the provider and closes it before the method returns. Refresh methods only queue a
 * job built by the JobFactory, and that job later fetches from the server. Setters write the value
 * locally first and then queue a patch job that sends the same property to the server.
 */
package com.dalrifen.supe.repository.account;

import android.content.Context;

import com.path.android.jobqueue.JobManager;
import com.dalrifen.supe.domain.DomainStorage;
import com.dalrifen.supe.domain.DomainStorageException;
import com.dalrifen.supe.domain.entities.Account;
import com.dalrifen.supe.domain.entities.PageGroup;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.repository.JobFactory;

import io.realm.RealmResults;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

public class AccountRepositoryImpl implements AccountRepository {

  private final JobManager jobManager;
  private final JobFactory jobFactory;
  /**
   * Supplies a new storage instance per call, and each method closes the instance it got.
   */
  private final Provider<DomainStorage> storageProvider;

  public AccountRepositoryImpl(JobManager jobManager, JobFactory jobFactory, Provider<DomainStorage> storageProvider) {
    this.jobManager = jobManager;
    this.jobFactory = jobFactory;
    this.storageProvider = storageProvider;
  }

  @Override
  public void refreshAccount() {
    jobManager.addJobInBackground(jobFactory.createGetAccountJob());
  }

  @Override
  public Account getAccount() {
    DomainStorage storage = storageProvider.get();
    Account account = storage.getAccount();
    storage.close();
    return account;
  }

  @Override
  public long getViewCount(){
    DomainStorage storage = this.storageProvider.get();
    long views = storage.getTodayViews();
    storage.close();
    return views;
  }

  @Override
  public void refreshTodayViews() {
    jobManager.addJobInBackground(jobFactory.createGetTodayViewsJob());
  }

  @Override
  public void refreshFollowers(boolean refresh) {
    DomainStorage storage = storageProvider.get();
    PageGroup pageGroup = storage.getPageGroup("/me/subscribers");

    // A missing group forces a refresh. Because refresh is then true, the short-circuit below
    // never calls isFull on null. A full group with refresh false queues nothing. Example: group
    // present, not full, next position 3, refresh false gives a followers job for page 3, and
    // refresh true gives page 1.
    if (pageGroup == null) {
      refresh = true;
    }

    if (refresh || !pageGroup.isFull()) {
      final int position = refresh ? 1 : pageGroup.getNextPosition();
      this.jobManager.addJobInBackground(this.jobFactory.createGetFollowersJob(position));
    }

    storage.close();
  }

  @Override
  public RealmResults<PageItem> getPages() {
    DomainStorage storage = storageProvider.get();
    RealmResults<PageItem> pageItems = storage.findFeaturedPageItems();
    storage.close();

    return pageItems;
  }

  @Override
  public void refreshRecipients(boolean refresh) {
    DomainStorage storage = storageProvider.get();
    // Uses the same paging rule as refreshFollowers, keyed on the recipients group and queuing a
    // recipients job.
    PageGroup pageGroup = storage.getPageGroup("/me/recipients");

    if (pageGroup == null) {
      refresh = true;
    }

    if (refresh || !pageGroup.isFull()) {
      final int position = refresh ? 1 : pageGroup.getNextPosition();
      this.jobManager.addJobInBackground(this.jobFactory.createGetRecipientsJob(position));
    }

    storage.close();
  }

  @Override
  public List<PageItem> findPages(String pageGroupId) {
    DomainStorage storage = storageProvider.get();
    List<PageItem> pageItems = storage.getPageItems(pageGroupId);
    storage.close();

    return pageItems;
  }

  @Override
  public void refreshFollowing(boolean refresh) {
    DomainStorage storage = storageProvider.get();
    // Uses the same paging rule, keyed on the subscriptions group and queuing a following job.
    PageGroup pageGroup = storage.getPageGroup("/me/subscriptions");

    if (pageGroup == null) {
      refresh = true;
    }

    if (refresh || !pageGroup.isFull()) {
      final int position = refresh ? 1 : pageGroup.getNextPosition();
      this.jobManager.addJobInBackground(this.jobFactory.createGetFollowingJob(position));
    }

    storage.close();
  }

  @Override
  public RealmResults<PageItem> getDrafts() {
    DomainStorage storage = storageProvider.get();
    RealmResults<PageItem> pageItems = storage.findPageItemsWithAssets();
    storage.close();

    return pageItems;
  }

  @Override
  public void setPushNotification(boolean push) {
    DomainStorage storage = storageProvider.get();

    // A storage failure is only logged. The finally block still closes storage, and the server
    // patch below is queued either way.
    try {
      storage.setPushNotification(push);
    } catch (DomainStorageException e) {
      Timber.e(e, e.getMessage());
    } finally {
      storage.close();
    }

    // The flag is sent as 1 or 0, not as a boolean.
    jobManager.addJobInBackground(jobFactory.createPatchAccountPropertyJob("pushNotification", push ? 1 : 0));
  }

  @Override
  public void setVisibility(boolean push) {
    DomainStorage storage = storageProvider.get();

    try {
      storage.setPrivateVisibility(push);
    } catch (DomainStorageException e) {
      Timber.e(e, e.getMessage());
    } finally {
      storage.close();
    }

    // True is stored through setPrivateVisibility and sent as the string "private", and false is
    // sent as "public".
    jobManager.addJobInBackground(jobFactory.createPatchAccountPropertyJob("visibility", push ? "private" : "public"));
  }

  @Override
  public void setReplyCost(int replyCost) {
    DomainStorage storage = storageProvider.get();

    try {
      storage.setReplyCost(replyCost);
    } catch (DomainStorageException e) {
      Timber.e(e, e.getMessage());
    } finally {
      storage.close();
    }

    jobManager.addJobInBackground(jobFactory.createPatchAccountPropertyJob("replyCost", replyCost));
  }

  @Override
  public void setBio(String bio) {
    DomainStorage storage = storageProvider.get();

    try {
      storage.setBio(bio);
    } catch (DomainStorageException e) {
      Timber.e(e, e.getMessage());
    } finally {
      storage.close();
    }

    jobManager.addJobInBackground(jobFactory.createPatchAccountPropertyJob("bio", bio));
  }

  @Override
  public void deleteAccount() {
    jobManager.addJobInBackground(jobFactory.createDeleteAccountJob());
  }

  @Override
  public void updateStatistics(long drafts, long recipients, long views, long followers) {
    DomainStorage storage = storageProvider.get();

    try {
      // Writes the four counters locally only, and unlike the setters, no server job follows.
      storage.saveUserRelationship(drafts, recipients, views, followers);
    } catch (DomainStorageException e) {
      Timber.e(e, e.getMessage());
    } finally {
      storage.close();
    }
  }

  @Override
  public void updateProfilePhoto(Context context, File file) {
    // Only queues the job built from the file, and nothing is written to storage here.
    jobManager.addJobInBackground(jobFactory.createUpdateProfilePhotoJob(file));
  }

  @Override
  public void updateBackgroundPhoto(Context context, File file) {
    jobManager.addJobInBackground(jobFactory.createUpdateBackgroundPhotoJob(file));
  }
}
