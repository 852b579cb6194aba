// Stand-in for the native ad SDK's loader: it has no ads, so every request answers "no ad".
package com.tormevex.sdk.nativeads;

import android.content.Context;
import android.view.View;

public class TataNative {
	public interface TataNativeNetworkListener {
		void onNativeLoad(NativeResponse response);

		void onNativeFail(String error);
	}

	public interface TataNativeEventListener {
		void onNativeImpression(View view);

		void onNativeClick(View view);
	}

	private TataNativeNetworkListener listener;

	public TataNative(Context context, String slotKey, TataNativeNetworkListener listener) {
		this.listener = listener;
	}

	public void makeRequest() {
		listener.onNativeFail("no ad");
	}
}
