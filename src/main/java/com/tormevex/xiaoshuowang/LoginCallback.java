/*
 * Handles the outcome of a manual login. Success shows a fixed toast and closes the login screen;
 * failure toasts the server or network message and leaves the screen open.
 */
package com.tormevex.xiaoshuowang;

import com.tormevex.base.http.Callback;
import com.tormevex.base.util.ToastUtils;

import org.json.JSONObject;

public class LoginCallback implements Callback<JSONObject> {
	private LoginActivity activity;

	public LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject user) {
		ToastUtils.show("登录成功");
		activity.finish();
	}

	@Override
	public void onFail(String msg) {
		ToastUtils.show(msg);
	}
}
