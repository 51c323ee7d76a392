package com.dalrifen.supe.ui.inbox.outbox;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OutboxAdapter$OutboxViewHolder$$ViewBinder<T extends OutboxAdapter.OutboxViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131624237, "field 'progressBar'");
        target.progressBar = finder.castView(view, 2131624237, "field 'progressBar'");
        view = finder.findRequiredView(source, 2131624238, "field 'image'");
        target.image = finder.castView(view, 2131624238, "field 'image'");
        view = finder.findRequiredView(source, 2131624239, "field 'text'");
        target.text = finder.castView(view, 2131624239, "field 'text'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OutboxAdapter.OutboxViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");;
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.progressBar = null;
            target.image = null;
            target.text = null;
        }
    }
}
