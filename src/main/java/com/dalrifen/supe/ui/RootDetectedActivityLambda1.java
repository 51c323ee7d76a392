/*
 * Dialog click listener tied to one RootDetectedActivity that hands each click to that activity.
 */
package com.dalrifen.supe.ui;

import android.content.DialogInterface;

final class RootDetectedActivityLambda1 implements DialogInterface.OnClickListener {
    private final RootDetectedActivity activity;

    /**
     * Private, so instances come only from create.
     */
    private RootDetectedActivityLambda1(RootDetectedActivity rootDetectedActivity) {
        this.activity = rootDetectedActivity;
    }

    public static DialogInterface.OnClickListener create(RootDetectedActivity rootDetectedActivity) {
        return new RootDetectedActivityLambda1(rootDetectedActivity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Passes the stored activity, the dialog and the clicked button id on unchanged.
        RootDetectedActivity.access$1500(this.activity, dialog, which);
    }
}
