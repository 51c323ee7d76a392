/*
 * Shows the subscription prompt as a dialog without a title and reports the choice through the
 * target fragment's onActivityResult, with no presenter involved. The caller has to set a target
 * fragment and request code before showing it.
 */
package com.dalrifen.supe.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseDialogFragmet;
import com.dalrifen.supe.ui.BasePresenter;

/**
 * The membership prompt: "Subscribe" answers RESULT_OK to the target fragment (which then opens the billing
 * screen's subscription flow); "Not now" only closes the prompt.
 */
public class SubscriptionDialogFragment extends BaseDialogFragmet {

    public static final String TAG = SubscriptionDialogFragment.class.getSimpleName();

    @BindView(R.id.subscription_positive_button)
    TextView positiveButton;

    @BindView(R.id.subscription_negative_button)
    TextView negativeButton;

    public static SubscriptionDialogFragment newInstance() {
        return new SubscriptionDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Asking for no title has to happen before the dialog's content is set, which
        // DialogFragment does after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result is delivered by a direct call with RESULT_OK and no data; with no
                // target fragment set, getTargetFragment() is null and this call throws a
                // NullPointerException.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining sends nothing to the target fragment, so it receives no result at all.
                dismiss();
            }
        });
    }

    @Override
    protected void inject(UIComponent component) {
        component.injectSubscriptionDialogFragment(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_subscription;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, because the prompt has no logic beyond its two clicks.
        return null;
    }
}
