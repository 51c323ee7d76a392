/*
 * Base fragment for a swipeable carousel of messages; each subclass supplies the user id, start
 * message id, recipient type and presenter. Once the view exists it injects itself and starts the
 * presenter. The presenter later calls showMessages with live query results and a start index,
 * which fills the pager and its indicator. The adapter exists only after that call, so back
 * handling, forwarding the pause to the current page and refresh do nothing until messages arrive.
 * Showing and hiding the loading state is handed to the injected WaitingBehaviour.
 */
package com.dalrifen.supe.ui.inbox.messages_carousel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.common.behaviours.WaitingBehaviour;
import com.dalrifen.supe.ui.listeners.OnBackListener;
import com.viewpagerindicator.UnderlinePageIndicator;

import io.realm.RealmResults;

import javax.inject.Inject;

public abstract class AbstractMessagesCarouselFragment extends BaseFragment implements MessagesCarouselView {
    public static String TAG = AbstractMessagesCarouselFragment.class.getSimpleName();

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.indicator)
    UnderlinePageIndicator mUnderlinePageIndicator;

    @Inject
    WaitingBehaviour waitingBehaviour;

    private MessagesCarouselAdapter adapter;


    protected abstract long getUserId();

    public abstract String getStartMessageId();

    public abstract MessageRecipientType getRecipientType();

    protected abstract AbstractMessagesCarouselPresenter getPresenter();

    @Override
    protected BasePresenter getBasePresenter() {
        return getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_messages_carousel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before start: start calls showLoading, which uses the injected
        // waitingBehaviour.
        getComponent(view).injectAbstractMessagesCarouselFragment(this);
        getPresenter().start(getUserId(), getStartMessageId());
    }

    @Override
    public void showMessages(RealmResults<Message> results, final int startPosition) {
        // Each call builds a new adapter that replaces the previous one. The child fragment
        // manager keeps the page fragments tied to this fragment.
        adapter = new MessagesCarouselAdapter(getChildFragmentManager(), results, getRecipientType());
        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the visible page alive.
        mViewPager.setOffscreenPageLimit(1);
        // Jumps straight to the start page without animation; startPosition 3, for example, opens
        // on the fourth message. The indicator gets the same position so that both agree.
        mViewPager.setCurrentItem(startPosition, false);
        mUnderlinePageIndicator.setViewPager(mViewPager, startPosition);
    }

    public boolean handleBack() {
        if (mViewPager != null && adapter != null) {
            // The page currently shown gets the back event first; the cast requires every page
            // fragment to implement OnBackListener. The method returns true only when that page
            // consumed the event.
            OnBackListener findFragment = (OnBackListener) adapter.getFragment(mViewPager.getCurrentItem());
            return (findFragment != null) && findFragment.onBackPressed2();
        }
        return false;
    }

    @Override
    public void onPause() {
        // also pause the fragment of the current page
        if (mViewPager != null && adapter != null) {
            Fragment findFragment = adapter.getFragment(mViewPager.getCurrentItem());
            if (findFragment != null) {
                findFragment.onPause();
            }
        }
        super.onPause();
    }

    @Override
    protected void setupActionBar(ActionBar action) {

    }

    @Override
    public void refresh() {
        // Before showMessages has run there is no adapter, so a refresh, such as one after a
        // successful unlock, does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        waitingBehaviour.showLoading();
    }

    @Override
    public void hideLoading() {
        waitingBehaviour.hideLoading();
    }
}
