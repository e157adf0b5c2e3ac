/*
 * Stands in for com.emilsjolander.components.StickyScrollViewItems.StickyScrollView (the
 * "StickyScrollViewItems" library), which no package registry serves. Written for this app from what
 * its code and layouts use: a ScrollView whose descendants tagged "sticky" stay pinned at the top
 * while the content scrolls under them (the next sticky view pushes the current one up).
 */
package com.emilsjolander.components.StickyScrollViewItems;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

public class StickyScrollView extends ScrollView {

    /** Views whose tag (a String) contains this word stick at the top. */
    public static final String STICKY_TAG = "sticky";

    private final ArrayList<View> mStickyViews = new ArrayList<View>();
    private View mCurrentlyStickingView;
    private float mStickyViewTopOffset;
    private boolean mRedirectTouchesToStickyView;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mStickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateStickyView();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickyView();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mCurrentlyStickingView != null && mCurrentlyStickingView.getVisibility() == View.VISIBLE) {
            canvas.save();
            canvas.translate(getLeftInContent(mCurrentlyStickingView),
                    getScrollY() + mStickyViewTopOffset + getPaddingTop());
            canvas.clipRect(0, 0, mCurrentlyStickingView.getWidth(), mCurrentlyStickingView.getHeight());
            mCurrentlyStickingView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mRedirectTouchesToStickyView = mCurrentlyStickingView != null
                    && ev.getY() >= getPaddingTop() + mStickyViewTopOffset
                    && ev.getY() <= getPaddingTop() + mStickyViewTopOffset + mCurrentlyStickingView.getHeight()
                    && ev.getX() >= getLeftInContent(mCurrentlyStickingView)
                    && ev.getX() <= getLeftInContent(mCurrentlyStickingView) + mCurrentlyStickingView.getWidth();
        }
        if (mRedirectTouchesToStickyView && mCurrentlyStickingView != null) {
            // the pinned view is drawn over the content: hand it the touches that land on it
            MotionEvent event = MotionEvent.obtain(ev);
            event.offsetLocation(-getLeftInContent(mCurrentlyStickingView),
                    -(getPaddingTop() + mStickyViewTopOffset));
            boolean handled = mCurrentlyStickingView.dispatchTouchEvent(event);
            event.recycle();
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mRedirectTouchesToStickyView = false;
            }
            if (handled) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void findStickyViews(View view) {
        if (isSticky(view)) {
            mStickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    private boolean isSticky(View view) {
        Object tag = view.getTag();
        return tag instanceof String && ((String) tag).contains(STICKY_TAG);
    }

    /** Picks the last sticky view that has scrolled past the top, and how far the next one pushes it up. */
    private void updateStickyView() {
        View sticking = null;
        View next = null;
        int scrollTop = getScrollY() + getPaddingTop();
        for (View view : mStickyViews) {
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            int top = getTopInContent(view);
            if (top <= scrollTop) {
                if (sticking == null || top > getTopInContent(sticking)) {
                    sticking = view;
                }
            } else if (next == null || top < getTopInContent(next)) {
                next = view;
            }
        }
        float offset = 0;
        if (sticking != null && next != null) {
            offset = Math.min(0, getTopInContent(next) - scrollTop - sticking.getHeight());
        }
        if (sticking != mCurrentlyStickingView || offset != mStickyViewTopOffset) {
            mCurrentlyStickingView = sticking;
            mStickyViewTopOffset = offset;
            invalidate();
        }
    }

    /** Top of a descendant, measured from the top of the scrolled content (its padding included). */
    private int getTopInContent(View view) {
        int top = view.getTop();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            top += parent.getTop() - parent.getScrollY();
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        return top;
    }

    /** Left of a descendant, measured from the left of the scrolled content (its padding included). */
    private int getLeftInContent(View view) {
        int left = view.getLeft();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            left += parent.getLeft() - parent.getScrollX();
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        return left;
    }
}
