/*
 * Selects tab 1 of the my-books fragment when tapped, the counterpart of MuluClickListener.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;

public class IntroClickListener implements View.OnClickListener {
	private MyBookTabFragment fragment;

	public IntroClickListener(MyBookTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectTab(1);
	}
}
