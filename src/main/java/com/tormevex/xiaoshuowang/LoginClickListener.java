/*
 * Forwards each tap to the login screen's login method.
 */
package com.tormevex.xiaoshuowang;

import android.view.View;

public class LoginClickListener implements View.OnClickListener {
	private LoginActivity activity;

	public LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.login();
	}
}
