/*
 * Keeps the tab fragment's tab selection in step with the pager when another page is selected.
 */
package com.tormevex.xiaoshuowang;

import android.support.v4.view.ViewPager;

public class BookPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	private MyBookTabFragment fragment;

	public BookPageChangeListener(MyBookTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		fragment.selectTab(position);
	}
}
