package com.fendano.OJASOnline.comman.utils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Guards a view against double taps: once a tap has gone through, the taps that follow within
 * GUARD_MILLIS are cancelled before they reach the view's click listener. It works on the touch
 * events, so the click listener may be set before or after guard(view).
 */
public class ClickGuard {

	/** Taps this soon after the last accepted one are dropped. */
	private static final long GUARD_MILLIS = 1000;

	public static void guard(View view) {
		view.setOnTouchListener(new GuardTouchListener());
	}

	private static class GuardTouchListener implements View.OnTouchListener {

		private long mLongLastTap = -GUARD_MILLIS;

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getActionMasked() != MotionEvent.ACTION_UP) {
				return false;
			}
			long now = SystemClock.uptimeMillis();
			if (now - mLongLastTap < GUARD_MILLIS) {
				// end the gesture as a cancel: the view leaves its pressed state without a click
				MotionEvent cancelEvent = MotionEvent.obtain(event);
				cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
				view.onTouchEvent(cancelEvent);
				cancelEvent.recycle();
				return true;
			}
			mLongLastTap = now;
			return false;
		}
	}
}
