/*
 * Holds one process-wide ad configuration that is refilled from the server's adconfig reply.
 * loadAdConfigsFromServer reads the "splash" array as ad id strings and "category" as integer
 * positions, and puts both lists in server order. It then passes the singleton itself to the
 * caller's callback. A failure forwards the message and leaves the earlier values in place.
 */
package com.tormevex.base;

import com.tormevex.base.http.Callback;
import com.tormevex.base.http.SuperDataMan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The ad config: splash ad ids, and the list positions that take an ad. */
public class AdMgr {
	private static final AdMgr adMgr = new AdMgr();
	private final List<String> splash = new ArrayList<>();
	private final List<Integer> category = new ArrayList<>();

	public static AdMgr getAdMgr() {
		return adMgr;
	}

	public List<String> getSplash() {
		return splash;
	}

	public List<Integer> getCategory() {
		return category;
	}

	public void loadAdConfigsFromServer(final Callback<AdMgr> callback) {
		SuperDataMan.get("adconfig", null, new Callback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject config) {
				JSONArray ids = config.optJSONArray("splash");
				JSONArray positions = config.optJSONArray("category");
				// Both lists are cleared before filling, so a reload replaces entries instead of
				// appending to them.
				splash.clear();
				category.clear();
				for (int i = 0; i < ids.length(); i++) {
					splash.add(ids.optString(i));
				}
				for (int i = 0; i < positions.length(); i++) {
					category.add(positions.optInt(i));
				}
				callback.onSuccess(adMgr);
			}

			@Override
			public void onFail(String msg) {
				callback.onFail(msg);
			}
		});
	}
}
