/*
 * Hosts the Discover page: a two-tab pager whose first tab lists users by category and whose
 * second lists users nearby, plus a toolbar menu that opens filter settings or search. The pager
 * is filled in onViewCreated, once per view, and onDestroyView drops the adapter so a rebuilt view
 * fills it again. The action bar shows the Discover title with no home or up button.
 */
package com.dalrifen.supe.ui.discover;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.discover.search.SearchFragment;
import com.dalrifen.supe.ui.settings.FiltersSettingsFragment;
import com.dalrifen.supe.ui.widget.GenericViewPagerAdapter;

public class DiscoverViewPagerFragment extends BaseFragment {

    public static final String TAG = DiscoverViewPagerFragment.class.getSimpleName();

    @BindView(R.id.tabs) TabLayout mTabLayout;
    @BindView(R.id.viewpager) ViewPager mViewPager;

    /**
     * Non-null only while a view exists; it also marks that setupViewPager has already run for the
     * current view.
     */
    private GenericViewPagerAdapter<Fragment> adapter;


    @Override protected int getLayoutResId() {
        return R.layout.viewpager_tabbed;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
        // Opting in here makes onCreateOptionsMenu run, which adds the search menu.
        setHasOptionsMenu(true);
    }

    @Override protected void configureActionBar(ActionBar bar) {
        if (bar != null) {
            bar.setHomeButtonEnabled(false);
            bar.setTitle(getString(R.string.nav_discover));
            bar.setDisplayHomeAsUpEnabled(false);
            bar.show();
        }
    }


    private void setupViewPager() {
        if(adapter == null) {
            // Two tabs: the recommended users, and the users nearby
            mTabLayout.setVisibility(View.VISIBLE);

            // The child fragment manager ties the two page fragments to this fragment rather than
            // to the activity.
            adapter = new GenericViewPagerAdapter<>(getChildFragmentManager(),2);

            mTabLayout.addTab(mTabLayout.newTab().setText(getString((R.string.discover_by_category))));
            mTabLayout.addTab(mTabLayout.newTab().setText(getString((R.string.discover_nearby))));

            adapter.addFragment(new DiscoverFragment(), getString(R.string.discover_by_category));
            adapter.addFragment(new NearbyFragment(), getString(R.string.discover_nearby));

            // A limit of 1 keeps the page beside the shown one alive, which with two pages keeps
            // both.
            mViewPager.setOffscreenPageLimit(1);
            // Links tab taps and page swipes in both directions.
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.setAdapter(adapter);
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both actions open another fragment through showFragment and report the item as
            // handled; any other id returns false so the item goes on to other handlers.
            case R.id.action_filter:
                showFragment(new FiltersSettingsFragment(), FiltersSettingsFragment.TAG);
                return true;
            case R.id.action_search:
                showFragment(SearchFragment.newInstance(), SearchFragment.TAG);
                return true;
        }
        return false;
    }

    @Override public void onDestroyView() {
        // Cleared before the view goes, so the next onViewCreated builds a new adapter for the new
        // tab and pager views.
        adapter = null;
        super.onDestroyView();
    }

    @Override protected void injectDependencies(UIComponent component) {
        component.injectDiscoverViewPagerFragment(this);
    }

    @Override protected BasePresenter createPresenter() {
        return null;
    }
}
