/*
 * Shows a dialog without a title bar that asks the user two questions in turn. The first tap picks
 * which image to change (profile or background). The second tap picks the source, and the same two
 * TextViews are relabelled and rewired for it. The result goes to the target fragment's
 * onActivityResult with RESULT_OK and an Intent holding "menu_action" and "menu_target", and then
 * the dialog dismisses itself. The caller must set a target fragment and request code before
 * showing the dialog.
 */
package com.dalrifen.supe.ui.accountprofile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ioc.UIComponent;
import com.dalrifen.supe.ui.BaseDialogFragmet;
import com.dalrifen.supe.ui.BasePresenter;

public class MenuDialogFragment extends BaseDialogFragmet {
    public static final String TAG = MenuDialogFragment.class.getCanonicalName();

    @BindView(R.id.text_view_option_one) TextView firstOption;
    @BindView(R.id.text_view_option_two) TextView secondOption;
    @BindView(R.id.text_view_option_cancel) TextView cancel;

    @OnClick(R.id.text_view_option_cancel)
    public void onCancelClick() {
        // Cancel closes the dialog without calling the target fragment, so the caller gets no
        // result at all.
        dismiss();
    }

    public static MenuDialogFragment newInstance() {
        return new MenuDialogFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before any content is added, so it is applied here to the new
        // dialog before the base class uses it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First stage: both labels ask which image to change, and each listener moves on to the
        // second stage with its own target string.
        firstOption.setText(getResources().getText(R.string.menu_option_profile));
        secondOption.setText(getResources().getText(R.string.menu_option_background));

        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageOptions("profile");
            }
        });

        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageOptions("background");
            }
        });
    }

    /**
     * Second stage: the same two views get new labels and their listeners are replaced. The
     * closures capture target, so tapping the first option twice sends menu_action "camera" with
     * menu_target "profile".
     */
    private void showImageOptions(final String target) {
        firstOption.setText(getResources().getText(R.string.menu_option_take_photo));
        secondOption.setText(getResources().getText(R.string.menu_option_gallery));

        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("menu_action", "camera");
                intent.putExtra("menu_target", target);
                // getTargetFragment() must be set by the caller; if it is null, this line throws
                // before dismiss runs.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });

        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("menu_action", "gile");
                intent.putExtra("menu_target", target);
                // Same delivery path as the camera option, only the menu_action value differs.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });

    }

    @Override protected void injectDependencies(UIComponent component) {
        component.injectMenuDialogFragment(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.dialog_menu;
    }

    @Override protected BasePresenter createPresenter() {
        // No presenter backs this dialog.
        return null;
    }
}
