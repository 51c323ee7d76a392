/*
 * Hosts the discovery pager fragment in a tab activity, adding it on creation and dropping the
 * reference on destroy.
 */
package com.dalrifen.supe.ui.discover;

import android.os.Bundle;

import com.dalrifen.supe.ui.BaseTabActivity;

public class DiscoverActivity extends BaseTabActivity {
    private DiscoverViewPagerFragment viewPagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(viewPagerFragment == null) {
            // Adds the pager fragment under its TAG and keeps the instance that showFragment
            // returns.
            viewPagerFragment = (DiscoverViewPagerFragment) showFragment(new DiscoverViewPagerFragment(), DiscoverViewPagerFragment.TAG);
        }
    }

    @Override
    protected void onDestroy() {
        viewPagerFragment = null;
        super.onDestroy();
    }
}
