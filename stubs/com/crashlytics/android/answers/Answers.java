// Stand-in for com.crashlytics.android.answers.Answers (Fabric's analytics, served only by Fabric's repository):
// keeps every event it is given (also written to logcat), readable back through getLoggedEvents().
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    private final List<AnswersEvent> events = Collections.synchronizedList(new ArrayList<AnswersEvent>());

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logAddToCart(AddToCartEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    /** Stand-in only: the events logged so far, oldest first. */
    public List<AnswersEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<AnswersEvent>(events);
        }
    }

    private void log(AnswersEvent event) {
        events.add(event);
        Log.d(TAG, "Logged event: " + event);
    }
}
