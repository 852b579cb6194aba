package com.tormevex.xiaoshuowang;

import android.view.View;

/** Hands a tap on the splash image to the ad, when there is one. */
public class MainImageClickListener implements View.OnClickListener {
	private MainActivity activity;

	public MainImageClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.nativeResponse != null) {
			activity.nativeResponse.handleClick(v);
		}
	}
}
