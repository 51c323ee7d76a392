/*
 * Drives swipe gestures on the outbox list for ItemTouchHelper. A swipe toward the start slides
 * the row, fades it and paints a red background with a delete icon behind it; a completed swipe
 * asks the adapter to handle that row. References to the context, list, presenter and adapter are
 * held weakly and set by setReferences after construction. Drawables are loaded lazily from the
 * context on the first swipe frame. clearView resets the row and suppresses the next draw call,
 * and release drops references and resources when the fragment's view is destroyed.
 */
package com.dalrifen.supe.ui.inbox.outbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.dalrifen.supe.R;
import com.dalrifen.supe.ui.BasePresenter;

import java.lang.ref.WeakReference;

class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    private WeakReference<Context> contextRef;
    private WeakReference<RecyclerView> recyclerViewRef;
    private WeakReference<BasePresenter> presenterRef;
    /**
     * Set by loadResources once the context is available; until then drawSwipe only tries to load.
     */
    private boolean initialized = false;
    /**
     * Set by clearView so that the single onChildDraw call after it is ignored; that call then
     * clears it.
     */
    private boolean skipNextDraw = false;
    private Drawable background;
    private Drawable replyIcon;
    private Drawable deleteIcon;
    private WeakReference<OutboxAdapter> adapterRef;
    /**
     * Pixel gap between the row's offset right edge and the delete icon, read from
     * default_margin_large.
     */
    private int iconMargin;

    /**
     * Creates a Callback for the given drag and swipe allowance. These values serve as
     * defaults
     * and if you want to customize behavior per ViewHolder, you can override
     * {@link #getSwipeDirs(RecyclerView, ViewHolder)}
     * and / or {@link #getDragDirs(RecyclerView, ViewHolder)}.
     *
     * @param dragDirs  Binary OR of direction flags in which the Views can be dragged. Must be
     *                  composed of {@link #LEFT}, {@link #RIGHT}, {@link #START}, {@link
     *                  #END},
     *                  {@link #UP} and {@link #DOWN}.
     * @param swipeDirs Binary OR of direction flags in which the Views can be swiped. Must be
     *                  composed of {@link #LEFT}, {@link #RIGHT}, {@link #START}, {@link
     *                  #END},
     *                  {@link #UP} and {@link #DOWN}.
     */
    SwipeCallback(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    /**
     * Each reference is set only while null, so repeated calls keep the first objects; after
     * release they can be set again.
     */
    void setReferences(RecyclerView recyclerView, Context context, BasePresenter presenter, OutboxAdapter adapter) {
        if (recyclerViewRef == null) {
            recyclerViewRef = new WeakReference<>(recyclerView);
        }
        if (contextRef == null) {
            contextRef = new WeakReference<>(context);
        }
        if (presenterRef == null) {
            presenterRef = new WeakReference<>(presenter);
        }
        if (adapterRef == null) {
            adapterRef = new WeakReference<>(adapter);
        }
    }

    /**
     * Does nothing if the context has been collected, leaving initialized false so the next swipe
     * frame tries again.
     */
    private void loadResources() {
        Context context = contextRef.get();
        if (context != null) {
            background = new ColorDrawable(Color.RED);
            replyIcon = ContextCompat.getDrawable(context, R.drawable.ic_reply_white_24dp);
            deleteIcon = ContextCompat.getDrawable(context, R.drawable.ic_delete);
            // getDimension returns pixels as a float; the cast truncates the fraction.
            iconMargin = (int) context.getResources().getDimension(R.dimen.default_margin_large);
            initialized = true;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
        // Returning false means a reorder is never applied.
        return false;
    }

    @Override
    public void onSwiped(ViewHolder viewHolder, int position) {
        // If the adapter has been collected, the swipe is dropped.
        OutboxAdapter adapter = adapterRef.get();
        if (adapter != null) {
            // The row index comes from the holder rather than the int argument, which
            // ItemTouchHelper passes as the swipe direction. NO_POSITION means the holder no
            // longer maps to an item, so nothing is done.
            int i = viewHolder.getAdapterPosition();
            if (i == RecyclerView.NO_POSITION) {
                return;
            }
            OutboxViewModel message = adapter.getItem(i);
            // onItemSwiped receives the index only when getItem returns a model for it.
            if (message != null) {
                adapter.onItemSwiped(i);
            }
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
        // These flags replace the constructor's directions: drag up or down, and swipe toward the
        // start edge, which is left in left-to-right layouts.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START);
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Swipe frames are drawn here only while the holder still has an adapter position; other
        // action states use the default ItemTouchUIUtil drawing.
        if (!skipNextDraw) {
            View view = viewHolder.itemView;
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    drawSwipe(canvas, view, dX);
                }
            } else {
                getDefaultUIUtil().onDraw(canvas, recyclerView, view, dX, dY,
                        actionState, isCurrentlyActive);
            }
        } else {
            // Consumes the one skipped frame and draws nothing for it.
            skipNextDraw = false;
        }
    }

    private void drawSwipe(Canvas canvas, View view, float dX) {
        // The frame that triggers loading draws nothing; the row is offset and painted from the
        // next frame on.
        if (!initialized) {
            loadResources();
        } else {
            // A rightward swipe only moves and fades the row; leftward or zero offsets also paint
            // the background and icon.
            if (isSwipeRight(dX)) {
                applySwipeOffset(dX, view);
            } else {
                applySwipeOffset(dX, view);
                drawBackground(canvas, (int) dX, view);
                drawDeleteIcon(canvas, view, (int) dX);
            }
        }
    }

    private boolean isSwipeRight(float dX) {
        return dX > 0;
    }

    private void drawDeleteIcon(Canvas canvas, View view, int dX) {
        int centerY = getCenterY(view);
        // Centres the icon vertically on the row; for example, top 200 and bottom 344 give centerY
        // 272, and a 48-pixel icon spans 248 to 296.
        int iconTop = centerY - (deleteIcon.getIntrinsicHeight() / 2);
        int iconBottom = centerY + (deleteIcon.getIntrinsicHeight() / 2);
        int iconWidth = deleteIcon.getIntrinsicWidth();
        // dX is negative for a left swipe, so the icon starts iconMargin pixels inside the exposed
        // strip; with right 1080, dX -300 and margin 32, it starts at 812.
        int iconLeft = view.getRight() + dX + iconMargin;
        int iconRight = iconLeft + iconWidth;
        deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
        deleteIcon.draw(canvas);
    }

    private int getCenterY(View view) {
        return (view.getBottom() + view.getTop()) / 2;
    }

    private void drawBackground(Canvas canvas, int dX, View view) {
        // Fills only the strip the row has uncovered; with right 1080 and dX -300, the rectangle
        // runs from 780 to 1080.
        int left = view.getRight() + dX;
        int top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();
        background.setBounds(left, top, right, bottom);
        background.draw(canvas);
    }

    private void applySwipeOffset(float dX, View view) {
        // Fades in proportion to distance: on a 1000-pixel row, dX -250 gives alpha 0.75, and a
        // full-width swipe gives 0.
        float alpha = 1 - (Math.abs(dX) / view.getWidth());
        view.setAlpha(alpha);
        view.setTranslationX(dX);
    }

    @Override
    public void clearView(RecyclerView recyclerView, ViewHolder viewHolder) {
        // Marks the following onChildDraw to be skipped so that the reset done here stays in
        // place.
        skipNextDraw = true;
        final View view = viewHolder.itemView;
        getDefaultUIUtil().clearView(view);
        // The default clearView resets translation but not the alpha set by applySwipeOffset, so
        // alpha is restored here.
        view.setAlpha(1);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press never starts a drag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    void release() {
        // With initialized false the next swipe reloads resources, which needs setReferences to
        // have supplied a context again.
        initialized = false;
        if (adapterRef != null) {
            adapterRef.clear();
            adapterRef = null;
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        if (recyclerViewRef != null) {
            recyclerViewRef.clear();
            recyclerViewRef = null;
        }
        if (presenterRef != null) {
            presenterRef.clear();
            presenterRef = null;
        }
        background = null;
        replyIcon = null;
    }
}
