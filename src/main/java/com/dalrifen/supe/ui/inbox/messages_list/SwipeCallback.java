/*
 * Controls row swiping in the message list: it decides per row which swipe directions are allowed,
 * draws a colored background, an icon and a fade while a row is dragged, and acts when a swipe
 * completes. Swiping left asks the adapter to remove the row, and swiping right opens the reply
 * screen, then resets the row after a delay. The activity, adapter, list and presenter are held
 * through weak references. setReferences and setAdapter must be called before any gesture, and
 * release drops them when the view goes away.
 */
package com.dalrifen.supe.ui.inbox.messages_list;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.dalrifen.supe.R;
import com.dalrifen.supe.domain.entities.Message;
import com.dalrifen.supe.domain.entities.MessageRecipientType;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.BroadcastMessagesListPresenter;
import com.dalrifen.supe.ui.inbox.messages_list.broadcasts.FeaturedMessagesListPresenter;
import com.dalrifen.supe.ui.sendmessage.SendMessageActivity;

import java.lang.ref.WeakReference;

class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * These references are null until setReferences and setAdapter run, and again after release.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<AbstractMessagesListAdapter> adapterRef;
    private WeakReference<RecyclerView> recyclerViewRef;
    private WeakReference<AbstractMessagesListPresenter> presenterRef;

    private Drawable leftBackground;
    private Drawable rightBackground;
    private Drawable replyIcon;
    private Drawable deleteIcon;
    private int iconMargin;
    /**
     * Set once initDrawables finds a live activity. Until then, swipe frames draw nothing.
     */
    private boolean initialized = false;
    /**
     * Set by clearView, so that the next frame is skipped.
     */
    private boolean skipNextDraw = false;

    private Handler handler = new Handler();

    private final MessageRecipientType recipientType;

    SwipeCallback(int dragDirs, int swipeDirs, MessageRecipientType recipientType) {
        super(dragDirs, swipeDirs);
        this.recipientType = recipientType;
    }

    void setReferences(RecyclerView recyclerView, Activity activity, AbstractMessagesListPresenter listPresenter) {
        // Only the first value given for each reference is kept. Later calls change nothing until
        // release clears it.
        if (recyclerViewRef == null)
            recyclerViewRef = new WeakReference<>(recyclerView);
        if (activityRef == null)
            activityRef = new WeakReference<>(activity);
        if (presenterRef == null)
            presenterRef = new WeakReference<>(listPresenter);
    }

    void setAdapter(AbstractMessagesListAdapter adapter) {
        if (adapterRef == null)
            adapterRef = new WeakReference<>(adapter);
    }

    private void initDrawables() {
        Activity activity = activityRef.get();
        if (activity != null) {
            leftBackground = new ColorDrawable(ContextCompat.getColor(activity, R.color.supeSuccess));
            rightBackground = new ColorDrawable(Color.RED);
            replyIcon = ContextCompat.getDrawable(activity, R.drawable.ic_reply_white_24dp);
            deleteIcon = ContextCompat.getDrawable(activity, R.drawable.ic_delete);
            iconMargin = (int) activity.getResources().getDimension(R.dimen.ic_swipe_margin);
            initialized = true;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // A row whose adapter, position or message is gone is left as it is.
        AbstractMessagesListAdapter adapter = adapterRef.get();
        if (adapter != null) {
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Message message = adapter.getMessage(position);
                if (message != null) {
                    switch (direction) {
                        case ItemTouchHelper.LEFT:
                            adapter.removeAt(position);
                            break;
                        case ItemTouchHelper.RIGHT:
                            Activity activity = activityRef.get();
                            if (activity != null) {
                                SendMessageActivity.start(activity, message.getTitle());
                                // The row was swiped off screen. Resetting it after 500 ms brings
                                // it back once the reply screen opens.
                                scheduleClearView(viewHolder, recyclerViewRef.get());
                            }
                            break;
                    }
                }
            }
        }
    }

    private void scheduleClearView(final RecyclerView.ViewHolder viewHolder, final RecyclerView recyclerView) {
        if (recyclerView != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clearView(recyclerView, viewHolder);
                }
            }, 500);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Stays 0 when the adapter, position, message or presenter is missing, so such rows can't
        // be swiped.
        int swipeFlag = 0;

        AbstractMessagesListAdapter adapter = adapterRef.get();
        if (adapter != null) {
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Message message = adapter.getMessage(position);
                    AbstractMessagesListPresenter presenter = presenterRef.get();
                    if (message != null && presenter != null) {
                        switch (recipientType) {
                            case featured:
                                // Featured rows swipe only right, and only when not selected and
                                // either the presenter has featured enabled or the message is not
                                // enabled. Otherwise they don't swipe at all.
                                if ((isFeaturedPresenter(presenter) || !message.isEnabled()) && !message.isSelected())
                                    swipeFlag = ItemTouchHelper.RIGHT;
                                break;
                            default:
                                // Other rows can always swipe left. Right is added only for a
                                // message that is neither enabled nor selected and that the
                                // presenter allows, for example a broadcast message its presenter
                                // would show.
                                if (message.isEnabled() || message.isSelected() || !isSwipeable(presenter, message))
                                    swipeFlag = ItemTouchHelper.LEFT;
                                else swipeFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                                break;
                        }
                    }
                }
        }
        // Up and down are set as drag flags, but onMove always returns false, so no move is
        // accepted.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipeFlag);
    }

    private boolean isFeaturedPresenter(AbstractMessagesListPresenter presenter) {
        if (presenter instanceof FeaturedMessagesListPresenter)
            return ((FeaturedMessagesListPresenter)presenter).isFeaturedEnabled();
        return false;
    }

    private boolean isSwipeable(AbstractMessagesListPresenter presenter, Message message) {
        // Presenters of other types allow right swipes.
        if (presenter instanceof BroadcastMessagesListPresenter)
            return ((BroadcastMessagesListPresenter)presenter).shouldShow(message);
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Drops the single frame that follows clearView, so the cleared row isn't drawn again at
        // its old offset.
        if (skipNextDraw) {
            skipNextDraw = false;
            return;
        }

        View itemView = viewHolder.itemView;

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            // Skip view holders that are no longer bound to an adapter position
            if (viewHolder.getAdapterPosition() == -1) {
                return;
            }

            // The first swipe frame only loads the drawables, so that frame leaves the row
            // unmoved.
            if (!initialized) {
                // Not ready, so init and do nothing
                initDrawables();
            } else if (isSwipingRight(dX)) {
                applySwipe(dX, itemView);
                drawLeftBackground(c, (int) dX, itemView);
                drawReplyIcon(c, (int) dX, itemView);
            } else {
                applySwipe(dX, itemView);
                drawRightBackground(c, (int) dX, itemView);
                drawDeleteIcon(c, itemView, (int) dX);
            }

        } else {
            // Other action states go to the default drawing.
            getDefaultUIUtil().onDraw(c, recyclerView, itemView, dX, dY, actionState, isCurrentlyActive);
            return;
        }
    }

    private boolean isSwipingRight(float dX) {
        return dX > 0;
    }

    private void drawDeleteIcon(Canvas c, View itemView, int dX) {
        int intrinsicWidth = deleteIcon.getIntrinsicWidth();

        int iconTop = getCenterY(itemView) - (deleteIcon.getIntrinsicHeight() / 2);
        int iconBottom = getCenterY(itemView) + (deleteIcon.getIntrinsicHeight() / 2);

        // The background starts at the row's right edge plus dX, and the icon is placed iconMargin
        // beyond that. For example, with right 1080, dX -300 and a margin of 16, iconLeft is 796.
        int iconLeft = itemView.getRight() + dX + iconMargin;
        int iconRight = iconLeft + intrinsicWidth;
        deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        deleteIcon.draw(c);
    }

    private void drawReplyIcon(Canvas c, int dX, View itemView) {
        int iconBottom = getCenterY(itemView) + (replyIcon.getIntrinsicHeight() / 2);

        int iconTop = getCenterY(itemView) - (replyIcon.getIntrinsicHeight() / 2);

        // With dX 300, a margin of 16 and a 24-pixel icon, the icon spans x 260 to 284, ending
        // just inside the green area.
        int iconRight = dX - iconMargin;
        int iconLeft = iconRight - replyIcon.getIntrinsicWidth();
        replyIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        replyIcon.draw(c);
    }

    private int getCenterY(View itemView) {
        // For example, top 200 and bottom 360 give 280, the row's vertical middle.
        return (itemView.getBottom() + itemView.getTop()) / 2;
    }

    private void drawLeftBackground(Canvas c, int dX, View itemView) {
        // The revealed area runs from the row's left edge to x = dX.
        leftBackground.setBounds(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom());
        leftBackground.draw(c);
    }

    private void drawRightBackground(Canvas c, int dX, View itemView) {
        rightBackground.setBounds(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        rightBackground.draw(c);
    }

    private void applySwipe(float dX, View itemView) {
        // The row fades as it moves. With a width of 1000 and dX -250, alpha is 0.75, and at a
        // full-width swipe it reaches 0.
        float alpha = 1.0f - Math.abs(dX) / (float) itemView.getWidth();
        itemView.setAlpha(alpha);
        itemView.setTranslationX(dX);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Also called from scheduleClearView, so it sets the one-frame skip that onChildDraw uses
        // and restores the alpha that applySwipe lowered.
        skipNextDraw = true;
        View itemView = viewHolder.itemView;
        getDefaultUIUtil().clearView(itemView);
        itemView.setAlpha(1);
    }

    void release() {
        // Setting initialized to false makes the next swipe frame load the drawables again.
        initialized = false;
        if (adapterRef != null) {
            adapterRef.clear();
            adapterRef = null;
        }
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        if (recyclerViewRef != null) {
            recyclerViewRef.clear();
            recyclerViewRef = null;
        }
        if (presenterRef != null) {
            presenterRef.clear();
            presenterRef = null;
        }
        leftBackground = null;
        replyIcon = null;
        handler = null;
    }
}
