/*
 * Selects tab 0 of the my-books fragment when tapped, the counterpart of IntroClickListener.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;

public class MuluClickListener implements View.OnClickListener {
	private MyBookTabFragment fragment;

	public MuluClickListener(MyBookTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.selectTab(0);
	}
}
