/*
 * Keeps the signed-in user as JSON text in the "user" preference and refreshes it from the server.
 * login and refreshUser both go through requestUser, which stores any returned user before
 * notifying anyone. login reports to its caller, while refreshUser reports to the listener set
 * earlier with setUserListener.
 */
package com.tormevex.user;

import com.tormevex.base.http.Callback;
import com.tormevex.base.http.SuperDataMan;

import org.json.JSONException;
import org.json.JSONObject;

/** The signed-in user, kept in the pref "user" so that it outlives the screens. */
public class UserManager {
	private static final UserManager instance = new UserManager();
	private Callback<JSONObject> userListener;

	public static UserManager getInstance() {
		return instance;
	}

	public JSONObject getUser() {
		String user = SuperDataMan.getPref("user", null);
		try {
			// A missing stored value and an unparsable one both read as no user.
			return user == null ? null : new JSONObject(user);
		} catch (JSONException e) {
			return null;
		}
	}

	public void setUserListener(Callback<JSONObject> listener) {
		userListener = listener;
	}

	public void login(String mobile, String password, Callback<JSONObject> callback) {
		requestUser("login", callback, "mobile", mobile, "password", password);
	}

	public void refreshUser() {
		// This needs a stored user and a listener set beforehand; the mobile number is taken from
		// the stored JSON.
		requestUser("user", userListener, "mobile", getUser().optString("mobile"));
	}

	private void requestUser(String path, final Callback<JSONObject> callback, String... params) {
		SuperDataMan.get(path, null, new Callback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject user) {
				// The user is stored before the callback runs, so getUser already returns the new
				// value inside onSuccess.
				SuperDataMan.setPref("user", user.toString());
				callback.onSuccess(user);
			}

			@Override
			public void onFail(String msg) {
				callback.onFail(msg);
			}
		}, params);
	}
}
