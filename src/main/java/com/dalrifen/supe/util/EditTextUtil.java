/*
 * Shows an error on an EditText with the message coloured in the app's error colour, focusing the
 * field first so the error popup is displayed.
 */
package com.dalrifen.supe.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.dalrifen.supe.R;

public class EditTextUtil {
    public static void showError(EditText field, String errorMessage, Context context) {
        final int redColor = ContextCompat.getColor(context, R.color.errorTextColor);
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(redColor);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorMessage);
        // The span covers the whole message, so errorMessage cannot be null.
        ssbuilder.setSpan(fgcspan, 0, errorMessage.length(), 0);
        field.requestFocus();
        field.setError(ssbuilder);
    }
}
