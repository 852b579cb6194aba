// Stand-in for the splash ad SDK's SplashAD: it has no ads, so every request answers "no ad".
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
	public SplashAD(Activity activity, ViewGroup container, View skipView, String appId,
			String posId, SplashADListener listener, int fetchDelay) {
		listener.onNoAD(new AdError(5004, "no ad"));
	}
}
