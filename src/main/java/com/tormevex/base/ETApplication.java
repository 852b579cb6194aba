/*
 * Publishes the application as the static context that SuperDataMan, ToastUtils and
 * BookQueryManager read. It also initialises the image loader with default settings once, at
 * process start.
 */
package com.tormevex.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ETApplication extends Application {
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
