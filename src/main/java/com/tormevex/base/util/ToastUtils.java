/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.tormevex.base.util;

import android.widget.Toast;

import com.tormevex.base.ETApplication;

public class ToastUtils {
	public static void show(String text) {
		Toast.makeText(ETApplication.context, text, Toast.LENGTH_SHORT).show();
	}
}
