/*
 * A timer task that posts the login screen's autoLogin to its handler, so that autoLogin runs on
 * the handler's thread.
 */
package com.tormevex.xiaoshuowang;

import java.util.TimerTask;

public class AutoLoginTask extends TimerTask {
	private LoginActivity activity;

	public AutoLoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.post(activity::autoLogin);
	}
}
