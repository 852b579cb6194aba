/*
 * Closes the login screen once an automatic login returns a user; a failure leaves the screen open
 * without a message.
 */
package com.tormevex.xiaoshuowang;

import com.tormevex.base.http.Callback;

import org.json.JSONObject;

public class AutoLoginCallback implements Callback<JSONObject> {
	private LoginActivity activity;

	public AutoLoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject user) {
		activity.finish();
	}

	@Override
	public void onFail(String msg) {
	}
}
