/*
 * Keeps fragments and titles in two parallel lists that addFragment fills together, so index i of
 * both lists belongs to the same page.
 */
package com.dalrifen.supe.ui.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, each page titled for its tab.
 */
public class GenericViewPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> fragments;
    private final List<String> titles;

    public GenericViewPagerAdapter(FragmentManager fragmentManager) {
        // 2 is only the starting capacity of the lists, and more fragments can still be added.
        this(fragmentManager, 2);
    }

    public GenericViewPagerAdapter(FragmentManager fragmentManager, int capacity) {
        super(fragmentManager);
        fragments = new ArrayList<>(capacity);
        titles = new ArrayList<>(capacity);
    }

    public void addFragment(T fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public T getItem(int position) {
        // An index outside 0..getCount()-1 throws IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
