package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The tabs of a ViewPager: one tab per page, titled with the adapter's getPageTitle, in a row that
 * scrolls sideways when the tabs are wider than the strip and shares out the width when they are
 * narrower. A tap on a tab opens its page; a line under the tabs follows the pages as they move,
 * and the strip scrolls to keep the current tab in view.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout mLinearLayoutTabs;
	private final Paint mPaintIndicator = new Paint();
	private final Paint mPaintUnderline = new Paint();
	private final int mIndicatorHeight;
	private final int mUnderlineHeight;
	private final int mTabPadding;
	private final int mTextColor = Color.parseColor("#8A8A8A");
	private final int mTextColorSelected = Color.parseColor("#222222");
	private ViewPager mViewPager;
	private int mCurrentPosition = 0;
	private float mCurrentOffset = 0f;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		mIndicatorHeight = Math.round(3 * density);
		mUnderlineHeight = Math.max(1, Math.round(density));
		mTabPadding = Math.round(16 * density);
		mPaintIndicator.setStyle(Paint.Style.FILL);
		mPaintIndicator.setColor(getAccentColor(context));
		mPaintUnderline.setStyle(Paint.Style.FILL);
		mPaintUnderline.setColor(Color.parseColor("#1A000000"));

		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		setWillNotDraw(false);
		mLinearLayoutTabs = new LinearLayout(context);
		mLinearLayoutTabs.setOrientation(LinearLayout.HORIZONTAL);
		addView(mLinearLayoutTabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Makes a tab for each page of the pager's adapter and follows the pager from now on.
	 */
	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mCurrentPosition = position;
				mCurrentOffset = positionOffset;
				scrollToTab(position, positionOffset);
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				updateTabColors(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == ViewPager.SCROLL_STATE_IDLE) {
					scrollToTab(mViewPager.getCurrentItem(), 0f);
				}
			}
		});

		mLinearLayoutTabs.removeAllViews();
		PagerAdapter adapter = mViewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			final int position = i;
			TextView mTextViewTab = new TextView(getContext());
			mTextViewTab.setText(adapter.getPageTitle(i));
			mTextViewTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			mTextViewTab.setGravity(Gravity.CENTER);
			mTextViewTab.setSingleLine(true);
			mTextViewTab.setPadding(mTabPadding, 0, mTabPadding, 0);
			mTextViewTab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			mLinearLayoutTabs.addView(mTextViewTab, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
		}
		mCurrentPosition = mViewPager.getCurrentItem();
		mCurrentOffset = 0f;
		updateTabColors(mCurrentPosition);
		post(new Runnable() {
			@Override
			public void run() {
				scrollToTab(mCurrentPosition, 0f);
			}
		});
		invalidate();
	}

	private void updateTabColors(int selectedPosition) {
		for (int i = 0; i < mLinearLayoutTabs.getChildCount(); i++) {
			((TextView) mLinearLayoutTabs.getChildAt(i)).setTextColor(i == selectedPosition ? mTextColorSelected : mTextColor);
		}
	}

	/** Scrolls so that the tab (moved on by offset towards the next one) is in the middle of the strip. */
	private void scrollToTab(int position, float offset) {
		View tab = mLinearLayoutTabs.getChildAt(position);
		if (tab == null) {
			return;
		}
		int x = Math.round(tab.getLeft() + offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
		scrollTo(Math.max(0, x), 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		canvas.drawRect(0, height - mUnderlineHeight, mLinearLayoutTabs.getWidth(), height, mPaintUnderline);

		View tab = mLinearLayoutTabs.getChildAt(mCurrentPosition);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View nextTab = mLinearLayoutTabs.getChildAt(mCurrentPosition + 1);
		if (mCurrentOffset > 0f && nextTab != null) {
			left = left + mCurrentOffset * (nextTab.getLeft() - left);
			right = right + mCurrentOffset * (nextTab.getRight() - right);
		}
		canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaintIndicator);
	}

	/** The theme's accent colour, for the line under the current tab. */
	private static int getAccentColor(Context context) {
		TypedValue typedValue = new TypedValue();
		if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, typedValue, true)) {
			return typedValue.data;
		}
		return Color.parseColor("#3F51B5");
	}
}
