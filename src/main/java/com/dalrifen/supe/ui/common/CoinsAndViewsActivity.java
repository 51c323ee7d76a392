/*
 * Adds a CoinsMenuView to the toolbar of each screen that extends this class, injects the view's
 * presenter with Dagger, and adds that presenter to the list the base activity returns from
 * getPresenters. onCreate has to run first, because getPresenters reads the view and its injected
 * presenter.
 */
package com.dalrifen.supe.ui.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.ViewGroup;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.DaggerUIComponent;
import com.dalrifen.supe.ioc.modules.UIModule;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.BaseTabActivity;

import java.util.List;

/**
 * A tab screen whose toolbar shows the account's coins and today's views ({@link CoinsMenuView}).
 */
public abstract class CoinsAndViewsActivity extends BaseTabActivity {

    private CoinsMenuView coinsMenuView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout in place by now must contain the toolbar, or addView below throws
        // NullPointerException.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Inflating against the toolbar without attaching gives the view toolbar layout params;
        // addView then sets them explicitly with END gravity so the view sits at the trailing
        // edge.
        coinsMenuView = (CoinsMenuView) getLayoutInflater().inflate(R.layout.view_coins_menu, toolbar, false);
        toolbar.addView(coinsMenuView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));

        // The same view goes into both UIModule arguments; after build, injectCoinsMenuView fills
        // its presenter field.
        DaggerUIComponent.newBuilder()
                .uiModule(new UIModule(coinsMenuView, coinsMenuView))
                .applicationComponent(getApplicationComponent())
                .build()
                .injectCoinsMenuView(coinsMenuView);
    }

    @Override
    protected List<BasePresenter> getPresenters() {
        List<BasePresenter> presenters = super.getPresenters();
        presenters.add(coinsMenuView.presenter);

        return presenters;
    }
}
