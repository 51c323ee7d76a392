/*
 * Binds a PublisherCustomView's fields to child views of its layout by resource id. It also sends
 * debounced avatar clicks to imageUserClicked. The returned unbinder nulls every bound field and
 * removes the avatar click listener. bind must therefore run before the fields are used, and
 * unbind may run only once per binding. Each findRequiredView call fails when its id is absent
 * from the source, so the layout must contain all seven ids.
 */
package com.dalrifen.supe.ui.inbox.publishers.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrifen.supe.R;

public class PublisherCustomView$$ViewBinder<T extends PublisherCustomView> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mUsernameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.username_text_view, "field 'mUsernameTextView'"), R.id.username_text_view, "field 'mUsernameTextView'");
        target.mUsernameBoldTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.username_bold_text_view, "field 'mUsernameBoldTextView'"), R.id.username_bold_text_view, "field 'mUsernameBoldTextView'");
        target.mSubTextTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_stub_text_view, "field 'mSubTextTextView'"), R.id.message_stub_text_view, "field 'mSubTextTextView'");
        target.mTipsTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tips_text_view, "field 'mTipsTextView'"), R.id.tips_text_view, "field 'mTipsTextView'");
        // Kept as a plain View as well as the cast field, so the unbinder can detach its click
        // listener later.
        View view = (View) finder.findRequiredView(source, R.id.avatar_image_view, "field 'mAvatarImageView' and method 'imageUserClicked'");
        target.mAvatarImageView = (SimpleDraweeView) finder.castView(view, R.id.avatar_image_view, "field 'mAvatarImageView'");
        unbinder.avatarView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so
        // rapid taps on the avatar yield one imageUserClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imageUserClicked();
            }
        });
        target.mUnreadMessagesDot = (View) finder.findRequiredView(source, R.id.unread_messages_dot, "field 'mUnreadMessagesDot'");
        target.mTimeRemaining = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_remaining, "field 'mTimeRemaining'"), R.id.time_remaining, "field 'mTimeRemaining'");
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can supply an unbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends PublisherCustomView> implements Unbinder {
        private T target;
        /**
         * Holds the avatar view only so clearFields can remove the listener that bind installed.
         */
        View avatarView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks a binding already released, so a second unbind throws instead of
            // clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.mUsernameTextView = null;
            target.mUsernameBoldTextView = null;
            target.mSubTextTextView = null;
            target.mTipsTextView = null;
            avatarView.setOnClickListener(null);
            target.mAvatarImageView = null;
            target.mUnreadMessagesDot = null;
            target.mTimeRemaining = null;
        }
    }
}
