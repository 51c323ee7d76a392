/*
 * Toolbar widget that renders the numbers a CoinsAndViewsPresenter hands it and forwards a click
 * anywhere on it to that presenter, which answers by calling openBilling. Its text views are found
 * after inflation and the presenter arrives later by injection, so both must be in place before
 * any show call or click.
 */
package com.dalrifen.supe.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.billing.BillingActivity;
import com.dalrifen.supe.util.FormatUtils;

import javax.inject.Inject;

/**
 * The coins and today's views in the toolbar of the inbox screens; a click opens the coin shop.
 * {@link CoinsAndViewsActivity} injects it and attaches its presenter with the activity's.
 */
public class CoinsMenuView extends LinearLayout implements CoinsView {

    @Inject CoinsAndViewsPresenter presenter;

    private TextView coinsText;
    private TextView viewsText;

    public CoinsMenuView(Context context) {
        super(context);
    }

    public CoinsMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinsMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        coinsText = (TextView) findViewById(R.id.coins_menu_coins);
        viewsText = (TextView) findViewById(R.id.coins_menu_views);
        // The listener sits on the whole layout, not on one text, so tapping either count opens
        // BillingActivity.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCoinsClicked();
            }
        });
    }

    @Override
    public void showCoins(long coins) {
        // Both counts go through FormatUtils.formatCount and then into a format string resource,
        // so the resources decide the final wording.
        coinsText.setText(getResources().getString(R.string.coins_menu_coins_format, FormatUtils.formatCount(coins)));
    }

    @Override
    public void showViews(long views) {
        viewsText.setText(getResources().getString(R.string.coins_menu_views_format, FormatUtils.formatCount(views)));
    }

    @Override
    public void openBilling() {
        // Starts BillingActivity from the view's own context.
        getContext().startActivity(BillingActivity.newIntent(getContext()));
    }
}
