/*
 * A timer task that posts the splash screen's updateCountdown to its handler each time it runs.
 */
package com.tormevex.xiaoshuowang;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
	private MainActivity activity;

	public CountdownTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.post(activity::updateCountdown);
	}
}
