package com.fendano.OJASOnline.comman.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter that repeats the items of its subclass five times, mapping
 * each page position back onto an item position.
 */
public abstract class InfinitePagerAdapter extends
		RecyclingPagerAdapter {

	public abstract int getItemCount();
	
	@Override
	public View getView(int arg0,View arg1,ViewGroup arg2) {
		return null;		
	}
	
	@Override
	@Deprecated
	protected View getPageView(int arg0,View arg1,ViewGroup arg2) {
		// With no items there are no pages. A page index maps to item index modulo the item count.
		if (getItemCount() == 0) {
			return null;
		} else {
			return getView(arg0 % getItemCount(),arg1,arg2);
		}
		
	}
	
	@Override
	public final int getCount() {
		// Five copies of the list: for example, 3 items give 15 pages, and page 7 shows item 1.
		return  ((getItemCount() == 0) ? 0 : getItemCount()) * 5;
	}
}
