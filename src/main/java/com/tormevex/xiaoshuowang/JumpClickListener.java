/*
 * The splash skip button: each tap ends the splash at once through finishSplash.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;

public class JumpClickListener implements View.OnClickListener {
	private MainActivity activity;

	public JumpClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishSplash();
	}
}
