/*
 * Keeps string preferences in the private "superdata" file and fetches JSON from the server whose
 * base URL is one of those preferences. get runs the request on a new thread and posts the outcome
 * to the main looper.
 */
package com.tormevex.base.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tormevex.base.ETApplication;
import com.tormevex.base.util.ReflectionUtil;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/** Prefs, and GETs to the server at pref "server_url" answering {code, data} or {code, msg}. */
public class SuperDataMan {

	private static SharedPreferences prefs() {
		return ETApplication.context.getSharedPreferences("superdata", Context.MODE_PRIVATE);
	}

	public static String getPref(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public static void setPref(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	public static String getServerUrl() {
		return getPref("server_url", "http://localhost:8080/");
	}

	/** Answers on the main thread; params are name, value pairs; listType makes data a List. */
	public static void get(String path, Class<?> listType, Callback callback, String... params) {
		StringBuilder url = new StringBuilder(getServerUrl()).append(path).append('?');
		new Thread(() -> {
			Object result;
			try {
				for (int i = 0; i < params.length; i += 2) {
					url.append(params[i]).append('=')
							.append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
				}
				JSONObject json = new JSONObject(new Scanner(new URL(url.toString()).openStream(),
						"UTF-8").useDelimiter("\\A").next());
				// A nonzero code fails with msg. Otherwise data is passed on raw, or, when
				// listType is given, each object in its array becomes a listType instance.
				result = json.optInt("code") != 0 ? new Exception(json.optString("msg"))
						: listType == null ? json.get("data")
						: ReflectionUtil.fillMapByReflect(listType, json).get("data");
			} catch (IOException | JSONException e) {
				// Connection errors and parse errors all become this one fixed message.
				result = new Exception("网络不给力，请稍后再试");
			}
			// This is an effectively final copy so that the posted lambda can capture it.
			Object answer = result;
			new Handler(Looper.getMainLooper()).post(() -> {
				if (answer instanceof Exception) {
					callback.onFail(((Exception) answer).getMessage());
				} else {
					callback.onSuccess(answer);
				}
			});
		}).start();
	}
}
