package com.dalrifen.supe.ui.inbox;

import android.os.Bundle;

import com.dalrifen.supe.ui.common.CoinsAndViewsActivity;
import com.dalrifen.supe.ui.inbox.publishers.BroadcastViewPagerPublishersFragment;

public class BroadcastMessagesActivity extends CoinsAndViewsActivity {

    private BroadcastViewPagerPublishersFragment broadcastPublishersFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field starts null on each new instance, so every onCreate adds one publishers
        // fragment under TAG.
        if (broadcastPublishersFragment == null) {
            broadcastPublishersFragment = (BroadcastViewPagerPublishersFragment) addFragment(new BroadcastViewPagerPublishersFragment(),
                    BroadcastViewPagerPublishersFragment.TAG);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the fragment reference before the base class tears down.
        broadcastPublishersFragment = null;
        super.onDestroy();
    }
}
