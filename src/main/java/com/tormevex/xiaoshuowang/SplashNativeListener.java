/*
 * When the splash native ad loads, keeps the response on the activity so taps can reach it, and
 * shows its main image in the splash image view. A load failure is ignored.
 */
package com.tormevex.xiaoshuowang;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tormevex.sdk.nativeads.NativeResponse;
import com.tormevex.sdk.nativeads.TataNative;

public class SplashNativeListener implements TataNative.TataNativeNetworkListener {
	private MainActivity activity;

	public SplashNativeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNativeLoad(NativeResponse response) {
		activity.nativeResponse = response;
		ImageLoader.getInstance().displayImage(response.getMainImageUrl(), activity.mainImage);
	}

	@Override
	public void onNativeFail(String error) {
	}
}
