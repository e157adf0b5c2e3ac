package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * HorizontalScrollView showing a row of an adapter's item views in its single child (a horizontal
 * LinearLayout, added when the layout gives none), that can scroll one item to its centre.
 */
public class CenterLockHorizontalScrollview extends HorizontalScrollView {

    private ListAdapter mAdapter;
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            try {
                fillViewWithAdapter(mAdapter);
            } catch (ZeroChildException e) {
                e.printStackTrace();
            }
        }
    };

    public CenterLockHorizontalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSmoothScrollingEnabled(true);
    }

    public void setAdapter(Context context, ListAdapter adapter) {
        if (getChildCount() == 0) {
            LinearLayout mLinearLayoutItems = new LinearLayout(context);
            mLinearLayoutItems.setOrientation(LinearLayout.HORIZONTAL);
            addView(mLinearLayoutItems, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mDataSetObserver);
        try {
            fillViewWithAdapter(adapter);
        } catch (ZeroChildException e) {
            e.printStackTrace();
        }
    }

    /*
     * Replaces the views of the child layout by the adapter's item views
     */
    public void fillViewWithAdapter(ListAdapter adapter) throws ZeroChildException {
        if (getChildCount() == 0) {
            throw new ZeroChildException("CenterLockHorizontalScrollview must have one child");
        }
        if (adapter == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getChildAt(0);
        parent.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            parent.addView(adapter.getView(i, null, parent));
        }
    }

    /*
     * Scrolls so that the item at index is in the middle of the view
     */
    public void setCenter(int index) {
        View view = ((ViewGroup) getChildAt(0)).getChildAt(index);
        int scrollX = view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
        smoothScrollTo(scrollX, 0);
    }
}
