/*
 * Switches the home pager back to page 0, the category page; the hosting activity must be a
 * HomeNavigator.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;

public class MyBookQueryClickListener implements View.OnClickListener {
	private MyBookTabFragment fragment;

	public MyBookQueryClickListener(MyBookTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((HomeNavigator) fragment.getActivity()).pager.setCurrentItem(0);
	}
}
