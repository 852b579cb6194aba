// Stand-in for the native ad SDK's list adapter: it places no ads, so the wrapped adapter's rows
// and changes pass through unchanged.
package com.tormevex.sdk.nativeads;

import android.app.Activity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

public class TataAdAdapter extends HeaderViewListAdapter {
	public TataAdAdapter(Activity activity, ListAdapter adapter,
			TataNativeAdPositioning.TataClientPositioning positioning) {
		super(null, null, adapter);
	}

	public void registerAdRenderer(TataNativeAdRenderer renderer) {
	}

	public void setNativeEventListener(TataNative.TataNativeEventListener listener) {
	}

	public void loadAds(String slotKey) {
	}
}
