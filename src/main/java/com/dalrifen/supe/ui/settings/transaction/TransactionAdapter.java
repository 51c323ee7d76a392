/*
 * Displays a Realm collection of page items as transaction rows in a RecyclerView. Each row
 * inflates query_item into a TransactionViewHolder, which binds its text views through
 * ButterKnife. bindTransaction then fills them from the page item's Transaction at the requested
 * position. The true flag passed to the Realm adapter turns on automatic updates when the
 * collection changes.
 */
package com.dalrifen.supe.ui.settings.transaction;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.PageItem;
import com.dalrifen.supe.domain.entities.Transaction;
import com.dalrifen.supe.util.DateUtil;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

public class TransactionAdapter extends RealmRecyclerViewAdapter {

    private final Activity activity;
    private final EventBus eventBus;

    public TransactionAdapter(Activity activity, OrderedRealmCollection<PageItem> data, EventBus eventBus) {
        super(activity, data, true);
        this.activity = activity;
        this.eventBus = eventBus;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public TransactionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.query_item, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindTransaction((TransactionViewHolder) holder, position);
    }

    public void bindTransaction(TransactionViewHolder holder, final int position) {
        // getData holds page items, so each entry is cast and unwrapped to its Transaction; the
        // holder also keeps that transaction in its own field.
        Transaction item = ((PageItem) getData().get(position)).getTransaction();
        holder.transaction = item;
        holder.transactionDesc.setText(item.getReceipt());
        holder.transactionCredits.setText(String.valueOf(item.getAmount()));
        holder.transactionDate.setText(DateUtil.formatDate(item.getPurchasedAt()));
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        Transaction transaction;
        @BindView(R.id.query_type) TextView transactionDesc;
        @BindView(R.id.query_date) TextView transactionDate;
        @BindView(R.id.query_credits) TextView transactionCredits;
        public TransactionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }


}
