/*
 * Moves and shrinks an avatar ImageView inside a CoordinatorLayout as a sibling Toolbar moves up.
 * On the first update it captures the toolbar's starting position and height and the avatar's size
 * and centre. On each toolbar move it then compares the toolbar's Y to its start and places the
 * avatar from that ratio. Above a threshold ratio the avatar stays full size and centred; below
 * it, the avatar slides towards the start inset and shrinks towards minAvatarSize.
 */
package com.dalrifen.supe.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dalrifen.supe.R;

/**
 * Animates a view by a given distance as a result of it's dependent being scrolled.
 */
public class AvatarBehaviour extends CoordinatorLayout.Behavior<ImageView> {

    /**
     * Layout values captured lazily by initLayoutValues. Zero means "not captured yet", so a value
     * that really is 0 is read again on every update.
     */
    private int toolbarBottomY;
    private int toolbarHalfHeight;
    private int avatarCenterX;
    private int avatarInitialOffset;
    private int avatarInitialSize;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float toolbarMaxHeight;
    private float toolbarMinHeight;
    private float initialToolbarY;
    /**
     * Ratio of current to initial toolbar Y below which the avatar starts to shrink and slide.
     */
    private float collapseRatio;

    private float minAvatarSize;
    private Context context;

    public AvatarBehaviour(Context context, AttributeSet attrs) {
        this.context = context;

        if (attrs != null) {
            // Values are read by position in the styleable array, so the attribute order there
            // must match. Without attributes, minAvatarSize stays 0 and the avatar shrinks to
            // nothing at ratio 0.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageBehavior);

            this.startX = a.getDimension(0, 0);
            this.startY = a.getDimension(1, 0);
            this.endX = a.getDimension(2, 0);
            this.endY = a.getDimension(3, 0);
            this.minAvatarSize = a.getDimension(4, 0);
            a.recycle();
        }
        initDimensions();
        toolbarMinHeight = context.getResources().getDimension(R.dimen.toolbar_height_collapsed);
    }

    /**
     * Initialize some of the dimensions of the toolbar
     */
    private void initDimensions() {
        initToolbarHeight();
    }

    private void initToolbarHeight() {
        toolbarMaxHeight = context.getResources().getDimension(R.dimen.toolbar_height_expanded);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        return isToolbarDependency(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        return updateAvatar(parent, child, dependency);
    }

    /**
     * Any Toolbar sibling becomes a dependency, so onDependentViewChanged runs whenever it moves
     * or resizes.
     */
    public boolean isToolbarDependency(CoordinatorLayout parent, ImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }

    public boolean updateAvatar(CoordinatorLayout parent, ImageView child, View dependency) {
        initLayoutValues(child, dependency);
        // check if it it is scrolling
        float currentY = dependency.getY();
        // The ratio is 1 at the starting toolbar position and falls towards 0 as the toolbar moves
        // up; the divisor is truncated to whole pixels.
        float ratio = currentY / (int) initialToolbarY;
        if (ratio < collapseRatio) {
            // Position runs from 0 at the threshold to 1 at ratio 0. For example, take a toolbar
            // starting at Y 400 and 112 high, a 200 px avatar and minAvatarSize 80. Then
            // collapseRatio is 120 / 688, about 0.174. At toolbar Y 35 the ratio is 0.0875,
            // position is about 0.5, and the avatar is sized 200 minus 60, which is 140.
            float position = (float) (collapseRatio - ratio) / (collapseRatio);
            float sizeOffsetX = position * (avatarCenterX - avatarInitialOffset) + childYOffset(child);
            float sizeOffsetY = ((1 - ratio) * (toolbarBottomY - toolbarHalfHeight) + childYOffset(child));
            child.setX(avatarCenterX - sizeOffsetX);
            child.setY(toolbarBottomY - sizeOffsetY);
            float avatarSizeOffset = position * (avatarInitialSize - minAvatarSize);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            layoutParams.width = (int) (avatarInitialSize - avatarSizeOffset);
            layoutParams.height = (int) (avatarInitialSize - avatarSizeOffset);
            child.setLayoutParams(layoutParams);
        } else {
            // Above the threshold the avatar keeps its initial size and stays centred on its
            // captured centre X, moving only vertically with the toolbar.
            float sizeOffsetY = (1 - ratio) * (toolbarBottomY - toolbarHalfHeight) + avatarInitialSize / 2;
            child.setX(avatarCenterX - child.getWidth() / 2);
            child.setY(toolbarBottomY - sizeOffsetY);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            layoutParams.width = avatarInitialSize;
            layoutParams.height = avatarInitialSize;
            child.setLayoutParams(layoutParams);
        }
        return true;
    }

    /**
     * Initialise some layout value that will be needed later
     *
     * @param child      Child view
     * @param dependency Dependency view
     */
    private void initLayoutValues(ImageView child, View dependency) {
        if (toolbarBottomY == 0) {
            toolbarBottomY = (int) dependency.getY();
        }
        if (toolbarHalfHeight == 0) {
            toolbarHalfHeight = dependency.getHeight() / 2;
        }
        if (avatarInitialSize == 0) {
            avatarInitialSize = child.getHeight();
        }
        if (avatarCenterX == 0) {
            avatarCenterX = (int) (child.getX() + child.getWidth() / 2);
        }
        if (avatarInitialOffset == 0) {
            // Horizontal target for the collapsed avatar: the standard action bar content inset
            // plus half the minimum avatar size.
            avatarInitialOffset = context.getResources().getDimensionPixelOffset(android.support.design.R.dimen.abc_action_bar_content_inset_material) + ((int) minAvatarSize / 2);
        }
        if (initialToolbarY == 0) {
            initialToolbarY = dependency.getY();
        }
        if (collapseRatio == 0) {
            // Uses toolbarBottomY and toolbarHalfHeight, which are captured earlier in this same
            // call, so this step has to stay last.
            collapseRatio = (child.getHeight() - minAvatarSize) / (2 * (toolbarBottomY - toolbarHalfHeight));
        }
    }

    /**
     * Offset for the Y position of the child
     *
     * @param child Child view
     * @return Offset of the child view
     */
    private float childYOffset(View child) {
        return child.getHeight() / 2;
    }
}
