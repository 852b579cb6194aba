// Stand-in for the splash ad SDK's listener interface.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
	void onADPresent();

	void onADClicked();

	void onADTick(long millisUntilFinished);

	void onADDismissed();

	void onNoAD(AdError error);
}
