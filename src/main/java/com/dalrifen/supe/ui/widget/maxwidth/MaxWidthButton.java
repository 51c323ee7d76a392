package com.dalrifen.supe.ui.widget.maxwidth;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The action button of the profile dialog. Its width grows with its text up to the layout's
 * {@code android:maxWidth}, as for any TextView.
 */
public class MaxWidthButton extends AppCompatButton {

    public MaxWidthButton(Context context) {
        super(context);
    }

    public MaxWidthButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxWidthButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
