package com.fendano.OJASOnline.comman.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

/**
 * A PagerAdapter whose pages are plain views that it recycles, as a ListView adapter does: a page
 * that leaves the pager is kept, and handed back as the convertView of the next page to be made.
 * Subclasses build a page in getView(position, convertView, container), reusing convertView
 * when it is not null.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

	private final ArrayDeque<View> mScrapViews = new ArrayDeque<View>();

	public abstract View getView(int position, View convertView, ViewGroup container);

	/**
	 * The view of the page at the pager's position; subclasses that map pager positions onto
	 * item positions do it here.
	 */
	protected View getPageView(int position, View convertView, ViewGroup container) {
		return getView(position, convertView, container);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getPageView(position, mScrapViews.poll(), container);
		container.addView(view);
		return view;
	}

	/**
	 * Takes the page out of the pager through destroyItem(View, int, Object), which subclasses may
	 * override, then keeps the page's view for reuse.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		destroyItem((View) container, position, object);
		mScrapViews.offer((View) object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewGroup) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
