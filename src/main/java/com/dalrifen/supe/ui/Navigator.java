/*
 * Maps tab positions 0 to 4 to activity classes. It starts the activity for a given tab and finds
 * the tab for a running activity.
 */
package com.dalrifen.supe.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.dalrifen.supe.ui.accountprofile.AccountProfileActivity;
import com.dalrifen.supe.ui.discover.DiscoverActivity;
import com.dalrifen.supe.ui.inbox.BroadcastMessagesActivity;
import com.dalrifen.supe.ui.inbox.DirectMessagesActivity;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity;

/**
 * Manages navigation between activities.
 */
public class Navigator {

    /**
     * Shared by every Navigator instance and filled once when the class loads; keys are tab
     * positions.
     */
    private static SparseArray<Class<? extends BaseActivity>> activityClasses;

    static {
        activityClasses = new SparseArray<>(5);
        activityClasses.put(0, BroadcastMessagesActivity.class);
        activityClasses.put(1, DirectMessagesActivity.class);
        activityClasses.put(2, SendMessageActivity.class);
        activityClasses.put(3, DiscoverActivity.class);
        activityClasses.put(4, AccountProfileActivity.class);
    }

    /**
     * Starts the tab's activity, using the given activity as the Intent's context.
     */
    public void navigateTo(int currentTabIndex, Activity activity) {
        activity.startActivity(this.createIntent(currentTabIndex, activity));
    }

    private Intent createIntent(int currentTabIndex, Activity activity) {
        Class<? extends Activity> activityClazz = activityClasses.get(currentTabIndex);

        Intent intent = new Intent(activity, activityClazz);
        return intent;
    }

    /**
     * Matches the activity's exact runtime class among the values; keys 0 to 4 were added in
     * order, so position equals key: DiscoverActivity gives position 3 and key 3.
     */
    public int getTabIndex(BaseActivity baseActivity) {
        Class<? extends BaseActivity> clazz = baseActivity.getClass();
        int index = activityClasses.indexOfValue(clazz);
        return activityClasses.keyAt(index);
    }
}
