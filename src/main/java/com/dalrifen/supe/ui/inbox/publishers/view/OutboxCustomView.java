/*
 * Inflates the outbox layout into a frame and forwards any click on the whole view to a single
 * listener.
 */
package com.dalrifen.supe.ui.inbox.publishers.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.dalrifen.supe.R;

public class OutboxCustomView extends FrameLayout {

    OutBoxListener listener;

    public OutboxCustomView(Context context) {
        super(context);
        init();
    }

    private void init() {

        inflate(getContext(), R.layout.view_publisher_outbox, this);
        // The listener is read at click time, so setListener must run before the first click or
        // the call fails on null.
        setOnClickListener(view -> listener.onOutboxClicked());
    }

    public void setListener(OutBoxListener listener) {
        this.listener = listener;
    }

    public interface OutBoxListener {
        void onOutboxClicked();
    }


}
