/*
 * A Runnable that ends the splash screen through finishSplash when run.
 */
package com.tormevex.xiaoshuowang;

public class NoAdRunnable implements Runnable {
	private MainActivity activity;

	public NoAdRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishSplash();
	}
}
