/*
 * Connects an OutboxAdapter.OutboxViewHolder's progressBar, image and text fields to views in its
 * item layout by id. It returns an unbinder that nulls those same three fields. bind must run
 * before the holder uses the fields, and the unbinder can be used once.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalrifen.supe.R;

public class OutboxAdapter$OutboxViewHolder$$ViewBinder<T extends OutboxAdapter.OutboxViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when no view with this id exists under source, naming the field
        // from the quoted description; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.outbox_item_progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.outbox_item_progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.outbox_item_image, "field 'image'");
        target.image = finder.castView(view, R.id.outbox_item_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.outbox_item_text, "field 'text'");
        target.text = finder.castView(view, R.id.outbox_item_text, "field 'text'");
        return unbinder;
    }

    /**
     * Overridable hook that supplies the unbinder returned by bind.
     */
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
            // After the first unbind target is null, so a second call throws and each unbinder
            // works only once.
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
