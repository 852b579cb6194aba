// Stand-in for the native ad SDK's ad row renderer; this stand-in renders no ads.
package com.tormevex.sdk.nativeads;

public class TataNativeAdRenderer {
	public TataNativeAdRenderer(ViewBinder viewBinder) {
	}
}
