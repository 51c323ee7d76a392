package com.dalrifen.supe.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Shown, in a task of its own, when the device fails the integrity check: the app cannot be used
 * on it, and closing the notice closes the app.
 */
public class RootDetectedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new AlertDialog.Builder(this)
                .setMessage("Supe cannot run on this device because it failed the device integrity check.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, RootDetectedActivityLambda1.create(this))
                .show();
    }

    static void access$1500(RootDetectedActivity activity, DialogInterface dialog, int which) {
        activity.onCloseClicked(dialog);
    }

    private void onCloseClicked(DialogInterface dialog) {
        dialog.dismiss();
        finish();
    }
}
