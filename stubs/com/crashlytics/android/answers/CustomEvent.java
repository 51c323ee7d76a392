// Stand-in for com.crashlytics.android.answers.CustomEvent (Fabric Answers): a named event with custom attributes.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    String getEventName() {
        return eventName;
    }
}
