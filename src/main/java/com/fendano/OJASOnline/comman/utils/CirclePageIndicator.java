/*
 * Draws page dots for a ViewPager as a custom View. setViewPager stores the pager and redraws the
 * view on each page change. onMeasure sizes the view to hold one dot per page plus padding, and
 * onDraw centres the row and fills the current page's dot. getPageCount gives the dot count to
 * both and returns zero until a pager with an adapter is set.
 */
package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot filled. For an
 * InfinitePagerAdapter there is one dot per item, not per repeated page.
 */
public class CirclePageIndicator extends View {

	private final float mRadius;
	private final float mGap;
	private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager mViewPager;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// The sizes are in dp and are turned into pixels; at density 2 the radius is 7 px and the
		// gap is 16 px.
		mRadius = 3.5f * density;
		mGap = 8 * density;
		mPaintPage.setStyle(Paint.Style.FILL);
		mPaintPage.setColor(Color.parseColor("#80FFFFFF"));
		mPaintSelected.setStyle(Paint.Style.FILL);
		mPaintSelected.setColor(Color.WHITE);
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				invalidate();
			}
		});
		requestLayout();
		invalidate();
	}

	private int getPageCount() {
		if (mViewPager == null || mViewPager.getAdapter() == null) {
			return 0;
		}
		PagerAdapter adapter = mViewPager.getAdapter();
		if (adapter instanceof InfinitePagerAdapter) {
			return ((InfinitePagerAdapter) adapter).getItemCount();
		}
		return adapter.getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getPageCount();
		// Example at density 2 with 3 pages and no padding: the width is 3*14 + 2*16 = 74 px and
		// the height is 14 + 1 = 15 px. With zero pages, the max keeps the gap term from going
		// negative.
		int width = Math.round(getPaddingLeft() + getPaddingRight() + count * 2 * mRadius
				+ Math.max(0, count - 1) * mGap);
		int height = Math.round(getPaddingTop() + getPaddingBottom() + 2 * mRadius) + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		// The modulo maps a repeated page to its dot, so item 7 with 3 items lights dot 1; the
		// early return above keeps count from being zero here.
		int current = mViewPager.getCurrentItem() % count;
		float rowWidth = count * 2 * mRadius + (count - 1) * mGap;
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			float centerX = left + mRadius + i * (2 * mRadius + mGap);
			canvas.drawCircle(centerX, centerY, mRadius, i == current ? mPaintSelected : mPaintPage);
		}
	}
}
