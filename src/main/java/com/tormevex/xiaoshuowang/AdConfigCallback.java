/*
 * When the ad config arrives, starts the splash ad with the first splash id, the main image's
 * parent as container and the jump button. An empty id list or a failure does nothing.
 */
package com.tormevex.xiaoshuowang;

import android.view.ViewGroup;

import com.tormevex.base.AdMgr;
import com.tormevex.base.http.Callback;
import com.tormevex.tbook.online.SlotConfig;

public class AdConfigCallback implements Callback<AdMgr> {
	private MainActivity activity;

	public AdConfigCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(AdMgr adMgr) {
		if (!adMgr.getSplash().isEmpty()) {
			activity.loadSplashAd(activity, (ViewGroup) activity.mainImage.getParent(),
					activity.jumpButton, SlotConfig.SPLASH_SLOT_KEY, adMgr.getSplash().get(0),
					activity, 5000);
		}
	}

	@Override
	public void onFail(String msg) {
	}
}
