package com.dalrifen.supe.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;
import com.dalrifen.supe.ui.common.behaviours.ShowErrorBehaviour;

import java.util.List;

import javax.inject.Inject;

/**
 * Tab screens share this layout. Tab positions must match the keys in Navigator and the badge
 * lookups below.
 */
public abstract class BaseTabActivity extends BaseActivity implements TabView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private TextView directMessagesBadge;
    private TextView broadcastMessagesBadge;

    @Inject
    ShowErrorBehaviour showErrorBehaviour;

    @Inject
    TabPresenter tabPresenter;

    @Inject
    Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before injection, because UIModule takes the content view. It
        // must also be set before ButterKnife.bind, which reads views from it.
        setContentView(getContentLayoutId());

        DaggerUIComponent.newBuilder()
                .uiModule(new UIModule(findViewById(android.R.id.content), this))
                .applicationComponent(getApplicationComponent())
                .build()
                .injectBaseTabActivity(this);

        ButterKnife.bind(this);

        // Must follow bind(); before that, mTabLayout is null and no listener would be added.
        setupTabListener();

        // Tab 0 is broadcast and tab 1 is direct, matching Navigator. Both tabs need a custom view
        // containing R.id.badge.
        broadcastMessagesBadge = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.badge);
        directMessagesBadge = (TextView) mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.badge);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //this prevents the transition animation
        overridePendingTransition(0, 0);

        // The tab to highlight comes from this activity's own class, so each tab activity marks
        // itself.
        int tabIndex = navigator.getTabIndex(this);

        selectTab(tabIndex);
    }

    @Override
    protected void onPause() {
        //this prevents the transition animation
        overridePendingTransition(0, 0);
        super.onPause();
    }

    private void setupTabListener() {
        if (mTabLayout != null) {
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    onTabChosen(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting a tab also navigates, which starts that tab's activity again.
                    onTabChosen(tab);
                }

                public void onTabChosen(TabLayout.Tab tab) {
                    int tabPosition = tab.getPosition();
                    navigator.navigateTo(tabPosition, BaseTabActivity.this);
                }
            });
        }
    }

    @Override
    public void setDirectMessagesCount(int count) {
        setBadgeCount(count, directMessagesBadge);
    }

    @Override
    public void setBroadcastMessagesCount(int count) {
        setBadgeCount(count, broadcastMessagesBadge);
    }

    private static void setBadgeCount(int count, TextView badge) {
        // Zero or negative hides the badge. 1 to 99 shows the number, e.g. 42 gives "42". 100 or
        // more shows badge_full.
        if (count > 0) {
            badge.setVisibility(View.VISIBLE);
            if (count > 99) {
                badge.setText(R.string.badge_full);
            } else {
                badge.setText(String.valueOf(count));
            }
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_base_tabbed;
    }

    @Override
    public void onBackPressed() {
        // With one fragment left, the activity finishes instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected List<BasePresenter> getPresenters() {
        List<BasePresenter> presenters = super.getPresenters();
        // Adds the tab presenter to the list that BaseActivity builds.
        presenters.add(tabPresenter);

        return presenters;
    }

    /**
     * Selects tab at given index
     */
    private void selectTab(int index) {

        // Changes the selected state of the tab views directly instead of selecting the Tab. This
        // way onTabSelected does not fire, and no navigation starts from onResume. It relies on
        // the first child being a LinearLayout with one child per tab.
        LinearLayout root = (LinearLayout) mTabLayout.getChildAt(0);
        View tab = root.getChildAt(mTabLayout.getSelectedTabPosition());
        tab.setSelected(false);

        View tabNew = root.getChildAt(index);
        tabNew.setSelected(true);

        // Moves the indicator to the new tab without starting navigation.
        mTabLayout.setScrollPosition(index, 0, true);
    }

    /**
     * Set the tab visibility.
     */
    public void setTabLayoutVisible(boolean isVisible){
        mTabLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
