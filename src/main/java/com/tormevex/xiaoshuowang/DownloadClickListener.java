/*
 * Switches the home pager to page 1, the my-books tab; the hosting activity must be a
 * HomeNavigator.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;

public class DownloadClickListener implements View.OnClickListener {
	private QBBookCategoryFragment fragment;

	public DownloadClickListener(QBBookCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((HomeNavigator) fragment.getActivity()).pager.setCurrentItem(1);
	}
}
