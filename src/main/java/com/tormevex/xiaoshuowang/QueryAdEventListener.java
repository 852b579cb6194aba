/*
 * Logs native ad impressions and clicks under the "AD" tag; the activity passed to the constructor
 * is not kept.
 */
package com.tormevex.xiaoshuowang;

import android.util.Log;
import android.view.View;

import com.tormevex.sdk.nativeads.TataNative;

public class QueryAdEventListener implements TataNative.TataNativeEventListener {
	public QueryAdEventListener(QueryByTagBookActivity activity) {
	}

	@Override
	public void onNativeImpression(View view) {
		Log.i("AD", "impression");
	}

	@Override
	public void onNativeClick(View view) {
		Log.i("AD", "click");
	}
}
