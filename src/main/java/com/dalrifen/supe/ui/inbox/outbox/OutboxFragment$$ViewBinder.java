/*
 * Connects OutboxFragment's outboxList field to the RecyclerView with id outbox_list and returns
 * an unbinder that sets the field back to null. The fragment's setupViews dereferences outboxList,
 * so this binding has to happen first.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class OutboxFragment$$ViewBinder<T extends OutboxFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The finder fails here when the layout has no outbox_list view.
        view = finder.findRequiredView(source, R.id.outbox_list, "field 'outboxList'");
        target.outboxList = finder.castView(view, R.id.outbox_list, "field 'outboxList'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OutboxFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so calling unbind twice throws
            // IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");;
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.outboxList = null;
        }
    }
}
