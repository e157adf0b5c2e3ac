package com.fendano.OJASOnline.comman.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for an InfinitePagerAdapter (whose pages are its items repeated five times) that
 * wraps around: it starts in the middle copy, and whenever the user settles on a page of the first
 * or the last copy it moves, without animation, to the same item in the middle copy, so that
 * there is always a next and a previous page. It can also turn the pages by itself
 * (startAutoScroll / stopAutoScroll, every setAutoScrollTime milliseconds).
 */
public class InfiniteViewPager extends ViewPager {

	/** InfinitePagerAdapter repeats its items this many times. */
	private static final int COPIES = 5;

	private long mLongAutoScrollTime = 5000;
	private boolean mAutoScroll = false;

	private final Runnable mAutoScrollRunnable = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 0) {
				wrapAround();
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
			}
			postDelayed(this, mLongAutoScrollTime);
		}
	};

	public InfiniteViewPager(Context context) {
		super(context);
		init();
	}

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == SCROLL_STATE_IDLE) {
					wrapAround();
				}
			}
		});
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		int itemCount = getItemCount();
		if (itemCount > 0) {
			setCurrentItem(itemCount * (COPIES / 2), false);
		}
	}

	public void startAutoScroll() {
		removeCallbacks(mAutoScrollRunnable);
		mAutoScroll = true;
		postDelayed(mAutoScrollRunnable, mLongAutoScrollTime);
	}

	public void stopAutoScroll() {
		mAutoScroll = false;
		removeCallbacks(mAutoScrollRunnable);
	}

	/**
	 * The time between two automatic page turns, in milliseconds; a running auto scroll restarts
	 * with it.
	 */
	public void setAutoScrollTime(long autoScrollTime) {
		mLongAutoScrollTime = autoScrollTime;
		if (mAutoScroll) {
			startAutoScroll();
		}
	}

	/** Moves from a page of the first or last copy to the same item in the middle copy. */
	private void wrapAround() {
		int itemCount = getItemCount();
		if (itemCount == 0) {
			return;
		}
		int position = getCurrentItem();
		if (position < itemCount || position >= itemCount * (COPIES - 1)) {
			setCurrentItem(itemCount * (COPIES / 2) + position % itemCount, false);
		}
	}

	/** The number of distinct items of an InfinitePagerAdapter; 0 (no wrapping) for other adapters. */
	private int getItemCount() {
		PagerAdapter adapter = getAdapter();
		if (adapter instanceof InfinitePagerAdapter) {
			return ((InfinitePagerAdapter) adapter).getItemCount();
		}
		return 0;
	}
}
