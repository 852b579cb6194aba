// Stand-in for the native ad SDK: a loaded ad. This stand-in never loads one.
package com.tormevex.sdk.nativeads;

import android.view.View;

public interface NativeResponse {
	String getMainImageUrl();

	void handleClick(View view);

	void recordClick(View view);
}
