/*
 * Lets a fragment handle back by delegating to its child fragment stack.
 */
package com.dalrifen.supe.ui.listeners;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Default way to handle back press
 * based on how many fragments in back stack
 */
public class BackPressImpl implements OnBackListener {

    private Fragment fragment;

    public BackPressImpl(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onBackPressed2() {

        // Returns false when there is no fragment or its child back stack is empty, so the caller
        // handles back itself.
        if (fragment != null && fragment.getChildFragmentManager().getBackStackEntryCount() != 0) {
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            // The last entry in getFragments is taken as the top child.
            Fragment topFragment = (fragments == null || fragments.isEmpty()) ? null : fragments.get(fragments.size() - 1);
            // The stack is popped only when the top child does not handle back itself.
            if (!(topFragment instanceof OnBackListener) || !((OnBackListener) topFragment).onBackPressed2()) {
                fragmentManager.popBackStackImmediate();
            }
            return true;
        }

        return false;
    }
}
