/*
 * Category list with pull-to-refresh. Flat category lists come from a cached preference string or
 * from DushuDataMan through a CategoryListCallback. showCategories folds each list into top-level
 * entries that hold their children in datas. It then refills the same list the CategoryAdapter
 * reads, and notifies the adapter.
 */
package com.tormevex.xiaoshuowang;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.base.util.ReflectionUtil;
import com.tormevex.tbook.online.DushuDataMan;
import com.tormevex.tbook.online.data.DuShuCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QBBookCategoryFragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener {
	/**
	 * The adapter holds this very list instance, so it is changed in place with clear and addAll
	 * and never reassigned.
	 */
	private List<DuShuCategory> categories = new ArrayList<>();
	private ListView categoryList;

	SwipeRefreshLayout swipeRefresh;
	CategoryAdapter<DuShuCategory> categoryAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.quanben_category_index,
				container, false);
		categoryList = (ListView) layout.findViewById(R.id.topicList);

		categoryAdapter = new CategoryAdapter<DuShuCategory>(getActivity(), categories);
		categoryList.setAdapter(categoryAdapter);
		categoryList.setVerticalScrollBarEnabled(false);

		layout.findViewById(R.id.downloadBtn).setOnClickListener(
				new DownloadClickListener(this));

		layout.findViewById(R.id.queryBtn).setOnClickListener(
				new CategoryQueryClickListener(this));

		layout.findViewById(R.id.woBtn).setOnClickListener(
				new WoClickListener(this));

		categoryList.setOnItemClickListener(new CategoryItemClickListener(this));

		swipeRefresh = (SwipeRefreshLayout) layout
				.findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(R.color.main_color,
				android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_red_dark);
		

		// show the cached menu first, fetch from the server only when there is none
		if (categories.size() < 1) {
			loadCachedCategories();
			// The server is asked only when the cache produced no categories.
			if (categories.size() < 1) {
				fetchCategories();
			}
		}

		return layout;
	}

	@SuppressLint("NewApi")
	public void disableOverScroll() {
		categoryList.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
	}

	public void loadCachedCategories() {
		try {
			// The stored JSON array is wrapped as {"datas": ...} so the reflection helper can read
			// it under one key. A malformed stored string throws JSONException, which is logged
			// and leaves the list unchanged.
			JSONObject menuJson = new JSONObject(
					"{\"datas\":"
							+ SuperDataMan.getPref(
									"dushu_index_category_menus",
									"[]") + "}");

			List<DuShuCategory> cs = (List<DuShuCategory>) ReflectionUtil
					.fillMapByReflect(DuShuCategory.class, menuJson).get("datas");
			showCategories(cs);

		} catch (JSONException e) {
			Log.w("cache", e);
		}

	}

	public void showCategories(List<DuShuCategory> newCategories) {
		// A null list leaves both the current categories and the refresh indicator as they are.
		if (newCategories != null) {
			swipeRefresh.setRefreshing(false);
			// arrangeCategories replaces the passed list's contents with the top-level entries, so
			// only those reach the adapter.
			arrangeCategories(newCategories);
			categories.clear();
			categories.addAll(newCategories);
			categoryAdapter.notifyDataSetChanged();
		}
	}

	// groups the flat list into top-level categories holding their children
	private List<DuShuCategory> buildCategoryTree(List<DuShuCategory> categorys) {
		// Example: A(id 1, parent -1), B(parent 1) and C(parent 1) give [A], with A.datas = [B,
		// C]. Entries whose parent is not a top-level entry are grouped but never attached.
		List<DuShuCategory> categories = new ArrayList<>();
		for (DuShuCategory c : categorys) {
			if (c.getParentId() == -1) {
				categories.add(c);
			}
		}
		Map<Long, List<DuShuCategory>> subCategories = new HashMap<Long, List<DuShuCategory>>();
		for (DuShuCategory c : categorys) {
			Long parentId = c.getParentId();
			if (parentId != -1) {
				List<DuShuCategory> list = subCategories.get(c.getParentId());
				if (list == null) {
					list = new ArrayList<>();
					subCategories.put(parentId, list);
				}
				list.add(c);
			}
		}

		for (DuShuCategory c : categories) {
			List<DuShuCategory> list = subCategories.get(c.getId());
			if (list != null) {
				// Top-level entries with no children keep whatever datas they already had.
				c.datas = list;
			}
		}
		return categories;
	}

	public void arrangeCategories(List<DuShuCategory> categorys) {
		// An empty list is left untouched.
		if (categorys.size() >= 1) {
			List<DuShuCategory> topLevel = buildCategoryTree(categorys);
			categorys.clear();
			categorys.addAll(topLevel);
		}
	}

	private void fetchCategories() {
		// The indicator is turned on before the request, and showCategories turns it off when a
		// list arrives.
		swipeRefresh.setRefreshing(true);
		DushuDataMan.getDataMan().listCategorys(
				new CategoryListCallback(this));
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRefresh() {
		// A pull always fetches from the server and skips the cache.
		fetchCategories();

	}

}
