/*
 * Shows Realm-backed products as RecyclerView rows and reports a tapped row by posting a
 * ProductSelectedActionEvent, carrying that row's product id, to the injected EventBus.
 * onCreateViewHolder inflates item_product, and onBindViewHolder copies product data into the
 * holder. It then stripes the row by position and shows or hides the promotion label. Each holder
 * keeps the product id from its latest bind, so its click handler needs no lookup.
 */
package com.dalrifen.supe.ui.billing;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Product;
import com.dalrifen.supe.domain.entities.ProductPromotion;
import com.dalrifen.supe.util.DisplayUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

public class ProductsAdapter extends RealmRecyclerViewAdapter<Product, ProductsAdapter.ViewHolder> {
    private final EventBus eventBus;

    public ProductsAdapter(Context context, OrderedRealmCollection<Product> realmSurvey, EventBus eventBus) {
        // The false argument turns off the base adapter's automatic refresh when the collection
        // changes.
        super(context, realmSurvey, false);
        this.eventBus = eventBus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_product, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = getItem(position);
        // Stored on the holder so onClick posts the id of the product now shown; rebinding a
        // recycled holder overwrites it.
        holder.productId = product.getProductId();
        holder.mPriceTextView.setText(product.getExternalId());
        holder.mProductNameTextView.setText(product.getSku2());
        // Screen readers announce the display name rather than the visible text.
        holder.mProductNameTextView.setContentDescription(product.getDisplayName());
        // Even positions (0, 2, 4) get the even colour plus a 10 dp elevation converted to pixels;
        // odd positions (1, 3) only get the odd colour.
        if (position % 2 == 0) {
            holder.frameLayout.setBackgroundColor(context.getResources().getColor(R.color.product_row_even));
            ViewCompat.setElevation(holder.frameLayout, DisplayUtils.dpToPx(10.0F, context));
        } else {
            holder.frameLayout.setBackgroundColor(context.getResources().getColor(R.color.product_row_odd));
        }
        bindDescription(holder, product);
    }

    private void bindDescription(ViewHolder holder, Product product) {
        ProductPromotion promotion = product.getPromotion();
        // With no promotion the label is GONE and takes no space; the other branch must set
        // VISIBLE again because holders are reused.
        if (promotion == null) {
            holder.mDescriptionView.setVisibility(View.GONE);
        } else {
            holder.mDescriptionView.setVisibility(View.VISIBLE);
            bindPromotion(holder, promotion);
        }
    }

    private void bindPromotion(ViewHolder holder, ProductPromotion promotion) {
        // Sets both the label text and its colour for the two promotion values handled here.
        switch (promotion) {
            case best_value:
                holder.mDescriptionView.setText(context.getString(R.string.promotion_best_value));
                holder.mDescriptionView.setTextColor(ContextCompat.getColor(context, R.color.promotion_best_value_text));
                break;
            case most_popular:
                holder.mDescriptionView.setText(context.getString(R.string.promotion_most_popular));
                holder.mDescriptionView.setTextColor(ContextCompat.getColor(context, R.color.promotion_most_popular_text));
                break;
        }
    }

    /**
     * Non-static inner class so onClick can reach the adapter's eventBus.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.product_name)
        TextView mProductNameTextView;
        @BindView(R.id.price)
        TextView mPriceTextView;
        @BindView(R.id.description)
        TextView mDescriptionView;
        @BindView(R.id.frame)
        FrameLayout frameLayout;
        private long productId;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The whole row is the click target, and ButterKnife.bind fills the annotated view
            // fields from itemView.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            eventBus.post(new ProductSelectedActionEvent(productId));
        }
    }
}
