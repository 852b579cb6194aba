package com.tormevex.xiaoshuowang;

import android.util.Log;
import android.view.View;

import com.tormevex.sdk.nativeads.TataNative;

public class QueryAdEventListener implements TataNative.TataNativeEventListener {
	private QueryByTagBookActivity activity;

	public QueryAdEventListener(QueryByTagBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNativeImpression(View view) {
		Log.i("AD", "impression " + activity.categoryType);
	}

	@Override
	public void onNativeClick(View view) {
		Log.i("AD", "click " + activity.categoryType);
	}
}
