package com.tormevex.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Holds the application context for the helpers that are called without one (prefs, toasts),
 * and initialises the image loader once.
 */
public class ETApplication extends Application {
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
