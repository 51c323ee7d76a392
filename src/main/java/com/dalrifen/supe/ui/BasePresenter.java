/*
 * Holds a presenter's view and bus; attach registers it once, and detach unregisters it.
 */
package com.dalrifen.supe.ui;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BasePresenter<T extends IView> {

    public T view;
    protected EventBus eventBus;

    public BasePresenter(T view, EventBus eventBus) {
        this.view = view;
        this.eventBus = eventBus;
    }

    public void attach() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void detach() {
        eventBus.unregister(this);
    }

    @Subscribe
    public void onNullEvent(NullEvent e) {

    }

    private class NullEvent {

    }
}
