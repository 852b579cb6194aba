/*
 * Passes a tap on the splash image on to the loaded native ad, and does nothing until an ad has
 * loaded.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;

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
