// Stand-in for the native ad SDK's ad positions; this stand-in places no ads.
package com.tormevex.sdk.nativeads;

public class TataNativeAdPositioning {
	public static class TataClientPositioning {
	}

	public static class Builder {
		public Builder addFixedPosition(int position) {
			return this;
		}

		public TataClientPositioning build() {
			return new TataClientPositioning();
		}
	}

	public static Builder newBuilder() {
		return new Builder();
	}
}
