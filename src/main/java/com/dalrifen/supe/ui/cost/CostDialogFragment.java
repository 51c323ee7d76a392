/*
 * Shows a dialog in which the user picks a cost on a circular arc seek bar and returns it to the
 * fragment that opened it. newInstance packs the range, step, starting value and texts into the
 * arguments Bundle, onCreate copies them into fields, and onViewCreated applies them to the bound
 * views. The bar works in step indexes, not amounts: index i maps to numIncrement * i + minValue,
 * both for the label shown while dragging and for the result. The positive button sends that
 * amount to the target fragment's onActivityResult and closes; the negative button closes without
 * sending anything.
 */
package com.dalrifen.supe.ui.cost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseDialogFragmet;
import com.dalrifen.supe.ui.BasePresenter;
import com.dalrifen.supe.ui.widget.CircularArcSeekBar;

public class CostDialogFragment extends BaseDialogFragmet {

    public static final String CANONICAL_NAME = CostDialogFragment.class.getCanonicalName();

    public static CostDialogFragment newInstance(
            int maxCost,
            int numIncrement,
            int actualValue,
            String title,
            String negativeButtonText,
            String positiveButtonText,
            String subTitlteText,
            String recommendationText) {
        // Same as the full factory, with a minimum of 0.
        return newInstance(0, maxCost, numIncrement, actualValue, title, negativeButtonText, positiveButtonText, subTitlteText, recommendationText);
    }

    public static CostDialogFragment newInstance(
            int minCost,
            int maxCost,
            int numIncrement,
            int actualValue,
            String title,
            String negativeButtonText,
            String positiveButtonText,
            String subTitlteText,
            String recommendationText) {

        final CostDialogFragment dialogFragment = new CostDialogFragment();

        final Bundle arguments = new Bundle();
        // These keys must match the reads in onCreate exactly, including "substitleText"; a
        // mismatch yields 0 or null there rather than an error.
        arguments.putInt("maxValue", maxCost);
        arguments.putInt("minValue", minCost);
        arguments.putInt("numIncrement", numIncrement);
        arguments.putInt("actualValue", actualValue);
        arguments.putString("title", title);
        arguments.putString("negativeButtonText", negativeButtonText);
        arguments.putString("positiveButtonText", positiveButtonText);
        arguments.putString("substitleText", subTitlteText);
        arguments.putString("recommendationText", recommendationText);

        dialogFragment.setArguments(arguments);

        return dialogFragment;
    }

    @BindView(com.dalrifen.supe.R.id.cost_title)
    TextView costTitle;

    @BindView(com.dalrifen.supe.R.id.cost_seek_bar)
    CircularArcSeekBar seekBar;

    @BindView(com.dalrifen.supe.R.id.cost_seek_bar_value)
    TextView seekBarValue;

    @BindView(com.dalrifen.supe.R.id.cost_negative_button)
    TextView negativeButton;

    @BindView(com.dalrifen.supe.R.id.cost_positive_button)
    TextView positiveButton;

    @BindView(com.dalrifen.supe.R.id.cost_recommendation)
    TextView recommendationTextView;

    @BindView(com.dalrifen.supe.R.id.cost_subtitle)
    TextView subtitleTextView;

    private String title;
    private String negativeButtonText;
    private String positiveButtonText;
    private String subtitleText;
    private String recommendationText;
    private int minValue;
    private int maxValue;
    private int numIncrement;
    private int actualValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the fragment was built by newInstance; without arguments, getArguments returns
        // null and this line fails.
        final Bundle arguments = getArguments();
        this.maxValue = arguments.getInt("maxValue");
        this.minValue = arguments.getInt("minValue");
        this.numIncrement = arguments.getInt("numIncrement");
        this.actualValue = arguments.getInt("actualValue");
        this.title = arguments.getString("title");
        this.negativeButtonText = arguments.getString("negativeButtonText");
        this.positiveButtonText = arguments.getString("positiveButtonText");
        this.subtitleText = arguments.getString("substitleText");
        this.recommendationText = arguments.getString("recommendationText");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window title, so only the layout's own costTitle shows; requestFeature only
        // works before content is added to the window.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Max is a step count, not an amount, and integer division drops a partial last step: min
        // 0, max 100, step 30 gives max 3 (0, 30, 60, 90). numIncrement must not be 0.
        seekBar.setMax((maxValue - minValue) / numIncrement);
        positiveButton.setText(positiveButtonText);
        negativeButton.setText(negativeButtonText);

        // An empty or null recommendation hides the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(recommendationText)) {
            recommendationTextView.setText(recommendationText);
            recommendationTextView.setVisibility(View.VISIBLE);
        } else {
            recommendationTextView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(subtitleText)) {
            subtitleTextView.setText(subtitleText);
            subtitleTextView.setVisibility(View.VISIBLE);
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }

        costTitle.setText(title);

        seekBar.setOnSeekArcChangeListener(new CircularArcSeekBar.OnSeekArcChangeListener() {
            @Override
            public void onProgressChanged(CircularArcSeekBar seekArc, int progress, boolean fromUser) {
                // When minValue + progress is zero or less, the free label shows instead of a
                // number; with minValue 0 that happens only at progress 0.
                if (minValue + progress <= 0) {
                    seekBarValue.setText(R.string.cost_free);
                } else {
                    // Example: step 5, minValue 0, progress 4 shows "20".
                    seekBarValue.setText(String.valueOf(numIncrement * progress + minValue));
                }
            }

            @Override
            public void onStartTrackingTouch(CircularArcSeekBar seekArc) {

            }

            @Override
            public void onStopTrackingTouch(CircularArcSeekBar seekArc) {

            }
        });
        // Converts the starting amount to a step index, rounding down: actualValue 37, minValue 0,
        // step 5 gives 7, which the positive button would return as 35.
        seekBar.setProgress(((actualValue - minValue) / numIncrement));

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // Rebuilds the amount from the current step with the label's formula; progress 7,
                // step 5, minValue 0 returns 35.
                returnIntent.putExtra("COST_VALUE", seekBar.getProgress() * numIncrement + minValue);
                // Requires the opener to have called setTargetFragment; the result goes to that
                // fragment's onActivityResult with the stored request code and RESULT_OK.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, returnIntent);
                dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling sends no result, so the target fragment is not told that the dialog
                // closed.
                dismiss();
            }
        });
    }

    @Override
    protected void inject(final UIComponent component) {
        component.injectCostDialogFragment(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_cost;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all logic lives in this fragment.
        return null;
    }

}
