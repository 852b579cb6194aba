// Stand-in for the native ad SDK's view ids of an ad row; this stand-in binds no ads.
package com.tormevex.sdk.nativeads;

public class ViewBinder {
	public static class Builder {
		public Builder(int layoutId) {
		}

		public Builder mainImageId(int id) {
			return this;
		}

		public Builder titleId(int id) {
			return this;
		}

		public Builder textId(int id) {
			return this;
		}

		public ViewBinder build() {
			return new ViewBinder();
		}
	}
}
