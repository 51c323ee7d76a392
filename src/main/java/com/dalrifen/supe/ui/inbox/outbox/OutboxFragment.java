/*
 * Hosts the outbox screen, a RecyclerView of pending uploads driven by OutboxPresenter through the
 * OutboxView methods. The presenter, injected by injectComponent, calls setupViews from its
 * constructor, which creates the adapter and attaches a SwipeCallback; showMessages then replaces
 * the adapter's items. Row actions from the adapter arrive as resend and delete and reach the
 * presenter by message id. onDestroyView releases the swipe callback's references.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseFragment;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.listeners.BackPressImpl;
import com.dalrifen.supe.ui.listeners.OnBackListener;

import java.util.Collection;

public class OutboxFragment extends BaseFragment implements OutboxAdapter.OutboxItemListener, OutboxView, OnBackListener {

    @BindView(R.id.outbox_list)
    RecyclerView outboxList;

    OutboxPresenter presenter;

    private SwipeCallback swipeCallback;
    private OutboxAdapter adapter;

    public static OutboxFragment newInstance() {
        return new OutboxFragment();
    }

    @Override
    protected void configureActionBar(ActionBar bar) {
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.outbox);
        bar.show();
    }

    @Override
    protected void injectComponent(UIComponent uiComponent) {
        uiComponent.injectOutboxFragment(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_outbox;
    }

    @Override
    protected BasePresenter getBasePresenter() {
        return presenter;
    }

    @Override
    public boolean onBackPressed2() {
        // Short-circuits to false once the fragment is no longer added, so BackPressImpl is
        // consulted only for an attached fragment.
        return isAdded() && new BackPressImpl(this).onBackPressed2();
    }

    @Override
    public void setupViews() {
        adapter = new OutboxAdapter();
        adapter.setListener(this);
        outboxList.setAdapter(adapter);
        // SwipeCallback.getMovementFlags returns its own flags (drag up or down, swipe toward
        // start), which ItemTouchHelper uses in place of these constructor values.
        swipeCallback = new SwipeCallback(0, ItemTouchHelper.LEFT);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(outboxList);
        // setReferences keeps only the first references it receives; the presenter passed here is
        // the injected OutboxPresenter.
        swipeCallback.setReferences(outboxList, getContext(), getBasePresenter(), adapter);
    }

    @Override
    public void showMessages(Collection<OutboxViewModel> messages) {
        adapter.setItems(messages);
    }

    /**
     * Adapter row actions arrive through OutboxItemListener and are passed to the presenter with
     * the message id.
     */
    @Override
    public void resend(String s) {
        presenter.resend(s);
    }

    @Override
    public void delete(String s) {
        presenter.delete(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the callback's weak references and its background and reply drawables once the
        // view is gone.
        swipeCallback.release();
    }

    @Override
    public void navigateBack() {
        // Delegates to the activity's back handling; the presenter calls this when its list
        // becomes empty.
        getActivity().onBackPressed();
    }
}
