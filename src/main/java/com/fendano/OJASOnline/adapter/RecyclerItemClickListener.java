/*
 * Turns touches on a RecyclerView into item callbacks. A single tap on a child reports
 * onItemClick, and a long press reports onLongItemClick, each with the child view and its adapter
 * position. Taps are detected in onInterceptTouchEvent by feeding events to a GestureDetector.
 * Long presses arrive through the detector's own callback.
 */
package com.fendano.OJASOnline.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onLongItemClick(View view, int position);
    }

    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true on tap-up makes gestureDetector.onTouchEvent return true for that
                // up event, which is what triggers onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());

                if (childView != null && mListener != null)
                    mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

        View childView = view.findChildViewUnder(e.getX(), e.getY());

        // The detector only sees events that land on a child while a listener is set, because of
        // short-circuiting. Returning true intercepts the gesture, so the RecyclerView takes the
        // touch stream from that point. The position can be RecyclerView.NO_POSITION for a child
        // that is being removed.
        if (childView != null && mListener != null && gestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

}
