/*
 * Registers a global layout listener on the activity's content view. On each layout pass it
 * compares the window's full height with its visible part to decide whether the keyboard is up,
 * and calls back only when that changes.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard opens or closes over an activity: the keyboard is taken
 * as shown when it hides more than KEYBOARD_MIN_HEIGHT_DP of the activity's window.
 */
public class KeyboardUtils implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isVisible);
    }

    private static final float KEYBOARD_MIN_HEIGHT_DP = 200;

    private final SoftKeyboardToggleListener mCallback;
    private final View mRootView;
    private final float mScreenDensity;
    private Boolean mPrevVisible = null;

    private KeyboardUtils(Activity activity, SoftKeyboardToggleListener listener) {
        mCallback = listener;
        mRootView = activity.findViewById(android.R.id.content);
        mScreenDensity = activity.getResources().getDisplayMetrics().density;
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The created object stays alive through its registration with the view tree.
     */
    public static void addKeyboardToggleListener(Activity activity, SoftKeyboardToggleListener listener) {
        new KeyboardUtils(activity, listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect mRect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(mRect);
        int heightDiff = mRootView.getRootView().getHeight() - (mRect.bottom - mRect.top);
        // Pixels are turned into dp first: with density 2, a window 1920 px tall that shows 1100
        // px hides 820 px, which is 410 dp, so the keyboard counts as shown.
        boolean isVisible = heightDiff / mScreenDensity > KEYBOARD_MIN_HEIGHT_DP;
        // The null start makes the first layout always report; after that only a change is
        // reported.
        if (mPrevVisible == null || isVisible != mPrevVisible) {
            mPrevVisible = isVisible;
            mCallback.onToggleSoftKeyboard(isVisible);
        }
    }
}
