/*
 * Hosts two BroadcastPublishersFragment pages in a tabbed ViewPager, with a floating search bar
 * that filters both pages at once. onCreate restores the child fragments from saved state or
 * creates them: type 1 for the subscriptions tab and type 0 for the all tab. onViewCreated wires
 * them into a GenericViewPagerAdapter, and onSaveInstanceState stores them again so the same
 * instances survive recreation. The search menu action toggles the bar; each query change goes to
 * both children's search, and an empty query or closing the bar calls their refresh. Back presses
 * go to the page currently shown.
 */
package com.dalrifen.supe.ui.inbox.publishers;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.inbox.publishers.broadcast.BroadcastPublishersFragment;
import com.dalrifen.supe.ui.listeners.OnBackListener;
import com.dalrifen.supe.ui.widget.GenericViewPagerAdapter;

public class BroadcastViewPagerPublishersFragment extends BaseFragment {

	public static final String TAG = BroadcastViewPagerPublishersFragment.class.getSimpleName();
	@BindView(R.id.viewpager) ViewPager mViewPager;
	@BindView(R.id.tabs) TabLayout mTabLayout;
	@BindView(R.id.searchView) FloatingSearchView floatingSearchView;

	private GenericViewPagerAdapter<BroadcastPublishersFragment> pagerAdapter;
	private BroadcastPublishersFragment firstFragment;
	private BroadcastPublishersFragment secondFragment;
	private static final String KEY_FIRST_FRAGMENT = "first_fragment";
	private static final String KEY_SECOND_FRAGMENT = "second_fragment";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Looking the children up by key reuses the instances the child fragment manager restored.
		// A missing key leaves the field null, and the checks below then create a fresh page.
		if (savedInstanceState != null) {
			firstFragment = (BroadcastPublishersFragment) getChildFragmentManager().getFragment(savedInstanceState, KEY_FIRST_FRAGMENT);
			secondFragment = (BroadcastPublishersFragment) getChildFragmentManager().getFragment(savedInstanceState, KEY_SECOND_FRAGMENT);
		}
		if (firstFragment == null) {
			firstFragment = BroadcastPublishersFragment.newInstance(1);
		}
		if (secondFragment == null) {
			secondFragment = BroadcastPublishersFragment.newInstance(0);
		}

		setHasOptionsMenu(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only fragments that are added are stored, because putFragment rejects a fragment its
		// manager does not hold. A skipped child is recreated in the next onCreate.
		if (firstFragment != null && firstFragment.isAdded()) {
			getChildFragmentManager().putFragment(outState, KEY_FIRST_FRAGMENT, firstFragment);
		}
		if (secondFragment != null && secondFragment.isAdded()) {
			getChildFragmentManager().putFragment(outState, KEY_SECOND_FRAGMENT, secondFragment);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupViewPager();
	}

	private void setupViewPager() {
		// The null check keeps tabs and pages from being added twice to the same view.
		// onDestroyView resets the adapter, so a recreated view is wired again.
		if (pagerAdapter == null) {
			pagerAdapter = new GenericViewPagerAdapter<>(getChildFragmentManager());

			mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.inbox_tab_subscriptions)));
			mTabLayout.addTab(mTabLayout.newTab().setText(getString(R.string.inbox_tab_all)));

			pagerAdapter.addFragment(firstFragment, getString(R.string.inbox_tab_subscriptions));
			pagerAdapter.addFragment(secondFragment, getString(R.string.inbox_tab_all));

			// Setting the limit to the page count (2 here) keeps both pages' views retained while
			// the other tab is shown.
			mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
			mTabLayout.setupWithViewPager(mViewPager);
			mViewPager.setAdapter(pagerAdapter);
		}
	}

	@Override
	protected void configureActionBar(ActionBar actionBar) {
		if (actionBar != null) {
			actionBar.setHomeButtonEnabled(false);
			actionBar.setTitle(getString(R.string.inbox_title));
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.show();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_broadcast_publishers, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The method always returns false, so the event is reported as unhandled even after the
		// search toggle has acted on it.
		super.onOptionsItemSelected(item);

		if (item.getItemId() == R.id.action_search) {
			if (floatingSearchView.getVisibility() == View.VISIBLE) {
				hideSearch();
			} else {
				showSearch();
			}
		}

		return false;
	}

	/**
	 * Clears any earlier query, then shows and focuses the bar. Its home action closes the bar,
	 * and every text change is routed through applySearchQuery.
	 */
	void showSearch() {
		// Make room for the search bar above the pager
		int titleHeight = getResources().getDimensionPixelOffset(R.dimen.search_bar_height);
		mViewPager.setPadding(0, titleHeight, 0, 0);
		hideSearchViews();
		floatingSearchView.setVisibility(View.VISIBLE);
		floatingSearchView.setSearchFocused(true);
		floatingSearchView.setLeftActionMode(2);

		floatingSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
			@Override
			public void onHomeClicked() {
				hideSearch();
			}
		});

		floatingSearchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
			@Override
			public void onSearchTextChanged(String oldQuery, String newQuery) {
				applySearchQuery(newQuery);
			}
		});
	}

	/**
	 * A null or empty query, for example after the last character is deleted, restores both
	 * unfiltered lists instead of searching for an empty string.
	 */
	private void applySearchQuery(String query) {
		if (query != null && !query.isEmpty()) {
			filterPublishers(query);
		} else {
			clearSearchResults();
		}
	}

	private void filterPublishers(String query) {
		if (firstFragment != null) {
			firstFragment.search(query);
		}

		if (secondFragment != null) {
			secondFragment.search(query);
		}
	}

	private void clearSearchResults() {
		if (firstFragment != null) {
			firstFragment.refresh();
		}

		if (secondFragment != null) {
			secondFragment.refresh();
		}
	}

	/**
	 * Reverses showSearch: empties and hides the bar, removes the pager's top padding and restores
	 * both pages' full lists.
	 */
	void hideSearch() {
		hideSearchViews();
		floatingSearchView.setVisibility(View.GONE);
		mViewPager.setPadding(0, 0, 0, 0);
		clearSearchResults();
	}

	private void hideSearchViews() {
		floatingSearchView.clearQuery();
		floatingSearchView.clearSearchFocus();
		floatingSearchView.clearSuggestions();
	}

	@Override
	public void onDestroyView() {
		// Clearing the adapter before the view is destroyed makes the next onViewCreated rebuild
		// the tabs and pages for the new view.
		pagerAdapter = null;
		super.onDestroyView();
	}

	@Override
	protected void injectComponent(UIComponent component) {
		component.injectBroadcastViewPagerPublishersFragment(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_broadcast_viewpager_publishers;
	}

	@Override
	protected BasePresenter getBasePresenter() {
		// This fragment has no presenter of its own; each child page carries one.
		return null;
	}

	/**
	 * Hands back handling to the visible page. The cast requires every page to implement
	 * OnBackListener, as BroadcastPublishersFragment does. Returns false when the view or adapter
	 * is not set up.
	 */
	public boolean onBackPressed() {
		if (mViewPager != null && pagerAdapter != null) {
			OnBackListener fragment = (OnBackListener) pagerAdapter.getItem(mViewPager.getCurrentItem());
			if (fragment != null) {
				return fragment.onBackPressed2();
			}
		}
		return false;
	}
}
