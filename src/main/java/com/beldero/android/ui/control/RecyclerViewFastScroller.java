/*
 * Moves a handle and an optional bubble inside this horizontal LinearLayout and keeps them in step
 * with a RecyclerView in both directions. List scrolling calls updateHandleFromList, which maps
 * the scroll offset to a y within this view's height. A touch at or right of the handle maps its y
 * to an adapter position and scrolls the list there. The handle's selected state marks a drag,
 * during which list scroll events do not move the handle. Touches do nothing until both
 * setViewsToUse and setRecyclerView have run.
 */
package com.beldero.android.ui.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fast-scroll track beside a RecyclerView. setViewsToUse inflates a layout holding a bubble
 * (TextView) and a handle into this view. The handle follows the list as it scrolls; dragging it
 * scrolls the list to the matching item, and while dragging the bubble shows that item's text when
 * the adapter is a BubbleTextGetter. isEnabled tells the owner whether the scroller may be shown
 * at all; the owner sets the visibility.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /**
     * Not read by this class.
     */
    public boolean isEnabled = true;

    private TextView _bubble;
    private View _handle;
    private RecyclerView _recyclerView;
    /**
     * Zero until the first layout, and while it is zero scrollListTo does nothing.
     */
    private int _height;

    private final RecyclerView.OnScrollListener _scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateHandleFromList();
        }
    };

    public RecyclerViewFastScroller(Context context) {
        super(context);
        initialise();
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise();
    }

    private void initialise() {
        setOrientation(HORIZONTAL);
        setClipChildren(false);
    }

    public void setViewsToUse(int layoutResId, int bubbleResId, int handleResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        _bubble = findViewById(bubbleResId);
        if (_bubble != null) {
            // The bubble stays hidden except during a drag.
            _bubble.setVisibility(INVISIBLE);
        }
        _handle = findViewById(handleResId);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Detaching from the previous list keeps it from moving this handle.
        if (_recyclerView != null) {
            _recyclerView.removeOnScrollListener(_scrollListener);
        }
        _recyclerView = recyclerView;
        if (_recyclerView != null) {
            _recyclerView.addOnScrollListener(_scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (_recyclerView != null) {
            _recyclerView.removeOnScrollListener(_scrollListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (_recyclerView != null) {
            // Removing first prevents a second registration when setRecyclerView already added the
            // listener.
            _recyclerView.removeOnScrollListener(_scrollListener);
            _recyclerView.addOnScrollListener(_scrollListener);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        _height = h;
        updateHandleFromList();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (_handle == null || _recyclerView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the track column of the handle start a drag.
                if (event.getX() < _handle.getX()) {
                    // Returning false on the down event means the rest of this gesture is not
                    // delivered here.
                    return false;
                }
                _handle.setSelected(true);
                if (_bubble != null && _recyclerView.getAdapter() instanceof BubbleTextGetter) {
                    _bubble.setVisibility(VISIBLE);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Falls through, so the down event itself also jumps the list to the touch
                // position.
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                _handle.setSelected(false);
                if (_bubble != null) {
                    _bubble.setVisibility(INVISIBLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollListTo(float y) {
        final RecyclerView.Adapter<?> adapter = _recyclerView.getAdapter();
        if (adapter == null || _height == 0) {
            return;
        }
        final int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        moveHandleAndBubble(y);

        // The handle at the top shows the first item and at the bottom the last one.
        final float proportion = clamp(y / _height, 0f, 1f);
        // Rounds to the nearest position. With 11 items and y at 43% of the height, 0.43 × 10 +
        // 0.5 = 4.8, which gives position 4.
        final int targetPosition = (int) clamp(proportion * (itemCount - 1) + 0.5f, 0, itemCount - 1);
        final RecyclerView.LayoutManager layoutManager = _recyclerView.getLayoutManager();
        // scrollToPositionWithOffset puts the target at the top of the list, while the plain
        // scrollToPosition only brings it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(targetPosition, 0);
        } else {
            _recyclerView.scrollToPosition(targetPosition);
        }
        if (_bubble != null && adapter instanceof BubbleTextGetter) {
            _bubble.setText(((BubbleTextGetter) adapter).getTextToShowInBubble(targetPosition));
        }
    }

    private void updateHandleFromList() {
        // While dragging, the handle follows the finger rather than the list.
        if (_handle == null || _recyclerView == null || _handle.isSelected()) {
            return;
        }
        final int offset = _recyclerView.computeVerticalScrollOffset();
        // range is the scrollable distance, meaning the total height less the visible part. Offset
        // 300 with range 1200 gives 0.25, which centres the handle a quarter of the way down.
        final int range = _recyclerView.computeVerticalScrollRange() - _recyclerView.computeVerticalScrollExtent();
        final float proportion = range <= 0 ? 0f : (float) offset / range;
        moveHandleAndBubble(proportion * _height);
    }

    private void moveHandleAndBubble(float y) {
        final int handleHeight = _handle.getHeight();
        // Centres the handle on y and keeps it fully inside this view.
        _handle.setY(clamp(y - handleHeight / 2f, 0, _height - handleHeight));
        if (_bubble != null) {
            final int bubbleHeight = _bubble.getHeight();
            // The bubble's bottom sits at y, and it stays at least half a handle above this view's
            // bottom.
            _bubble.setY(clamp(y - bubbleHeight, 0, _height - bubbleHeight - handleHeight / 2f));
        }
    }

    private static float clamp(float value, float min, float max) {
        // Math.max(min, max) handles a view shorter than its handle. With height 40 and handle 60,
        // max is -20, so the result is pinned to 0.
        return Math.min(Math.max(value, min), Math.max(min, max));
    }

    /**
     * Implemented by an adapter to give the text shown in the bubble for an item position.
     */
    public interface BubbleTextGetter {
        /**
         * Receives the adapter position the drag scrolled to.
         */
        String getTextToShowInBubble(int pos);
    }
}
