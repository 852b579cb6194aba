/*
 * Opens a server page through an ACTION_VIEW intent, built from the current server URL plus a page
 * name, which is "register" by default. The package-private constructor lets subclasses choose
 * another page.
 */
package com.tormevex.xiaoshuowang;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tormevex.base.http.SuperDataMan;

public class RegisterClickListener implements View.OnClickListener {
	private LoginActivity activity;
	private String page;

	public RegisterClickListener(LoginActivity activity) {
		this(activity, "register");
	}

	RegisterClickListener(LoginActivity activity, String page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(SuperDataMan.getServerUrl() + page)));
	}
}
