/*
 * Fetches the category list, caches its raw JSON text in the "dushu_index_category_menus"
 * preference, and converts it into DuShuCategory objects for the callback.
 */
package com.tormevex.tbook.online;

import com.tormevex.base.http.Callback;
import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.util.ReflectionUtil;
import com.tormevex.tbook.online.data.DuShuCategory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DushuDataMan {
	private static final DushuDataMan dataMan = new DushuDataMan();

	public static DushuDataMan getDataMan() {
		return dataMan;
	}

	public void listCategorys(final Callback<List<DuShuCategory>> callback) {
		SuperDataMan.get("categories", null, new Callback<Object>() {
			@Override
			public void onSuccess(Object data) {
				// The cache is written before conversion, so it holds the server text even if the
				// conversion then fails.
				SuperDataMan.setPref("dushu_index_category_menus", data.toString());
				try {
					// Wrapping data under a "datas" key lets fillMapByReflect treat it as an array
					// and build a DuShuCategory from each element.
					callback.onSuccess((List<DuShuCategory>) ReflectionUtil.fillMapByReflect(
							DuShuCategory.class, new JSONObject().put("datas", data)).get("datas"));
				} catch (JSONException e) {
					callback.onFail(e.getMessage());
				}
			}

			@Override
			public void onFail(String msg) {
				callback.onFail(msg);
			}
		});
	}
}
